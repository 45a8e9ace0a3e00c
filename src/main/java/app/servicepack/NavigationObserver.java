/*
 * LiveData Observer shared by several screens: kind picks a branch of onChanged, and target is the
 * fragment, activity or view model that branch casts and acts on, so the two must be paired
 * correctly or the cast throws ClassCastException. Most branches turn an emitted value into
 * navigation, such as opening a screen, setting a result or finishing, and several then write null
 * back into the view model value that caused it so it is not acted on twice. Those branches return
 * early on null, so the reset values do nothing. Kinds 0 to 7 each have a case, and any other kind
 * runs the chat-support branch.
 */
package app.servicepack;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import hammer.system.onsport.navigation.HostActivityBuilder;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import app.membership.types.StartupViewModel;
import app.model.MembershipCustomer;
import app.model.MembershipGym;
import app.model.PackageReserve;
import app.model.PackageService;
import app.model.Poll;
import app.model.SportPackage;
import hammer.system.onsport.navigation.ActivityAnimation;
import hammer.system.onsport.navigation.FragmentType;
import app.payment.PaymentViewModel;
import app.polls.PollsFragment;
import app.polls.PollsViewModel;
import simpledata.SimpleDataViewModel;
import app.updateversion.UpdateVersionViewModel;
import util.PriceFormatter;

import chat.support.EmptyListLambda;
import chat.support.ErrorLogger;
import chat.support.MessagesObserver;

import hammer.system.onsport.navigation.HostActivity;
import hammer.system.onsport.navigation.PortalActivity;
import hammer.system.onsport.screens.chainPicker.ChainPickerActivity;
import hammer.system.onsport.screens.polls.pollQuest.PollQuestActivity;
import hammer.system.onsport.screens.roomPicker.RoomPickerActivity;
import hammer.system.onsport.screens.simpleDataPicker.SimpleDataPickerActivity;
import hammer.system.onsport.screens.splashScreen.SplashScreenActivity;
import hammer.system.onsport.screens.updateVersion.UpdateVersionActivity;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import systems.belsalio.chats_core.data.Resource;
import systems.belsalio.chats_core.ui.chat.FragmentChatSupport;
import systems.belsalio.chats_core.utils.ExtensionsKt;

import ui.personaldata.PersonalDataFragment;

public final class NavigationObserver implements Observer {
    /**
     * Chooses the branch of onChanged: 0 to 7 have their own cases, and any other value runs the
     * default branch.
     */
    public final int kind;
    /**
     * Object the chosen branch casts and uses; its runtime type has to match kind.
     */
    public final Object target;

