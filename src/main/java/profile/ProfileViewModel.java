/*
 * Backs a profile screen by loading the stored user profile, available sections and local settings
 * into LiveData, then copying single profile fields into their own LiveData for binding. A profile
 * request is queued at construction, and its reply goes to a RefreshListener that holds this
 * model. Subscription toggles change and save the cached profile first, then send a change request
 * whose success reply is ignored. Sign-out goes through a MultiCallback that also holds this
 * model, and clearErrors resets the error flags.
 */
package profile;

import android.app.Application;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel;
import app.dispatch.MultiCallback;
import app.model.AvailableSection;
import app.model.AuthToken;
import app.model.Chain;
import app.model.LocalSettings;
import app.model.SubscribeRequestObject;
import app.model.UserProfile;
import app.model.ApiCommonResponse;
import app.models.time.DateTime;

import com.nfg.wpushkinsky.R;

import listeners.RefreshListener;

import hammer.system.onsport.App;
import hammer.system.onsport.network.ApiRequest;
import hammer.system.onsport.network.RequestType;

import java.util.ArrayList;

import util.PriceFormatter;


import app.errors.ErrorListener;

import kotlin.NoWhenBranchMatchedException;

public final class ProfileViewModel extends BaseViewModel {

    /**
     * Source for refreshFields; the string and boolean fields below hold copies of its values, not
     * live views of it.
     */
    public final MutableLiveData<UserProfile> profile;
    public final MutableLiveData<LocalSettings> subscription;
    public final MutableLiveData<Boolean> smsSubscribed;
    public final MutableLiveData<Boolean> newsletterConsent;
    public final MutableLiveData<String> birthDate;
    public final MutableLiveData<String> phoneNumber;
    public final MutableLiveData<String> membershipLevel;
    public final MutableLiveData<Boolean> phoneError;
    public final MutableLiveData<Boolean> emailError;
    public final MutableLiveData<Boolean> passwordError;
    public final MutableLiveData<Boolean> darkMode;
    public final MutableLiveData<ArrayList<AvailableSection>> favoriteTeams;
    /** Set once signed out (MultiCallback#26): the profile screen closes. */
    public final MutableLiveData<Boolean> authorized = new MutableLiveData<>();

    public ProfileViewModel(Application application) {
        super(application);

        this.profile = new MutableLiveData<>();
        this.subscription = new MutableLiveData<>();
        MutableLiveData<Integer> trophyIcon = new MutableLiveData<>();
        this.smsSubscribed = new MutableLiveData<>();
        this.newsletterConsent = new MutableLiveData<>();
        this.birthDate = new MutableLiveData<>();
        this.phoneNumber = new MutableLiveData<>();
        this.membershipLevel = new MutableLiveData<>();
        this.phoneError = new MutableLiveData<>();
        this.emailError = new MutableLiveData<>();
        this.passwordError = new MutableLiveData<>();
        this.darkMode = new MutableLiveData<>();
        this.favoriteTeams = new MutableLiveData<>();
        // Must be set before refreshFields runs, because refreshFields reads every field from this
        // value.
        this.profile.setValue(UserProfile.Companion.load(this.getApplication()));
        this.favoriteTeams.setValue(Chain.ChainLoader.loadAvailableSections(this.getApplication()));

        this.subscription.setValue(LocalSettings.LocalSettingsLoader.load(this.getApplication()));

        Log.e("ProfileViewModel", "Profile: " + (profile.getValue() != null ? PriceFormatter.toJson(profile.getValue()) : null));
        trophyIcon.setValue(R.drawable.ic_trophy_default);

        MutableLiveData<Boolean> darkModePref = new MutableLiveData<>();
        final SharedPreferences prefs = App.AppStore.getPrefs();

        darkModePref.setValue(prefs.getBoolean("darkMode", false));
        // Fills the derived fields from the stored profile before the network request is queued.
        refreshFields();

        // Queued after every field is set, so a reply handled by the listener finds them
        // initialised; the failure handler is the inherited retryAction.
        ApiRequest<?> request = new ApiRequest<>(
                this.getApplication(),
                RequestType.UserProfile,
                UserProfile.class,
                null,
                new RefreshListener(1, this),
                retryAction
        );
        App.AppStore.getRequestQueue().add(request);
    }

