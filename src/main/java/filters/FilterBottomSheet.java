/*
 * Lets the user switch a list of tag filters on and off in a bottom sheet. onCreateView adds one
 * chip per tag, each with a FilterCheckListener that updates its tag, and wires the Next button to
 * a ClickHandler that holds this sheet. The tags survive re-creation: onSaveInstanceState writes
 * them as JSON, and onCreate, which runs before onCreateView, reads them back with Gson.
 */
package filters;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.clicks.ClickHandler;
import app.model.Tag;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.gson.reflect.TypeToken;
import com.nfg.wpushkinsky.R;

import hammer.system.onsport.network.ApiRequestKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

import kotlin.jvm.internal.Intrinsics;

import androidx.core.content.ContextCompat;

import util.PriceFormatter;

/**
 * Shows one checkable chip per tag. Toggling a chip changes the shared Tag objects directly, not
 * copies. A sheet the system re-created holds copies, from its saved state, and its Next hands
 * those to the listener.
 */
public final class FilterBottomSheet extends BottomSheetDialogFragment {
    public static final int DEFAULT_VALUE;
    public final LinkedHashMap cache = new LinkedHashMap();
    /**
     * Must be non-null by onCreateView, which iterates it. The no-argument constructor leaves it
     * null until onCreate restores it from saved state.
     */
    public ArrayList<Tag> filters;
    public FilterListener listener;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * The system re-creates a shown sheet by this constructor; onCreate takes the tags back from
     * the state the sheet saved.
     */
    public FilterBottomSheet() {
        this(null, null);
    }

    public FilterBottomSheet(ArrayList<Tag> arrayList, FilterListener filterListener) {
        this.filters = arrayList;
        this.listener = filterListener;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // setStyle must run before the dialog is built, which is why it sits in onCreate.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
        // Re-created: the listener is the fragment, or else the activity, that shows the sheet.
        if (bundle != null) {
            // The TypeToken keeps the element type Tag at runtime, so Gson builds Tag objects
            // rather than generic maps.
            this.filters = ApiRequestKt.getGson().fromJson(bundle.getString("filters"), new TypeToken<ArrayList<Tag>>() {}.getType());
            // The cast throws ClassCastException if the host does not implement FilterListener.
            this.listener = (FilterListener) (getParentFragment() != null ? getParentFragment() : requireActivity());
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // The tags as toggled so far, for the sheet the system re-creates.
        bundle.putString("filters", PriceFormatter.toJson(this.filters));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.bottom_sheet_employee_filters, container, false);
        View findViewById = view.findViewById(R.id.chipGroup);
        Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.chipGroup)");
        ChipGroup chipGroup = (ChipGroup) findViewById;
        View findViewById2 = view.findViewById(R.id.btnNext);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "view.findViewById(R.id.btnNext)");
        MaterialButton materialButton = (MaterialButton) findViewById2;
        // Adds one chip per tag, in list order; an empty list shows only the Next button.
        Iterator<Tag> it = this.filters.iterator();
        while (it.hasNext()) {
            Tag tag = it.next();
            Context requireContext = requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
            String valueOf = String.valueOf(tag.getTag());
            boolean isEnabled = tag.isEnabled();
            Chip chip = new Chip(requireContext, null);
            chip.setText(valueOf);
            chip.setCheckable(true);
            // The checked state is set before the listener is attached, so this initial value does
            // not fire onCheckedChanged.
            chip.setChecked(isEnabled);
            chip.setTextSize(14.0f);
            chip.setChipStartPadding(16.0f);
            chip.setChipEndPadding(16.0f);
            chip.setCheckedIconVisible(false);
            chip.setChipStrokeWidth(4.0f);
            chip.setChipStrokeColorResource(R.color.chip_stroke_color);
            chip.setChipBackgroundColorResource(R.color.chip_background_color);
            Context requireContext2 = requireContext();
            // Text starts white for an enabled tag and gray otherwise, the same rule
            // FilterCheckListener applies on each toggle.
            chip.setTextColor(ContextCompat.getColor(requireContext2, isEnabled ? R.color.white_full : R.color.gray3));
            chip.setOnCheckedChangeListener(new FilterCheckListener(tag, chip, this));
            chipGroup.addView(chip);
        }
        materialButton.setOnClickListener(new ClickHandler(15, this));
        return view;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // The cache is emptied with the view, so its entries do not carry over to a new view.
        this.cache.clear();
    }
}
