package app.gallery;

import android.database.DataSetObserver;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.f0_2;

import app.base.SimpleFragment;

import java.util.ArrayList;

import mf.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * Page list backed by items. Titles come from each SimpleFragment's title field.
 */
public final class TitledFragmentAdapter extends f0_2 {
    public final ArrayList<SimpleFragment> items;

    public TitledFragmentAdapter(FragmentManager manager, ArrayList<SimpleFragment> items) {
        super(manager);
        this.items = items;
    }

    public int c() {
        return this.items.size();
    }

    public CharSequence e(int position) {
        return  ((SimpleFragment)items.get(position)).title;
    }

    /**
     * The same constant is returned for every object; the argument is only null-checked.
     */
    public int d(@NotNull Object object) {
        Intrinsics.checkNotNullParameter(object, "object");
        return -2;
    }

    /**
     * Duplicates, judged by contains, are skipped. When an item is added, the observer in b is
     * notified under this lock before a.notifyChanged.
     */
    public final void addItem(SimpleFragment item) {
        if (!items.contains(item)) {
            items.add(item);
            synchronized(this) {
                DataSetObserver observer = this.b;
                if (observer != null) {
                    observer.onChanged();
                }
            }

            a.notifyChanged();
        }

    }
}