    public enum ContactType {
        sms,
        email
    }

    /**
     * Changes one channel on the cached profile, saves it, then tells the server; nothing here
     * reverts the local change if the request fails.
     */
    public final void updateSubscription(ContactType contactType, boolean newState) {
        SubscribeRequestObject subscriptionChange;

        switch (contactType) {
            case sms:
                UserProfile profile = this.profile.getValue();
                if (profile != null) {
                    profile.setSmsSubscribed(newState);
                }

                // The request puts the inverse of newState in the second slot and null in the
                // first, so enabling SMS sends (null, false, 1).
                subscriptionChange = new SubscribeRequestObject(null, !newState, 1);
                break;
            case email:
                UserProfile prf = this.profile.getValue();
                if (prf != null) {
                    prf.setNewsletterConsent(newState);
                }

                // Mirrors the SMS case with the slots swapped, so disabling email sends (true,
                // null, 2).
                subscriptionChange = new SubscribeRequestObject(!newState, null, 2);
                break;
            // Reached only if ContactType gains a constant that is not handled above.
            default:
                throw new NoWhenBranchMatchedException();
        }

        // When the profile is null nothing is saved, but the request below is still sent.
        UserProfile val_ = this.profile.getValue();
        if (val_ != null) {
            val_.persist(this.getApplication());
        }

        // Success replies are ignored, and failures go to ErrorListener(1).
        ApiRequest<?> request = new ApiRequest<>(
                this.getApplication(),
                RequestType.ChangeSubscribe,
                ApiCommonResponse.class,
                subscriptionChange,
                response -> { },
                new ErrorListener(1)
        );

        App.AppStore.getRequestQueue().add(request);
    }

    /**
     * The reply is parsed as an AuthToken and handled by the callback holding this model; nothing
     * local changes before it arrives.
     */
    public final void signOut() {
        ApiRequest<?> request = new ApiRequest<>(
                this.getApplication(),
                RequestType.SignOut,
                AuthToken.class,
                null,
                new MultiCallback(26, this),
                this.retryAction
        );

        App.AppStore.getRequestQueue().add(request);
    }

    /**
     * Sets the flags to null rather than false, so observers see no value; darkMode is cleared
     * here as well.
     */
    public final void clearErrors() {
        this.phoneError.setValue(null);
        this.emailError.setValue(null);
        this.passwordError.setValue(null);
        this.darkMode.setValue(null);
    }


    /**
     * Each field is set only when the profile and that property are both non-null, so a missing
     * value keeps the previous LiveData value instead of clearing it.
     */
    public final void refreshFields() {
        UserProfile pr = this.profile.getValue();
        if (pr != null) {
            DateTime birthDate1 = pr.getBirthDate();
            if (birthDate1 != null) {
                // Day, month and four-digit year separated by dots, as the pattern gives.
                String formatted = birthDate1.format("dd.MM.yyyy");
                this.birthDate.setValue(formatted);
            }
        }

        pr = this.profile.getValue();
        if (pr != null) {
            String phone = pr.getPhone();
            if (phone != null) {
                this.phoneNumber.setValue(phone);
            }
        }

        pr = this.profile.getValue();
        if (pr != null) {
            UserProfile.OfferKind membership = pr.getMembershipLevel();
            if (membership != null) {
                // Stores the enum constant's name, not a display label.
                String itemName = membership.name();
                this.membershipLevel.setValue(itemName);
            }
        }

        pr = this.profile.getValue();
        if (pr != null) {
            Boolean newsLetterConsent = pr.getNewsletterConsent();
            if (newsLetterConsent != null) {
                // Unboxed only after the null check, so this cannot throw.
                boolean b = newsLetterConsent;
                this.newsletterConsent.setValue(b);
            }
        }

    }
}
