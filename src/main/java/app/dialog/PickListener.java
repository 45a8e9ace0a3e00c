/*
 * Callback that receives the item the user taps in PickerDialogFragment's list.
 */
package app.dialog;

public interface PickListener {
    public void onItemPicked(Object obj);
}
