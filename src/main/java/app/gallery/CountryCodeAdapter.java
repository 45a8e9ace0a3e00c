/*
 * BaseAdapter that shows each CountryCode's code in one TextView, for a widget with a closed view
 * and a drop-down list, such as a Spinner. getView fills the closed view and hides its bottom
 * separator. getDropDownView fills each drop-down row from the same layout and leaves the
 * separator as inflated. The position is used as the item id.
 */
package app.gallery;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nfg.wpushkinsky.R;

import java.util.ArrayList;

import app.model.CountryCode;

public final class CountryCodeAdapter extends BaseAdapter {
    public final Context context;
    /**
     * getCount and getView read this on every call; after replacing or changing it, the caller
     * must notify the adapter.
     */
    public ArrayList<CountryCode> countryCodes;

    public CountryCodeAdapter(Context context, ArrayList<CountryCode> countryCodes) {
        this.context = context;
        this.countryCodes = countryCodes;
    }


    @Override
    public int getCount() {
        return countryCodes.size();
    }

    @Override
    public Object getItem(int i) {
        return countryCodes.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Because the id is the position, ids are not stable when the list changes.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A recycled view is reused without reset beyond the text and separator set below.
        if (view == null) {
            view = LayoutInflater.from(this.context).inflate(R.layout.item_country_code, viewGroup, false);
        }
        assert view != null;
        TextView titleView = view.findViewById(R.id.tvTitle);
        if (titleView != null) {
            titleView.setText(countryCodes.get(i).getCode());
        }
        View separatorView = view.findViewById(R.id.separatorBottom);
        if (separatorView != null) {
            // The separator is hidden only in the closed view; drop-down rows keep it.
            separatorView.setVisibility(View.GONE);
        }
        return  view;
    }

    @Override
    public View getDropDownView(int position, @Nullable View view, @NonNull ViewGroup parent) {
        if (view == null) {
            view = LayoutInflater.from(this.context).inflate(R.layout.item_country_code, parent, false);
        }
        assert view != null;

        TextView titleView = view.findViewById(R.id.tvTitle);
        if (titleView != null) {
            titleView.setText(countryCodes.get(position).getCode());
        }
        return  view;
    }
}
