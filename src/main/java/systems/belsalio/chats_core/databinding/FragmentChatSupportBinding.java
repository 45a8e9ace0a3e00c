/*
 * Holds the chat screen's views from fragment_chat_support as typed fields. inflate builds the
 * layout and passes its root to bind, which looks up each of the twelve required ids in a fixed
 * order and builds the binding only when all are found. The root stays private and is returned by
 * getRoot.
 */
package systems.belsalio.chats_core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.nfg.wpushkinsky.R;
import com.stfalcon.chatkit.messages.MessagesList;

/** View binding for fragment_chat_support (generated kind): the chat screen's views by id. */
public final class FragmentChatSupportBinding implements ViewBinding {
    /**
     * Typed as LinearLayout because bind casts the root to it; getRoot returns this same instance.
     */
    private final LinearLayout rootView;
    public final ImageView chatsIvBack;
    public final TextView chatsTvStatus;
    /**
     * Kept as a plain View, so the layout may use any view class for this id; ivEmpty below is the
     * same.
     */
    public final View chatsConnectingLayout;
    public final MessagesList chatsMessageList;
    public final View ivEmpty;
    public final LinearLayout chatsLlAttach;
    public final LinearLayout chatsLlDocument;
    public final LinearLayout chatsLlPhoto;
    public final LinearLayout chatsLlGallery;
    public final ImageView chatsIvAttach;
    public final EditText chatsEtMessage;
    public final ImageView chatsIvSend;

    /**
     * Private, so instances come only from bind after every view was found, and no field is null.
     */
    private FragmentChatSupportBinding(LinearLayout rootView, ImageView chatsIvBack, TextView chatsTvStatus,
            View chatsConnectingLayout, MessagesList chatsMessageList, View ivEmpty, LinearLayout chatsLlAttach,
            LinearLayout chatsLlDocument, LinearLayout chatsLlPhoto, LinearLayout chatsLlGallery,
            ImageView chatsIvAttach, EditText chatsEtMessage, ImageView chatsIvSend) {
        this.rootView = rootView;
        this.chatsIvBack = chatsIvBack;
        this.chatsTvStatus = chatsTvStatus;
        this.chatsConnectingLayout = chatsConnectingLayout;
        this.chatsMessageList = chatsMessageList;
        this.ivEmpty = ivEmpty;
        this.chatsLlAttach = chatsLlAttach;
        this.chatsLlDocument = chatsLlDocument;
        this.chatsLlPhoto = chatsLlPhoto;
        this.chatsLlGallery = chatsLlGallery;
        this.chatsIvAttach = chatsIvAttach;
        this.chatsEtMessage = chatsEtMessage;
        this.chatsIvSend = chatsIvSend;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root's layout parameters from the XML are not resolved against a
     * container, and the view is not attached.
     */
    public static FragmentChatSupportBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching and then adds the root by hand, so parent is used only for layout
     * parameters here; parent must be non-null when attachToParent is true, or addView throws.
     */
    public static FragmentChatSupportBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_chat_support, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks the ids one at a time, each nested inside the previous check. id is set before every
     * lookup, so when one fails id still names that view and the fall-through at the end reports
     * it.
     */
    public static FragmentChatSupportBinding bind(View rootView) {
        // findViewById searches the whole tree under rootView, so these views may sit at any
        // depth.
        int id = R.id.chatsIvBack;
        ImageView chatsIvBack = rootView.findViewById(id);
        if (chatsIvBack != null) {
            id = R.id.chatsTvStatus;
            TextView chatsTvStatus = rootView.findViewById(id);
            if (chatsTvStatus != null) {
                id = R.id.chatsConnectingLayout;
                View chatsConnectingLayout = rootView.findViewById(id);
                if (chatsConnectingLayout != null) {
                    id = R.id.chatsMessageList;
                    MessagesList chatsMessageList = rootView.findViewById(id);
                    if (chatsMessageList != null) {
                        id = R.id.ivEmpty;
                        View ivEmpty = rootView.findViewById(id);
                        if (ivEmpty != null) {
                            id = R.id.chatsLlAttach;
                            LinearLayout chatsLlAttach = rootView.findViewById(id);
                            if (chatsLlAttach != null) {
                                id = R.id.chatsLlDocument;
                                LinearLayout chatsLlDocument = rootView.findViewById(id);
                                if (chatsLlDocument != null) {
                                    id = R.id.chatsLlPhoto;
                                    LinearLayout chatsLlPhoto = rootView.findViewById(id);
                                    if (chatsLlPhoto != null) {
                                        id = R.id.chatsLlGallery;
                                        LinearLayout chatsLlGallery = rootView.findViewById(id);
                                        if (chatsLlGallery != null) {
                                            id = R.id.chatsIvAttach;
                                            ImageView chatsIvAttach = rootView.findViewById(id);
                                            if (chatsIvAttach != null) {
                                                id = R.id.chatsEtMessage;
                                                EditText chatsEtMessage = rootView.findViewById(id);
                                                if (chatsEtMessage != null) {
                                                    id = R.id.chatsIvSend;
                                                    ImageView chatsIvSend = rootView.findViewById(id);
                                                    if (chatsIvSend != null) {
                                                        // Reached only when all twelve lookups succeeded;
                                                        // the cast throws ClassCastException if the layout's
                                                        // root is not a LinearLayout.
                                                        return new FragmentChatSupportBinding((LinearLayout) rootView,
                                                                chatsIvBack, chatsTvStatus, chatsConnectingLayout,
                                                                chatsMessageList, ivEmpty, chatsLlAttach, chatsLlDocument,
                                                                chatsLlPhoto, chatsLlGallery, chatsIvAttach,
                                                                chatsEtMessage, chatsIvSend);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Turns the failing id into its full resource name in package:id/entry form, for example
        // ending in id/chatsTvStatus when the status text is absent.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws instead of returning null, so a layout missing any of these views fails at bind
        // time rather than later.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
