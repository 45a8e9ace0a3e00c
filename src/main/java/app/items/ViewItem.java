/*
 * Base for items built from a view type and a payload. Subclasses create and return their view,
 * and removeFromParent detaches that view from the ViewGroup that holds it.
 */
package app.items;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;

import app.clicks.ItemType;

import kotlin.jvm.internal.Intrinsics;

public abstract class ViewItem {
    public final int viewType;
    public final Object payload;

    public ViewItem(int viewType, ItemType itemType, Object payload) {
        Intrinsics.checkNotNullParameter(itemType, "type");
        this.viewType = viewType;
        this.payload = payload;
    }

    public abstract View createView(LayoutInflater layoutInflater, LinearLayout linearLayout);

    public abstract View getView();

    /**
     * Does nothing if there is no view yet or its parent is not a ViewGroup, so it can be called
     * on an item that was never attached.
     */
    public final void removeFromParent() {
        ViewParent parent;
        View view = getView();
        if (view != null) {
            parent = view.getParent();
        } else {
            parent = null;
        }
        if (!(parent instanceof ViewGroup)) {
            parent = null;
        }
        ViewGroup viewGroup = (ViewGroup) parent;
        if (viewGroup != null) {
            viewGroup.removeView(getView());
        }
    }
}
