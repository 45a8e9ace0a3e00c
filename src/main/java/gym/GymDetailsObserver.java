/*
 * Builds the detailed gym screen from LiveData updates, with classId choosing the handler. A value
 * of 0 expects a Gym. It sets the action bar title, inflates one row per department, fills the
 * services and photos adapters and sizes the page indicator. Any other classId expects a Uri and
 * opens it through a system chooser. A single instance always runs the same branch, so the
 * activity registers one instance per LiveData it observes.
 */
package gym;

import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.lifecycle.Observer;

import com.nfg.wpushkinsky.R;

import kotlin.collections.CollectionsKt;

import handlers.ClickDispatcher;

import hammer.system.onsport.screens.gym.ActivityDetailedGym;

import com.zhpan.indicator.option.IndicatorOptions;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

import app.model.Department;
import app.model.Gym;
import app.model.GymAdditionalInfo;

import systems.belsalio.chats_core.utils.ImageExtensionsKt;

public final class GymDetailsObserver implements Observer {
    public final int classId;
    public final ActivityDetailedGym gym;

    public GymDetailsObserver(ActivityDetailedGym activityDetailedGym, int i) {
        this.classId = i;
        this.gym = activityDetailedGym;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        ArrayList arrayList;
        // classId is fixed at construction, so each update runs one branch: 0 handles a Gym and
        // every other value handles a Uri.
        int i = this.classId;
        ActivityDetailedGym activityDetailedGym = this.gym;
        switch (i) {
            case 0:
                Gym gym = (Gym) obj;
                int i2 = ActivityDetailedGym.initMarker;
                Intrinsics.checkNotNullParameter(activityDetailedGym, "this$0");
                ActionBar supportActionBar = activityDetailedGym.getSupportActionBar();
                if (supportActionBar != null) {
                    supportActionBar.setTitle(gym.getName());
                }
                Intrinsics.checkNotNullExpressionValue(gym, "gym");
                ArrayList<Department> departments = gym.getDepartments();
                // A null department list leaves both layouts untouched, while an empty list hides
                // detailsLayout.
                if (departments != null) {
                    if (departments.size() == 0) {
                        activityDetailedGym.getBinding().detailsLayout.setVisibility(View.GONE);
                    } else {
                        // The first department goes into detailsLayout, which is the
                        // always-visible area. Rows are inflated with attachToRoot false and added
                        // by hand afterwards.
                        View inflate = LayoutInflater.from(activityDetailedGym).inflate(R.layout.item_department, activityDetailedGym.getBinding().detailsLayout, false);
                        ((TextView) inflate.findViewById(R.id.tvDepartmentName)).setText(departments.get(0).getName());
                        ((TextView) inflate.findViewById(R.id.tvPhone)).setText(departments.get(0).getPhone());
                        // The weekend hours are appended only when they are non-empty and differ
                        // from the weekday hours. For example, weekdays "9-22" and holidays
                        // "10-20" give "9-22, 10-20 (" plus the gym_weekend string plus ")".
                        // Holidays "9-22" or "" give just "9-22".
                        String weekdaysTime = !(Intrinsics.areEqual(departments.get(0).getWeekdaysTime(), departments.get(0).getHolidaysTime()) || departments.get(0).getHolidaysTime().length() == 0) ? departments.get(0).getWeekdaysTime() + ", " + departments.get(0).getHolidaysTime() + " (" + activityDetailedGym.getString(R.string.gym_weekend) + ")" : departments.get(0).getWeekdaysTime();
                        ((TextView) inflate.findViewById(R.id.tvWorkTime)).setText(weekdaysTime);
                        // The first row's click handler receives the whole department list, while
                        // the later rows each receive only their own Department.
                        inflate.setOnClickListener(new ClickDispatcher(8, activityDetailedGym, departments));
                        activityDetailedGym.getBinding().detailsLayout.addView(inflate);
                        // i3 counts positions from 0 so that index 0, already shown above, can be
                        // skipped. Rows for the second department onward go into expandedLayout.
                        Iterator<Department> it = departments.iterator();
                        int i3 = 0;
                        while (it.hasNext()) {
                            int nextIndex = i3 + 1;
                            Department next = it.next();
                            // The first department is already shown in the details layout
                            if (i3 != 0) {
                                View inflate2 = LayoutInflater.from(activityDetailedGym).inflate(R.layout.item_department, activityDetailedGym.getBinding().expandedLayout, false);
                                ((TextView) inflate2.findViewById(R.id.tvDepartmentName)).setText(next.getName());
                                ((TextView) inflate2.findViewById(R.id.tvPhone)).setText(next.getPhone());
                                String weekdaysTime2 = !(Intrinsics.areEqual(next.getWeekdaysTime(), next.getHolidaysTime()) || next.getHolidaysTime().length() == 0) ? next.getWeekdaysTime() + ", " + next.getHolidaysTime() + " (" + activityDetailedGym.getString(R.string.gym_weekend) + ")" : next.getWeekdaysTime();
                                ((TextView) inflate2.findViewById(R.id.tvWorkTime)).setText(weekdaysTime2);
                                inflate2.setOnClickListener(new ClickDispatcher(8, activityDetailedGym, next));
                                activityDetailedGym.getBinding().expandedLayout.addView(inflate2);
                            }
                            i3 = nextIndex;
                        }
                    }
                }
                // A null additional-info list leaves the services adapter with whatever items it
                // already holds.
                ArrayList<GymAdditionalInfo> additional = gym.getAdditional();
                if (additional != null) {
                    activityDetailedGym.servicesAdapter.setItems(additional);
                }
                // For these two fixed gym UIDs the membership card is hidden; for every other gym
                // its visibility is left as it is.
                if (Intrinsics.areEqual(gym.getUid(), "6eb14542-99f8-11e7-889b-a4bf013441d0") || Intrinsics.areEqual(gym.getUid(), "1ecca78a-99f6-11e7-889b-a4bf013441d0")) {
                    activityDetailedGym.getBinding().membershipCard.setVisibility(View.GONE);
                }
                Collection<String> photos = gym.getPhotos();
                // A null or empty photos list falls back to the single photo. If that is also
                // null, a one-element placeholder list is used. Each branch therefore yields at
                // least one item, which keeps the division below from dividing by zero.
                if (photos == null ? true : photos.isEmpty()) {
                    if (gym.getPhoto() != null) {
                        arrayList = CollectionsKt.arrayListOf(new String[]{gym.getPhoto()});
                    } else {
                        arrayList = CollectionsKt.arrayListOf(new Character[]{' '});
                    }
                } else {
                    arrayList = gym.getPhotos();
                }
                activityDetailedGym.photosAdapter.setItems(arrayList);
                int size = arrayList.size();
                // The indicator dots share the root width. About 12 dp per page, minus 1, is
                // reserved for spacing and the rest is split evenly. For example, with a 1080 px
                // width, 3 pages and 35 dp converting to 105 px, each dot is (1080 - 105) / 3 =
                // 325 px. If the root has not been laid out yet, its width is 0 and the result is
                // zero or negative.
                int convertDpToPixels = (activityDetailedGym.getBinding().getRoot().getWidth() - ImageExtensionsKt.convertDpToPixels(activityDetailedGym, (size * 12) - 1)) / size;
                float f = convertDpToPixels;
                // The dots are made square by using the same value for width and height.
                IndicatorOptions params = activityDetailedGym.getBinding().pageIndicator.getMIndicatorOptions();
                params.setNormalSliderWidth(f);
                params.setSliderHeight(f);
                // The page count must match the adapter's item count, and notifyDataChanged is
                // needed for the indicator to redraw with the new options.
                activityDetailedGym.getBinding().pageIndicator.getMIndicatorOptions().setPageSize(arrayList.size());
                activityDetailedGym.getBinding().pageIndicator.notifyDataChanged();
                return;
            default:
                final Uri uri = (Uri) obj;
                int i4 = ActivityDetailedGym.initMarker;
                Intrinsics.checkNotNullParameter(activityDetailedGym, "this$0");
                // Null values are ignored, so clearing the observed Uri opens nothing.
                if (uri != null) {
                    Intent intent = new Intent("android.intent.action.VIEW", uri);
                    // The chooser lets the user pick which installed app handles the ACTION_VIEW
                    // intent, and it uses a fixed title.
                    activityDetailedGym.startActivity(Intent.createChooser(intent, "Выберите приложение"));
                    return;
                }
                return;
        }
    }
}
