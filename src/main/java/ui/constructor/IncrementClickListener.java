/*
 * Handles a tap on the plus control of a quantitative add-on row, raising its count by one up to
 * 99 and showing the new count. ConstructorAdapter creates one on each bind, with the row
 * position, binding, item and holder.
 */
package ui.constructor;

import android.view.View;

import app.binding.ItemConstructorAddQuantitiveBinding;
import app.model.PriceConstructorAdd;

import kotlin.jvm.internal.Intrinsics;

public final class IncrementClickListener implements View.OnClickListener {

    public final int position;
    public final PriceConstructorAdd item;
    public final ConstructorAdapter adapter;
    public final ConstructorAdapter.QuantityViewHolder holder;
    public final ItemConstructorAddQuantitiveBinding binding;

    public IncrementClickListener(int position, ItemConstructorAddQuantitiveBinding binding, PriceConstructorAdd item, ConstructorAdapter.QuantityViewHolder quantityViewHolder, ConstructorAdapter constructorAdapter) {
        this.item = item;
        this.holder = quantityViewHolder;
        this.adapter = constructorAdapter;
        this.position = position;
        this.binding = binding;
    }

    @Override
    public final void onClick(View view) {
        PriceConstructorAdd addItem = null;

        PriceConstructorAdd addItem2 = this.item;
        Intrinsics.checkNotNullParameter(addItem2, "$item");

        ConstructorAdapter.QuantityViewHolder quantityViewHolder = this.holder;
        Intrinsics.checkNotNullParameter(quantityViewHolder, "this$0");

        ConstructorAdapter constructorAdapter = this.adapter;
        Intrinsics.checkNotNullParameter(constructorAdapter, "this$1");

        int i = this.position;
        ItemConstructorAddQuantitiveBinding itemConstructorAddQuantitiveBinding = this.binding;
        Intrinsics.checkNotNullParameter(itemConstructorAddQuantitiveBinding, "$this_apply");
        // Going from 0 to 1 highlights first, which shows the holder's layout container. enabled
        // is not touched here; onBindViewHolder sets it on the next bind of a nonzero count.
        if (addItem2.count == 0)
            quantityViewHolder.highlight();

        // the counter goes up to 99
        int count = addItem2.count + 1;
        // The count is read from the captured item but written to the row at position in the
        // adapter's items, when that row is an add-on. At 99 the new value is 100, so the tap does
        // nothing; otherwise, for example, 5 becomes 6 and the text shows 6.
        if (count <= 99) {
            Object obj = constructorAdapter.items.get(i);
            if (obj instanceof PriceConstructorAdd) {
                addItem = (PriceConstructorAdd) obj;
            } else {
                addItem = null;
            }
            if (addItem != null)
                addItem.count = count;
            itemConstructorAddQuantitiveBinding.count.setText(String.valueOf(count));
        }
    }
}
