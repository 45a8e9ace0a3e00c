/*
 * Wraps item_rv_chat_card, whose root is itself the TextView, so there are no child ids to look
 * up. inflate creates the layout and bind wraps the root.
 */
package systems.belsalio.chats_core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.nfg.wpushkinsky.R;

/** View binding for item_rv_chat_card (generated kind): a card that is a single TextView. */
public final class ItemRvChatCardBinding implements ViewBinding {
    private final TextView rootView;

    private ItemRvChatCardBinding(TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    public TextView getRoot() {
        return rootView;
    }

    public static ItemRvChatCardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemRvChatCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_rv_chat_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemRvChatCardBinding bind(View rootView) {
        // The only check is for a null root; with no child views to find, nothing else can be
        // missing.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // Throws ClassCastException if the layout's root is not a TextView.
        return new ItemRvChatCardBinding((TextView) rootView);
    }
}
