/*
 * Routes three buttons of the chat screen by mode. Mode 0 hides the keyboard and toggles the
 * attachment panel. Mode 1 opens the camera if camera permission is held, and otherwise requests
 * camera and storage permissions together through cameraPermissionLauncher. Every other mode sends
 * the typed text through the presenter, but only when it is not blank. The input is cleared and
 * the keyboard hidden before the send call.
 */
package chat.support;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import systems.belsalio.chats_core.databinding.FragmentChatSupportBinding;
import systems.belsalio.chats_core.ui.chat.FragmentChatSupport;
import systems.belsalio.chats_core.utils.StorageExtenstionsKt;

public final class ChatSendClickListener implements View.OnClickListener {
    public final int mode;

    public final FragmentChatSupport fragment;

    public ChatSendClickListener(FragmentChatSupport fragmentChatSupport, int mode) {
        this.mode = mode;
        this.fragment = fragmentChatSupport;
    }

    @Override
    public final void onClick(View view) {
        FragmentActivity requireActivity;
        int mode = this.mode;
        FragmentChatSupport fragmentChatSupport = this.fragment;
        switch(mode) {
            case 0:
                // toggle the attachment panel
                fragmentChatSupport.showKeyboard( false );
                FragmentChatSupportBinding binding = fragmentChatSupport.binding;
                View linearLayout = binding.chatsLlAttach;
                // A panel that is INVISIBLE counts as hidden and is shown.
                boolean z = !(linearLayout.getVisibility() == View.VISIBLE);
                // A panel that was visible becomes GONE, not INVISIBLE, so it stops taking layout
                // space.
                linearLayout.setVisibility(z ? View.VISIBLE : View.GONE);
                return;
            case 1:
                requireActivity = fragmentChatSupport.requireActivity();
                if (StorageExtenstionsKt.hasCameraPermission(requireActivity)) {
                    fragmentChatSupport.openCamera();
                } else {
                    // Both permissions are requested in one launch, so the result arrives as a
                    // single map covering both.
                    String[] strArr = new String[]{"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE"};
                    fragmentChatSupport.cameraPermissionLauncher.launch(strArr);
                }
                return;
            default:
                FragmentChatSupportBinding inputBinding = fragmentChatSupport.binding;
                String text = inputBinding.chatsEtMessage.getText().toString();
                // isBlank is true for empty or whitespace-only input. Then nothing is sent and the
                // text stays in the field.
                boolean blank = kotlin.text.StringsKt.isBlank(text);
                if (!blank) {
                    FragmentChatSupportBinding clearBinding = fragmentChatSupport.binding;
                    // The text was already read into a String, so clearing the field does not
                    // change what is sent.
                    clearBinding.chatsEtMessage.getText().clear();
                    fragmentChatSupport.showKeyboard( false );
                    fragmentChatSupport.getPresenter().sendMessage(text);
                }
                return;
        }
    }
}
