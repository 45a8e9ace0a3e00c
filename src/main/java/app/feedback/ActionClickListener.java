/*
 * Handles clicks for several screens through one listener. The action code chosen at construction
 * selects a branch, and owner, extra1 and extra2 carry the objects that branch needs, with a
 * different type in each slot per branch. Branches 0 and 7 open the phone dialer for a number and
 * close a dialog. Branches 1, 5 and 6 copy a popup option's text into a gender field, store a
 * gender through a view model and close the popup. Branch 2 and the default branch close a dialog
 * and queue a network request, branch 3 selects a bank loan and may show its parts sheet, and
 * branch 4 opens a date picker.
 */
package app.feedback;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import app.models.time.ItemAdapter;

import app.base.BaseFragment;
import app.bankloan.BankLoanPickerFragment;
import app.bankloan.FragmentPartsListener;
import app.bankloan.LoanPartsSheet;
import app.bankloan.LoanPickerViewModel;
import app.binding.CustomerRegistrationBinding;
import app.binding.PaymentFormBinding;
import app.binding.PersonalDataBinding;
import app.callbacks.TaskCallback;
import app.dialog.MessageDialogFragment;
import app.membership3.MembershipListFragment;
import app.membership3.ProfileViewModel;
import app.membership7.CustomerRegistrationViewModel;
import app.model.BankLoan;
import app.model.BankLoanDetails;
import app.model.Membership;
import app.model.MembershipActivation;
import app.model.MembershipActivationRequestObject;
import app.model.OfferData;
import app.model.Schedule;
import app.model.ScheduleRegistration;
import app.model.ScheduleRegistrationRequest;
import app.model.ReservationAction;
import app.model.UserProfile;
import app.offer.OfferDataFragment;
import app.offer.OfferDataViewModel;
import app.schedule.GymScheduleViewModel;
import app.schedule.LoadCallback;
import app.schedule.ScheduleFragment;

import app.requests.ResponseHandler;

import hammer.system.onsport.App;
import hammer.system.onsport.network.ApiRequest;
import hammer.system.onsport.network.RequestType;
import hammer.system.onsport.screens.membership.customerPicker.customerRegistration.CustomerRegistrationActivity;

import com.android.volley.RequestQueue;

import kotlin.jvm.internal.Intrinsics;

import profile.ProfileFragment;

import ui.personaldata.FormViewModel;
import ui.personaldata.PersonalDataFragment;

import java.util.ArrayList;

/**
 * Each field is cast in onClick to the type its branch expects, so a listener built with objects
 * of other types throws ClassCastException on the click, not at construction.
 */
public final class ActionClickListener implements View.OnClickListener {
    /**
     * Values 0 to 7 pick a listed branch; any other value, 8 included, runs the schedule
     * reservation branch.
     */
    public final int action;
    /**
     * Holds the phone number String in branches 0 and 7 and the fragment or activity in all the
     * others.
     */
    public final Object owner;
    /**
     * Holds the fragment in branches 0 and 7; elsewhere the clicked item, the option TextView or
     * the Context.
     */
    public final Object extra1;
    /**
     * Holds the dialog, popup, adapter or date listener that the branch closes or hands on.
     */
    public final Object extra2;
    public ActionClickListener(int i, Object obj, Object obj2, Object obj3) {
        this.action = i;
        this.owner = obj;
        this.extra1 = obj2;
        this.extra2 = obj3;
    }

    /**
     * Takes its arguments in a different order from the fields: the dialog goes to extra2 and the
     * fragment to owner, which is the layout that branch 2 and the default branch read.
     */
    public ActionClickListener(MessageDialogFragment dialog, BaseFragment fragment, Object obj, int i) {
        this.action = i;
        this.extra2 = dialog;
        this.owner = fragment;
        this.extra1 = obj;
    }

