package chat.support;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.stfalcon.chatkit.messages.MessagesList;

import systems.belsalio.chats_core.ui.chat.FragmentChatSupport;

public final class ChatLayoutChangeListener implements View.OnLayoutChangeListener {
    public final FragmentChatSupport fragment;
    public final MessagesList list;

    public ChatLayoutChangeListener(FragmentChatSupport fragment, MessagesList list) {
        this.fragment = fragment;
        this.list = list;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        FragmentChatSupport fragment = this.fragment;
        MessagesList messagesList = this.list;
        // the list got shorter (e.g. keyboard shown): keep the last message in view
        if (bottom < oldBottom && fragment.messagesLoaded) {
            RecyclerView.Adapter adapter = messagesList.getAdapter();
            // A null adapter gives index 0, while an empty adapter has nothing to scroll to.
            int position = (adapter != null ? adapter.getItemCount() : 1) - 1;
            if (position >= 0) {
                messagesList.smoothScrollToPosition(position);
            }
        }
    }
}
