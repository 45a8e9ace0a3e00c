/*
 * Reacts to LiveData changes on a schedule details screen; the constructor's kind decides what
 * each value means. Kind 0 opens the gym screen, and kinds 1 and 3 leave the screen and broadcast
 * "refreshData". Kind 2 navigates to a host fragment, kind 4 shows the link dialog, and any other
 * kind treats the value as the loaded Schedule. Every branch reads the fragment's viewModel or
 * binding, which must be set before values arrive, and a null value does nothing. Each event
 * branch calls viewModel.resetState() after acting; the Schedule branch never does.
 */
package app.detail;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import hammer.system.onsport.navigation.HostActivityBuilder;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import hammer.system.onsport.navigation.ActivityAnimation;
import hammer.system.onsport.navigation.FragmentType;
import app.binding.BaseScheduleDetailsBinding;
import dialog.BroadcastDialogFragment;

import hammer.system.onsport.navigation.HostActivity;
import hammer.system.onsport.screens.gym.ActivityDetailedGym;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import util.PriceFormatter;

import app.model.Gym;
import app.model.Schedule;

// One observer class for several LiveData values of the fragment; kind selects the handler.
public final class GymDetailObserver implements Observer {

    /**
     * Picks the branch in onChanged. The caller must pair each kind with a LiveData of the
     * matching type, because the value is cast without a check and a mismatch throws
     * ClassCastException. Any kind other than 0 to 4 falls through to the Schedule branch.
     */
    public final int kind;
    /**
     * Screen whose viewModel, binding, context and activity the branches use. Its viewModel is
     * also reset after each handled event.
     */
    public final ScheduleDetailsFragment fragment;