    @Override // android.view.View.OnClickListener
        public final void onClick(View it) {
            switch (this.action) {
                case 0:
                    String phoneNumber = (String) this.owner;
                    FeedbackFragment this$0 = (FeedbackFragment) this.extra1;
                    MessageDialogFragment dialog = (MessageDialogFragment) this.extra2;
                    int i = FeedbackFragment.defaultValue;
                    Intrinsics.checkNotNullParameter(phoneNumber, "$phoneNumber");
                    Intrinsics.checkNotNullParameter(this$0, "this$0");
                    Intrinsics.checkNotNullParameter(dialog, "$dialog");
                    // For the number "5551234" the URI is "tel:5551234"; ACTION_DIAL opens the
                    // dialer with the number filled in and leaves placing the call to the user.
                    Uri parse = Uri.parse("tel:".concat(phoneNumber));
                    this$0.startActivity(new Intent("android.intent.action.DIAL", parse));
                    // Dismissed only after startActivity returns, so if no activity can handle the
                    // intent the exception skips this and the dialog stays open.
                    dialog.dismiss();
                    return;
                case 1:
                    CustomerRegistrationActivity this$02 = (CustomerRegistrationActivity) this.owner;
                    TextView femaleText = (TextView) this.extra1;
                    PopupWindow popupWindow = (PopupWindow) this.extra2;
                    int i2 = CustomerRegistrationActivity.defaultValue;
                    Intrinsics.checkNotNullParameter(this$02, "this$0");
                    Intrinsics.checkNotNullParameter(femaleText, "$femaleText");
                    Intrinsics.checkNotNullParameter(popupWindow, "$popupWindow");
                    CustomerRegistrationBinding registrationBinding = this$02.binding;
                    // A null binding means the layout has not been bound yet; the Kotlin helper
                    // throws UninitializedPropertyAccessException, so the throw null after it is
                    // never reached.
                    if (registrationBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Shows the option's own label, so the field reads exactly what the popup
                    // displayed.
                    registrationBinding.genderText.setText(femaleText.getText().toString());
                    CustomerRegistrationViewModel customerRegistrationViewModel = this$02.viewModel;
                    if (customerRegistrationViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    UserProfile.Gender female = UserProfile.Gender.female;
                    Intrinsics.checkNotNullParameter(female, "gender");
                    MutableLiveData<UserProfile> profileData = customerRegistrationViewModel.customer;
                    // The profile is changed in place; if the LiveData holds no profile yet, the
                    // gender is not stored anywhere.
                    UserProfile d = profileData.getValue();
                    if (d != null) {
                        d.setGender(female);
                    }
                    // Setting the same object back is what notifies observers, since changing a
                    // field inside the held value does not.
                    profileData.setValue(profileData.getValue());
                    popupWindow.dismiss();
                    return;
                case 2:
                    MessageDialogFragment dialog2 = (MessageDialogFragment) this.extra2;
                    MembershipListFragment this$03 = (MembershipListFragment) this.owner;
                    Membership membership = (Membership) this.extra1;
                    int i3 = MembershipListFragment.initialIndex;
                    Intrinsics.checkNotNullParameter(dialog2, "$dialog");
                    Intrinsics.checkNotNullParameter(this$03, "this$0");
                    Intrinsics.checkNotNullParameter(membership, "$membership");
                    // The dialog closes before the request, whether or not the membership has a
                    // uid.
                    dialog2.dismiss();
                    ProfileViewModel profileViewModel = this$03.viewModel;
                    if (profileViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    String uid = membership.getUid();
                    // With a null uid nothing is sent and the loading flag is left as it was.
                    if (uid != null) {
                        // Loading is raised before queueing; the reply goes to a ResponseHandler
                        // built with code 13 and this view model, and retryAction fills the last
                        // slot of the request.
                        profileViewModel.loading.set(true);
                        MembershipActivationRequestObject requestObject = new MembershipActivationRequestObject(uid);
                        ApiRequest apiRequest = new ApiRequest<>(profileViewModel.application, RequestType.MembershipActivation, MembershipActivation.class, requestObject, new ResponseHandler(13, profileViewModel), profileViewModel.retryAction);
                        RequestQueue requestQueue = App.requestQueue;
                        App.AppStore.getRequestQueue().add(apiRequest);
                        return;
                    }
                    return;
                case 3:
                    BankLoanPickerFragment this$04 = (BankLoanPickerFragment) this.owner;
                    BankLoan item = (BankLoan) this.extra1;
                    ItemAdapter adapter = (ItemAdapter) this.extra2;
                    Intrinsics.checkNotNullParameter(this$04, "this$0");
                    Intrinsics.checkNotNullParameter(item, "$item");
                    Intrinsics.checkNotNullParameter(adapter, "$adapter");
                    LoanPickerViewModel loanPickerViewModel = this$04.viewModel;
                    if (loanPickerViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    // LiveData.setValue updates the value at once, so the read just below returns
                    // this same item.
                    loanPickerViewModel.selectedGroup.setValue(item);
                    LoanPickerViewModel loanPickerViewModel2 = this$04.viewModel;
                    if (loanPickerViewModel2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    BankLoan d3 = loanPickerViewModel2.selectedGroup.getValue();
                    if (d3 != null) {
                        ArrayList<BankLoanDetails> details = d3.getDetails();
                        // The parts sheet appears only when the loan has a details list, even an
                        // empty one; with null details only the list is redrawn.
                        if (details != null) {
                            FragmentPartsListener partsListener = new FragmentPartsListener(this$04);
                            // "loanDetailsDialog" is the tag the sheet is shown under in the child
                            // fragment manager.
                            new LoanPartsSheet(details, partsListener).show(this$04.getChildFragmentManager(), "loanDetailsDialog");
                        }
                    }
                    // Redraws every row after the selection changes, whether or not a sheet was
                    // shown.
                    adapter.notifyDataSetChanged();
                    return;
                case 4:
                    OfferDataFragment this$05 = (OfferDataFragment) this.owner;
                    Context ctx = (Context) this.extra1;
                    DatePickerDialog.OnDateSetListener listener = (DatePickerDialog.OnDateSetListener) this.extra2;
                    int i4 = OfferDataFragment.NONE;
                    Intrinsics.checkNotNullParameter(this$05, "this$0");
                    Intrinsics.checkNotNullParameter(ctx, "$ctx");
                    Intrinsics.checkNotNullParameter(listener, "$listener");
                    OfferDataViewModel offerDataViewModel = this$05.viewModel;
                    if (offerDataViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    // The stored birth date, or null when no offer data is loaded, is the picker's
                    // starting value; the picked date is delivered to listener.
                    OfferData d4 = offerDataViewModel.offerData.getValue();
                    this$05.showDatePicker(ctx, d4 != null ? d4.getBirthDate() : null, listener);
                    return;
                case 5:
                    OfferDataFragment this$06 = (OfferDataFragment) this.owner;
                    TextView femaleText2 = (TextView) this.extra1;
                    PopupWindow popupWindow2 = (PopupWindow) this.extra2;
                    int i5 = OfferDataFragment.NONE;
                    Intrinsics.checkNotNullParameter(this$06, "this$0");
                    Intrinsics.checkNotNullParameter(femaleText2, "$femaleText");
                    Intrinsics.checkNotNullParameter(popupWindow2, "$popupWindow");
                    PaymentFormBinding paymentFormBinding = this$06.binding;
                    if (paymentFormBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The option's text goes into genderField, while the gender stored below is
                    // always female.
                    paymentFormBinding.genderField.setText(femaleText2.getText().toString());
                    OfferDataViewModel offerDataViewModel2 = this$06.viewModel;
                    if (offerDataViewModel2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    UserProfile.OfferKind female2 = UserProfile.OfferKind.female;
                    Intrinsics.checkNotNullParameter(female2, "gender");
                    MutableLiveData<OfferData> offerData = offerDataViewModel2.offerData;
                    OfferData d5 = offerData.getValue();
                    if (d5 != null) {
                        d5.setGender(female2);
                    }
                    // Same in-place change and re-set as branch 1, so observers of offerData see
                    // the new gender.
                    offerData.setValue(offerData.getValue());
                    popupWindow2.dismiss();
                    return;
                case 6:
                    PersonalDataFragment this$07 = (PersonalDataFragment) this.owner;
                    TextView maleText = (TextView) this.extra1;
                    PopupWindow popupWindow3 = (PopupWindow) this.extra2;
                    int i6 = PersonalDataFragment.DEFAULT_MODE;
                    Intrinsics.checkNotNullParameter(this$07, "this$0");
                    Intrinsics.checkNotNullParameter(maleText, "$maleText");
                    Intrinsics.checkNotNullParameter(popupWindow3, "$popupWindow");
                    PersonalDataBinding personalDataBinding = this$07.binding;
                    if (personalDataBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    personalDataBinding.genderText.setText(maleText.getText().toString());
                    FormViewModel formViewModel = this$07.viewModel;
                    if (formViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    // Unlike branches 1 and 5, the gender is stored through
                    // FormViewModel.setGender rather than by editing LiveData here.
                    formViewModel.setGender(UserProfile.OfferKind.male);
                    popupWindow3.dismiss();
                    return;
                case 7:
                    String phoneNumber2 = (String) this.owner;
                    ProfileFragment this$08 = (ProfileFragment) this.extra1;
                    MessageDialogFragment dialog3 = (MessageDialogFragment) this.extra2;
                    int i7 = ProfileFragment.defaultValue;
                    Intrinsics.checkNotNullParameter(phoneNumber2, "$phoneNumber");
                    Intrinsics.checkNotNullParameter(this$08, "this$0");
                    Intrinsics.checkNotNullParameter(dialog3, "$dialog");
                    // Same dial flow as branch 0, started from the profile fragment.
                    Uri parse2 = Uri.parse("tel:".concat(phoneNumber2));
                    this$08.startActivity(new Intent("android.intent.action.DIAL", parse2));
                    dialog3.dismiss();
                    return;
                default:
                    MessageDialogFragment dialog4 = (MessageDialogFragment) this.extra2;
                    ScheduleFragment this$09 = (ScheduleFragment) this.owner;
                    Schedule schedule = (Schedule) this.extra1;
                    int i8 = ScheduleFragment.DEFAULT_TYPE;
                    Intrinsics.checkNotNullParameter(dialog4, "$dialog");
                    Intrinsics.checkNotNullParameter(this$09, "this$0");
                    // The dialog closes before anything else in this branch.
                    dialog4.dismiss();
                    GymScheduleViewModel viewModel = this$09.getViewModel();
                    // Throws NullPointerException if schedule is null, before the busy flag is
                    // raised or any request is built.
                    Intrinsics.checkNotNullExpressionValue(schedule, "schedule");
                    Boolean bool = Boolean.TRUE;
                    // isBusy is raised before the request is queued.
                    viewModel.isBusy.setValue(bool);
                    String docId = schedule.getDocId();
                    ReservationAction reservationAction = ReservationAction.reserve;
                    // The request names the schedule by its docId with the reserve action.
                    ScheduleRegistrationRequest requestObject2 = new ScheduleRegistrationRequest(docId, reservationAction);
                    // The reply goes to a TaskCallback built with code 10, the view model and the
                    // schedule; a LoadCallback on the view model fills the slot that branch 2
                    // gives to retryAction.
                    ApiRequest apiRequest2 = new ApiRequest<>(viewModel.application, RequestType.ScheduleRegistration, ScheduleRegistration.class, requestObject2, new TaskCallback(10, viewModel, schedule), new LoadCallback(viewModel));
                    RequestQueue requestQueue2 = App.requestQueue;
                    App.AppStore.getRequestQueue().add(apiRequest2);
                    // Volley runs queued requests asynchronously, so this refresh fires right
                    // after queueing, not after the reservation reply.
                    MutableLiveData<Boolean> refreshEvent = this$09.getViewModel().refreshEvent;
                    refreshEvent.setValue(bool);
                    // Resetting to null right after true lets current observers see a single true,
                    // while observers that attach later receive null instead of a stale true.
                    refreshEvent.setValue(null);
                    return;
            }
        }
}
