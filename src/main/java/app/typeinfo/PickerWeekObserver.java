/*
 * Serves two LiveData observers for the booking picker activity, chosen by mode. Mode 0 takes the
 * loaded booking dates and builds the week strip: it titles the screen by month, creates one Week
 * per seven days from the start of the first date's week up to the last date, and enables the days
 * that have bookings. It then installs a WeekAdapter with a DaySelectListener, a snap helper with
 * an HourPositionListener and a horizontal layout. A null or empty list shows the empty-list
 * message instead, and any other mode refreshes the time tags when a non-null date arrives.
 */
package app.typeinfo;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.LinearSnapHelper;

import app.models.time.DateTime;
import app.models.time.SnapOnScrollListener.NotifyMode;

import app.binding.FlexTagsBinding;
import app.gallery.Week;
import app.gallery.WeekAdapter;
import app.model.BookingDate;
import app.model.CalendarDate;

import kotlin.collections.CollectionsKt;

import com.nfg.wpushkinsky.R;

import hammer.system.onsport.screens.booking.bookingDatePicker.BookingDatePickerActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import util.PriceFormatter;

import kotlin.text.StringsKt;

public final class PickerWeekObserver implements Observer {
    public final int mode;
    public final BookingDatePickerActivity activity;
    public PickerWeekObserver(BookingDatePickerActivity ctx, int i) {
        this.mode = i;
        this.activity = ctx;
    }

