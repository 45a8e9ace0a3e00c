package ui.constructor;

import android.view.View;

import app.model.PriceConstructorBase;

/**
 * Click on a base row of the price constructor (kind 1): the clicked base item becomes the one
 * selected base item. Other enabled base items are switched off and rebound, the selection list
 * holds only the clicked position, and the clicked row is highlighted.
 */
public final class BaseSelectListener implements View.OnClickListener {

    public final int position;
    public final int kind;
    public final ConstructorAdapter adapter;
    public final PriceConstructorBase item;
    public final ConstructorAdapter.ItemViewHolder holder;

    public BaseSelectListener(int position, int kind, ConstructorAdapter adapter, PriceConstructorBase item,
                              ConstructorAdapter.ItemViewHolder holder) {
        this.position = position;
        this.kind = kind;
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        for (int i = 0; i < adapter.items.size(); i++) {
            Object other = adapter.items.get(i);
            if (i != position && other instanceof PriceConstructorBase && ((PriceConstructorBase) other).isEnabled) {
                ((PriceConstructorBase) other).isEnabled = false;
                adapter.notifyItemChanged(i);
            }
        }
        item.isEnabled = true;
        adapter.selectedPositions.clear();
        adapter.selectedPositions.add(Integer.valueOf(position));
        holder.highlight();
    }
}
