/*
 * Lists notifications, where a null entry in the list stands for a loading row. A notification row
 * gets a date header, title, text, time, an unread marker and an optional action button. The
 * header is hidden when the previous entry falls on the same day. When it is shown, it reads
 * "today", "yesterday" or the formatted date. Click listeners are created during binding from the
 * current listener field, so it should be set before rows are bound.
 */
package app.notifications;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.faq.FaqClickListener;
import app.model.NotificationItem;
import app.models.time.DateTime;

import com.nfg.wpushkinsky.R;

import java.util.ArrayList;
import java.util.Calendar;

public final class NotificationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    /**
     * View type for null entries; 0 is used for real notifications, and onCreateViewHolder maps
     * anything other than 0 to the loading layout.
     */
    public final int loadingViewType = 1;
    /**
     * Held by reference and changed in place by setItems, so the list passed to the constructor
     * changes along with it.
     */
    public final ArrayList<NotificationItem> items;

    /**
     * Captured into click listeners at bind time, so a listener set later only reaches rows bound
     * after that.
     */
    public NotificationListener listener;

    public interface NotificationListener {
        void onItemRead(NotificationItem notification);

        void onItemAction(NotificationItem notification, int isOfferAccept);
    }

    public NotificationAdapter(Context context, ArrayList<NotificationItem> items) {
        this.context = context;
        this.items = items;
    }

    /** Shows newItems in place of the current rows. */
    public final void setItems(ArrayList<NotificationItem> newItems) {
        // If newItems is this same list, clearing first would also empty the source, so the copy
        // is skipped and only the refresh runs.
        if (newItems != items) {
            items.clear();
            items.addAll(newItems);
        }
        // A full refresh rebinds every row, which also recomputes the same-day header visibility
        // that depends on neighbouring rows.
        notifyDataSetChanged();
    }

    public static final class NotificationViewHolder extends RecyclerView.ViewHolder {
        public static final int viewType = 0;
        public NotificationViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    public static final class LoadingViewHolder extends RecyclerView.ViewHolder {
        public LoadingViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return new NotificationViewHolder(
                    LayoutInflater.from(context).inflate(R.layout.item_notification, parent, false)
            );
        }
        return new LoadingViewHolder(
                LayoutInflater.from(context).inflate(R.layout.item_loading, parent, false)
        );
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry marks a loading placeholder, e.g. one appended while the next page loads.
        return items.get(position) == null ? loadingViewType : 0;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof NotificationViewHolder) {
            final NotificationItem item = items.get(position);
            final NotificationViewHolder notificationViewHolder = (NotificationViewHolder) holder;
            final NotificationListener listener = this.listener;

            // The year is dropped only for dates in the current year: a date this year formats as
            // "dd MMMM", while one from a different year uses "dd MMMM yyyy".
            final boolean isThisYear = item != null && item.getDate() != null && item.getDate().getYear() == new DateTime().getYear();
            final String dateFormat = !isThisYear ? "dd MMMM yyyy" : "dd MMMM";

            ((TextView)notificationViewHolder.itemView.findViewById(R.id.tvDate)).setText(item != null && item.getDate() != null ? item.getDate().format(dateFormat) : null);

            // The first row always shows its header. Otherwise the header is hidden only when the
            // previous entry is a notification on the same day, so a preceding loading row keeps
            // it visible.
            if (position > 0) {
                NotificationItem prev = items.get(position - 1);
                if (prev != null && prev.getDate() != null && prev.getDate().isSameDay(item != null ? item.getDate() : null)) {
                    ((TextView)notificationViewHolder.itemView.findViewById(R.id.tvDate)).setVisibility(View.GONE);
                } else {
                    ((TextView)notificationViewHolder.itemView.findViewById(R.id.tvDate)).setVisibility(View.VISIBLE);
                }
            } else {
                ((TextView)notificationViewHolder.itemView.findViewById(R.id.tvDate)).setVisibility(View.VISIBLE);
            }

            ((TextView)notificationViewHolder.itemView.findViewById(R.id.tvTitle)).setText(item != null ? item.getTitle() : null);
            ((TextView)notificationViewHolder.itemView.findViewById(R.id.tvDescription)).setText(item != null ? item.getText() : null);

            ((TextView)notificationViewHolder.itemView.findViewById(R.id.tvTime)).setText(item != null && item.getDate() != null ? item.getDate().format("HH:mm") : null);

            ((TextView)notificationViewHolder.itemView.findViewById(R.id.tvDate)).setText((item != null && item.getDate() != null && item.getDate().isToday()) ? notificationViewHolder.itemView.getContext().getString(R.string.notification_list_today_section_title)
                    : isYesterday(item != null ? item.getDate() : null) ? notificationViewHolder.itemView.getContext().getString(R.string.notification_list_yesterday_section_title)
                    : item != null && item.getDate() != null ? item.getDate().format(dateFormat) : null);

            // A null item counts as unread, so its marker is shown.
            if (item != null && item.isRead()) {
                notificationViewHolder.itemView.findViewById(R.id.isNotificationRead).setVisibility(View.GONE);
            } else {
                notificationViewHolder.itemView.findViewById(R.id.isNotificationRead).setVisibility(View.VISIBLE);
                // The listener gets the row position and the item, so the tap can report which
                // notification was read.
                notificationViewHolder.itemView.findViewById(R.id.isNotificationRead).setOnClickListener(new FaqClickListener(position, 1, item, listener));
            }

            // The action button appears only when the link data carries a route; otherwise it is
            // hidden.
            if (item == null || item.getLinkData() == null || item.getLinkData().getRoute() == null) {
                ((Button)notificationViewHolder.itemView.findViewById(R.id.btnAction)).setVisibility(View.GONE);
            } else {
                ((Button)notificationViewHolder.itemView.findViewById(R.id.btnAction)).setVisibility(View.VISIBLE);
                ((Button)notificationViewHolder.itemView.findViewById(R.id.btnAction)).setOnClickListener(new NotificationActionClickListener(listener, item));
            }
        } else if (holder instanceof LoadingViewHolder) {

        }
    }

    /**
     * Returns true when date is the calendar day before today, and false for null.
     */
    private boolean isYesterday(DateTime date) {
        if (date == null) return false;
        Calendar now = Calendar.getInstance();
        Calendar calendarNow = Calendar.getInstance();
        calendarNow.set(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH), now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), now.get(Calendar.SECOND));
        calendarNow.set(Calendar.MILLISECOND, now.get(Calendar.MILLISECOND));

        // The first clause matches the same year with a day-of-year one lower. On 1 January that
        // target is day 0, which never matches, so the second clause covers that case. It requires
        // today to be 1 January and date to be the last day of December of the previous year: a
        // year one lower, month 12, day 31.
        return (date.getYear() == calendarNow.get(Calendar.YEAR) && date.calendar.get(Calendar.DAY_OF_YEAR) == calendarNow.get(Calendar.DAY_OF_YEAR) - 1)
                ||

                (date.getYear() == calendarNow.get(Calendar.YEAR) - 1 && calendarNow.get(Calendar.MONTH) + 1 == 1 && calendarNow.get(Calendar.DAY_OF_MONTH) == 1 && date.getMonth() == 12 &&
                        date.calendar.getActualMaximum(Calendar.DAY_OF_MONTH) == date.getDayOfMonth());
    }
}
