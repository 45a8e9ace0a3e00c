/*
 * Drives the order side of a schedule details screen from LiveData, with kind choosing what each
 * value means. Kind 0 fills the to-pay label from the schedule price, 1 opens employee details, 2
 * opens payment, 3 asks to confirm a cancellation, and any other kind opens sign-in. Payment and
 * sign-in start for a result with the fragment's registrationRequestCode and
 * confirmationRequestCode, so their outcome returns to the fragment. Every kind except 0 does
 * nothing on a null value and calls viewModel.resetState() after acting; kind 0 ignores the value
 * entirely.
 */
package app.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Layout;
import android.text.SpannableString;
import android.text.style.AlignmentSpan;
import android.util.Log;
import android.view.View;

import hammer.system.onsport.navigation.HostActivityBuilder;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.nfg.wpushkinsky.R;

import hammer.system.onsport.models.CustomerOrderRequestObject;
import hammer.system.onsport.navigation.HostActivity;
import hammer.system.onsport.screens.payment.PaymentActivity;

import kotlin.jvm.internal.Intrinsics;

import util.PriceFormatter;

import app.binding.BaseScheduleDetailsBinding;

import app.dialog.MessageDialogFragment;
import app.valnedor.ClickDispatcher;
import app.items.ClickHandler;
import hammer.system.onsport.navigation.ActivityAnimation;
import hammer.system.onsport.navigation.FragmentType;

import app.model.Employee;
import app.model.Gym;
import app.model.Schedule;

// One observer class for several LiveData values of the fragment; kind selects the handler.
public final class OrderDetailObserver implements Observer {

    /**
     * Picks the branch in onChanged. Values are cast to the type that branch expects, so each kind
     * must observe a LiveData of that type or a ClassCastException follows.
     */
    public final int kind;
    /**
     * Screen whose view model, binding, activity and request codes every branch uses.
     */
    public final ScheduleDetailsFragment fragment;

