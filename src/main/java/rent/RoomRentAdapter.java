/*
 * Shows each RoomRent as one row with its date range and its rooms, one room per line. The rooms
 * text is visible only while the item's enabled flag is set. Each row's tap goes to a
 * FaqClickListener that is given the position, the item and this adapter.
 */
package rent;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nfg.wpushkinsky.R;

import java.util.ArrayList;

import app.faq.FaqClickListener;
import app.model.RoomRent;

/**
 * Rows of room-rent periods; tapping a row expands or collapses it (FaqClickListener, type 2),
 * which shows the rooms free in that period.
 */
public final class RoomRentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Kept by reference, not copied; changes made to this list elsewhere appear only after a
     * notify call on the adapter.
     */
    public final ArrayList<RoomRent> items;

    public RoomRentAdapter(ArrayList<RoomRent> items) {
        this.items = items;
    }

    public static final class RoomRentViewHolder extends RecyclerView.ViewHolder {
        public static final int viewType = 0;

        public RoomRentViewHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RoomRentViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_room_rent, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RoomRent roomRent = items.get(position);
        TextView period = holder.itemView.findViewById(R.id.tvPeriod);
        TextView rooms = holder.itemView.findViewById(R.id.tvRooms);
        // Both dates are joined with an en dash as they are; a null date prints as "null".
        period.setText(roomRent.getStartDate() + " – " + roomRent.getEndDate());
        StringBuilder names = new StringBuilder();
        if (roomRent.getRooms() != null) {
            // Uses each room's toString and puts a newline before every room except the first, so
            // rooms A and B become A, newline, B. A null room list leaves the text empty.
            for (Object room : roomRent.getRooms()) {
                if (names.length() > 0) {
                    names.append('\n');
                }
                names.append(room);
            }
        }
        rooms.setText(names);
        rooms.setVisibility(roomRent.enabled ? View.VISIBLE : View.GONE);
        // A new listener is created on each bind and carries the current position and item, so a
        // recycled row never reports the row it showed before.
        holder.itemView.setOnClickListener(new FaqClickListener(position, 2, roomRent, this));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
