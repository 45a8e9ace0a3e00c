/*
 * Pager adapter backed by a list of SimpleFragment pages, each supplying its own tab title.
 * addItem appends a new page and refreshes the pager.
 */
package app.gallery;


import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import app.base.SimpleFragment;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class TitledFragmentAdapter extends FragmentStatePagerAdapter {
    public final ArrayList<SimpleFragment> items;

    public TitledFragmentAdapter(FragmentManager manager, ArrayList<SimpleFragment> items) {
        super(manager);
        this.items = items;
    }

    public int getCount() {
        return this.items.size();
    }

    /** The page at position is the item stored there. */
    public androidx.fragment.app.Fragment getItem(int position) {
        return this.items.get(position);
    }

    public CharSequence getPageTitle(int position) {
        return  ((SimpleFragment)items.get(position)).getTitle();
    }

    public int getItemPosition(@NotNull Object object) {
        Intrinsics.checkNotNullParameter(object, "object");
        // -2 is POSITION_NONE, so every page counts as changed on notifyDataSetChanged and the
        // pager rebuilds all fragments rather than keeping them by position.
        return -2;
    }

    /**
     * Duplicates, judged by contains, are skipped. When an item is added, notifyDataSetChanged is
     * called.
     */
    public final void addItem(SimpleFragment item) {
        if (!items.contains(item)) {
            items.add(item);
            notifyDataSetChanged();
        }

    }
}
