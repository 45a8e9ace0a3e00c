/*
 * Dispatches clicks in the chat screen by mode. Mode 0 acts as a back press. Mode 1 opens a picker
 * for documents of any type. Every other mode opens the gallery's external image store. Both
 * pickers first check storage permission. Without it, they only launch the READ_EXTERNAL_STORAGE
 * request, and this click does not open the picker, so the user has to tap again.
 */
package chat.support;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

import systems.belsalio.chats_core.ui.chat.FragmentChatSupport;
import systems.belsalio.chats_core.utils.StorageExtenstionsKt;

public final class ChatClickListener implements View.OnClickListener {
    public final int mode;

    public final FragmentChatSupport fragment;

    public ChatClickListener(FragmentChatSupport fragmentChatSupport, int mode) {
        this.mode = mode;
        this.fragment = fragmentChatSupport;
    }

    @Override
    public final void onClick(View view) {
        String[] strArr;
        androidx.fragment.app.FragmentActivity requireActivity;
        Intent intent;
        int mode = this.mode;
        FragmentChatSupport fragmentChatSupport = this.fragment;
        switch(mode) {
            case 0:
                fragmentChatSupport.requireActivity().onBackPressed();
                return;
            case 1:
                if (StorageExtenstionsKt.hasStoragePermission(fragmentChatSupport.requireActivity())) {
                    intent = new Intent("android.intent.action.GET_CONTENT");
                    intent.setType("*/*");
                    fragmentChatSupport.documentLauncher.launch(intent);
                } else {
                    strArr = new String[]{"android.permission.READ_EXTERNAL_STORAGE"};
                    // Only the permission request is launched here. Nothing in this method retries
                    // the picker after the permission is granted.
                    fragmentChatSupport.storagePermissionLauncher.launch(strArr);
                }
                return;
            default:
                requireActivity = fragmentChatSupport.requireActivity();
                if (StorageExtenstionsKt.hasStoragePermission(requireActivity)) {
                    // ACTION_PICK on the external images URI limits the choice to gallery images,
                    // unlike the document picker in mode 1.
                    intent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    fragmentChatSupport.gelleryLauncher.launch(intent);
                } else {
                    strArr = new String[]{"android.permission.READ_EXTERNAL_STORAGE"};
                    fragmentChatSupport.storagePermissionLauncher.launch(strArr);
                }
                return;
        }
    }
}
