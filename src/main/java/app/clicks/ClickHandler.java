/*
 * Serves as one click listener for many screens: the kind fixed at construction selects a branch
 * in onClick, and target is cast to the type that branch expects, so a kind paired with the wrong
 * target fails with ClassCastException on the first click. Most branches close something: they
 * dismiss or cancel a dialog, finish an activity, or send a back press to a fragment's host
 * activity, doing nothing when the fragment has no activity. The others forward entered text or
 * filters to a listener before dismissing, reset the app-rate launch counter, open the loyalty
 * detail screen, or move a price constructor one step back.
 */
package app.clicks;

import kotlin.Unit;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedDispatcher;
import hammer.system.onsport.navigation.HostActivityBuilder;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.textfield.TextInputEditText;

import hammer.system.onsport.navigation.HostActivity;
import hammer.system.onsport.screens.gym.ActivityDetailedGym;
import hammer.system.onsport.screens.gymPicker.GymPickerActivity;
import hammer.system.onsport.screens.gyms.ActivityGyms;
import hammer.system.onsport.screens.lockers.lockerRent.lockerNumberPicker.LockerNumberPickerActivity;

import app.accountselect.AccountSelectFragment;
import app.balance.AmountListener;
import app.balance.BalanceFragment;
import app.bankloan.LoanPartsSheet;
import app.base.BaseToolbarActivity;
import databinding.BottomSheetBalanceTopUpBinding;
import app.gamedetails.viewmodel.BookingPersonalFragment;
import app.certificates.CertificateFragment;
import app.dialog.AgeRangeFragment;
import app.dialog.AppRateFragment;
import app.dialog.BottomSheetFragment;
import app.dialog.MessageDialogFragment;
import app.dialog.PickerDialog;
import app.employee.EmployeeDetailsFragment;
import app.feedback.FeedbackFragment;
import app.valnedor.GiftOrderViewModel;
import app.valnedor.GiftsPickerFragment;
import app.locker.LockerFragment;
import app.loyalty.LoyaltyFragment;
import app.membership2.MembershipFreezeFragment;
import app.membership4.MembershipOrderFragment;
import app.membership5.FilterBottomSheetDialog;
import app.model.PriceConstructorRequest;
import hammer.system.onsport.navigation.ActivityAnimation;
import hammer.system.onsport.navigation.FragmentType;
import app.observers.AboutChainDetailsFragment;
import filters.FilterBottomSheet;
import app.membership6.MembershipFragment;
import payment.PaymentFragment;
import ui.constructor.ConstructorFragment;
import ui.constructor.ConstructorViewModel;
import ui.debt.DebtsFragment;

import kotlin.jvm.internal.Intrinsics;
public final class ClickHandler implements View.OnClickListener {
    /**
     * Branch selector for onClick: 0 to 28 each name one screen action, and any other value falls
     * to the default branch for FilterBottomSheetDialog.
     */
    public final int kind;
    /**
     * The object the chosen branch acts on; it must not be null, because every branch passes it to
     * checkNotNullParameter, which throws on null.
     */
    public final Object target;