    @Override
        public final void onChanged(final Object obj) {
            int mode = this.mode;
            BookingDatePickerActivity activity = this.activity;
            switch (mode) {
                case 0:
                    ArrayList bookingDates = (ArrayList) obj;
                    int i = BookingDatePickerActivity.defaultValue;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    // z ends true for a null or empty list, which takes the else branch below.
                    boolean z = true;
                    if (bookingDates != null && !bookingDates.isEmpty()) {
                        z = false;
                    }
                    if (!z) {
                        // The title is one capitalised month name when the first date and the one
                        // from CollectionsKt.i0 share a month. Otherwise it is the booking_date_month_range
                        // string with both names. Only the month number is compared, not the year.
                        String string = ((BookingDate) bookingDates.get(0)).getDate().getMonth() == ((BookingDate) CollectionsKt.last(bookingDates)).getDate().getMonth() ? StringsKt.capitalize(((BookingDate) bookingDates.get(0)).getDate().format("LLLL")) : activity.getString(R.string.booking_date_month_range, StringsKt.capitalize(((BookingDate) bookingDates.get(0)).getDate().format("LLLL")), StringsKt.capitalize(((BookingDate) CollectionsKt.last(bookingDates)).getDate().format("LLLL")));
                        activity.setTitle(string);
                        BookingDatePickerViewModel bookingDatePickerViewModel = activity.viewModel;
                        if (bookingDatePickerViewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        // Pulls each booking's DateTime out in list order into a list sized to the
                        // booking list.
                        ArrayList arrayList2 = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(bookingDates, 10));
                        Iterator it = bookingDates.iterator();
                        while (it.hasNext()) {
                            arrayList2.add(((BookingDate) it.next()).getDate());
                        }
                        // distinct drops repeated dates (by equals) and keeps first-seen order; it
                        // does not sort, so the week start comes from the first date as delivered.
                        List sortedDates = CollectionsKt.distinct(arrayList2);
                        // The start is a new DateTime built from the first date, and it is this
                        // one that is moved to the first day of its week.
                        DateTime dateTime = new DateTime((DateTime) CollectionsKt.first(sortedDates));
                        dateTime.setToStartOfWeek();
                        Iterator it2 = sortedDates.iterator();
                        int i2 = 0;
                        // Each pass overwrites i2, so it ends as the whole days from the week
                        // start to the last distinct date; 86400000 is the milliseconds in a day
                        // and the division truncates.
                        while (it2.hasNext()) {
                            i2 = (int) ((((DateTime) it2.next()).toMillis() - dateTime.toMillis()) / 86400000);
                        }
                        // Worked example: a last date 16 days after the week start gives i2 = 16
                        // and i3 = 2, so weeks start at offsets 0, 7 and 14 days.
                        int i3 = i2 / 7;
                        ArrayList<Week> weeks = new ArrayList<>();
                        // A negative i3, when the last date lies before the week start, adds no
                        // weeks; otherwise the loop adds i3 + 1 weeks, both ends included.
                        if (i3 >= 0) {
                            int i4 = 0;
                            while (true) {
                                weeks.add(new Week(dateTime.plusDays(i4 * 7)));
                                if (i4 == i3) {
                                    break;
                                }
                                i4++;
                            }
                        }
                        // For each booking, every week is scanned for its first day that isSameDay
                        // as the booking date; a match is enabled and the scan moves on to the
                        // next week. Days without a booking keep whatever enabled value they had.
                        for (BookingDate bookingDate : (ArrayList<BookingDate>) bookingDates) {
                            for (Week week : weeks) {
                                Iterator<CalendarDate> it3 = week.days.iterator();
                                while (true) {
                                    Object obj3;
                                    if (it3.hasNext()) {
                                        obj3 = it3.next();
                                        if (!((CalendarDate) obj3).isSameDay(bookingDate.getDate())) {
                                            continue;
                                        }
                                    } else {
                                        obj3 = null;
                                    }
                                    CalendarDate calendarDate = (CalendarDate) obj3;
                                    // The day that has booking dates is marked in the strip.
                                    if (calendarDate != null) {
                                        calendarDate.enabled = true;
                                    }
                                    break;
                                }
                            }
                        }
                        // A new adapter replaces the old one each time a list arrives, and
                        // HourPositionListener reads activity.adapter at snap time, so it always
                        // uses the current one.
                        activity.adapter = new WeekAdapter(weeks, new DaySelectListener(activity));
                        FlexTagsBinding flexTagsBinding = activity.binding;
                        if (flexTagsBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        RecyclerView recyclerView = flexTagsBinding.recyclerView;
                        Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.rvWeekView");
                        // The snap helper reports positions in NOTIFY_ON_SCROLL_STATE_IDLE mode to
                        // HourPositionListener, which moves the selection to the same weekday in
                        // the snapped week.
                        PriceFormatter.attachSnapHelperWithListener(recyclerView, new LinearSnapHelper(), new HourPositionListener(activity), NotifyMode.NOTIFY_ON_SCROLL_STATE_IDLE);
                        FlexTagsBinding flexTagsBinding2 = activity.binding;
                        if (flexTagsBinding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // Orientation 0 is LinearLayoutManager.HORIZONTAL, not reversed, so the
                        // weeks scroll sideways.
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity, 0, false);
                        flexTagsBinding2.recyclerView.setLayoutManager(linearLayoutManager);
                        FlexTagsBinding flexTagsBinding3 = activity.binding;
                        if (flexTagsBinding3 != null) {
                            flexTagsBinding3.recyclerView.setAdapter(activity.adapter);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        FlexTagsBinding flexTagsBinding4 = activity.binding;
                        if (flexTagsBinding4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // With no dates, titleView shows the booking_date_empty_hour_list text and
                        // the week strip is never built.
                        flexTagsBinding4.titleView.setText(activity.getString(R.string.booking_date_empty_hour_list));
                        FlexTagsBinding flexTagsBinding5 = activity.binding;
                        if (flexTagsBinding5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        View view = flexTagsBinding5.emptyText;
                        Intrinsics.checkNotNullExpressionValue(view, "binding.tvPickerTitle");
                        // The view also gives up its space in the layout.
                        view.setVisibility(View.GONE);
                    }
                    return;
                default:
                    DateTime dateTime2 = (DateTime) obj;
                    int i5 = BookingDatePickerActivity.defaultValue;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    // Null dates are skipped; other values only trigger refreshTimeTags, and the
                    // date itself is not passed on.
                    if (dateTime2 != null) {
                        activity.refreshTimeTags();
                    }
                    return;
            }
        }
}
