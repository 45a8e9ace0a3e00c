/*
 * Routes clicks for two quantitative add-on controls and for a generic item list through one
 * listener, chosen by kind. Kind 0 lowers a row's count, kind 1 turns a zero count into 1 on a
 * card tap, and any other kind forwards to an item listener of ItemAdapter. The untyped fields are
 * cast per kind, so callers must pass objects matching the kind they set.
 */
package ui.constructor;

import android.view.View;


import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import app.binding.ItemConstructorAddQuantitiveBinding;
import app.models.time.ItemAdapter;
import app.model.PriceConstructorAdd;

public final class QuantityClickListener implements View.OnClickListener {

    public final int kind;
    public final int position;
    public final Object item;
    public final Object holder;
    public final Object adapter;
    public final Object binding;

    /**
     * General constructor: the caller sets kind and must supply argument types that match it.
     * ConstructorAdapter uses it with kind 0 for the minus control.
     */
    public QuantityClickListener(Object item, Object holder, Object adapter, int position, Object binding, int kind) {
        this.kind = kind;
        this.item = item;
        this.holder = holder;
        this.adapter = adapter;
        this.position = position;
        this.binding = binding;
    }

    /**
     * Card-tap constructor; it always sets kind 1 and takes the same objects as
     * IncrementClickListener.
     */
    public QuantityClickListener(int position, ItemConstructorAddQuantitiveBinding binding, PriceConstructorAdd item, ConstructorAdapter.QuantityViewHolder holder, ConstructorAdapter adapter) {
        kind = 1;
        this.item = item;
        this.adapter = adapter;
        this.position = position;
        this.binding = binding;
        this.holder = holder;
    }

    @Override
    public final void onClick(final View view) {
        final PriceConstructorAdd addItem;
        PriceConstructorAdd addItem2;
        PriceConstructorAdd addItem3;

        int kind = this.kind;
        final int position = this.position;
        final Object binding = this.binding;
        final Object holder = this.holder;
        final Object adapter = this.adapter;
        final Object item = this.item;

        switch (kind) {
            case 0:

                addItem = (PriceConstructorAdd) item;
                final ConstructorAdapter.QuantityViewHolder quantityViewHolder1 = (ConstructorAdapter.QuantityViewHolder) holder;
                final ConstructorAdapter adapter1 = (ConstructorAdapter) adapter;
                final ItemConstructorAddQuantitiveBinding binding1 = (ItemConstructorAddQuantitiveBinding) binding;

                Intrinsics.checkNotNullParameter(addItem, "$item");
                Intrinsics.checkNotNullParameter(quantityViewHolder1, "this$0");
                Intrinsics.checkNotNullParameter(adapter1, "this$1");
                Intrinsics.checkNotNullParameter(binding1, "$this_apply");
                // From 1 the count reaches 0, so the card is restyled as not selected before the
                // write; enabled is left unchanged.
                if (addItem.count == 1)
                    quantityViewHolder1.resetStyle();

                int count = addItem.count - 1;
                // At 0 the new value would be -1, so nothing changes. Otherwise the row at
                // position in the adapter's items gets the new count, for example 3 becomes 2, and
                // the text follows. The captured item is only read.
                if (count >= 0) {
                    Object obj = adapter1.items.get(position);
                    addItem2 = obj instanceof PriceConstructorAdd ? (PriceConstructorAdd) obj : null;
                    if (addItem2 != null)
                        addItem2.count = count;

                    binding1.count.setText(String.valueOf(count));
                    break;
                } else
                    break;
            case 1:

                addItem = (PriceConstructorAdd) item;
                final ConstructorAdapter adapter2 = (ConstructorAdapter) adapter;
                final ItemConstructorAddQuantitiveBinding binding2 = (ItemConstructorAddQuantitiveBinding) binding;
                final ConstructorAdapter.QuantityViewHolder quantityViewHolder2 = (ConstructorAdapter.QuantityViewHolder) holder;
                Intrinsics.checkNotNullParameter(addItem, "$item");
                Intrinsics.checkNotNullParameter(adapter2, "this$0");
                Intrinsics.checkNotNullParameter(binding2, "$this_apply");
                Intrinsics.checkNotNullParameter(quantityViewHolder2, "this$1");
                // A card tap acts only when the count is 0: the row gets count 1 and enabled true,
                // the text shows 1, and the card is highlighted. A tap at a nonzero count does
                // nothing, so further changes need the minus and plus controls.
                if (addItem.count == 0) {
                    ArrayList arrayList = adapter2.items;

                    Object obj = arrayList.get(position);
                    addItem2 = obj instanceof PriceConstructorAdd ? (PriceConstructorAdd) obj : null;
                    if (addItem2 != null)
                        addItem2.count = 1;

                    binding2.count.setText("1");

                    Object obj2 = arrayList.get(position);
                    addItem3 = obj2 instanceof PriceConstructorAdd ? (PriceConstructorAdd) obj2 : null;
                    if (addItem3 != null)
                        addItem3.enabled = true;

                    quantityViewHolder2.highlight();
                    break;
                } else
                    break;
            // Here the fields carry different roles: item is the item listener, holder is the
            // clicked view, binding is the ItemAdapter and adapter is the bound object. All of
            // them are passed through to onItemClicked with the position.
            default:
                ItemAdapter.ItemViewListener itemBinder = (ItemAdapter.ItemViewListener) item;
                View itemView = (View) holder;
                final ItemAdapter itemAdapter = (ItemAdapter) binding;
                Intrinsics.checkNotNullParameter(itemBinder, "this$0");
                Intrinsics.checkNotNullParameter(itemView, "$itemView");
                Intrinsics.checkNotNullParameter(adapter, "$any");
                Intrinsics.checkNotNullParameter(itemAdapter, "$adapter");
                itemBinder.onItemClicked(itemView, adapter, position, itemAdapter);
                break;
        }
    }
}
