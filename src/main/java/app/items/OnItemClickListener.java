/*
 * Callback that receives the ViewItem a menu row stands for when a ClickHandler of kind 0 fires.
 */
package app.items;

public interface OnItemClickListener {
    void onItemClick(ViewItem viewItem);
}
