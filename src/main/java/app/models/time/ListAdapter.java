/*
 * A base adapter that keeps its own list of items and updates it by diffing. submitList computes a
 * DiffUtil result between the current items and the new list, replaces the contents, then
 * dispatches the changes so only the affected rows are notified.
 */
package app.models.time;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public abstract class ListAdapter<DATA, HOLDER extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<HOLDER> {
    public final ArrayList<DATA> items = new ArrayList<>();

    public final void submitList(final List<? extends DATA> value) {
        Intrinsics.checkNotNullParameter(value, "value");
        // The diff must be computed before the clear, because the callback reads this.items as the
        // old list.
        final androidx.recyclerview.widget.DiffUtil.DiffResult getDiffResult =
                androidx.recyclerview.widget.DiffUtil.calculateDiff(new DiffCallback<>(this.items, value));
        this.items.clear();
        this.items.addAll(value);
        getDiffResult.dispatchUpdatesTo(this);
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }



    public final class DiffCallback<D extends DATA> extends ListDiffCallback<D> {
        public DiffCallback(ArrayList oldItems, List newItems) {
            super(oldItems, (List) newItems);
            Intrinsics.checkNotNullParameter(oldItems, "oldItems");
            Intrinsics.checkNotNullParameter(newItems, "newItems");
        }
    }
}