    /**
     * Neither argument is checked here; a mismatched kind and target only surfaces when the view
     * is clicked.
     */
    public ClickHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                // Kind 0 only casts the item and reads its placeholder field; no screen state
                // changes.
                TwoTextWithIconItem item = (TwoTextWithIconItem) this.target;
                Intrinsics.checkNotNullParameter(item, "this$0");
                item.placeholder.getClass();
                Unit unit = Unit.INSTANCE;
                return;
            }
            case 1: {
                AgeRangeFragment fragment = (AgeRangeFragment) this.target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.dismiss();
                return;
            }
            case 2: {
                AppRateFragment fragment = (AppRateFragment) this.target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // A null editor skips the reset, but the dialog is dismissed either way; apply
                // writes the zeroed appRateLaunchCount asynchronously.
                SharedPreferences.Editor editor = fragment.prefsEditor;
                if (editor != null) {
                    editor.putLong("appRateLaunchCount", 0L);
                    editor.apply();
                }
                fragment.dismiss();
                return;
            }
            case 3: {
                PickerDialog dialog = (PickerDialog) this.target;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                dialog.dismiss();
                return;
            }
            case 4: {
                MessageDialogFragment fragment = (MessageDialogFragment) this.target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // getDialog is null when the fragment shows no dialog, and then the click does
                // nothing; cancel, unlike dismiss, also fires the dialog's cancel listener.
                Dialog dialog = fragment.getDialog();
                if (dialog != null) {
                    dialog.cancel();
                }
                return;
            }
            case 5: {
                BaseToolbarActivity activity = (BaseToolbarActivity) this.target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Activities get the back press directly, while the fragment branches below reach
                // their activity through getActivity.
                activity.onBackPressed();
                return;
            }
            case 6: {
                AboutChainDetailsFragment fragment = (AboutChainDetailsFragment) this.target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // getActivity is null once the fragment is detached, so a late click is ignored
                // instead of failing. Kinds 7, 10, 13, 14, 16, 20, 23, 27 and 28 repeat this same
                // pattern.
                ComponentActivity activity = fragment.getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                }
                return;
            }
            case 7: {
                AccountSelectFragment fragment = (AccountSelectFragment) this.target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ComponentActivity activity = fragment.getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                }
                return;
            }
            case 8: {
                BalanceFragment fragment = (BalanceFragment) this.target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Each click creates and shows a new top-up sheet in the child fragment manager
                // with an empty tag, wrapping this fragment in an AmountListener.
                new BottomSheetFragment(new AmountListener(fragment)).show(fragment.getChildFragmentManager(), "");
                return;
            }
            case 9: {
                BottomSheetFragment sheet = (BottomSheetFragment) this.target;
                Intrinsics.checkNotNullParameter(sheet, "this$0");
                // The binding comes from the sheet's holder field; if it was never set, the Kotlin
                // uninitialized-property exception naming binding is thrown.
                BottomSheetBalanceTopUpBinding binding = (BottomSheetBalanceTopUpBinding) sheet.holder;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                CharSequence text = ((TextInputEditText) binding.input).getText();
                // Empty or null input leaves the sheet open and notifies no one; otherwise the
                // sheet is dismissed first and the text is then handed as a String to the listener
                // stored in argument, so typing 500 delivers the string 500.
                if (text != null && text.length() > 0) {
                    sheet.dismiss();
                    ((BalanceFragment.OnSelectListener) sheet.argument).onSelected(text.toString());
                }
                return;
            }
            case 10: {
                BookingPersonalFragment fragment = (BookingPersonalFragment) this.target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ComponentActivity activity = fragment.getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                }
                return;
            }
            case 11: {
                CertificateFragment fragment = (CertificateFragment) this.target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ComponentActivity activity = fragment.getActivity();
                if (activity != null) {
                    // Going through the OnBackPressedDispatcher lets registered back callbacks
                    // take the press before the activity's default handling.
                    OnBackPressedDispatcher dispatcher = activity.getOnBackPressedDispatcher();
                    if (dispatcher != null) {
                        dispatcher.onBackPressed();
                    }
                }
                return;
            }
            case 12: {
                ConstructorFragment fragment = (ConstructorFragment) this.target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Throws the uninitialized-property exception if viewModel was never assigned,
                // before any step is read.
                ConstructorViewModel viewModel = fragment.viewModel;
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                MutableLiveData<ConstructorViewModel.Step> step = viewModel.getStep();
                ConstructorViewModel.Step current = (ConstructorViewModel.Step) viewModel.stepLive.getValue();
                // A null current step maps to -1, which reaches the default case and throws. A
                // mapped value of 1 also throws, because no case handles it.
                // Indexed by Step ordinal: the when-mapping of access..final (final is unmapped, 0).
                int mapped = current != null ? new int[]{1, 2, 3, 4, 5, 6, 7, 11, 9, 8, 10, 0}[current.ordinal()] : -1;
                LiveData constructorState = viewModel.getConstructorState();
                // Go back one step, clearing the choice made on the current step
                ConstructorViewModel.Step previous;
                switch (mapped) {
                    // Each of cases 2 to 7 clears from the request the one field chosen on the
                    // current step, skipping that when the state holds no request, then names the
                    // step before it. Trace: a current step with ordinal 2 maps to 3, so
                    // ageCategoryId is cleared and previous becomes paymentType.
                    case 2: {
                        PriceConstructorRequest request = (PriceConstructorRequest) constructorState.getValue();
                        if (request != null) {
                            request.setPaymentTypeId(null);
                        }
                        previous = ConstructorViewModel.Step.access;
                        break;
                    }
                    case 3: {
                        PriceConstructorRequest request = (PriceConstructorRequest) constructorState.getValue();
                        if (request != null) {
                            request.setAgeCategoryId(null);
                        }
                        previous = ConstructorViewModel.Step.paymentType;
                        break;
                    }
                    case 4: {
                        PriceConstructorRequest request = (PriceConstructorRequest) constructorState.getValue();
                        if (request != null) {
                            request.setTimeLimitId(null);
                        }
                        previous = ConstructorViewModel.Step.ageCategory;
                        break;
                    }
                    case 5: {
                        PriceConstructorRequest request = (PriceConstructorRequest) constructorState.getValue();
                        if (request != null) {
                            request.setDurationId(null);
                        }
                        previous = ConstructorViewModel.Step.timelimit;
                        break;
                    }
                    case 6: {
                        PriceConstructorRequest request = (PriceConstructorRequest) constructorState.getValue();
                        if (request != null) {
                            request.setQuantityLimitId(null);
                        }
                        previous = ConstructorViewModel.Step.duration;
                        break;
                    }
                    case 7: {
                        PriceConstructorRequest request = (PriceConstructorRequest) constructorState.getValue();
                        if (request != null) {
                            request.setCouponPackageId(null);
                        }
                        previous = ConstructorViewModel.Step.quantityLimit;
                        break;
                    }
                    // Mapped values 8 to 11 only move back and clear nothing: ordinal 7 maps to 11
                    // and returns to guestVisit, ordinal 8 maps to 9 and returns to towel.
                    case 8:
                        previous = ConstructorViewModel.Step.couponPackage;
                        break;
                    case 9:
                        previous = ConstructorViewModel.Step.towel;
                        break;
                    case 10:
                        previous = ConstructorViewModel.Step.accessAdd;
                        break;
                    case 11:
                        previous = ConstructorViewModel.Step.guestVisit;
                        break;
                    default:
                        throw new IllegalStateException("step is wrong");
                }

                // setValue updates the LiveData synchronously on the main thread, so the step
                // already holds previous when submitStep(true) is called.
                step.setValue(previous);
                viewModel.submitStep(true);
                return;
            }
            case 13: {
                DebtsFragment fragment = (DebtsFragment) this.target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ComponentActivity activity = fragment.getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                }
                return;
            }
            case 14: {
                EmployeeDetailsFragment fragment = (EmployeeDetailsFragment) this.target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ComponentActivity activity = fragment.getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                }
                return;
            }
            case 15: {
                FilterBottomSheet sheet = (FilterBottomSheet) this.target;
                Intrinsics.checkNotNullParameter(sheet, "this$0");
                // The listener receives the current filters before the dialog closes, and is
                // notified even when there is no dialog to dismiss.
                sheet.listener.onFiltersChanged(sheet.filters);
                Dialog dialog = sheet.getDialog();
                if (dialog != null) {
                    dialog.dismiss();
                }
                return;
            }
            case 16: {
                FeedbackFragment fragment = (FeedbackFragment) this.target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ComponentActivity activity = fragment.getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                }
                return;
            }
            case 17: {
                ActivityDetailedGym activity = (ActivityDetailedGym) this.target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The activity is finished outright, bypassing back-press handling; kind 19 does
                // the same for the gyms list.
                activity.finish();
                return;
            }
            case 18: {
                GymPickerActivity activity = (GymPickerActivity) this.target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Kind 18 leaves the whole confirm action to the picker activity.
                activity.confirmSelection();
                return;
            }
            case 19: {
                ActivityGyms activity = (ActivityGyms) this.target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();
                return;
            }
            case 20: {
                LockerFragment fragment = (LockerFragment) this.target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ComponentActivity activity = fragment.getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                }
                return;
            }
            case 21: {
                LockerNumberPickerActivity activity = (LockerNumberPickerActivity) this.target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.onBackPressed();
                return;
            }
            case 22: {
                LoyaltyFragment fragment = (LoyaltyFragment) this.target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                FragmentActivity activity = fragment.getActivity();
                if (activity != null) {
                    FragmentType fragmentType = FragmentType.LoyaltyDetail;
                    ActivityAnimation animation = ActivityAnimation.SlideInFromBottom;
                    // Builds the HostActivity intent for LoyaltyDetail with the
                    // slide-in-from-bottom animation, keyed under fragmentType and
                    // activityAnimation.
                    Intent intent = HostActivityBuilder.hostIntent(fragmentType, "fragmentType", animation, "activityAnimation",
                            activity, HostActivity.class, "fragmentType", fragmentType);
                    // Open the loyalty details in the current host if possible, otherwise start a new host activity
                    if (HostActivityBuilder.putAnimationAndCheckAdded(intent, "activityAnimation", animation, fragmentType)) {
                        // When that check returns true nothing opens; only an error is logged.
                        Log.e("HostActivityBuilder", "launch: Fragment already added. Need fix.");
                    } else if (activity instanceof HostActivity) {
                        // Inside a HostActivity the detail fragment is added to it with no bundle
                        // and false for both flags, instead of launching a new activity.
                        HostActivity.addFragment((HostActivity) activity, fragmentType, null, false, false);
                    } else {
                        // A new host receives a null bundle and keeps both its back button and
                        // action bar visible.
                        intent.putExtra("bundle", (Bundle) null);
                        intent.putExtra("hideBackButton", false);
                        intent.putExtra("hideActionBar", false);
                        activity.startActivity(intent);
                    }
                }
                return;
            }
            case 23: {
                MembershipFreezeFragment fragment = (MembershipFreezeFragment) this.target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ComponentActivity activity = fragment.getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                }
                return;
            }
            case 24: {
                PaymentFragment fragment = (PaymentFragment) this.target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Activity activity = fragment.getActivity();
                if (activity != null) {
                    // -1 is Activity.RESULT_OK; it is set before the back press so the result is
                    // already in place if that press finishes the activity.
                    activity.setResult(-1);
                }
                ComponentActivity componentActivity = fragment.getActivity();
                if (componentActivity != null) {
                    componentActivity.onBackPressed();
                }
                return;
            }
            case 25: {
                GiftsPickerFragment fragment = (GiftsPickerFragment) this.target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // submitted is set first and stays set even if viewModel turns out uninitialized
                // and the check below throws.
                fragment.submitted = true;
                GiftOrderViewModel viewModel = fragment.viewModel;
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                viewModel.errorEvent.setValue(Boolean.TRUE);
                return;
            }
            case 26: {
                LoanPartsSheet sheet = (LoanPartsSheet) this.target;
                Intrinsics.checkNotNullParameter(sheet, "this$0");
                // The listener is told the parts changed before the sheet is dismissed.
                sheet.listener.onPartsChanged();
                sheet.dismiss();
                return;
            }
            case 27: {
                MembershipOrderFragment fragment = (MembershipOrderFragment) this.target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ComponentActivity activity = fragment.getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                }
                return;
            }
            case 28: {
                MembershipFragment fragment = (MembershipFragment) this.target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ComponentActivity activity = fragment.getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                }
                return;
            }
            default: {
                // Any kind outside 0 to 28 lands here, so a target of another type throws
                // ClassCastException; filterListener.onApply runs before the dialog is dismissed.
                FilterBottomSheetDialog dialog = (FilterBottomSheetDialog) this.target;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                dialog.filterListener.onApply();
                dialog.dismiss();
                return;
            }
        }
    }
}
