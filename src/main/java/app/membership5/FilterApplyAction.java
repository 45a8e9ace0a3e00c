/*
 * Applies a filter by passing the tag list captured at construction to the owning fragment's view
 * model.
 */
package app.membership5;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import app.model.Tag;

public final class FilterApplyAction implements FilterAdapter.FilterListener {

    public final MembershipPriceListFragment owner;
    public final ArrayList<Tag> tags;

    public FilterApplyAction(MembershipPriceListFragment owner, ArrayList<Tag> tags) {
        this.owner = owner;
        this.tags = tags;
    }

    @Override
    public final void onApply() {
        MembershipPriceListViewModel viewModel = this.owner.viewModel;
        if (viewModel != null) {
            viewModel.filterByTags(this.tags);
            return;
        }
        // Reached when the fragment's viewModel was never set; this call throws
        // UninitializedPropertyAccessException, so the throw null below is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }
}
