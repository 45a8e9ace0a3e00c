/*
 * One View.OnClickListener serves eight different click actions, with kind choosing the action and
 * first, second and third holding the objects that action needs. The types of those objects differ
 * from kind to kind. Each branch casts the slots back to its own types, so a handler built with
 * slots that do not match its kind fails with ClassCastException on click. The actions are opening
 * a banner link, choosing a gender in three forms, confirming membership activation, opening a
 * birth-date picker, and passing document taps in chat bubbles to a MessageListener.
 */
package app.handlers;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import com.nfg.wpushkinsky.R;

import hammer.system.onsport.screens.membership.customerPicker.customerRegistration.CustomerRegistrationActivity;
import hammer.system.onsport.screens.membership.membershipDetails.membershipAbout.MembershipAboutFragment;

import kotlin.jvm.internal.Intrinsics;

import systems.belsalio.chats_core.ui.chat.adapters.MessageListener;
import systems.belsalio.chats_core.ui.chat.adapters.holders.ChatIncomingText;
import systems.belsalio.chats_core.ui.chat.adapters.holders.ChatOutcomingText;

import app.binding.CustomerRegistrationBinding;
import app.binding.PaymentFormBinding;
import app.binding.PersonalDataBinding;

import app.dialog.MessageDialogFragment;
import app.membership.MembershipViewModel;
import app.membership7.CustomerRegistrationViewModel;
import app.offer.OfferDataFragment;
import app.offer.OfferDataViewModel;
import ui.personaldata.FormViewModel;
import ui.personaldata.PersonalDataFragment;

import chat.outgoing.IncomingDocumentAction;
import chat.outgoing.OutgoingDocumentAction;

import com.stfalcon.chatkit.commons.models.IMessage;

import app.model.Banner;
import app.model.Membership;
import app.model.OfferData;
import app.model.UserProfile;

