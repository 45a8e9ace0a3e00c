/* Stand-in for the ChatKit library (com.github.stfalcon:chatkit 0.4.x), which is not served: only the members the app uses. */
package com.stfalcon.chatkit.messages;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.stfalcon.chatkit.commons.ImageLoader;
import com.stfalcon.chatkit.commons.ViewHolder;
import com.stfalcon.chatkit.commons.models.IMessage;
import com.stfalcon.chatkit.utils.DateFormatter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Shows messages and date headers (items, each a Wrapper of an IMessage or a Date) through the
 * holders of a MessageHolders; a message whose user id is senderId is outgoing. Item 0 is the
 * newest message: addToStart adds a newer one, addToEnd older ones (newest first), each day's
 * messages followed by that day's header, as a list shown with reverseLayout.
 */
public class MessagesListAdapter<MESSAGE extends IMessage> extends RecyclerView.Adapter<ViewHolder> {

    protected List<Wrapper> items;
    private final MessageHolders holders;
    private final String senderId;
    private final ImageLoader imageLoader;

    public MessagesListAdapter(String senderId, ImageLoader imageLoader) {
        this(senderId, new MessageHolders(), imageLoader);
    }

    public MessagesListAdapter(String senderId, MessageHolders holders, ImageLoader imageLoader) {
        this.senderId = senderId;
        this.holders = holders;
        this.imageLoader = imageLoader;
        this.items = new ArrayList<>();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return holders.getHolder(parent, viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(ViewHolder holder, int position) {
        Wrapper wrapper = items.get(position);
        holders.bind(holder, wrapper.item, wrapper.isSelected, imageLoader);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return holders.getViewType(items.get(position).item, senderId);
    }

    /** Adds a newer message at the start, with a header when it opens a new day. */
    public void addToStart(MESSAGE message, boolean scroll) {
        boolean isNewMessageToday = !isPreviousSameDate(0, message.getCreatedAt());
        if (isNewMessageToday) {
            items.add(0, new Wrapper<>(message.getCreatedAt()));
        }
        items.add(0, new Wrapper<>(message));
        notifyItemRangeInserted(0, isNewMessageToday ? 2 : 1);
    }

    /** Adds older messages at the end; reverse: they are given oldest first. */
    public void addToEnd(List<MESSAGE> messages, boolean reverse) {
        if (messages.isEmpty()) {
            return;
        }
        List<MESSAGE> ordered = new ArrayList<>(messages);
        if (reverse) {
            java.util.Collections.reverse(ordered);
        }
        int oldSize = items.size();
        if (!items.isEmpty()) {
            Object last = items.get(items.size() - 1).item;
            if (last instanceof Date && DateFormatter.isSameDay((Date) last, ordered.get(0).getCreatedAt())) {
                items.remove(items.size() - 1);
                oldSize--;
                notifyItemRemoved(oldSize);
            }
        }
        for (int i = 0; i < ordered.size(); i++) {
            MESSAGE message = ordered.get(i);
            items.add(new Wrapper<>(message));
            if (ordered.size() > i + 1) {
                if (!DateFormatter.isSameDay(message.getCreatedAt(), ordered.get(i + 1).getCreatedAt())) {
                    items.add(new Wrapper<>(message.getCreatedAt()));
                }
            } else {
                items.add(new Wrapper<>(message.getCreatedAt()));
            }
        }
        notifyItemRangeInserted(oldSize, items.size() - oldSize);
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    public boolean isEmpty() {
        return items.isEmpty();
    }

    private boolean isPreviousSameDate(int position, Date dateToCompare) {
        if (items.size() <= position) {
            return false;
        }
        Object item = items.get(position).item;
        if (item instanceof IMessage) {
            return DateFormatter.isSameDay(dateToCompare, ((IMessage) item).getCreatedAt());
        }
        return false;
    }

    /** One row: a message or a date header. Public here so adapters outside this package can build rows. */
    public static class Wrapper<DATA> {
        public DATA item;
        public boolean isSelected;

        public Wrapper(DATA item) {
            this.item = item;
        }
    }
}
