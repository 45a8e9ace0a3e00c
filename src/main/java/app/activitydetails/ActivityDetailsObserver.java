/*
 * Reacts to the activity-details screen's LiveData values, with one switch branch per kind chosen
 * at construction. Kind 0 fills the photo, age chip, service name and payment-status button from
 * an Event. Kind 1 closes the screen on a Boolean, and kinds 2 and 3 open the service or employee
 * details in a HostActivity. Any other kind shows the external-links dialog. Every branch ignores
 * null values, and the closing, navigation and dialog branches call the view model's clearState
 * once they act, so a value that LiveData delivers again is ignored rather than repeating the
 * action.
 */
package app.activitydetails;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import hammer.system.onsport.navigation.HostActivityBuilder;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import app.binding.ProfileBinding;

import dialog.BroadcastDialogFragment;

import app.model.Employee;
import app.model.Event;
import app.model.EventParameter;
import app.model.EventService;
import app.model.PackageService;
import app.model.ServiceEntry;

import app.models.time.IntentExtras;

import hammer.system.onsport.navigation.ActivityAnimation;
import hammer.system.onsport.navigation.FragmentType;

import util.PriceFormatter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.ViewTarget;
import com.nfg.wpushkinsky.R;

import hammer.system.onsport.navigation.HostActivity;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Each instance serves one observed field, and its kind fixes which branch runs and so which type
 * the value is cast to; a non-null value of another type fails that cast with a
 * ClassCastException.
 */
public final class ActivityDetailsObserver implements Observer {

    public final int kind;
    public final UserActivityDetailsFragment fragment;

