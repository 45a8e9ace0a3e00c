/*
 * Handles actions on notification rows: onItemRead opens the screen the item's link data points
 * to, and onItemAction redraws the row at the given position and asks the view model to mark the
 * note read. Opening maps the link's route to a host fragment type plus a bundle built from the
 * link's data string. It then shows that fragment either inside the current HostActivity or in a
 * new one, and sends an OpenNotification request for the note. Checked JSON exceptions from
 * parsing the data escape through sneakyThrow.
 */
package app.notifications;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import hammer.system.onsport.navigation.HostActivityBuilder;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import hammer.system.onsport.navigation.ActivityAnimation;
import hammer.system.onsport.navigation.FragmentType;

import app.base.BaseToolbarActivity;
import app.model.ApiCommonResponse;
import app.model.NotificationItem;
import app.model.OpenNotificationRequestObject;
import app.model.RemoteNotification;
import app.model.ScreenLink;
import app.model.UserProfile;

import hammer.system.onsport.App;
import hammer.system.onsport.navigation.HostActivity;
import hammer.system.onsport.network.ApiRequest;
import hammer.system.onsport.network.RequestType;

import org.json.JSONArray;
import org.json.JSONObject;

import systems.belsalio.chats_core.ui.chat.ActivitySupport;

public final class NotificationRouter implements NotificationAdapter.NotificationListener {
    /**
     * The fragment supplies the activity to route from, plus the adapter and view model used by
     * onItemAction.
     */
    public final NotificationListFragment fragment;

    public NotificationRouter(NotificationListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemRead(NotificationItem notification) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(notification, "notification");
        // getActivity() is null when the fragment is detached; since null fails the instanceof
        // check in route, nothing opens and no open report is sent then.
        route(notification.getLinkData(), notification.getNoteId(), this.fragment.getActivity());
    }

