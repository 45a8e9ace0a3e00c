/*
 * Handles three kinds of activity result for the chat fragment, chosen by the constructor's mode.
 * Mode 0 receives a picked file: on RESULT_OK with a data URI and an attached activity, it copies
 * the file to the cache and passes the cached path to SendFileLambda, which sends it as a file.
 * Mode 1 receives a map of permission grants and shows the storage alert at most once. Every other
 * mode receives a Boolean success flag and sends currentPhotoPath as an image.
 */
package chat.support;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.FragmentActivity;

import java.util.Iterator;
import java.util.Map;

import systems.belsalio.chats_core.ui.chat.FragmentChatSupport;
import systems.belsalio.chats_core.utils.StorageExtenstionsKt;

public final class ChatResultCallback implements ActivityResultCallback {
    public final int mode;

    public final FragmentChatSupport fragment;

    public ChatResultCallback(FragmentChatSupport fragmentChatSupport, int mode) {
        this.mode = mode;
        this.fragment = fragmentChatSupport;
    }

    @Override
    public final void onActivityResult(Object obj) {
        Map map;
        boolean booleanValue;
        FragmentActivity activity;
        int mode = this.mode;
        FragmentChatSupport fragmentChatSupport = this.fragment;
        switch(mode) {
            case 0:
                // picked file: copy it to the cache, then send it
                ActivityResult result = (ActivityResult) obj;
                // -1 is Activity.RESULT_OK. Cancelled or failed picks fall through to the return
                // with no effect.
                if (result.getResultCode() == -1) {
                    Intent intent = result.getData();
                    if (intent != null) {
                        Uri data = intent.getData();
                        if (data != null && (activity = fragmentChatSupport.getActivity()) != null) {
                            StorageExtenstionsKt.copyFileToCache(activity, data, new SendFileLambda(fragmentChatSupport));
                        }
                    } else {
                        return;
                    }
                }
                return;
            case 1:
                // storage permission result: warn once if anything was denied
                map = (Map) obj;
                Iterator iterator = map.entrySet().iterator();
                while (iterator.hasNext()) {
                    // The loop breaks at the first denied entry, so several denials still produce
                    // a single alert. An empty map shows nothing.
                    if (!((Boolean) ((Map.Entry) iterator.next()).getValue()).booleanValue()) {
                        Context context = fragmentChatSupport.getContext();
                        // A detached fragment has no context, and then the alert is skipped rather
                        // than thrown.
                        if (context != null) {
                            StorageExtenstionsKt.showStorageDenyAlert(context);
                        }
                        break;
                    }
                }
                return;
            default:
                // camera result: send the taken photo
                booleanValue = ((Boolean) obj).booleanValue();
                // A false flag means no photo was taken, so nothing is sent.
                if (booleanValue) {
                    String photoPath = fragmentChatSupport.currentPhotoPath;
                    // Even on success, a null path sends nothing.
                    if (photoPath != null) {
                        fragmentChatSupport.getPresenter().sendImage(photoPath);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