    public ActivityDetailsObserver(UserActivityDetailsFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object it) {
        int i = this.kind;
        UserActivityDetailsFragment fragment = this.fragment;
        switch (i) {
            case 0: {
                // Kind 0 takes an Event. The photo comes from the first entry of the first
                // service's package, and a missing link anywhere in that chain leaves target null.
                Event event = (Event) it;
                int requestCode = UserActivityDetailsFragment.requestCode;
                if (event != null) {
                    ArrayList<EventService> arrayList = event.getServiceList();
                    EventService eventService;
                    PackageService packageService;
                    ArrayList<ServiceEntry> entries;
                    ServiceEntry entry;
                    String entryPhoto;
                    ViewTarget target;
                    // The chain of && assignments stops at the first null or empty level, so
                    // get(0) is only called on lists already known to be non-empty.
                    if (arrayList != null && !arrayList.isEmpty() && (eventService = arrayList.get(0)) != null
                            && (packageService = eventService.getService()) != null
                            && (entries = packageService.getEntryList()) != null && !entries.isEmpty()
                            && (entry = entries.get(0)) != null && (entryPhoto = entry.getPhoto()) != null) {
                        ProfileBinding profileBinding = fragment.binding;
                        // GymImageCallback puts the drawable on photoImage itself when the load
                        // succeeds and shows the pink background when it fails.
                        RequestBuilder<Drawable> requestBuilder = Glide.with(profileBinding.photoImage).load(entryPhoto)
                                .listener(new GymImageCallback(fragment));
                        target = requestBuilder.into(fragment.binding.photoImage);
                    } else {
                        target = null;
                    }
                    // Glide's into returns the target it was given, so target is null only when no
                    // photo path was found; the pink background then shows at once instead of
                    // after a failed load.
                    if (target == null) {
                        View view = fragment.binding.backgroundPink;
                        view.setVisibility(View.VISIBLE);
                    }
                    ActivityDetailsViewModel viewModel = fragment.viewModel;
                    // The age range is read from the view model's held event, not from the event
                    // argument delivered to this call.
                    Event currentEvent = viewModel.eventInfo.getValue();
                    boolean hasPaidTrainings = true;
                    String ageText;
                    if (currentEvent != null) {
                        EventParameter parameter = currentEvent.getAdditionalParameter();
                        Application application = viewModel.application;
                        // Builds the chip text from the optional minimum and maximum ages. With
                        // both bounds, say 6 and 12, it is the text for 6, then " - ", then the
                        // text for 12; with only one bound it is that bound's text alone; with
                        // neither it stays null.
                        Number ageMin;
                        if (parameter != null && (ageMin = parameter.getAgeMin()) != null) {
                            ageText = IntentExtras.getText(application, ageMin.intValue());
                        } else {
                            ageText = null;
                        }
                        EventParameter eventParameter = currentEvent.getAdditionalParameter();
                        if (eventParameter != null) {
                            Number ageMax = eventParameter.getAgeMax();
                            if (ageMax != null) {
                                int value = ageMax.intValue();
                                if (ageText == null || ageText.length() == 0) {
                                    ageText = IntentExtras.getText(application, value);
                                } else {
                                    ageText = ageText + " - " + IntentExtras.getText(application, value);
                                }
                            }
                        }
                    } else {
                        ageText = null;
                    }
                    // A non-null text is set without touching visibility, while a null text hides
                    // the chip.
                    if (ageText != null) {
                        fragment.binding.chip1.setText(ageText);
                    }
                    if (ageText == null) {
                        fragment.binding.chip1.setVisibility(View.GONE);
                    }
                    ProfileBinding nameBinding = fragment.binding;
                    ArrayList<EventService> serviceList = event.getServiceList();
                    EventService firstService;
                    PackageService service;
                    String serviceName;
                    // The address line shows the first service's package name; when there is no
                    // such service the text is set to null, which a TextView shows as empty.
                    if (serviceList != null && !serviceList.isEmpty() && (firstService = serviceList.get(0)) != null
                            && (service = firstService.getService()) != null) {
                        serviceName = service.getName();
                    } else {
                        serviceName = null;
                    }
                    nameBinding.addressText.setText(serviceName);
                    ArrayList<EventService> debtList = event.getServiceList();
                    EventService debtService;
                    // inDebt is true only for a non-empty list whose first service is non-null and
                    // flagged as in debt.
                    boolean inDebt = debtList != null && !debtList.isEmpty() && (debtService = debtList.get(0)) != null && debtService.getDebt();
                    ProfileBinding statusBinding;
                    Context context;
                    int colorRes;
                    // The status button takes one of three looks based on the first service. It is
                    // pending (red, clock) when that service is in debt with an amount above 0,
                    // and paid (green, ok icon) when it is not in debt and its amount differs from
                    // its price. Otherwise it shows paid trainings (gray, coins) if any service
                    // has a non-zero price, and is hidden if none does. Short-circuit && reaches
                    // get(0) only after the flag before it proved the list non-empty.
                    if (inDebt && event.getServiceList().get(0).getAmount() > 0.0F) {
                        String string = fragment.getString(R.string.user_activity_details_tag_title_pending);
                        fragment.binding.btnStatus.setText(string);
                        Drawable drawable = AppCompatResources.getDrawable(fragment.requireContext(), R.drawable.ic_clock_new);
                        fragment.binding.btnStatus.setIcon(drawable);
                        statusBinding = fragment.binding;
                        context = fragment.requireContext();
                        colorRes = R.color.red;
                    } else {
                        ArrayList<EventService> paidList = event.getServiceList();
                        EventService paidService;
                        boolean settled = paidList != null && !paidList.isEmpty() && (paidService = paidList.get(0)) != null && !paidService.getDebt();
                        // For example, debt false with amount 500 and price 1000 gives paid. Debt
                        // false with amount and price both 1000 falls through to the price check,
                        // and so does debt true with amount 0.
                        if (settled && event.getServiceList().get(0).getAmount() != event.getServiceList().get(0).getPrice()) {
                            String string = fragment.getString(R.string.user_activity_details_tag_title_paid);
                            fragment.binding.btnStatus.setText(string);
                            Drawable drawable = AppCompatResources.getDrawable(fragment.requireContext(), R.drawable.ic_ok_new);
                            fragment.binding.btnStatus.setIcon(drawable);
                            statusBinding = fragment.binding;
                            context = fragment.requireContext();
                            colorRes = R.color.green;
                        } else {
                            // In this last branch hasPaidTrainings stays true only when the list
                            // exists and at least one service's price is not 0; a null or empty
                            // list or all-zero prices clear it.
                            ArrayList<EventService> priceList = event.getServiceList();
                            if (priceList != null) {
                                // true when any service has a non-zero price
                                boolean anyPriced = false;
                                if (!priceList.isEmpty()) {
                                    Iterator<EventService> iterator = priceList.iterator();
                                    while (iterator.hasNext()) {
                                        if (iterator.next().getPrice() != 0.0F) {
                                            anyPriced = true;
                                            break;
                                        }
                                    }
                                }
                                if (!anyPriced) {
                                    hasPaidTrainings = false;
                                }
                            } else {
                                hasPaidTrainings = false;
                            }
                            ProfileBinding buttonBinding = fragment.binding;
                            if (!hasPaidTrainings) {
                                View view = buttonBinding.btnStatus;
                                view.setVisibility(View.GONE);
                                // Returning here skips the background color step below, so a
                                // hidden button keeps whatever color it already had.
                                return;
                            }
                            String string = fragment.getString(R.string.user_activity_details_tag_paid_trainings);
                            buttonBinding.btnStatus.setText(string);
                            Drawable drawable = AppCompatResources.getDrawable(fragment.requireContext(), R.drawable.ic_coins);
                            fragment.binding.btnStatus.setIcon(drawable);
                            statusBinding = fragment.binding;
                            context = fragment.requireContext();
                            colorRes = R.color.gray_hint2;
                        }
                    }
                    // Each shown state arrives here with its binding, context and color resource,
                    // so the background color is applied in one place for all three.
                    int color = ContextCompat.getColor(context, colorRes);
                    statusBinding.btnStatus.setBackgroundColor(color);
                }
                return;
            }
            case 1: {
                // Kind 1 closes the screen for any non-null Boolean, whether true or false.
                Boolean closed = (Boolean) it;
                int requestCode = UserActivityDetailsFragment.requestCode;
                if (closed != null) {
                    ActivityDetailsViewModel viewModel = fragment.viewModel;
                    // State is cleared before leaving so no single-shot value is handed to this
                    // screen's observers again.
                    viewModel.clearState();
                    FragmentActivity activity = fragment.getActivity();
                    if (activity != null) {
                        activity.onBackPressed();
                    }
                    FragmentActivity parentActivity = fragment.getActivity();
                    if (parentActivity != null) {
                        // 0 is Activity.RESULT_CANCELED, so the caller receives a canceled result;
                        // the activity is looked up again because the back press may have changed
                        // it.
                        parentActivity.setResult(0);
                    }
                }
                return;
            }
            case 2: {
                // Kind 2 takes an EventService and opens its details screen. Nothing opens without
                // an activity or a loaded event, but state is still cleared for every non-null
                // value.
                EventService eventService = (EventService) it;
                int requestCode = UserActivityDetailsFragment.requestCode;
                if (eventService != null) {
                    FragmentActivity activity = fragment.getActivity();
                    if (activity != null) {
                        ActivityDetailsViewModel viewModel = fragment.viewModel;
                        Event event = viewModel.eventInfo.getValue();
                        if (event != null) {
                            // The bundle carries the service uid, the event's gym as JSON and the
                            // package entries as JSON. entryList is null when the service has no
                            // package or no entries.
                            Bundle arguments = new Bundle();
                            arguments.putString("serviceId", eventService.getUid());
                            arguments.putString("gymJsonData", PriceFormatter.toJson(event.getGym()));
                            ArrayList<ServiceEntry> entryList = eventService.getService() != null ? eventService.getService().getEntryList() : null;
                            arguments.putString("entryList", entryList != null ? PriceFormatter.toJson(entryList) : null);
                            FragmentType fragmentType = FragmentType.ServiceDetails;
                            ActivityAnimation animation = ActivityAnimation.SlideInFromBottom;
                            Intent intent = HostActivityBuilder.hostIntent(fragmentType, "fragmentType", animation,
                                    "activityAnimation", activity, HostActivity.class, "fragmentType", fragmentType);
                            // When putAnimationAndCheckAdded returns true, only an error is logged
                            // and no screen opens. Otherwise a HostActivity adds the fragment in
                            // place, and any other activity starts a new HostActivity with the
                            // bundle and both hide flags false.
                            if (HostActivityBuilder.putAnimationAndCheckAdded(intent, "activityAnimation", animation, fragmentType)) {
                                Log.e("HostActivityBuilder", "launch: Fragment already added. Need fix.");
                            } else if (activity instanceof HostActivity) {
                                HostActivity.addFragment((HostActivity) activity, fragmentType, arguments, false, false);
                            } else {
                                intent.putExtra("bundle", arguments);
                                intent.putExtra("hideBackButton", false);
                                intent.putExtra("hideActionBar", false);
                                activity.startActivity(intent);
                            }
                        }
                    }
                    // Runs even when nothing opened, so the same service value cannot trigger
                    // navigation again on redelivery.
                    ActivityDetailsViewModel viewModel = fragment.viewModel;
                    viewModel.clearState();
                }
                return;
            }
            case 3: {
                // Kind 3 takes a FragmentType. Only EmployeeDetails opens a screen, and any other
                // non-null type just clears state.
                FragmentType fragmentType = (FragmentType) it;
                int requestCode = UserActivityDetailsFragment.requestCode;
                if (fragmentType != null) {
                    FragmentActivity activity = fragment.getActivity();
                    if (activity != null && fragmentType == FragmentType.EmployeeDetails) {
                        ActivityDetailsViewModel viewModel = fragment.viewModel;
                        Event result = viewModel.eventInfo.getValue();
                        if (result != null) {
                            // Passes the gym as JSON under gymData and the employee uid, which is
                            // null when the event has no employee.
                            Bundle arguments = new Bundle();
                            arguments.putString("gymData", PriceFormatter.toJson(result.getGym()));
                            Employee employee = result.getEmployee();
                            arguments.putString("employeeId", employee != null ? employee.getUid() : null);
                            ActivityAnimation animation = ActivityAnimation.SlideInFromBottom;
                            // This intent is built directly with only the fragmentType extra
                            // rather than through hostIntent as in kind 2, but the launch rules
                            // that follow are the same.
                            Intent intent = new Intent(activity, HostActivity.class);
                            intent.putExtra("fragmentType", fragmentType);
                            if (HostActivityBuilder.putAnimationAndCheckAdded(intent, "activityAnimation", animation, fragmentType)) {
                                Log.e("HostActivityBuilder", "launch: Fragment already added. Need fix.");
                            } else if (activity instanceof HostActivity) {
                                HostActivity.addFragment((HostActivity) activity, fragmentType, arguments, false, false);
                            } else {
                                intent.putExtra("bundle", arguments);
                                intent.putExtra("hideBackButton", false);
                                intent.putExtra("hideActionBar", false);
                                activity.startActivity(intent);
                            }
                        }
                    }
                    ActivityDetailsViewModel viewModel = fragment.viewModel;
                    viewModel.clearState();
                }
                return;
            }
            default: {
                // Any other kind takes a raw list of external links for BroadcastDialogFragment,
                // whose item clicks go to ExternalLinkClickListener.
                ArrayList links = (ArrayList) it;
                int requestCode = UserActivityDetailsFragment.requestCode;
                // An empty list shows nothing and leaves state as it is; state is cleared only
                // after a dialog is shown.
                if (links != null && links.size() > 0) {
                    new BroadcastDialogFragment(links, new ExternalLinkClickListener(fragment)).show(fragment.getChildFragmentManager(), "BroadcastDialog");
                    ActivityDetailsViewModel viewModel = fragment.viewModel;
                    viewModel.clearState();
                }
                return;
            }
        }
    }
}
