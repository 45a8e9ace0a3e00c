/*
 * Handles a tap on a link in the broadcast dialog. When an event is loaded, it queues a
 * ClickExternalLink report with the event's document id and type and the link's ref and platform.
 * It then opens the link with an ACTION_VIEW intent.
 */
package app.activitydetails;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import dialog.BroadcastDialogFragment;

import app.errors.ErrorListener;

import listeners.ResponseListener;

import app.model.ApiCommonResponse;
import app.model.ClickExternalLinkRequest;
import app.model.ClientKind;
import app.model.Event;
import app.model.ExternalRef;
import app.model.SocialPlatform;

import hammer.system.onsport.App;
import hammer.system.onsport.network.ApiRequest;
import hammer.system.onsport.network.RequestType;

public final class ExternalLinkClickListener implements BroadcastDialogFragment.OnItemClickListener {

    public final UserActivityDetailsFragment fragment;

    public ExternalLinkClickListener(UserActivityDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onLinkClick(ExternalRef ref) {
        UserActivityDetailsFragment fragment = this.fragment;
        ActivityDetailsViewModel viewModel = fragment.viewModel;
        Event result = viewModel.eventInfo.getValue();
        if (result != null) {
            String docId = result.getDocId();
            ClientKind docType = result.getDocType();
            String ref2 = ref.getRef();
            SocialPlatform type = ref.getType();
            ClickExternalLinkRequest request = new ClickExternalLinkRequest(docId, docType, ref2, type);
            Application application = viewModel.application;
            // The report is only queued, so opening the link below does not wait for it; its
            // outcome goes to ResponseListener(9) or ErrorListener(4).
            App.AppStore.getRequestQueue().add(new ApiRequest(application, RequestType.ClickExternalLink, ApiCommonResponse.class, request, new ResponseListener(9), new ErrorListener(4)));
        }
        // This runs whether or not an event is loaded; only the report above depends on one.
        fragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(ref.getRef())));
    }
}
