/*
 * A DiffUtil callback over an old list and a new list that compares the items at two positions
 * with equals.
 */
package app.models.time;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public abstract class ListDiffCallback<T> extends androidx.recyclerview.widget.DiffUtil.Callback {
    public final List<T> oldList;
    public final List<T> newList;

    public ListDiffCallback(ArrayList oldItems, List newItems) {
        Intrinsics.checkNotNullParameter(oldItems, "oldItems");
        Intrinsics.checkNotNullParameter(newItems, "newItems");
        // Both lists are kept by reference, so the old list must stay unchanged until
        // calculateDiff has finished.
        this.oldList = (List) oldItems;
        this.newList = newItems;
    }

    @Override
    public final int getOldListSize() {
        return this.oldList.size();
    }

    @Override
    public final int getNewListSize() {
        return this.newList.size();
    }

    /**
     * areContentsTheSame and areItemsTheSame apply the same test: an item only counts as matching when it is fully equal.
     */
    @Override
    public final boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        return Intrinsics.areEqual(this.oldList.get(oldItemPosition),
                this.newList.get(newItemPosition));
    }

    @Override
    public final boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // Because matching means full equality, an item whose fields changed is reported as a
        // removal and an insertion, never as an update in place.
        return Intrinsics.areEqual(this.oldList.get(oldItemPosition),
                this.newList.get(newItemPosition));
    }
}
