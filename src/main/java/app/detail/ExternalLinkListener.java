/*
 * Reports a tap on one external link from the broadcast dialog, then opens that link. The report
 * goes to the server with the current schedule's document id, the group client kind, and the
 * link's ref and type. After that, the ref is opened with an ACTION_VIEW intent. If the view model
 * holds no schedule, the report is skipped but the link still opens.
 */
package app.detail;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import hammer.system.onsport.App;
import hammer.system.onsport.network.ApiRequest;
import hammer.system.onsport.network.RequestType;

import kotlin.jvm.internal.Intrinsics;

import listeners.ResponseListener;
import app.errors.ErrorListener;

import dialog.BroadcastDialogFragment;

import app.model.ApiCommonResponse;
import app.model.ClickExternalLinkRequest;
import app.model.ClientKind;
import app.model.ExternalRef;
import app.model.Schedule;

// Reports the click on an external link and then opens the link.
public final class ExternalLinkListener implements BroadcastDialogFragment.OnItemClickListener {


    /**
     * Fragment whose view model supplies the schedule and whose startActivity opens the link. Its
     * viewModel must be set before any click arrives.
     */
    public final ScheduleDetailsFragment fragment;

    public ExternalLinkListener(ScheduleDetailsFragment scheduleDetailsFragment) {
        this.fragment = scheduleDetailsFragment;
    }

    @Override
    public final void onLinkClick(final ExternalRef link) {

        final ScheduleDetailsFragment scheduleDetailsFragment = fragment;

            final ScheduleDetailsViewModel viewModel = scheduleDetailsFragment.viewModel;
            // An unset viewModel throws here, so a click cannot be handled before the fragment
            // sets it up.
            if (viewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            final Schedule schedule = (Schedule) viewModel.schedule.getValue();
            if (schedule != null) {
                // The request is only added to the shared queue. Opening the link below does not
                // wait for its response.
                final ApiRequest request = new ApiRequest<>(viewModel.getApplication(),
                        RequestType.ClickExternalLink, ApiCommonResponse.class,
                        new ClickExternalLinkRequest(schedule.getDocId(), ClientKind.group, link.getRef(), link.getType()),
                        new ResponseListener(7), new ErrorListener(3));
                App.AppStore.getRequestQueue().add(request);
            }

            final Uri parse = Uri.parse(link.getRef());
            try {
                // The ref is used as given, both in the report and as the intent URI.
                scheduleDetailsFragment.startActivity(new Intent("android.intent.action.VIEW", parse));
            } catch (ActivityNotFoundException e) {
                // No installed app can open this link; nothing to open.
            }
    }
}
