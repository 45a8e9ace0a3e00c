/*
 * A click listener that holds a fixed position and passes each click, with the clicked view and
 * that position, to an ItemClickCallback.
 */
package app.listeners;

import android.view.View;

public final class IndexedClickListener implements View.OnClickListener {
    public final ItemClickCallback callback;
    public final int position;

    public IndexedClickListener(ItemClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        this.callback.onItemClick(view, this.position);
    }

    public interface ItemClickCallback {
        void onItemClick(View view, int position);
    }
}
