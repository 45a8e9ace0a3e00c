package app.menu;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import app.items.OnItemClickListener;
import app.items.ViewItem;

/**
 * Lays the rows of a menu (ViewItems) into a LinearLayout, in order; a tap on a row goes to the
 * listener with its item.
 */
public final class MenuAdapter {
    public final OnItemClickListener listener;
    public List<? extends ViewItem> items = new ArrayList<>();

    public MenuAdapter(OnItemClickListener listener) {
        this.listener = listener;
    }

    public final void render(LayoutInflater inflater, LinearLayout container) {
        for (ViewItem item : items) {
            View view = item.createView(inflater, container);
            if (view == null) {
                continue;
            }
            if (view.getParent() == null) {
                container.addView(view);
            }
            view.setOnClickListener(v -> listener.onItemClick(item));
        }
    }
}
