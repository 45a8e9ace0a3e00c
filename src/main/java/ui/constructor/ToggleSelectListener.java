/*
 * Handles a tap on a plain add-on card by flipping its enabled flag and limiting the adapter's
 * selectedPositions to rows that may stay selected together. For other kinds it forwards an item
 * click to ItemAdapter. The untyped fields are cast per kind, so the constructor arguments must
 * match the kind.
 */
package ui.constructor;

import android.view.View;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import app.models.time.ItemAdapter;
import app.model.PriceConstructorAdd;

public final class ToggleSelectListener implements View.OnClickListener {

    public final int kind;
    public final int position;
    public final Object item;
    public final Object adapter;
    public final Object holder;

    public ToggleSelectListener(int position, int kind, Object item, Object adapter, Object holder) {
        this.kind = kind;
        this.item = item;
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public final void onClick(final View view) {
        ItemAdapter.ItemViewHolder itemViewHolder;
        final PriceConstructorAdd addItem;

        switch (this.kind) {
            case 0:
                addItem = (PriceConstructorAdd) this.item;
                final ConstructorAdapter adapter = (ConstructorAdapter) this.adapter;
                final ConstructorAdapter.SimpleViewHolder simpleViewHolder = (ConstructorAdapter.SimpleViewHolder) this.holder;
                final int position = this.position;

                Intrinsics.checkNotNullParameter(addItem, "$item");
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(simpleViewHolder, "this$1");

                // The captured item is toggled directly, unlike the quantity listeners, which
                // write through the adapter's items.
                addItem.enabled = !addItem.enabled;
                if (addItem.enabled) {
                    // deselect previously selected items that belong to another service
                    ArrayList<Integer> selectedPositions = adapter.selectedPositions;
                    // Recorded add-ons with another service id are switched off and rebound.
                    // Enabled same-service add-ons stay enabled and stay in the list, while
                    // recorded base items are skipped and dropped. Example: with [0, 3] recorded
                    // and row 3 from another service, row 3 is disabled and the list becomes
                    // [clicked position], keeping row 0 first if it is an enabled same-service add-on.
                    ArrayList<Integer> keptPositions = new ArrayList<Integer>();
                    for (Integer selected : selectedPositions) {
                        int selectedPosition = selected.intValue();
                        Object selectedItem = adapter.items.get(selectedPosition);
                        if (selectedItem instanceof PriceConstructorAdd) {
                            PriceConstructorAdd otherItem = (PriceConstructorAdd) selectedItem;
                            if (!Intrinsics.areEqual(otherItem.getServiceId(), addItem.getServiceId())) {
                                otherItem.enabled = false;
                                // Rebinding that row lets onBindViewHolder apply resetStyle from
                                // its now false enabled flag.
                                adapter.notifyItemChanged(selectedPosition);
                            } else if (otherItem.enabled && selectedPosition != position) {
                                keptPositions.add(selected);
                            }
                        }
                    }
                    // The clicked position goes last, after any kept positions, so on this path
                    // the clicked row is always recorded.
                    selectedPositions.clear();
                    selectedPositions.addAll(keptPositions);
                    selectedPositions.add(Integer.valueOf(position));
                    simpleViewHolder.highlight();
                    break;
                } else {
                    // Turning off only restyles this card. Its position stays recorded, and the
                    // loop on the next enable drops it because the item is no longer enabled.
                    simpleViewHolder.resetStyle();
                    break;
                }
            // For other kinds, item is an ItemAdapter holder, holder is the ItemAdapter and
            // adapter is the bound object. The click goes to that holder's binder with its
            // itemView and the position.
            default:
                itemViewHolder = (ItemAdapter.ItemViewHolder) this.item;
                int i = ItemAdapter.ItemViewHolder.VIEW_TYPE;
                Intrinsics.checkNotNullParameter(itemViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(this.adapter, "$any");
                Intrinsics.checkNotNullParameter((ItemAdapter) this.holder, "$adapter");

                View view2 = itemViewHolder.itemView;
                Intrinsics.checkNotNullExpressionValue(view2, "itemView");
                ItemAdapter itemAdapter = (ItemAdapter) this.holder;
                Object obj = this.adapter;
                int clickedPosition = this.position;
                itemViewHolder.binder.onItemClicked(view2, obj, clickedPosition, itemAdapter);
                break;
        }
    }
}