    public NavigationObserver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            // Opens the screen for the emitted FragmentType with the selected service pack's data,
            // serialized into a Bundle by PriceFormatter.
            case 0:
                ServicePackDetailsFragment fragment = (ServicePackDetailsFragment) this.target;
                FragmentType fragmentType = (FragmentType) obj;
                int i10 = ServicePackDetailsFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // A null FragmentType does nothing, not even the resets at the end, so clearing
                // the value to null does not cause a second navigation.
                if (fragmentType != null) {
                    // A fragment with no activity skips the launch but still runs the resets
                    // below.
                    Activity activity = fragment.getActivity();
                    if (activity != null) {
                        ServicePackViewModel viewModel = fragment.viewModel;
                        if (viewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        // With no selected pack nothing is launched, but the resets still run.
                        SportPackage sportPackage = viewModel.getSelectedServicePack().getValue();
                        if (sportPackage != null) {
                            Bundle bundle = new Bundle();
                            // Each type adds only its own key. A null list stores a null string
                            // under servicesData, gymsSimpleData or customersData, while a null
                            // reserve list leaves reservesData out of the bundle entirely.
                            if (fragmentType == FragmentType.ServicePackEntries) {
                                ArrayList<PackageService> services = sportPackage.getServiceList();
                                bundle.putString("servicesData", services != null ? PriceFormatter.serialize(services) : null);
                            }
                            if (fragmentType == FragmentType.GymSimpleList) {
                                ArrayList<MembershipGym> gyms = sportPackage.getGymList();
                                bundle.putString("gymsSimpleData", gyms != null ? PriceFormatter.serialize(gyms) : null);
                            }
                            if (fragmentType == FragmentType.CustomerList) {
                                ArrayList<MembershipCustomer> customers = sportPackage.getCustomerList();
                                bundle.putString("customersData", customers != null ? PriceFormatter.serialize(customers) : null);
                            }
                            // The history screen gets only the selected pack's uid under
                            // membershipUid, read again from the view model.
                            if (fragmentType == FragmentType.MembershipHistory) {
                                ServicePackViewModel viewModel2 = fragment.viewModel;
                                if (viewModel2 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                    throw null;
                                }
                                SportPackage currentPackage = viewModel2.getSelectedServicePack().getValue();
                                bundle.putString("membershipUid", currentPackage != null ? currentPackage.getUid() : null);
                            }
                            if (fragmentType == FragmentType.ReserveList) {
                                ArrayList<PackageReserve> reserves = sportPackage.getReserve();
                                if (reserves != null) {
                                    bundle.putString("reservesData", PriceFormatter.serialize(reserves));
                                }
                            }
                            ActivityAnimation activityAnimation = ActivityAnimation.SlideInFromBottom;
                            Intrinsics.checkNotNullParameter(activityAnimation, "activityAnimation");
                            // The intent carries fragmentType; it is only started when the current
                            // activity is not a HostActivity.
                            Intent intent = new Intent(activity, HostActivity.class);
                            intent.putExtra("fragmentType", fragmentType);
                            // When this call returns true, an error is logged and nothing opens.
                            // Otherwise a HostActivity adds the fragment to itself with the bundle
                            // and both flags false, and any other activity starts a new
                            // HostActivity carrying the same data as extras.
                            if (HostActivityBuilder.putAnimationAndCheckAdded(intent, "activityAnimation", activityAnimation, fragmentType)) {
                                Log.e("HostActivityBuilder", "launch: Fragment already added. Need fix.");
                            } else if (activity instanceof HostActivity) {
                                HostActivity.addFragment((HostActivity) activity, fragmentType, bundle, false, false);
                            } else {
                                // The new HostActivity receives the bundle and false for both hide
                                // flags, matching the in-place addFragment call above.
                                intent.putExtra("bundle", bundle);
                                intent.putExtra("hideBackButton", false);
                                intent.putExtra("hideActionBar", false);
                                activity.startActivity(intent);
                            }
                        }
                    }
                    // This runs for any non-null FragmentType, even when the activity or the
                    // selected pack was missing, so each request is consumed once whether or not
                    // anything opened.
                    ServicePackViewModel viewModel3 = fragment.viewModel;
                    if (viewModel3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    // Both values go back to null. The default branch of ServiceCardObserver does
                    // the same after launching payment.
                    viewModel3.getResultState().setValue(null);
                    viewModel3.getPaymentPreparation().setValue(null);
                    return;
                }
                return;
            case 1:
                // The emitted Float is not read; any change just makes the payment view model
                // recalculate its total.
                PaymentViewModel paymentViewModel = (PaymentViewModel) this.target;
                Float f10 = (Float) obj;
                Intrinsics.checkNotNullParameter(paymentViewModel, "this$0");
                paymentViewModel.recalculateTotal();
                return;
            case 2:
                // Only a true value acts: the hosting activity gets result -1, which is
                // Activity.RESULT_OK, and is finished. Null or false do nothing.
                Fragment personalDataFragment = (PersonalDataFragment) this.target;
                Boolean bool = (Boolean) obj;
                int i11 = PersonalDataFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(personalDataFragment, "this$0");
                if (bool != null && bool.booleanValue()) {
                    // Each getActivity call is null-checked on its own, so a fragment with no
                    // activity just returns.
                    Activity activity2 = personalDataFragment.getActivity();
                    if (activity2 != null) {
                        activity2.setResult(-1);
                    }
                    Activity activity3 = personalDataFragment.getActivity();
                    if (activity3 != null) {
                        activity3.finish();
                        return;
                    }
                    return;
                }
                return;
            case 3:
                // A non-null Poll opens PollQuestActivity with its pollId, for a result delivered
                // to the fragment under its requestCode.
                PollsFragment pollsFragment = (PollsFragment) this.target;
                Poll poll = (Poll) obj;
                int i12 = PollsFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(pollsFragment, "this$0");
                if (poll != null) {
                    FragmentActivity activity4 = pollsFragment.getActivity();
                    if (activity4 != null) {
                        Intent intent2 = new Intent(activity4, PollQuestActivity.class);
                        intent2.putExtra("pollId", poll.getPollId());
                        pollsFragment.startActivityForResult(intent2, pollsFragment.requestCode);
                    }
                    // selectedPoll is reset even when no activity was available, so a re-delivered
                    // stored value finds null and opens nothing.
                    PollsViewModel pollsViewModel = pollsFragment.viewModel;
                    if (pollsViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    pollsViewModel.selectedPoll.setValue(null);
                    return;
                }
                return;
            case 4:
                // Null or empty room lists leave the adapter unchanged, so rooms already shown
                // stay. A list with at least one room replaces the adapter's items.
                RoomPickerActivity roomPickerActivity = (RoomPickerActivity) this.target;
                ArrayList rooms = (ArrayList) obj;
                int i13 = RoomPickerActivity.REQUEST_CODE_NONE;
                Intrinsics.checkNotNullParameter(roomPickerActivity, "this$0");
                if (rooms == null || rooms.size() <= 0) {
                    return;
                }
                roomPickerActivity.roomAdapter.setItems(rooms);
                return;
            case 5:
                // Only TRUE ends the picker: the selected uids are serialized under uidList,
                // result -1 (RESULT_OK) is set and the activity finishes.
                SimpleDataPickerActivity simpleDataPickerActivity = (SimpleDataPickerActivity) this.target;
                Boolean bool2 = (Boolean) obj;
                int i14 = SimpleDataPickerActivity.CANCELED_RESULT_CODE;
                Intrinsics.checkNotNullParameter(simpleDataPickerActivity, "this$0");
                if (bool2 != null && Intrinsics.areEqual(bool2, Boolean.TRUE)) {
                    Intent intent3 = new Intent();
                    SimpleDataViewModel pickerViewModel = simpleDataPickerActivity.viewModel;
                    // The view model must be set by now, or the exception is thrown before any
                    // result is set.
                    if (pickerViewModel != null) {
                        intent3.putExtra("uidList", PriceFormatter.serialize(pickerViewModel.selectedUids));
                        simpleDataPickerActivity.setResult(-1, intent3);
                        simpleDataPickerActivity.finish();
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                return;
            case 6:
                // Null does nothing. True leads to PortalActivity and false to
                // ChainPickerActivity, and loadingState is cleared in both cases.
                SplashScreenActivity splashScreenActivity = (SplashScreenActivity) this.target;
                Boolean bool3 = (Boolean) obj;
                int i15 = SplashScreenActivity.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(splashScreenActivity, "this$0");
                if (bool3 != null) {
                    boolean booleanValue = bool3.booleanValue();
                    if (booleanValue) {
                        // All extras of the intent that started the splash screen are copied to
                        // PortalActivity before the splash finishes.
                        Intent intent4 = new Intent(splashScreenActivity, PortalActivity.class);
                        intent4.putExtras(splashScreenActivity.getIntent());
                        splashScreenActivity.startActivity(intent4);
                        StartupViewModel startupViewModel = splashScreenActivity.viewModel;
                        if (startupViewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        startupViewModel.loadingState.setValue(null);
                        splashScreenActivity.finish();
                        return;
                    } else {
                        // The chain picker is started for a result with its back button hidden.
                        // The splash screen is not finished, because startActivityForResult
                        // delivers the result back to it.
                        Intent intent5 = new Intent(splashScreenActivity, ChainPickerActivity.class);
                        intent5.putExtra("hideBackButton", true);
                        splashScreenActivity.startActivityForResult(intent5, splashScreenActivity.requestCode);
                        StartupViewModel startupViewModel2 = splashScreenActivity.viewModel;
                        if (startupViewModel2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        startupViewModel2.loadingState.setValue(null);
                        return;
                    }
                }
                return;
            case 7:
                // areEqual counts null as not TRUE, so only a true value goes on to open the
                // update link.
                UpdateVersionActivity updateVersionActivity = (UpdateVersionActivity) this.target;
                Boolean bool4 = (Boolean) obj;
                int i16 = UpdateVersionActivity.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(updateVersionActivity, "this$0");
                if (Intrinsics.areEqual(bool4, Boolean.TRUE)) {
                    UpdateVersionViewModel updateViewModel = updateVersionActivity.viewModel;
                    if (updateViewModel != null) {
                        String fileUrl = updateViewModel.fileUrl;
                        // A null or empty fileUrl shows an error alert with a fixed message and
                        // opens nothing.
                        if (fileUrl == null || fileUrl.length() == 0) {
                            ExtensionsKt.showErrorAlert(updateVersionActivity, new Throwable("Недействительная ссылка"));
                            return;
                        }
                        UpdateVersionViewModel updateViewModel2 = updateVersionActivity.viewModel;
                        if (updateViewModel2 != null) {
                            // The URL goes into an ACTION_VIEW intent, so the system picks which
                            // app opens it.
                            Uri uri = Uri.parse(updateViewModel2.fileUrl);
                            Intent intent6 = new Intent("android.intent.action.VIEW", uri);
                            updateVersionActivity.startActivity(intent6);
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                return;
            default:
                // Every kind other than 0 to 7 lands here. The Resource runs through ifSuccess
                // with a MessagesObserver bound to the chat fragment, then ifError with
                // ErrorLogger.
                FragmentChatSupport chatSupport = (FragmentChatSupport) this.target;
                Resource resource = (Resource) obj;
                FragmentChatSupport.Companion companion = FragmentChatSupport.Companion;
                Intrinsics.checkNotNullParameter(chatSupport, "this$0");
                Resource result = resource.ifSuccess(new MessagesObserver(chatSupport)).ifError(ErrorLogger.instance);
                // When the resulting Resource reports LOADING, its data is passed to
                // EmptyListLambda.
                if (result.getStatus() == Resource.Status.LOADING) {
                    EmptyListLambda.instance.invoke(result.getData());
                }
                return;
        }
    }
}
