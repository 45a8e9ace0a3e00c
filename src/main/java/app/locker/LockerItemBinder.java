/*
 * Binds each locker row in the locker lists and handles taps on it. onBindItem fills in the row's
 * name, formatted end date and gym name, and shapes the first row's top corners. onItemClicked
 * pushes the tapped locker into the fragment's LockerViewModel, where observers react to the
 * change.
 */
package app.locker;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;

import com.nfg.wpushkinsky.R;

import app.model.Locker;
import app.models.time.ItemAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class LockerItemBinder implements ItemAdapter.ItemViewListener {
    public LockerItemBinder(LockerFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onBindItem(View holder, Object object, int position, ItemAdapter adapter) {
        // Only adapter is null-checked here; a null holder or object fails later, when it is used.
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        Locker locker = (Locker)object;
        ((TextView)holder.findViewById(R.id.title)).setText(locker.getName());
        TextView tvValue = (TextView)holder.findViewById(R.id.tvValue);
        tvValue.setText(this.fragment.getString(R.string.locker_list_cell_title, locker.getEndDate().format("dd MMMM")));
        TextView description = (TextView)holder.findViewById(R.id.description);
        description.setText(locker.getGym().getName());
        Context context = this.fragment.requireContext();
        // Row 0 gets the top-rounded shape to pair with the bottom-rounded section background that
        // the observers set for a non-empty list; every other row is reset to plain white.
        if (position == 0)
            holder.setBackground(AppCompatResources.getDrawable(context, R.drawable.background_rounded16_top));
        else
            holder.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
    }

    @Override
    public final void onItemClicked(View view, Object object, int position, ItemAdapter adapter) {
        Locker locker = (Locker)object;
        LockerViewModel viewModel = fragment.viewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // The type is set first, so anything observing selectedLocker already sees the matching
        // type.
        viewModel.lockerType.setValue(locker.getType());
        viewModel.selectedLocker.setValue(locker);
    }

    public final LockerFragment fragment;

}
