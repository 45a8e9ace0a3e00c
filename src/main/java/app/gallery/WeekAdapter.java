/*
 * RecyclerView adapter in which each row is one Week drawn as seven day cells in a FlexboxLayout.
 * selectedDay starts at the current moment, and the cell for that date is highlighted. Cells of
 * enabled dates show an indicator, and tapping a cell passes its CalendarDate to the
 * OnDayClickListener. setWeeks replaces the data, setSelectedDay moves the highlight, and
 * findWeekIndex locates the row holding a date; both setters trigger a full rebind.
 */
package app.gallery;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayout;
import com.nfg.wpushkinsky.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.model.CalendarDate;
import app.models.time.DateTime;

public final class WeekAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final OnDayClickListener onDayClickListener;
    /**
     * The list is kept and mutated in place, so setWeeks also clears and refills the list that was
     * passed to the constructor.
     */
    public final ArrayList<Week> weeks;
    public DateTime selectedDay;

    public WeekAdapter(ArrayList<Week> weeks, OnDayClickListener onDayClickListener) {
        this.weeks = weeks;
        this.onDayClickListener = onDayClickListener;
        Calendar cal = Calendar.getInstance();
        // Calendar.MONTH is zero-based, hence the +1; for example, March is 2 in Calendar and is
        // stored as 3.
        this.selectedDay = new DateTime(cal.get(Calendar.YEAR),
                cal.get(Calendar.MONTH) + 1,
                cal.get(Calendar.DAY_OF_MONTH),
                cal.get(Calendar.HOUR_OF_DAY),
                cal.get(Calendar.MINUTE),
                cal.get(Calendar.SECOND),
                cal.get(Calendar.MILLISECOND));
    }

    public final void setWeeks(@NotNull ArrayList<Week> weeks) {
        Intrinsics.checkNotNullParameter(weeks, "weeks");
        this.weeks.clear();
        // Contents are copied into the adapter's own list, so later changes to the argument do not
        // reach the adapter.
        this.weeks.addAll(weeks);
        this.notifyDataSetChanged();
    }

    @Nullable
    public final Week getWeek(int position) {
        Week week = null;
        // An out-of-range position returns null instead of throwing; the exception is only logged.
        try {
            week = weeks.get(position);
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
        return week;
    }

    @Nullable
    public final Integer findWeekIndex(@Nullable DateTime day) {
        // Returns the index of the first week holding a date that isSameDay matches; for a day in
        // the third week it returns 2. No match gives null.
        int index = 0;
        for (Object item : weeks) {
            Week week = (Week) item;
            // For a null day the loop still runs but never matches, so the result is null.
            if (day != null) {
                for (CalendarDate date : week.days) {
                    if (date.isSameDay(day)) {
                        return index;
                    }
                }
            }
            ++index;
        }
        return null;
    }

    public final void setSelectedDay(@NotNull DateTime day) {
        Intrinsics.checkNotNullParameter(day, "day");
        selectedDay = day;
        this.notifyDataSetChanged();
    }

    public int getItemCount() {
        return weeks.size();
    }

    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder h, int i) {
        Intrinsics.checkNotNullParameter(h, "holder");
        WeekViewHolder holder = (WeekViewHolder) h;
        Object item = weeks.get(i);
        Intrinsics.checkNotNullExpressionValue(item, "weeks[position]");
        Week weekItem = (Week) item;
        DateTime selectedDay = this.selectedDay;
        OnDayClickListener onDayClickListener = this.onDayClickListener;
        Intrinsics.checkNotNullParameter(onDayClickListener, "onDayClickListener");
        Intrinsics.checkNotNullParameter(selectedDay, "selectedDay");
        ((FlexboxLayout) holder.itemView.findViewById(R.id.daysLayout)).removeAllViewsInLayout();
        Iterator<CalendarDate> iterator = weekItem.days.iterator();
        while (iterator.hasNext()) {
            CalendarDate calendarDate = iterator.next();
            // Inflated with attachToRoot false so the FlexboxLayout supplies layout params, then
            // added explicitly at the end of the loop.
            View view = LayoutInflater.from(holder.itemView.getContext())
                    .inflate(R.layout.item_day, (FlexboxLayout) holder.itemView.findViewById(R.id.daysLayout), false);
            ((TextView) view.findViewById(R.id.dayName)).setText(calendarDate.format("EE"));
            ((TextView) view.findViewById(R.id.dayNumber)).setText(calendarDate.format("d"));
            // Cells are inflated fresh on each bind, so only the selected cell needs a background
            // set; no earlier highlight is left to clear.
            if (calendarDate.isSameDay(selectedDay)) {
                ((TextView) view.findViewById(R.id.dayNumber)).setBackground(androidx.core.content.ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.ic_circle_red));
                ((TextView) view.findViewById(R.id.dayNumber)).setTextColor(androidx.core.content.ContextCompat.getColor(view.getContext(), R.color.white_full));
            } else {
                ((TextView) view.findViewById(R.id.dayNumber)).setTextColor(androidx.core.content.ContextCompat.getColor(view.getContext(), R.color.text));
            }
            // INVISIBLE rather than GONE keeps the indicator's space, so cells with and without it
            // stay aligned.
            if (calendarDate.enabled) {
                ((ImageView) view.findViewById(R.id.ivIndicator)).setVisibility(View.VISIBLE);
            } else {
                ((ImageView) view.findViewById(R.id.ivIndicator)).setVisibility(View.INVISIBLE);
            }
            ((ConstraintLayout) view.findViewById(R.id.dayLayout)).setOnClickListener(v -> onDayClickListener.onDayClick(calendarDate));
            ((FlexboxLayout) holder.itemView.findViewById(R.id.daysLayout)).addView(view);
        }
    }

    @NotNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_horizontal_week_view, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "v");
        // viewType is ignored; every row uses the same week layout.
        return new WeekViewHolder(view);
    }
}
