/*
 * Holds the state of the phone confirmation screen as LiveData and observable values: the number
 * shown, the typed or received code, the next screen, messages and the resend countdown. Codes
 * delivered through onCodeReceived land in otp, and confirm sends otp to the server. After a
 * screen change, clearState resets the navigation values so that observers do not act on them
 * again.
 */
package app.phoneconfirmation;

import android.app.Application;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel;

import hammer.system.onsport.broadcasts.SmsBroadcastReceiver;

import hammer.system.onsport.navigation.FragmentType;

import hammer.system.onsport.App;
import hammer.system.onsport.network.ApiRequest;
import hammer.system.onsport.network.RequestType;

import app.model.PhoneConfirmation;
import app.model.PhoneConfirmationRequest;

public final class PhoneConfirmationViewModel extends BaseViewModel implements SmsBroadcastReceiver.SmsCodeListener {
    public final String phoneNumber;
    public final MutableLiveData<String> otp;
    public final MutableLiveData<String> phoneNumberData;
    public final MutableLiveData<Boolean> confirmed;
    /**
     * canResend starts true and is set to true again on each countdown reply. resendEnabled is a
     * separate switch that the timer turns off and back on.
     */
    public final MutableLiveData<Boolean> canResend;
    public final MutableLiveData<String> message;
    public final MutableLiveData<String> countdownText;
    public final MutableLiveData<FragmentType> fragmentType;
    public final ObservableBoolean resendEnabled;

    public PhoneConfirmationViewModel(Application application, String phoneNumber) {
        super(application);

        this.phoneNumber = phoneNumber;
        // The receiver is held only in this local variable. The view model becomes its code
        // listener at the end of the constructor, after otp exists.
        SmsBroadcastReceiver smsBroadcastReceiver = new SmsBroadcastReceiver();
        this.otp = new MutableLiveData<>();
        this.phoneNumberData = new MutableLiveData<>();
        this.confirmed = new MutableLiveData<>();
        this.canResend = new MutableLiveData<>();
        this.message = new MutableLiveData<>();
        this.countdownText = new MutableLiveData<>();
        this.fragmentType = new MutableLiveData<>();
        this.resendEnabled = new ObservableBoolean(true);
        this.phoneNumberData.setValue(phoneNumber);
        this.canResend.setValue(true);
        smsBroadcastReceiver.setListener(this);
    }

    @Override
    public void onCodeReceived(String otp) {
        this.otp.setValue(otp);
    }

    @Override
    public void onTimeout() {

    }

    public final void clearState() {
        this.fragmentType.setValue(null);
        this.confirmed.setValue(false);
        this.message.setValue(null);
        // Puts the navigation values into their idle states (no screen, not confirmed, no message)
        // and posts a null error, so observers whose guards skip these values do nothing more.
        this.postErrorMessage(null);
    }

    /**
     * Sends the typed code (otp) to the server. The answer goes to LoginResponseListener, which
     * saves the token and picks the next step; an error is shown as the error message.
     */
    public final void confirm() {
        String code = otp.getValue();
        // Nothing is sent while no code is typed or while a request is already running. loading
        // stays true until the reply or the error arrives.
        if (code == null || code.isEmpty() || loading.get()) {
            return;
        }
        loading.set(true);
        ApiRequest<PhoneConfirmation> request = new ApiRequest<>(getApplication(), RequestType.PhoneConfirmation,
                PhoneConfirmation.class, new PhoneConfirmationRequest(code), new LoginResponseListener(this, 0),
                error -> {
                    loading.set(false);
                    postErrorMessage(error.getMessage());
                });
        App.AppStore.getRequestQueue().add(request);
    }
}
