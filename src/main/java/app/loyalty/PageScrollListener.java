/*
 * Watches a RecyclerView's scrolling and finds the card the PagerSnapHelper would snap to. When
 * that position changes, it launches a SetLoyaltyJob in the view model's scope to publish the
 * level at that position. lastPosition stops repeated scroll callbacks on the same card from
 * relaunching the job.
 */
package app.loyalty;

import kotlinx.coroutines.BuildersKt;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.PagerSnapHelper;
import kotlin.jvm.internal.Intrinsics;

import app.model.LoyaltyLevel;

// Selects the loyalty level of the card that is snapped into view.
public final class PageScrollListener extends RecyclerView.OnScrollListener {
    public final PagerSnapHelper layoutManager;
    public final LoyaltyFragment fragment;
    /**
     * Starts at -1 so the first snapped position, including 0, counts as a change.
     */
    public int lastPosition;

    public PageScrollListener(PagerSnapHelper layoutManager, LoyaltyFragment fragment) {
        super();
        this.layoutManager = layoutManager;
        this.fragment = fragment;
        this.lastPosition = -1;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        android.view.View snapView = this.layoutManager.findSnapView(recyclerView.getLayoutManager());
        // No snap view gives NO_POSITION, and the callback then does nothing.
        int position = snapView != null ? recyclerView.getLayoutManager().getPosition(snapView) : RecyclerView.NO_POSITION;
        if (position != RecyclerView.NO_POSITION && this.lastPosition != position) {
            LoyaltyFragment fragment = this.fragment;
            LoyaltyViewModel viewModel = fragment.viewModel;
            if (viewModel != null) {
                // The level is read from fragment.cardAdapter at the snapped position.
                LoyaltyLevel loyaltyLevel = (LoyaltyLevel) fragment.cardAdapter.items.get(position);
                Intrinsics.checkNotNullParameter(loyaltyLevel, "loyalty");
                BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SetLoyaltyJob(viewModel, loyaltyLevel, null));
                // Updated only after the launch, so a missing viewModel throws without recording
                // the position.
                this.lastPosition = position;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
        }
    }
}
