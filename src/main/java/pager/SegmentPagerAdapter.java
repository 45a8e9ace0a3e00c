// Written from its caller (ObserverDispatcher kind 9, the course details segments).
package pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

import app.base.SimpleFragment;

/** Pages of segment fragments, in the order they were added; each tab shows its segment's title. */
public final class SegmentPagerAdapter extends FragmentPagerAdapter {
    public final ArrayList<SimpleFragment> segments;

    public SegmentPagerAdapter(FragmentManager fragmentManager, ArrayList<SimpleFragment> segments) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.segments = segments;
    }

    public final void addFragment(SimpleFragment segment) {
        segments.add(segment);
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return segments.get(position);
    }

    @Override
    public int getCount() {
        return segments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return segments.get(position).getTitle();
    }
}
