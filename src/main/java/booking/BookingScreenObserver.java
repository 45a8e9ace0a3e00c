/*
 * One observer class shared by many unrelated screens. $kind picks a branch, and this$0 holds the
 * fragment, activity or adapter that the branch casts it to. Each kind must be paired with the
 * matching target and observed value type, or a ClassCastException follows. The branches fill
 * adapters, toggle the personal data save button and poll views, open follow-up screens, render
 * the sign-in legal text, send the splash screen to an update screen and set the chat status text.
 * Most navigating branches reset their source value in the owning view model afterwards, and
 * binding and viewModel fields are read through Kotlin Intrinsics checks that throw when unset.
 */
package booking;

import app.gallery.CountryCodeAdapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import hammer.system.onsport.navigation.HostActivityBuilder;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import app.binding.ActivityPollQuestBinding;
import bindings.SimpleDataPickerBinding;
import app.binding.PersonalDataBinding;
import app.binding.FragmentSignInBinding;

import com.nfg.wpushkinsky.R;

import androidx.core.content.ContextCompat;

import util.PriceFormatter;

import hammer.system.onsport.navigation.HostActivity;
import hammer.system.onsport.screens.polls.pollQuest.PollQuestActivity;
import hammer.system.onsport.screens.simpleDataPicker.SimpleDataPickerActivity;
import hammer.system.onsport.screens.splashScreen.SplashScreenActivity;
import hammer.system.onsport.screens.updateVersion.UpdateVersionActivity;

import items.ItemListFragment;

import java.util.ArrayList;
import java.util.Arrays;

import models.CompanyInfo;
import app.model.SimpleData;
import app.model.CalendarViewMode;
import app.model.UserProfile;
import app.model.Service;
import models.SignInSettings;

import ui.personaldata.PersonalDataFragment;

import app.models.time.ItemAdapter;

import ui.personaldata.FormViewModel;

import hammer.system.onsport.navigation.ActivityAnimation;
import hammer.system.onsport.navigation.FragmentType;

import kotlin.jvm.internal.Intrinsics;

import app.servicedetails.ServiceDetailsFragment;
import app.servicedetails.TrainingDetailViewModel;

import signin.PhoneSignInFragment;
import signin.SignInClickHandler;
import signin.SignInViewModel;

import app.signup.SignUpFragment;
import app.signup.SignUpViewModel;

import systems.belsalio.chats_core.databinding.FragmentChatSupportBinding;
import systems.belsalio.chats_core.ui.chat.FragmentChatSupport;

/**
 * this$0 is typed Object because each kind targets a different class, so every branch casts it
 * before use.
 */
public final class BookingScreenObserver implements Observer {
    public final int $kind;
    public final Object this$0;

    public BookingScreenObserver(int i, Object obj) {
        this.$kind = i;
        this.this$0 = obj;
    }

