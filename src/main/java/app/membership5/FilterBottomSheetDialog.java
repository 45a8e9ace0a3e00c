/*
 * Shows price list filter tags in a bottom sheet, grouped by each tag's group name. onCreateView
 * inflates the layout into rootView and hands filterItems to populateFilterGroups. That method
 * sorts the tags by level, builds one group per distinct group name, and gives the groups and the
 * filter listener to a FilterAdapter in the list. It also wires the apply button and opens the
 * sheet fully expanded, while onStart tints the host activity's navigation bar.
 */
package app.membership5;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.nfg.wpushkinsky.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;

import app.clicks.ClickHandler;
import app.model.PriceListFilterGroup;
import app.model.Tag;
import kotlin.comparisons.ComparisonsKt;
import kotlin.collections.CollectionsKt;
import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Intrinsics;

public final class FilterBottomSheetDialog extends BottomSheetDialogFragment {

    public static final int DEFAULT_FLAG = 0;

    /**
     * populateFilterGroups sorts this list in place, so the caller's list is reordered too.
     */
    public final ArrayList<Tag> filterItems;
    public final FilterAdapter.FilterListener filterListener;
    /**
     * Set in onCreateView before populateFilterGroups runs; while it is null every view lookup
     * yields null and that step is skipped.
     */
    public View rootView;
    public final LinkedHashMap viewCache = new LinkedHashMap();

    /**
     * Needs rootView inflated first; a null context returns before the list is sorted or any
     * adapter or button is set.
     */
    public final void populateFilterGroups(ArrayList<Tag> tagList) {
        View view = this.rootView;
        ProgressBar progressBar = view != null ? (ProgressBar) view.findViewById(R.id.progressBar) : null;
        // An empty list shows the progress bar and returns without setting an
        // adapter, so the sheet stays in its loading state.
        if (tagList.isEmpty()) {
            if (progressBar != null) {
                progressBar.setVisibility(View.VISIBLE);
                return;
            }
            return;
        }
        Context context = getContext();
        if (context == null) {
            return;
        }
        if (progressBar != null) {
            // The bar is hidden only once there are tags to show.
            progressBar.setVisibility(View.GONE);
        }
        View view2 = this.rootView;
        RecyclerView rvFilter = view2 != null ? (RecyclerView) view2.findViewById(R.id.rvFilter) : null;
        if (rvFilter != null) {
            rvFilter.setLayoutManager(new LinearLayoutManager(getContext()));
        }
        // The sort is stable, so tags of equal level keep their incoming order; ItemComparator
        // orders by level only.
        if (tagList.size() > 1) {
            CollectionsKt.sortWith(tagList, new ItemComparator());
        }

        // One group per tag, holding every tag that shares its group name
        ArrayList groups = new ArrayList(CollectionsKt.collectionSizeOrDefault(tagList, 10));
        // Each tag produces a group, so a name with k tags appears k times: tags A1, A2, B1 give
        // A[A1,A2], A[A1,A2], B[B1], and distinct below keeps the first of any equal groups in
        // order.
        for (Tag tag : tagList) {
            String groupName = tag.getGroup();
            ArrayList sameGroupTags = new ArrayList();
            Iterator<Tag> iterator = tagList.iterator();
            while (iterator.hasNext()) {
                Tag other = iterator.next();
                // areEqual treats two null group names as equal, so tags without a group form one
                // group, which the filter below removes because its name is null.
                if (Intrinsics.areEqual(other.getGroup(), tag.getGroup())) {
                    sameGroupTags.add(other);
                }
            }
            groups.add(new PriceListFilterGroup(groupName, new ArrayList(sameGroupTags)));
        }
        Iterable flatten = CollectionsKt.distinct(groups);

        ArrayList nonEmptyList = new ArrayList();
        for (Object obj : flatten) {
            PriceListFilterGroup priceListFilterGroup = (PriceListFilterGroup) obj;
            Collection collection = priceListFilterGroup.tags;
            // The tag check always passes for groups built above, since each holds at least its
            // own tag, so in practice this step drops groups whose name is null or empty.
            if ((collection != null && !collection.isEmpty()) && (priceListFilterGroup.groupName != null && priceListFilterGroup.groupName.length() != 0)) {
                nonEmptyList.add(obj);
            }
        }
        ArrayList mutableNonEmptyList = new ArrayList(nonEmptyList);

        Log.e("FilterBottomSheetDialog", "onCreateView: Groups: " + mutableNonEmptyList);

        FilterAdapter adapter = new FilterAdapter(context, mutableNonEmptyList, this.filterListener);
        if (rvFilter != null) {
            rvFilter.setAdapter(adapter);
        }

        View view4 = this.rootView;
        TextView btnApply = view4 != null ? (TextView) view4.findViewById(R.id.btnApply) : null;
        if (btnApply != null) {
            btnApply.setOnClickListener(new ClickHandler(29, (Object) this));
        }
        Dialog dialog = getDialog();
        BottomSheetDialog bottomSheetDialog = dialog instanceof BottomSheetDialog ? (BottomSheetDialog) dialog : null;
        BottomSheetBehavior<FrameLayout> behavior = bottomSheetDialog != null ? bottomSheetDialog.getBehavior() : null;
        if (behavior != null) {
            // Skipping the collapsed state and setting state 3, BottomSheetBehavior's expanded
            // state, opens the sheet at full height and lets a downward drag hide it instead of
            // collapsing it.
            behavior.setSkipCollapsed(true);
            behavior.setState(3);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The theme is set in onCreate, before the dialog is created, so the dialog is built with
        // it.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToRoot is false because the dialog attaches the returned view itself; rootView
        // must be assigned before populateFilterGroups, which reads it.
        this.rootView = layoutInflater.inflate(R.layout.filter_bottom_sheet, viewGroup, false);
        populateFilterGroups(this.filterItems);
        return this.rootView;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.viewCache.clear();
    }

    @Override
    public final void onStart() {
        Context context = getContext();
        if (context != null) {
            Activity activity = getActivity();
            Window window = activity != null ? activity.getWindow() : null;
            if (window != null) {
                int themeColor = ContextCompat.getColor(context, R.color.backgroundMainOn);

                window.setNavigationBarColor(themeColor);
            }
        }
        super.onStart();
    }

    public static final class ItemComparator<T> implements Comparator {
        @Override
        public final int compare(Object first, Object second) {
            // compareValues orders a null level before any non-null one.
            return ComparisonsKt.compareValues(((Tag) first).getLevel(), ((Tag) second).getLevel());
        }
    }

    /**
     * The framework recreates fragments through this constructor, so a recreated sheet has an
     * empty list and a null listener and stays in its loading state.
     */
    public FilterBottomSheetDialog() {
        this(new ArrayList<Tag>(), null, null);
    }

    public FilterBottomSheetDialog(ArrayList<Tag> filterItems, FilterAdapter.FilterListener filterListener, ArrayList<Tag> selectedFilters) {
        this.filterItems = filterItems;
        this.filterListener = filterListener;
    }
}