    public GymDetailObserver(ScheduleDetailsFragment fragment, final int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(final Object value) {

        final int i = this.kind;
        final ScheduleDetailsFragment scheduleDetailsFragment = this.fragment;

        switch (i) {
            case 0: {
                final Boolean openGymEvent = (Boolean) value;
                final int zeroCode = ScheduleDetailsFragment.ZERO_CODE;
                // Throws if the observer was built with a null fragment. Each branch repeats this
                // check before touching the fragment.
                Intrinsics.checkNotNullParameter(scheduleDetailsFragment, "this$0");

                // Any non-null value triggers the action; the Boolean's own true or false is never
                // read.
                if (openGymEvent != null) {
                    final Context context = scheduleDetailsFragment.getContext();
                    // Without a context, no gym screen opens, but the state below is still reset.
                    if (context != null) {
                        final Intent intent = new Intent(context, ActivityDetailedGym.class);
                        final ScheduleDetailsViewModel viewModel = scheduleDetailsFragment.viewModel;
                        if (viewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        final Schedule schedule = (Schedule) viewModel.schedule.getValue();
                        final Gym gym = schedule != null ? schedule.getGym() : null;
                        // Only the gym's uid goes into the gymJsonString extra. It is null when
                        // there is no schedule or the schedule has no gym.
                        intent.putExtra("gymJsonString", gym != null ? gym.getUid() : null);
                        scheduleDetailsFragment.startActivity(intent);
                    }

                    final ScheduleDetailsViewModel viewModel2 = scheduleDetailsFragment.viewModel;
                    if (viewModel2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    viewModel2.resetState();
                }
            }
            break;
            case 1: {
                final Boolean closeEvent = (Boolean) value;
                final int zeroCode2 = ScheduleDetailsFragment.ZERO_CODE;
                Intrinsics.checkNotNullParameter(scheduleDetailsFragment, "this$0");

                // As in kind 0, only nullness matters, not the Boolean's value.
                if (closeEvent != null) {
                    final ScheduleDetailsViewModel viewModel3 = scheduleDetailsFragment.viewModel;
                    if (viewModel3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    // The state is reset before backing out, while the fragment is still attached.
                    // After onBackPressed the fragment may be detached, in which case getContext
                    // below returns null and the refresh broadcast is skipped.
                    viewModel3.resetState();
                    final FragmentActivity fragmentActivity = scheduleDetailsFragment.getActivity();
                    if (fragmentActivity != null) {
                        fragmentActivity.onBackPressed();
                    }
                    final Context context2 = scheduleDetailsFragment.getContext();
                    if (context2 != null) {
                        // A local broadcast reaches only in-process receivers registered for
                        // "refreshData", such as the screen being returned to.
                        LocalBroadcastManager.getInstance(context2).sendBroadcast(new Intent("refreshData"));
                    }
                }
            }
            break;
            case 2: {
                final FragmentType type = (FragmentType) value;
                final int zeroCode3 = ScheduleDetailsFragment.ZERO_CODE;
                Intrinsics.checkNotNullParameter(scheduleDetailsFragment, "this$0");

                if (type != null) {
                    final Bundle arguments = new Bundle();

                    // Only the ServiceDetails target gets arguments: the service uid (an empty
                    // string when there is no schedule) and the gym summary as JSON under
                    // gymJsonData. Every other fragment type gets an empty Bundle.
                    if (type == FragmentType.ServiceDetails) {
                        final ScheduleDetailsViewModel viewModel4 = scheduleDetailsFragment.viewModel;
                        if (viewModel4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        final Schedule schedule2 = (Schedule) viewModel4.schedule.getValue();
                        String uid = "";
                        if (schedule2 != null) {
                            uid = schedule2.getService().getUid();
                        }
                        arguments.putString("serviceId", uid);

                        final ScheduleDetailsViewModel viewModel5 = scheduleDetailsFragment.viewModel;
                        if (viewModel5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        final Schedule schedule3 = (Schedule) viewModel5.schedule.getValue();
                        final Gym gym = schedule3 != null ? schedule3.getGym() : null;
                        arguments.putString("gymJsonData", PriceFormatter.toJson(gym != null ? gym.toSummary() : null));
                    }

                    // Without an activity, nothing opens, but the state is still reset below.
                    final FragmentActivity fragmentActivity2 = scheduleDetailsFragment.getActivity();
                    if (fragmentActivity2 != null) {
                        final ActivityAnimation anim3 = ActivityAnimation.SlideInFromBottom;
                        Intrinsics.checkNotNullParameter(anim3, "activityAnimation");

                        final Intent intent2 = new Intent((Context) fragmentActivity2, HostActivity.class);
                        final String hostActivityKey = "fragmentType";
                        intent2.putExtra(hostActivityKey, type);
                        // When this returns true, navigation is skipped and only the error is
                        // logged. The state is still reset afterwards, so the event is consumed
                        // either way.
                        if (HostActivityBuilder.putAnimationAndCheckAdded(intent2, "activityAnimation", anim3, type)) {
                            Log.e("HostActivityBuilder", "launch: Fragment already added. Need fix.");
                        } else {
                            // Inside a HostActivity the fragment is added in place and intent2
                            // goes unused. Elsewhere a new HostActivity starts, carrying the
                            // arguments as the "bundle" extra with the back button and action bar
                            // shown.
                            if (fragmentActivity2 instanceof HostActivity) {
                                HostActivity.addFragment((HostActivity) fragmentActivity2, type, arguments, false, false);
                            } else {
                                intent2.putExtra("bundle", arguments);
                                intent2.putExtra("hideBackButton", false);
                                intent2.putExtra("hideActionBar", false);
                                fragmentActivity2.startActivity(intent2);
                            }
                        }
                    }

                    final ScheduleDetailsViewModel viewModel6 = scheduleDetailsFragment.viewModel;
                    if (viewModel6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    viewModel6.resetState();
                }
            }
            break;
            case 3: {
                final Boolean finishEvent = (Boolean) value;
                final int zeroCode4 = ScheduleDetailsFragment.ZERO_CODE;
                Intrinsics.checkNotNullParameter(scheduleDetailsFragment, "this$0");

                // Same nullness rule as the other Boolean events.
                if (finishEvent != null) {
                    final FragmentActivity fragmentActivity3 = scheduleDetailsFragment.getActivity();
                    if (fragmentActivity3 != null) {
                        // -1 is Activity.RESULT_OK. It is set before onBackPressed so the result
                        // is already in place if backing out finishes the activity.
                        fragmentActivity3.setResult(-1);
                    }

                    final FragmentActivity fragmentActivity4 = scheduleDetailsFragment.getActivity();
                    if (fragmentActivity4 != null) {
                        fragmentActivity4.onBackPressed();
                    }

                    // Read again after onBackPressed, so the refresh broadcast is sent only if the
                    // fragment still has a context.
                    final Context context3 = scheduleDetailsFragment.getContext();
                    if (context3 != null) {
                        LocalBroadcastManager.getInstance(context3).sendBroadcast(new Intent("refreshData"));
                    }

                    final ScheduleDetailsViewModel viewModel7 = scheduleDetailsFragment.viewModel;
                    if (viewModel7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    // Unlike kind 1, the state is reset last, after the screen has been left.
                    viewModel7.resetState();
                }
            }
            break;
            case 4: {
                final ArrayList links = (ArrayList) value;
                final int zeroCode5 = ScheduleDetailsFragment.ZERO_CODE;
                Intrinsics.checkNotNullParameter(scheduleDetailsFragment, "this$0");

                // A null or empty list shows nothing and leaves the state unreset. Only a list
                // with at least one link opens the dialog and consumes the event.
                if (links != null && links.size() > 0) {
                    // Each link tapped in the dialog goes to an ExternalLinkListener bound to this
                    // fragment, which reports the click and opens the link.
                    final BroadcastDialogFragment broadcastDialogFragment = new BroadcastDialogFragment(links, new ExternalLinkListener(scheduleDetailsFragment));
                    // Shown through the child fragment manager, so the dialog belongs to this
                    // fragment rather than to its activity.
                    broadcastDialogFragment.show(scheduleDetailsFragment.getChildFragmentManager(), "BroadcastDialog");

                    final ScheduleDetailsViewModel viewModel8 = scheduleDetailsFragment.viewModel;
                    if (viewModel8 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    viewModel8.resetState();
                }
            }
            break;
            default: {
                final Schedule loadedSchedule = (Schedule) value;
                final int zeroCode6 = ScheduleDetailsFragment.ZERO_CODE;
                Intrinsics.checkNotNullParameter(scheduleDetailsFragment, "this$0");

                if (loadedSchedule != null) {

                    // Assumes the schedule always has a service, since getService() is
                    // dereferenced without a check.
                    final String photoUrl = loadedSchedule.getService().getPhoto();
                    final int isEmpty;
                    // A null or zero-length URL counts as empty, and isEmpty holds 1 or 0 rather
                    // than a boolean. For example, "" gives 1 and reveals the pink background,
                    // while any non-empty URL gives 0 and loads the image.
                    if (photoUrl == null || photoUrl.length() == 0) {
                        isEmpty = 1;
                    } else {
                        isEmpty = 0;
                    }
                    if (isEmpty == 0) {
                        final BaseScheduleDetailsBinding binding = scheduleDetailsFragment.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        final ImageView view = binding.photoView;
                        // Glide ties the request to photoView's lifecycle and loads the service
                        // photo into it asynchronously. The URL is read again from the schedule,
                        // not from photoUrl.
                        final RequestBuilder<Drawable> url = Glide.with(view).load(loadedSchedule.getService().getPhoto());
                        final BaseScheduleDetailsBinding binding2 = scheduleDetailsFragment.binding;
                        if (binding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        url.into(binding2.photoView);
                    } else {
                        final BaseScheduleDetailsBinding binding3 = scheduleDetailsFragment.binding;
                        if (binding3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        final View view2 = binding3.backgroundPink;
                        Intrinsics.checkNotNullExpressionValue(view2, "binding.backgroundPink");
                        // This observer never hides the background again, so it
                        // stays shown even if a later schedule has a photo.
                        view2.setVisibility(View.VISIBLE);
                    }
                }
            }
            break;
        }
    }
}
