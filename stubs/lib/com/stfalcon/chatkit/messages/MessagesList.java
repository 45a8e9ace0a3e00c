/* Stand-in for the ChatKit library (com.github.stfalcon:chatkit 0.4.x), which is not served: only the members the app uses. */
package com.stfalcon.chatkit.messages;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.stfalcon.chatkit.commons.models.IMessage;

/** The list of messages: a vertical RecyclerView showing a MessagesListAdapter. */
public class MessagesList extends RecyclerView {

    public MessagesList(Context context) {
        super(context);
    }

    public MessagesList(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MessagesList(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** Shows adapter with a vertical layout; reverseLayout puts item 0 at the bottom. */
    public <MESSAGE extends IMessage> void setAdapter(MessagesListAdapter<MESSAGE> adapter, boolean reverseLayout) {
        setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());
        setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, reverseLayout));
        super.setAdapter(adapter);
    }

    public <MESSAGE extends IMessage> void setAdapter(MessagesListAdapter<MESSAGE> adapter) {
        setAdapter(adapter, true);
    }
}