    public OrderDetailObserver(ScheduleDetailsFragment fragment, final int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(final Object value) {

        final int i = this.kind;
        final ScheduleDetailsFragment scheduleDetailsFragment = this.fragment;
        // Gym summary JSON, used only by the employee branch. It stays null when the schedule or
        // its gym is missing, and a null is then put under gymData.
        String json = null;

        switch (i) {
            case 0: {
                final Boolean priceEvent = (Boolean) value;
                final int zeroCode = ScheduleDetailsFragment.ZERO_CODE;
                Intrinsics.checkNotNullParameter(scheduleDetailsFragment, "this$0");

                // The Boolean is never read, so any change, even to null, rebuilds the label from
                // the current schedule. The state is not reset here.
                final ScheduleDetailsViewModel viewModel = scheduleDetailsFragment.viewModel;
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                final Schedule schedule = (Schedule) viewModel.schedule.getValue();
                if (schedule != null) {
                    final Number price = schedule.getPrice();
                    // With no schedule or no price, the label and its click listener stay as they
                    // were.
                    if (price != null) {
                        final float floatValue = price.floatValue();
                        final int resId = R.string.schedule_details_to_pay_title;
                        final Object[] object = new Object[1];
                        final Context context2 = scheduleDetailsFragment.requireContext();
                        Intrinsics.checkNotNullExpressionValue(context2, "requireContext()");
                        // The formatted price is the single argument passed into the string
                        // resource.
                        object[0] = PriceFormatter.formatPrice(floatValue, context2, true);
                        final String title = scheduleDetailsFragment.getString(resId, object);

                        // The formatted title must be at least 9 characters long, or setSpan
                        // throws because the start would pass the end.
                        final SpannableString spannableString = new SpannableString(title);
                        final Layout.Alignment alignment = Layout.Alignment.ALIGN_OPPOSITE;
                        // Text from index 9 to the end is aligned to the opposite side.
                        spannableString.setSpan(new AlignmentSpan.Standard(alignment), 9, spannableString.length(), 33);

                        final BaseScheduleDetailsBinding binding = scheduleDetailsFragment.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding.toPayView.setText(spannableString);
                        final BaseScheduleDetailsBinding binding2 = scheduleDetailsFragment.binding;
                        if (binding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        final View view2 = binding2.toPayView;
                        // Tapping the label goes through a ClickDispatcher built with this
                        // fragment, which decides the action.
                        final View.OnClickListener dispatcher = new ClickDispatcher(12, scheduleDetailsFragment);
                        view2.setOnClickListener(dispatcher);
                    }
                }
            }
            break;
            case 1: {
                final Boolean employeeEvent = (Boolean) value;
                final int zeroCode2 = ScheduleDetailsFragment.ZERO_CODE;
                Intrinsics.checkNotNullParameter(scheduleDetailsFragment, "this$0");

                // Any non-null value triggers the action; its true or false is not read.
                if (employeeEvent != null) {
                    final FragmentActivity fragmentActivity = scheduleDetailsFragment.getActivity();
                    // Without an activity, nothing opens, but the state is still reset below.
                    if (fragmentActivity != null) {
                        final Bundle arguments = new Bundle();
                        final ScheduleDetailsViewModel viewModel2 = scheduleDetailsFragment.viewModel;
                        if (viewModel2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        final Schedule schedule2 = (Schedule) viewModel2.schedule.getValue();
                        final Employee employee = schedule2 != null ? schedule2.getEmployee() : null;
                        final String arg2 = "employeeId";
                        // employeeId is null when there is no schedule or the schedule has no
                        // employee.
                        arguments.putString(arg2, employee != null ? employee.getUid() : null);
                        final ScheduleDetailsViewModel viewModel3 = scheduleDetailsFragment.viewModel;
                        if (viewModel3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        final Schedule schedule3 = (Schedule) viewModel3.schedule.getValue();
                        if (schedule3 != null) {
                            final Gym gym = schedule3.getGym();
                            if (gym != null) {
                                json = PriceFormatter.toJson(gym.toSummary());
                            }
                        }
                        arguments.putString("gymData", json);
                        final FragmentType type = FragmentType.EmployeeDetails;
                        final ActivityAnimation anim3 = ActivityAnimation.SlideInFromBottom;

                        final Intent intent2 = HostActivityBuilder.hostIntent(type, "fragmentType", anim3,
                                "activityAnimation", fragmentActivity, HostActivity.class, "fragmentType", type);
                        // A true result skips navigation and only logs. Inside a HostActivity the
                        // fragment is added in place; otherwise a new HostActivity starts with the
                        // arguments as the "bundle" extra and the back button and action bar
                        // shown.
                        if (HostActivityBuilder.putAnimationAndCheckAdded(intent2, "activityAnimation", anim3, type)) {
                            Log.e("HostActivityBuilder", "launch: Fragment already added. Need fix.");
                        } else {
                            if (fragmentActivity instanceof HostActivity) {
                                HostActivity.addFragment((HostActivity) fragmentActivity, type, arguments, false, false);
                            } else {
                                intent2.putExtra("bundle", arguments);
                                intent2.putExtra("hideBackButton", false);
                                intent2.putExtra("hideActionBar", false);
                                fragmentActivity.startActivity(intent2);
                            }
                        }
                    }

                    final ScheduleDetailsViewModel viewModel4 = scheduleDetailsFragment.viewModel;
                    if (viewModel4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    viewModel4.resetState();
                }
            }
            break;
            case 2: {
                final CustomerOrderRequestObject order = (CustomerOrderRequestObject) value;
                final int zeroCode3 = ScheduleDetailsFragment.ZERO_CODE;
                Intrinsics.checkNotNullParameter(scheduleDetailsFragment, "this$0");

                // The order object itself is the event value, so nothing is read from the schedule
                // here.
                if (order != null) {
                    final FragmentActivity fragmentActivity2 = scheduleDetailsFragment.getActivity();
                    if (fragmentActivity2 != null) {
                        final Intent intent3 = new Intent((Context) fragmentActivity2, PaymentActivity.class);
                        // The order reaches PaymentActivity as JSON in the customerOrder extra.
                        intent3.putExtra("customerOrder", PriceFormatter.toJson(order));
                        // Started from the fragment, not the activity, so the payment result comes
                        // back to the fragment's onActivityResult with registrationRequestCode.
                        scheduleDetailsFragment.startActivityForResult(intent3, scheduleDetailsFragment.registrationRequestCode);
                    }

                    final ScheduleDetailsViewModel viewModel5 = scheduleDetailsFragment.viewModel;
                    if (viewModel5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    // Reset even when no activity was available and payment never opened.
                    viewModel5.resetState();
                }
            }
            break;
            case 3: {
                final Boolean cancelEvent = (Boolean) value;
                final int zeroCode4 = ScheduleDetailsFragment.ZERO_CODE;
                Intrinsics.checkNotNullParameter(scheduleDetailsFragment, "this$0");

                if (cancelEvent != null) {
                    final int resId = R.string.user_activity_details_cancel_dialog_message;
                    final String message = scheduleDetailsFragment.getString(resId);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.user_…ls_cancel_dialog_message)");
                    final boolean showNegativeButton = true;
                    final int n = 2;
                    // The cancel question is passed with null as the second argument and a
                    // negative button labelled with common_no.
                    final MessageDialogFragment cancelDialog = new MessageDialogFragment(message, null, showNegativeButton, scheduleDetailsFragment.getString(R.string.common_no), n);
                    // The OK action is set after construction and is given both the fragment and
                    // the dialog. What a confirmed cancel does is decided by that handler.
                    cancelDialog.okClickListener = new ClickHandler(17, scheduleDetailsFragment, cancelDialog);
                    cancelDialog.show(scheduleDetailsFragment.getChildFragmentManager(), "CancelDialog");
                    final ScheduleDetailsViewModel viewModel6 = scheduleDetailsFragment.viewModel;
                    if (viewModel6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    // The state is reset as soon as the dialog is shown, not when the user
                    // answers.
                    viewModel6.resetState();
                }
            }
            break;
            default: {
                final Boolean signInEvent = (Boolean) value;
                final int zeroCode5 = ScheduleDetailsFragment.ZERO_CODE;
                Intrinsics.checkNotNullParameter(scheduleDetailsFragment, "this$0");

                if (signInEvent != null) {
                    final FragmentActivity fragmentActivity3 = scheduleDetailsFragment.getActivity();
                    if (fragmentActivity3 != null) {
                        final FragmentType type = FragmentType.SignIn;
                        final ActivityAnimation anim = ActivityAnimation.SlideInFromBottom;

                        final Intent intent5 = HostActivityBuilder.hostIntent(type, "fragmentType", anim,
                                "activityAnimation", fragmentActivity3, HostActivity.class, "fragmentType", type);
                        // Unlike the employee branch, sign-in always starts a new HostActivity for
                        // a result, even from inside a HostActivity. This way the outcome returns
                        // to the fragment with confirmationRequestCode. A true result here also
                        // skips the launch and only logs.
                        if (HostActivityBuilder.putAnimationAndCheckAdded(intent5, "activityAnimation", anim, type)) {
                            Log.e("HostActivityBuilder", "launchForResult: Fragment already added. Need fix.");
                        } else {
                            // The bundle extra is set explicitly to null, since sign-in takes no
                            // arguments.
                            intent5.putExtra("bundle", (Bundle) null);
                            intent5.putExtra("hideBackButton", false);
                            intent5.putExtra("hideActionBar", false);
                            scheduleDetailsFragment.startActivityForResult(intent5, scheduleDetailsFragment.confirmationRequestCode);
                        }
                    }

                    final ScheduleDetailsViewModel viewModel7 = scheduleDetailsFragment.viewModel;
                    if (viewModel7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    // Reset whether or not sign-in was launched.
                    viewModel7.resetState();
                }
            }
            break;
        }
    }
}
