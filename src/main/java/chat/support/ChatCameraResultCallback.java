/*
 * Handles activity results for the chat fragment, with the behaviour chosen by the mode passed to
 * the constructor. In mode 0 the result is a picked image: on success, its content URI is copied
 * into the cache through copyFileToCache, and SendImageLambda then sends the cached path through
 * the presenter. In any other mode the result is a map of permission grants, and the camera opens
 * only when no entry is denied.
 */
package chat.support;

import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.FragmentActivity;

import java.util.Iterator;
import java.util.Map;

import systems.belsalio.chats_core.ui.chat.FragmentChatSupport;
import systems.belsalio.chats_core.utils.StorageExtenstionsKt;

public final class ChatCameraResultCallback implements ActivityResultCallback {
    public final int mode;

    public final FragmentChatSupport fragment;

    public ChatCameraResultCallback(FragmentChatSupport fragmentChatSupport, int mode) {
        this.mode = mode;
        this.fragment = fragmentChatSupport;
    }

    @Override
    public final void onActivityResult(Object obj) {
        Map map;
        FragmentActivity requireActivity;
        int mode = this.mode;
        FragmentChatSupport fragmentChatSupport = this.fragment;
        switch(mode) {
            case 0:
                // picked image: copy it to the cache, then send it
                ActivityResult result = (ActivityResult) obj;
                // -1 is Activity.RESULT_OK, so a cancelled pick does nothing.
                if (result.getResultCode() == -1) {
                    Intent intent = result.getData();
                    if (intent != null) {
                        Uri data = intent.getData();
                        // getActivity() returns null once the fragment is detached, and then the
                        // image is silently dropped instead of crashing.
                        if (data != null && (requireActivity = fragmentChatSupport.getActivity()) != null) {
                            StorageExtenstionsKt.copyFileToCache(requireActivity, data, new SendImageLambda(fragmentChatSupport));
                        }
                    } else {
                        return;
                    }
                }
                return;
            default:
                // camera permissions result: open the camera only if all were granted
                map = (Map) obj;
                // The first denied entry shows the alert and returns at once. An empty map skips
                // the loop and still opens the camera.
                Iterator iterator = map.entrySet().iterator();
                while (iterator.hasNext()) {
                    if (!((Boolean) ((Map.Entry) iterator.next()).getValue()).booleanValue()) {
                        StorageExtenstionsKt.showCameraDenyAlert(fragmentChatSupport.requireActivity());
                        return;
                    }
                }
                fragmentChatSupport.openCamera();
                return;
        }
    }
}