    /**
     * Runs on every emitted value; the switch on $kind is the only routing, and kinds above 9 all
     * go to the chat branch.
     */
    @Override
    public final void onChanged(Object obj) {
        int i = this.$kind;
        Object target = this.this$0;
        switch (i) {
            case 0: {
                BookingFragment bookingFragment = (BookingFragment) target;
                ArrayList list = (ArrayList) obj;
                int classInit = BookingFragment.CLASS_INIT;
                Intrinsics.checkNotNullParameter(bookingFragment, "this$0");
                // A null list is ignored; non-null lists go to the fragment's secondaryAdapter,
                // not the main adapter BookingResultObserver fills.
                if (list != null) {
                    bookingFragment.secondaryAdapter.setItems(list);
                    return;
                }
                return;
            }
            case 1: {
                PersonalDataFragment personalDataFragment = (PersonalDataFragment) target;
                UserProfile profileData = (UserProfile) obj;
                int classInit = PersonalDataFragment.CLASS_INIT;
                Intrinsics.checkNotNullParameter(personalDataFragment, "this$0");
                // The save button is enabled only when all required fields are filled and nothing is loading
                String firstName = profileData.getFirstName();
                // Example: firstName Ann, lastName Lee, a phone, birth date and gender all set but
                // an empty email string fails the email check and falls through to the disabled
                // state.
                if (!(firstName == null || firstName.length() == 0)) {
                    String lastName = profileData.getLastName();
                    if (!(lastName == null || lastName.length() == 0)) {
                        String phone = profileData.getPhone();
                        if (!(phone == null || phone.length() == 0) && profileData.getBirthDate() != null && profileData.getGender() != null) {
                            String email = profileData.getEmail();
                            if (!(email == null || email.length() == 0)) {
                                FormViewModel profileViewModel = personalDataFragment.viewModel;
                                if (profileViewModel == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                    throw null;
                                }
                                // Even a complete profile gets the disabled state while loading is
                                // true.
                                if (!profileViewModel.loading.get()) {
                                    PersonalDataBinding enabledBinding = personalDataFragment.binding;
                                    if (enabledBinding == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    enabledBinding.saveButton.setEnabled(true);
                                    PersonalDataBinding colorBinding = personalDataFragment.binding;
                                    if (colorBinding == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    Context context = personalDataFragment.requireContext();
                                    Object colorLock = ContextCompat.class;
                                    // The enabled state uses the red color resource as the button
                                    // background.
                                    int color = ContextCompat.getColor(context, R.color.red);
                                    colorBinding.saveButton.setBackgroundColor(color);
                                    return;
                                }
                            }
                        }
                    }
                }
                // Every failed check ends here, including a missing gender, an empty name or a
                // load in progress.
                PersonalDataBinding disabledBinding = personalDataFragment.binding;
                if (disabledBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                disabledBinding.saveButton.setEnabled(false);
                PersonalDataBinding colorBinding = personalDataFragment.binding;
                if (colorBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Context context = personalDataFragment.requireContext();
                Object colorLock = ContextCompat.class;
                // The disabled state uses the pink color resource, so the color always matches the
                // enabled flag set just above.
                int color = ContextCompat.getColor(context, R.color.pink);
                colorBinding.saveButton.setBackgroundColor(color);
                return;
            }
            case 2: {
                ItemListFragment itemsFragment = (ItemListFragment) target;
                ArrayList list = (ArrayList) obj;
                int classInit = ItemListFragment.CLASS_INIT;
                Intrinsics.checkNotNullParameter(itemsFragment, "this$0");
                // A null list is ignored and the adapter keeps its items.
                if (list != null) {
                    itemsFragment.getAdapter().setItems(list);
                    return;
                }
                return;
            }
            case 3: {
                PollQuestActivity pollQuestActivity = (PollQuestActivity) target;
                Boolean bool = (Boolean) obj;
                int classInit = PollQuestActivity.CLASS_INIT;
                Intrinsics.checkNotNullParameter(pollQuestActivity, "this$0");
                // Starts at 8, View.GONE, and becomes 0, View.VISIBLE, only when the value is
                // null.
                int actionsVisibility = 8;
                ActivityPollQuestBinding actionsBinding;
                // Any non-null value, true or false, shows the result view and hides the content
                // and action views.
                if (bool != null) {
                    ActivityPollQuestBinding resultBinding = pollQuestActivity.binding;
                    if (resultBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    resultBinding.resultView.setVisibility(View.VISIBLE);
                    ActivityPollQuestBinding contentBinding = pollQuestActivity.binding;
                    if (contentBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    contentBinding.contentView.setVisibility(View.GONE);
                    actionsBinding = pollQuestActivity.binding;
                    if (actionsBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    // A null value brings back the content and action views and hides the result
                    // view.
                    ActivityPollQuestBinding resultBinding = pollQuestActivity.binding;
                    if (resultBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    resultBinding.resultView.setVisibility(View.GONE);
                    ActivityPollQuestBinding contentBinding = pollQuestActivity.binding;
                    if (contentBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    contentBinding.contentView.setVisibility(View.VISIBLE);
                    actionsBinding = pollQuestActivity.binding;
                    if (actionsBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    actionsVisibility = 0;
                }
                // One setVisibility call covers both branches, using whichever binding and
                // visibility the branch left behind.
                actionsBinding.actionsView.setVisibility(actionsVisibility);
                return;
            }
            case 4: {
                ServiceDetailsFragment serviceDetailsFragment = (ServiceDetailsFragment) target;
                FragmentType fragmentType = (FragmentType) obj;
                int classInit = ServiceDetailsFragment.CLASS_INIT;
                Intrinsics.checkNotNullParameter(serviceDetailsFragment, "this$0");
                // A null fragment type opens nothing and leaves sheetRequest unchanged.
                if (fragmentType != null) {
                    Activity activity = serviceDetailsFragment.getActivity();
                    if (activity != null) {
                        // The bundle starts empty; only Schedule and BookingPersonal get extras,
                        // so any other type opens with an empty bundle.
                        Bundle bundle = new Bundle();
                        // Schedule gets the gym string, the ListView calendar mode and the service
                        // uid, which is null when trainingInfo holds no value.
                        if (fragmentType == FragmentType.Schedule) {
                            SimpleData gym = serviceDetailsFragment.gym;
                            bundle.putString("gymJsonData", gym != null ? PriceFormatter.toJson(gym) : null);
                            bundle.putSerializable("listViewType", CalendarViewMode.ListView);
                            TrainingDetailViewModel trainingDetailViewModel = serviceDetailsFragment.viewModel;
                            if (trainingDetailViewModel == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                throw null;
                            }
                            Service serviceData = trainingDetailViewModel.trainingInfo.getValue();
                            bundle.putString("serviceDescriptionId", serviceData != null ? serviceData.getUid() : null);
                        }
                        // BookingPersonal gets the gym string under gymSimpleData, the current
                        // selectionState as serviceDirection, and the whole service as a string.
                        if (fragmentType == FragmentType.BookingPersonal) {
                            SimpleData gym = serviceDetailsFragment.gym;
                            bundle.putString("gymSimpleData", gym != null ? PriceFormatter.toJson(gym) : null);
                            TrainingDetailViewModel trainingDetailViewModel = serviceDetailsFragment.viewModel;
                            if (trainingDetailViewModel == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                throw null;
                            }
                            bundle.putSerializable("serviceDirection", trainingDetailViewModel.selectionState.getValue());
                            TrainingDetailViewModel serviceViewModel = serviceDetailsFragment.viewModel;
                            if (serviceViewModel == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                throw null;
                            }
                            Service serviceData = serviceViewModel.trainingInfo.getValue();
                            bundle.putString("serviceData", serviceData != null ? PriceFormatter.toJson(serviceData) : null);
                        }
                        ActivityAnimation activityAnimation = ActivityAnimation.SlideInFromBottom;
                        Intrinsics.checkNotNullParameter(activityAnimation, "activityAnimation");
                        // The intent is built directly here with the fragmentType extra, then
                        // follows the same launch rules as the other navigating branches.
                        Intent intent = new Intent(activity, HostActivity.class);
                        intent.putExtra("fragmentType", fragmentType);
                        // When this returns true, only an error is logged; otherwise the fragment
                        // is added in place inside a HostActivity, or a new HostActivity is
                        // started with the bundle.
                        if (HostActivityBuilder.putAnimationAndCheckAdded(intent, "activityAnimation", activityAnimation, fragmentType)) {
                            Log.e("HostActivityBuilder", "launch: Fragment already added. Need fix.");
                        } else if (activity instanceof HostActivity) {
                            HostActivity.addFragment((HostActivity) activity, fragmentType, bundle, false, false);
                        } else {
                            intent.putExtra("bundle", bundle);
                            intent.putExtra("hideBackButton", false);
                            intent.putExtra("hideActionBar", false);
                            activity.startActivity(intent);
                        }
                    }
                    // sheetRequest is cleared after every non-null type, even when no activity was
                    // attached.
                    TrainingDetailViewModel trainingDetailViewModel = serviceDetailsFragment.viewModel;
                    if (trainingDetailViewModel != null) {
                        trainingDetailViewModel.sheetRequest.setValue(null);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                return;
            }
            case 5: {
                PhoneSignInFragment phoneSignInFragment = (PhoneSignInFragment) target;
                SignInSettings signInSettings = (SignInSettings) obj;
                int classInit = PhoneSignInFragment.CLASS_INIT;
                Intrinsics.checkNotNullParameter(phoneSignInFragment, "this$0");
                if (signInSettings != null) {
                    FragmentSignInBinding binding = phoneSignInFragment.getBinding();
                    String string = phoneSignInFragment.getString(R.string.sign_in_confirmation_text);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.sign_in_confirmation_text)");
                    // Arrays.copyOf with length 4 keeps all four arguments; String.format gets the
                    // sign-in button title, then the terms, privacy and agreement URLs, in that
                    // order.
                    String format = String.format(string, Arrays.copyOf(new Object[]{phoneSignInFragment.getString(R.string.sign_in_sign_in_button_title), signInSettings.getTermsUrl(), signInSettings.getPrivacyUrl(), signInSettings.getAgreementUrl()}, 4));
                    Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
                    // Html.fromHtml turns the formatted markup into styled Spanned text, with
                    // links included.
                    Spanned spanned = Html.fromHtml(format, 63);
                    binding.confirmationText.setText(spanned);
                    CompanyInfo companyInfo = signInSettings.getCompanyInfo();
                    // Company info goes to the view model only when present. The name text below
                    // is still set, to null when info is missing, which clears any earlier name.
                    if (companyInfo != null) {
                        SignInViewModel signInViewModel = phoneSignInFragment.viewModel;
                        if (signInViewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        signInViewModel.setCompanyInfo(companyInfo);
                    }
                    FragmentSignInBinding nameBinding = phoneSignInFragment.getBinding();
                    CompanyInfo shownCompanyInfo = signInSettings.getCompanyInfo();
                    String companyName = shownCompanyInfo != null ? shownCompanyInfo.getName() : null;
                    nameBinding.companyNameText.setText(companyName);
                    FragmentSignInBinding clickBinding = phoneSignInFragment.getBinding();
                    // The confirmation text also gets a SignInClickHandler of kind 1, built around
                    // this fragment.
                    SignInClickHandler clickListener = new SignInClickHandler(phoneSignInFragment, 1);
                    clickBinding.confirmationText.setOnClickListener(clickListener);
                    // LinkMovementMethod makes the links inside the Spanned text respond to taps.
                    phoneSignInFragment.getBinding().confirmationText.setMovementMethod(LinkMovementMethod.getInstance());
                    return;
                }
                return;
            }
            case 6: {
                CountryCodeAdapter countryCodeAdapter = (CountryCodeAdapter) target;
                ArrayList list = (ArrayList) obj;
                int classInit = SignUpFragment.CLASS_INIT;
                Intrinsics.checkNotNullParameter(countryCodeAdapter, "$countryCodeAdapter");
                // A non-null list replaces countryCodes whole, and notifyDataSetChanged redraws
                // every row; a null list keeps the old codes.
                if (list != null) {
                    countryCodeAdapter.countryCodes = list;
                    countryCodeAdapter.notifyDataSetChanged();
                    return;
                }
                return;
            }
            case 7: {
                SignUpFragment signUpFragment = (SignUpFragment) target;
                String phone = (String) obj;
                int classInit = SignUpFragment.CLASS_INIT;
                Intrinsics.checkNotNullParameter(signUpFragment, "this$0");
                // A null or empty phone string is ignored.
                if (!(phone == null || phone.length() == 0)) {
                    FragmentActivity activity = signUpFragment.getActivity();
                    if (activity != null) {
                        Bundle bundle = new Bundle();
                        bundle.putString("phone_to_confirm", phone);
                        FragmentType fragmentType = FragmentType.PhoneConfirmation;
                        ActivityAnimation activityAnimation = ActivityAnimation.SlideInFromBottom;
                        // The phone travels in the bundle under phone_to_confirm to the
                        // PhoneConfirmation screen.
                        Intent intent = HostActivityBuilder.hostIntent(fragmentType, "fragmentType", activityAnimation,
                                "activityAnimation", activity, HostActivity.class, "fragmentType", fragmentType);
                        // When this returns true, only an error is logged; otherwise the fragment
                        // is added in place inside a HostActivity, or a new HostActivity is
                        // started.
                        if (HostActivityBuilder.putAnimationAndCheckAdded(intent, "activityAnimation", activityAnimation, fragmentType)) {
                            Log.e("HostActivityBuilder", "launch: Fragment already added. Need fix.");
                        } else if (activity instanceof HostActivity) {
                            HostActivity.addFragment((HostActivity) activity, fragmentType, bundle, false, false);
                        } else {
                            intent.putExtra("bundle", bundle);
                            intent.putExtra("hideBackButton", false);
                            intent.putExtra("hideActionBar", false);
                            activity.startActivity(intent);
                        }
                        // phoneToConfirm is cleared only when an activity was attached; a detached
                        // fragment leaves the phone in the view model.
                        SignUpViewModel signUpViewModel = signUpFragment.viewModel;
                        if (signUpViewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        signUpViewModel.getPhoneToConfirm().setValue(null);
                    }
                }
                return;
            }
            case 8: {
                SimpleDataPickerActivity simpleDataPickerActivity = (SimpleDataPickerActivity) target;
                // The observed value is itself an adapter, and it is set on rvList as soon as it
                // arrives.
                ItemAdapter itemAdapter = (ItemAdapter) obj;
                int classInit = SimpleDataPickerActivity.CLASS_INIT;
                Intrinsics.checkNotNullParameter(simpleDataPickerActivity, "this$0");
                SimpleDataPickerBinding binding = simpleDataPickerActivity.binding;
                if (binding != null) {
                    binding.rvList.setAdapter(itemAdapter);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            case 9: {
                SplashScreenActivity splashScreenActivity = (SplashScreenActivity) target;
                String link = (String) obj;
                int classInit = SplashScreenActivity.CLASS_INIT;
                Intrinsics.checkNotNullParameter(splashScreenActivity, "this$0");
                // A non-null link opens UpdateVersionActivity with the link as an extra.
                if (link != null) {
                    Intent intent = new Intent(splashScreenActivity, UpdateVersionActivity.class);
                    intent.putExtra("link", link);
                    splashScreenActivity.startActivity(intent);
                    // finish removes the splash screen, so going back from the update screen does
                    // not return to it.
                    splashScreenActivity.finish();
                    return;
                }
                return;
            }
            default: {
                FragmentChatSupport fragmentChatSupport = (FragmentChatSupport) target;
                Boolean bool = (Boolean) obj;
                FragmentChatSupport.Companion companion = FragmentChatSupport.Companion;
                Intrinsics.checkNotNullParameter(fragmentChatSupport, "this$0");
                FragmentChatSupportBinding chatBinding = fragmentChatSupport.binding;
                // Throws if the chat binding is null when the value arrives.
                Intrinsics.checkNotNull(chatBinding);
                TextView chatsTvStatus = chatBinding.chatsTvStatus;
                // A null Boolean throws; true shows the support_desc text and false shows the
                // connecting text.
                Intrinsics.checkNotNullExpressionValue(bool, "it");
                chatsTvStatus.setText(fragmentChatSupport.getString(bool.booleanValue()
                        ? com.nfg.wpushkinsky.R.string.support_desc
                        : com.nfg.wpushkinsky.R.string.connecting));
                return;
            }
        }
    }
}
