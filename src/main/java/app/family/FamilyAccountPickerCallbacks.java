/*
 * Binds each SimpleData item's name and uid into its row view; a click only asks the adapter to
 * redraw every row.
 */
package app.family;

import android.view.View;
import android.widget.TextView;

import app.model.SimpleData;
import app.models.time.ItemAdapter;

import com.nfg.wpushkinsky.R;

public final class FamilyAccountPickerCallbacks implements ItemAdapter.ItemViewListener {
    @Override
    public final void onBindItem(View view, Object obj, int position, ItemAdapter itemAdapter) {
        // The item must be a SimpleData, or this cast throws ClassCastException.
        SimpleData simpleData = (SimpleData) obj;
        ((TextView) view.findViewById(R.id.tvName)).setText(simpleData.getName());
        ((TextView) view.findViewById(R.id.tvUid)).setText(simpleData.getUid());
    }

    @Override
    public final void onItemClicked(View view, Object obj, int position, ItemAdapter itemAdapter) {
        itemAdapter.notifyDataSetChanged();
    }
}
