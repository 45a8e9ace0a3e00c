/*
 * Holds the views of the gyms screen layout. inflate turns the layout into views without attaching
 * them and adds the root to the parent only when asked. bind then looks up the pager and the
 * switch button by id and wraps them with the root. getRoot returns the FrameLayout that the
 * layout starts with.
 */
package com.nfg.wpushkinsky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.nfg.wpushkinsky.R;

/** View binding of activity_gyms: the map/list pager and the button that switches between them. */
public final class ActivityGymsBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final ViewPager2 viewPager;
    public final ExtendedFloatingActionButton fab;

    private ActivityGymsBinding(FrameLayout rootView, ViewPager2 viewPager, ExtendedFloatingActionButton fab) {
        this.rootView = rootView;
        this.viewPager = viewPager;
        this.fab = fab;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ActivityGymsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityGymsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false and adding the root by hand afterwards means bind
        // receives the layout root, not the parent, while the parent still supplies layout params.
        View root = inflater.inflate(R.layout.activity_gyms, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityGymsBinding bind(View rootView) {
        // A view missing from the layout leaves its field null. A root that is not a FrameLayout
        // throws ClassCastException.
        return new ActivityGymsBinding((FrameLayout) rootView, rootView.findViewById(R.id.viewPager), rootView.findViewById(R.id.fab));
    }
}
