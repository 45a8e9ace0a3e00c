/*
 * Plain holder for a week row; WeekAdapter finds the day views by id in itemView.
 */
package app.gallery;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class WeekViewHolder extends RecyclerView.ViewHolder {
    public static final int VIEW_TYPE = 0;

    public WeekViewHolder(View view) {
        super(view);
    }
}
