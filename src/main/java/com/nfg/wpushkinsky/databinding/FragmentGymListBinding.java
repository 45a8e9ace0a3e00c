/*
 * Binds the map layout. inflate builds the views and adds the root to the parent only when asked;
 * bind finds the MapView by id and pairs it with the FrameLayout root.
 */
package com.nfg.wpushkinsky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.gms.maps.MapView;
import com.nfg.wpushkinsky.R;

/** View binding of fragment_gym_list: the clubs' map. */
public final class FragmentGymListBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final MapView mapView;

    private FragmentGymListBinding(FrameLayout rootView, MapView mapView) {
        this.rootView = rootView;
        this.mapView = mapView;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static FragmentGymListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentGymListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating unattached and adding the root afterwards means bind always gets the layout
        // root, not the parent.
        View root = inflater.inflate(R.layout.fragment_gym_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentGymListBinding bind(View rootView) {
        MapView mapView = rootView.findViewById(R.id.mapView);
        // The map is required: a layout without mapView fails here with NullPointerException
        // rather than at the map's first use.
        if (mapView == null) {
            throw new NullPointerException("Missing required view with ID: mapView");
        }
        // The root must be a FrameLayout, or the cast throws ClassCastException.
        return new FragmentGymListBinding((FrameLayout) rootView, mapView);
    }
}