public final class ClickHandler implements View.OnClickListener {
    /**
     * Values 0 to 6 have their own branch; 7 and any other value fall to the default branch, the
     * outgoing chat message.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * The slots are stored as given, so the caller must put the objects in the order the chosen
     * branch casts them.
     */
    public ClickHandler(int kind, Object first, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Fixes kind 2 and puts the fragment in first, the membership in second and the dialog in
     * third, matching the casts in case 2.
     */
    public ClickHandler(MessageDialogFragment dialog, MembershipAboutFragment fragment, Membership membership) {
        this.kind = 2;
        this.third = dialog;
        this.first = fragment;
        this.second = membership;
    }

    @Override
    public final void onClick(View view) {
        // Each branch ends in return, so no case runs on into the next.
        switch (this.kind) {
            case 0: {
                Banner banner = (Banner) this.first;
                HomeFragment fragment = (HomeFragment) this.second;
                MessageDialogFragment dialog = (MessageDialogFragment) this.third;
                int defaultIndex = HomeFragment.DEFAULT_INDEX;
                // checkNotNullParameter throws NullPointerException if any captured slot is null,
                // before any work is done.
                Intrinsics.checkNotNullParameter(banner, "$banner");
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                // The banner's link data string becomes a VIEW intent shown through a chooser, and
                // the dialog is dismissed only after the launch call returns.
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(banner.getLinkData().getData()));
                fragment.startActivity(Intent.createChooser(intent, fragment.getString(R.string.home_browser_chooser_title)));
                dialog.dismiss();
                return;
            }
            case 1: {
                CustomerRegistrationActivity activity = (CustomerRegistrationActivity) this.first;
                TextView maleText = (TextView) this.second;
                PopupWindow popupWindow = (PopupWindow) this.third;
                int none = CustomerRegistrationActivity.NONE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(maleText, "$maleText");
                Intrinsics.checkNotNullParameter(popupWindow, "$popupWindow");
                CustomerRegistrationBinding binding = activity.binding;
                // If the binding is not yet set, the click throws
                // UninitializedPropertyAccessException instead of updating the form.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The gender field gets the exact text of the tapped popup entry, so field and
                // choice always read the same.
                String obj = maleText.getText().toString();
                binding.genderText.setText(obj);
                CustomerRegistrationViewModel viewModel = activity.viewModel;
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                UserProfile.Gender male = UserProfile.Gender.male;
                Intrinsics.checkNotNullParameter(male, "gender");
                MutableLiveData profileData = viewModel.customer;
                UserProfile userProfile = (UserProfile) profileData.getValue();
                // With no profile loaded the gender is stored nowhere, but the LiveData is still
                // re-set below and the popup still closes.
                if (userProfile != null) {
                    userProfile.setGender(male);
                }
                // sets the same value again so that observers see the new gender
                profileData.setValue(profileData.getValue());
                popupWindow.dismiss();
                return;
            }
            case 2: {
                MessageDialogFragment dialog2 = (MessageDialogFragment) this.third;
                MembershipAboutFragment fragment = (MembershipAboutFragment) this.first;
                Membership membership = (Membership) this.second;
                int none = MembershipAboutFragment.NONE;
                Intrinsics.checkNotNullParameter(dialog2, "$dialog");
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(membership, "$membership");
                // The dialog is dismissed before the view model is checked, so a missing view
                // model still closes the dialog and only then throws.
                dialog2.dismiss();
                MembershipViewModel membershipViewModel = fragment.viewModel;
                if (membershipViewModel != null) {
                    membershipViewModel.activateMembership(membership);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
            }
            case 3: {
                OfferDataFragment fragment = (OfferDataFragment) this.first;
                Context ctx = (Context) this.second;
                DatePickerDialog.OnDateSetListener listener = (DatePickerDialog.OnDateSetListener) this.third;
                int none = OfferDataFragment.NONE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(ctx, "$ctx");
                Intrinsics.checkNotNullParameter(listener, "$listener");
                OfferDataViewModel offerDataViewModel = fragment.viewModel;
                if (offerDataViewModel != null) {
                    // The picker is seeded with the stored birth date, or with null when no offer
                    // data is loaded yet.
                    OfferData data = offerDataViewModel.offerData.getValue();
                    fragment.showDatePicker(ctx, data != null ? data.getBirthDate() : null, listener);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
            }
            case 4: {
                OfferDataFragment fragment = (OfferDataFragment) this.first;
                TextView maleText2 = (TextView) this.second;
                PopupWindow popupWindow2 = (PopupWindow) this.third;
                int none = OfferDataFragment.NONE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(maleText2, "$maleText");
                Intrinsics.checkNotNullParameter(popupWindow2, "$popupWindow");
                PaymentFormBinding binding2 = fragment.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                String obj2 = maleText2.getText().toString();
                binding2.genderField.setText(obj2);
                OfferDataViewModel offerDataViewModel2 = fragment.viewModel;
                if (offerDataViewModel2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // The offer form stores gender as UserProfile.OfferKind, whereas the registration
                // form in case 1 uses UserProfile.Gender.
                UserProfile.OfferKind male = UserProfile.OfferKind.male;
                Intrinsics.checkNotNullParameter(male, "gender");
                MutableLiveData offerData = offerDataViewModel2.offerData;
                OfferData data = (OfferData) offerData.getValue();
                // With no offer data loaded nothing is stored, yet the LiveData is re-set and the
                // popup closes all the same.
                if (data != null) {
                    data.setGender(male);
                }
                // sets the same value again so that observers see the new gender
                offerData.setValue(offerData.getValue());
                popupWindow2.dismiss();
                return;
            }
            case 5: {
                PersonalDataFragment fragment = (PersonalDataFragment) this.first;
                TextView femaleText = (TextView) this.second;
                PopupWindow popupWindow3 = (PopupWindow) this.third;
                int none = PersonalDataFragment.NONE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(femaleText, "$femaleText");
                Intrinsics.checkNotNullParameter(popupWindow3, "$popupWindow");
                PersonalDataBinding binding3 = fragment.binding;
                if (binding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                String obj3 = femaleText.getText().toString();
                binding3.genderText.setText(obj3);
                FormViewModel formViewModel = fragment.viewModel;
                if (formViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // Here the change goes through FormViewModel.setGender instead of editing a
                // LiveData value in place as cases 1 and 4 do.
                formViewModel.setGender(UserProfile.Gender.female);
                popupWindow3.dismiss();
                return;
            }
            case 6: {
                IMessage message = (IMessage) this.second;
                ChatIncomingText holder = (ChatIncomingText) this.third;
                int none = ChatIncomingText.NONE;
                Intrinsics.checkNotNullParameter(message, "$message");
                Intrinsics.checkNotNullParameter(holder, "this$0");
                // The listener slot is not null-checked, so a null or non-MessageListener first
                // makes the tap do nothing.
                Object object = this.first;
                if (object instanceof MessageListener) {
                    MessageListener messageListener = (MessageListener) object;
                    // The listener receives the message, the holder's current documentState and an
                    // action object wrapping the holder, and decides what the document tap does.
                    messageListener.onClickDocument(message, holder.documentState, new IncomingDocumentAction(holder));
                    return;
                }
                return;
            }
            default: {
                IMessage message2 = (IMessage) this.second;
                ChatOutcomingText holder = (ChatOutcomingText) this.third;
                int none = ChatOutcomingText.NONE;
                Intrinsics.checkNotNullParameter(message2, "$message");
                Intrinsics.checkNotNullParameter(holder, "this$0");
                Object object2 = this.first;
                if (object2 instanceof MessageListener) {
                    MessageListener messageListener2 = (MessageListener) object2;
                    // Mirrors case 6 for outgoing messages, with OutgoingDocumentAction wrapping
                    // the outgoing holder.
                    messageListener2.onClickDocument(message2, holder.documentState, new OutgoingDocumentAction(holder));
                    return;
                }
                return;
            }
        }
    }
}
