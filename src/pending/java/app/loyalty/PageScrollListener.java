package app.loyalty;

import a6.w_2;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.s_2;

import mf.i_2;

import app.model.LoyaltyLevel;

// Selects the loyalty level of the card that is snapped into view.
public final class PageScrollListener extends RecyclerView.OnScrollListener {
    public final s_2 layoutManager;
    public final LoyaltyFragment fragment;
    /**
     * Starts at -1 so the first scroll to a valid position always publishes a level.
     */
    public int lastPosition;

    public PageScrollListener(s_2 layoutManager, LoyaltyFragment fragment) {
        super();
        this.layoutManager = layoutManager;
        this.fragment = fragment;
        this.lastPosition = -1;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        i_2.g(recyclerView, "recyclerView");
        int position = pi.h_2.H(this.layoutManager, recyclerView);
        // Only a change of position launches a job, so repeated scroll events on the same card do
        // nothing.
        if (this.lastPosition != position) {
            LoyaltyFragment fragment = this.fragment;
            LoyaltyViewModel viewModel = fragment.viewModel;
            if (viewModel != null) {
                // position must be a valid index into cardAdapter.items, or get throws.
                LoyaltyLevel loyaltyLevel = (LoyaltyLevel) fragment.cardAdapter.items.get(position);
                i_2.g(loyaltyLevel, "loyalty");
                w_2.s1(g5.a_2.D(viewModel), null, new SetLoyaltyJob(viewModel, loyaltyLevel, null), 3);
                // Updated only after the job is launched, so a throw leaves the old position in
                // place.
                this.lastPosition = position;
            } else {
                i_2.n("viewModel");
                throw null;
            }
        }
    }
}
