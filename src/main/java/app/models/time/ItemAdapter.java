/*
 * A general RecyclerView adapter that inflates the same layout resource for every row and leaves
 * binding to an ItemViewListener. Each row's holder keeps the listener. onBindViewHolder passes it
 * the view, the item, the position and this adapter, and then sets a ToggleSelectListener as the
 * row's click handler. items, layoutRes and the listener must all be set before the adapter is
 * used; the no-argument constructor leaves them unset, and the methods that read items throw if it
 * is still null.
 */
package app.models.time;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import ui.constructor.ToggleSelectListener;

public final class ItemAdapter extends RecyclerView.Adapter {

    /**
     * Set through the constructor; onCreateViewHolder throws if it is still null.
     */
    public ItemViewListener viewLoadedListener;
    public ArrayList<?> items;
    public int layoutRes;

    public final ArrayList<?> getItems() {
        ArrayList<?> localItems = this.items;
        if (localItems == null) {
            Intrinsics.throwUninitializedPropertyAccessException("items");
        }
        return localItems;
    }

    public final void setItems(ArrayList<?> newItems) {
        Intrinsics.checkNotNullParameter(newItems, "items");
        this.items = newItems;
        // Rebinds every row, because no diff against the old list is computed.
        this.notifyDataSetChanged();
    }

    public ItemAdapter() {}
    public ItemAdapter(ArrayList<?> items, int layoutRes,
                       ItemViewListener viewLoadedListener) {
        this();
        this.items = items;
        this.layoutRes = layoutRes;
        this.viewLoadedListener = viewLoadedListener;
    }

    /** Kotlin callers pass mutableListOf(); an ArrayList is kept as it is, so the caller's list stays the adapter's. */
    public ItemAdapter(java.util.List<?> items, int layoutRes, ItemViewListener viewLoadedListener) {
        // Any other List is copied, so later changes to the caller's list do not reach the
        // adapter.
        this(items instanceof ArrayList ? (ArrayList<?>) items : new ArrayList<>(items), layoutRes, viewLoadedListener);
    }

    @Override
    public final int getItemCount() {
        ArrayList<?> localItems = this.items;
        if (localItems == null) {
            Intrinsics.throwUninitializedPropertyAccessException("items");
        }
        return localItems.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        ArrayList<?> localItems = this.items;
        if (localItems == null) {
            Intrinsics.throwUninitializedPropertyAccessException("items");
        }

        final Object item = localItems.get(position);
        // A null element in items makes this check throw.
        Intrinsics.checkNotNullExpressionValue(item, "items[position]");
        View itemView = itemViewHolder.itemView;
        Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
        itemViewHolder.binder
                .onBindItem(itemView, item, position, this);
        // A new listener is created on each bind, so the position it holds matches the row as it
        // is now bound. It receives 1 together with the position, the holder, the item and this
        // adapter.
        itemViewHolder.itemView.setOnClickListener(new
                ToggleSelectListener(position, 1, itemViewHolder, item, this));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false so that RecyclerView attaches the view itself; parent is still
        // used to build layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate( layoutRes, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "from(parent.context).inf…layoutRes, parent, false)");
        ItemViewListener itemViewListener = viewLoadedListener;
        if (itemViewListener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("onViewLoadedListener");
        }

        return new ItemViewHolder(view, itemViewListener);
    }

    public interface ItemViewListener {
        void onBindItem(View itemView, Object item, int position, ItemAdapter adapter);

        /**
         * Does nothing by default, so implementers override it only when they need it.
         */
        default void onItemClicked(View itemView, Object item, int position, ItemAdapter adapter) {}


        final class ItemViewListenerDefaults {
            /**
             * Only checks that its arguments are non-null and has no other effect.
             */
            public static void onBindItemDefault(View itemView, Object any, ItemAdapter adapter) {
                Intrinsics.checkNotNullParameter(itemView, "itemView");
                Intrinsics.checkNotNullParameter(any, "any");
                Intrinsics.checkNotNullParameter(adapter, "adapter");
            }
        }
    }




    public static final class ItemViewHolder extends RecyclerView.ViewHolder {
        /**
         * Every row uses a single view type, so getItemViewType is not overridden.
         */
        public static final int VIEW_TYPE = 0;

        public final ItemViewListener binder;

        public ItemViewHolder(View view, ItemViewListener binder) {
            super(view);
            this.binder = binder;
        }
    }
}