    /**
     * Opens the screen [remoteNotification] links to from [activity] and reports the note
     * [noteId] as opened: a tapped row of the list, or a push's tap on the main screen.
     */
    public static void route(RemoteNotification remoteNotification, String noteId, FragmentActivity activity) {
        // Any Throwable, including a JSONException from malformed data, is rethrown unchanged
        // rather than wrapped.
        try {
            if (remoteNotification != null) {
                // Only a BaseToolbarActivity can route; any other activity, or null, makes the
                // whole call do nothing.
                Activity baseToolbarActivity = activity instanceof BaseToolbarActivity ? (BaseToolbarActivity) activity : null;
                if (baseToolbarActivity != null) {
                    Log.e("RNotificationRouter", "initialization: ".concat(util.PriceFormatter.toJson(remoteNotification)));
                    ScreenLink route = remoteNotification.getRoute();
                    if (route != null) {
                        Log.e("RNotificationRouter", "Route: " + route);
                        Bundle bundle = new Bundle();
                        // Stays null for routes that open something other than a host fragment, or
                        // when their needed data is missing; that skips the launch below but not
                        // the open report.
                        FragmentType fragmentType = null;
                        // In most cases, missing data still opens the target screen, just with an
                        // empty bundle. Only webLink, chatLink and packagePriceLink can end
                        // without a fragmentType.
                        switch (route) {
                            // The raw data string is passed under "userActivity" as is; no parsing
                            // happens here, so malformed data cannot throw on this route.
                            case activityDetails: {
                                String data = remoteNotification.getData();
                                if (data != null) {
                                    Log.e("RNotificationRouter", "Data: ".concat(data));
                                    bundle.putString("userActivity", data);
                                }
                                fragmentType = FragmentType.UserActivityDetails;
                                break;
                            }
                            // personalBooking ignores the data and opens with an empty bundle.
                            case personalBooking:
                                fragmentType = FragmentType.BookingPersonal;
                                break;
                            case buyMembershipDetails: {
                                String data = remoteNotification.getData();
                                if (data != null) {
                                    // new JSONObject throws JSONException when data is not a JSON
                                    // object; optString gives an empty string when "uid" is
                                    // absent, so the screen gets "" rather than no key.
                                    JSONObject jSONObject = new JSONObject(data);
                                    String optString = jSONObject.optString("uid");
                                    bundle.putString("priceItemUid", optString);
                                }
                                fragmentType = FragmentType.MembershipPriceList;
                                break;
                            }
                            // Same handling as buyMembershipDetails, but the uid opens the service
                            // pack price list.
                            case buyServicePackDetails: {
                                String data = remoteNotification.getData();
                                if (data != null) {
                                    JSONObject jSONObject = new JSONObject(data);
                                    String optString = jSONObject.optString("uid");
                                    bundle.putString("priceItemUid", optString);
                                }
                                fragmentType = FragmentType.ServicePackPriceList;
                                break;
                            }
                            case webLink: {
                                // Without a URL nothing is opened, but the notification is still reported as opened
                                String data = remoteNotification.getData();
                                if (data != null) {
                                    bundle.putString("urlString", data);
                                    fragmentType = FragmentType.WebView;
                                }
                                break;
                            }
                            case employeeLink: {
                                String data = remoteNotification.getData();
                                if (data != null) {
                                    JSONObject jSONObject = new JSONObject(data);
                                    String optString = jSONObject.optString("uid");
                                    bundle.putString("employeeId", optString);
                                }
                                fragmentType = FragmentType.EmployeeDetails;
                                break;
                            }
                            // scheduleLink, membershipPriceLink, membershipLink and packageLink
                            // pass the raw data string without parsing it, each under its own
                            // bundle key.
                            case scheduleLink: {
                                String data = remoteNotification.getData();
                                if (data != null) {
                                    bundle.putString("scheduleRequestObject", data);
                                }
                                fragmentType = FragmentType.ScheduleDetails;
                                break;
                            }
                            case packagePriceLink: {
                                String data = remoteNotification.getData();
                                if (data != null) {
                                    JSONObject jSONObject = new JSONObject(data);
                                    JSONArray optJSONArray = jSONObject.optJSONArray("packageList");
                                    // Only the first package is passed. Without one (no data, or
                                    // "packageList" absent or empty) nothing opens.
                                    if (optJSONArray != null && optJSONArray.length() > 0) {
                                        // String.valueOf turns the first element into its JSON
                                        // text, so a nested object travels in the bundle as a
                                        // string.
                                        String string = String.valueOf(optJSONArray.get(0));
                                        // The data is parsed a second time to read "gymId", which
                                        // is an empty string when absent.
                                        String optString2 = new JSONObject(data).optString("gymId");
                                        bundle.putString("servicePack", string);
                                        bundle.putString("simpleGym", optString2);
                                        fragmentType = FragmentType.ServicePackPriceItem;
                                    }
                                }
                                break;
                            }
                            case membershipPriceLink: {
                                String data = remoteNotification.getData();
                                if (data != null) {
                                    bundle.putString("priceItemRequestObject", data);
                                }
                                fragmentType = FragmentType.MembershipPriceDetails;
                                break;
                            }
                            case membershipLink: {
                                String data = remoteNotification.getData();
                                if (data != null) {
                                    bundle.putString("membershipRequest", data);
                                }
                                fragmentType = FragmentType.MembershipDetails;
                                break;
                            }
                            case packageLink: {
                                String data = remoteNotification.getData();
                                if (data != null) {
                                    bundle.putString("packageRequestObject", data);
                                }
                                fragmentType = FragmentType.ServicePackDetails;
                                break;
                            }
                            case chatLink: {
                                // Chat opens through ActivitySupport rather than the host
                                // activity, so fragmentType stays null; without a stored profile
                                // nothing opens.
                                UserProfile userProfile = UserProfile.Companion.load(baseToolbarActivity);
                                if (userProfile != null) {
                                    ActivitySupport.Companion companion = ActivitySupport.Companion;
                                    String userId = userProfile.getUserId();
                                    if (userId == null) {
                                        // A missing user id is passed to the chat as an empty
                                        // string.
                                        userId = "";
                                    }
                                    companion.launch(baseToolbarActivity, userId, userProfile.getFullName(UserProfile.CustomerSearchMode.FnLn), "");
                                }
                                break;
                            }
                            default:
                                // Routes not listed above end here, so they neither open anything
                                // nor send the open report.
                                return;
                        }
                        if (fragmentType != null) {
                            // Each host screen opened here slides in from the bottom.
                            ActivityAnimation activityAnimation = ActivityAnimation.SlideInFromBottom;
                            Intent intent = new Intent(baseToolbarActivity, HostActivity.class);
                            intent.putExtra("fragmentType", fragmentType);
                            // When the helper reports the fragment type as already added, only a
                            // log line is written and no screen opens; the open report is still
                            // sent.
                            if (HostActivityBuilder.putAnimationAndCheckAdded(intent, "activityAnimation", activityAnimation, fragmentType)) {
                                Log.e("HostActivityBuilder", "launch: Fragment already added. Need fix.");
                            } else if (baseToolbarActivity instanceof HostActivity) {
                                // Inside a HostActivity the fragment is added to it directly with
                                // the bundle, and the prepared intent is not used.
                                HostActivity.addFragment((HostActivity) baseToolbarActivity, fragmentType, bundle, false, false);
                            } else {
                                // Otherwise a new HostActivity starts, with the bundle and flags
                                // that keep the back button and action bar shown.
                                intent.putExtra("bundle", bundle);
                                intent.putExtra("hideBackButton", false);
                                intent.putExtra("hideActionBar", false);
                                baseToolbarActivity.startActivity(intent);
                            }
                        }
                        // Reports the note as opened whenever a listed route was handled, even if
                        // nothing opened; the success response is ignored.
                        ApiRequest request = new ApiRequest(baseToolbarActivity, RequestType.OpenNotification, ApiCommonResponse.class, new OpenNotificationRequestObject(noteId), response -> { }, new app.errors.ErrorListener(23));
                        com.android.volley.RequestQueue requestQueue = App.requestQueue;
                        App.AppStore.getRequestQueue().add(request);
                    }
                }
            }
        } catch (Throwable throwable) {
            // Paired with sneakyThrow, this lets route keep a signature without throws clauses
            // while still propagating checked exceptions.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public final void onItemAction(NotificationItem notification, int position) {
        NotificationListFragment fragment = this.fragment;
        RecyclerView.Adapter adapter = fragment.adapter;
        // An adapter or view model that was never assigned throws
        // UninitializedPropertyAccessException here instead of failing later with a
        // NullPointerException.
        if (adapter == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        // The row is redrawn first, and only then is the note id handed to the view model.
        adapter.notifyItemChanged(position);
        NotificationListViewModel notificationListViewModel = fragment.viewModel;
        if (notificationListViewModel == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        notificationListViewModel.markNotificationRead(notification.getNoteId());
    }

    // Rethrows checked exceptions (e.g. from JSON parsing) without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as is; the
        // RuntimeException return type only lets callers write throw sneakyThrow(...) and is never
        // returned.
        throw (T) thrown;
    }
}
