/*
 * Holds the state of a home screen in LiveData fields that the UI observes, and starts the network
 * requests that refresh that state. The constructor fills sessionState and items at once from
 * Chain.ChainLoader, so observers have values before any request returns. loadConfig and
 * loadGeneralCache each build an ApiRequest and add it to the shared queue from App.AppStore;
 * their replies are handled by MultiCallback and ResultCallbackDispatcher, both of which are built
 * with this view model. The inherited loading flag keeps loadGeneralCache from queuing a second
 * cache request while one is marked as running, and clearState sets the event fields back to null
 * once the UI has handled them.
 */
package app.more;

import android.app.Application;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import hammer.system.onsport.navigation.FragmentType;

import app.base.BaseViewModel;
import app.dispatch.MultiCallback;
import app.errors.ErrorListener;
import kotlin.collections.CollectionsKt;
import app.model.AppConfig;
import app.model.AvailableSection;
import app.model.Chain;
import app.model.ConfigRequestBody;
import app.model.GeneralCache;
import app.model.GeneralCacheRequest;
import app.model.HomeSection;
import app.model.UserProfile;
import ui.constructor.ResultCallbackDispatcher;

import hammer.system.onsport.App;
import hammer.system.onsport.models.CustomerOrderRequestObject;
import hammer.system.onsport.network.ApiRequest;
import hammer.system.onsport.network.RequestType;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class HomeViewModel extends BaseViewModel {

    /**
     * The list of sections on screen; it is filled in the constructor and again by
     * evaluateRegistration, both times from locally loaded chain data rather than a request.
     */
    public final MutableLiveData<ArrayList<AvailableSection>> items;
    public final MutableLiveData<GeneralCache> cacheResult = new MutableLiveData<>();
    public final MutableLiveData<FragmentType> fragmentType;
    public final MutableLiveData<Chain> sessionState;
    public final MutableLiveData<Boolean> progressVisible;
    public final MutableLiveData<Boolean> dialogVisible;
    public final MutableLiveData<Boolean> redirect;
    public final MutableLiveData<Boolean> refreshEvent;
    public final MutableLiveData<Boolean> messageEvent;
    public final MutableLiveData<CustomerOrderRequestObject> orderRequest;
    /**
     * Set only by evaluateRegistration, from the profile that appConfig holds at that moment.
     */
    public final MutableLiveData<Boolean> needsPersonalData;
    public final MutableLiveData<Boolean> gymPickerShown;

    public HomeViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        new MutableLiveData<>();
        new MutableLiveData<>();
        this.fragmentType = new MutableLiveData<>();
        this.progressVisible = new MutableLiveData<>();
        this.dialogVisible = new MutableLiveData<>();
        this.sessionState = new MutableLiveData<>();
        this.redirect = new MutableLiveData<>();
        this.messageEvent = new MutableLiveData<>();
        this.refreshEvent = new MutableLiveData<>();
        this.orderRequest = new MutableLiveData<>();
        this.needsPersonalData = new MutableLiveData<>();
        this.gymPickerShown = new MutableLiveData<>();
        this.items = new MutableLiveData<>();
        MutableLiveData<Chain> chainData = this.sessionState;
        Application application2 = getApplication();
        Intrinsics.checkNotNullExpressionValue(application2, "getApplication()");
        // LiveData.setValue must run on the main thread, so this view model has to be created
        // there.
        chainData.setValue(Chain.ChainLoader.loadChain(application2));
        MutableLiveData<ArrayList<AvailableSection>> itemsData = this.items;
        Application application3 = getApplication();
        Intrinsics.checkNotNullExpressionValue(application3, "getApplication()");
        itemsData.setValue(Chain.ChainLoader.loadAvailableSections(application3));
    }

    public final void loadConfig() {
        ConfigRequestBody configRequestBody = new ConfigRequestBody(0);
        Application application = getApplication();
        Intrinsics.checkNotNullExpressionValue(application, "getApplication()");
        RequestType requestType = RequestType.Config;
        Class cls = AppConfig.class;
        MultiCallback multiCallback = new MultiCallback(20, this);
        ErrorListener errorListener = new ErrorListener(26);
        // Failures go to a separate ErrorListener instead of retryAction, unlike the cache request
        // below. Nothing is sent until the request is added to the queue on the next line.
        ApiRequest apiRequest = new ApiRequest(application, requestType, cls, configRequestBody, multiCallback, errorListener);
        App.AppStore.getRequestQueue().add(apiRequest);
    }

    public final void loadGeneralCache() {
        ObservableBoolean loading = this.loading;
        // While an earlier request is still marked as loading, the method returns here and queues
        // nothing. Until something sets the flag back to false, calls from refresh or
        // evaluateRegistration do nothing.
        if (loading.get()) {
            return;
        }
        loading.set(true);
        // Asks for only three sections: balance, bonus and payment package.
        GeneralCacheRequest generalCacheRequest = new GeneralCacheRequest(CollectionsKt.arrayListOf(new HomeSection[]{HomeSection.balance, HomeSection.bonus, HomeSection.paymentPackage}));
        Application application = getApplication();
        Intrinsics.checkNotNullExpressionValue(application, "getApplication()");
        // On failure the request uses retryAction, inherited from BaseViewModel.
        ApiRequest apiRequest = new ApiRequest(application, RequestType.GeneralCache, GeneralCache.class, generalCacheRequest, new ResultCallbackDispatcher(23, this), this.retryAction);
        App.AppStore.getRequestQueue().add(apiRequest);
    }

    public final void setFragmentType(FragmentType fragmentType) {
        Intrinsics.checkNotNullParameter(fragmentType, "fragmentType");
        this.fragmentType.setValue(fragmentType);
    }

    public final void markGymPickerShown() {
        this.gymPickerShown.setValue(true);
    }

    /**
     * LiveData hands its latest value to every new observer, so an event left set would fire
     * again, for example after the view is recreated. Only these six fields are reset;
     * sessionState, items, progressVisible, refreshEvent, needsPersonalData and cacheResult keep
     * their values.
     */
    public final void clearState() {
        this.redirect.setValue(null);
        this.fragmentType.setValue(null);
        this.dialogVisible.setValue(null);
        this.orderRequest.setValue(null);
        this.gymPickerShown.setValue(null);
        this.messageEvent.setValue(null);
    }

    /**
     * Calls loadAppConfig, reloads the sections and requests the cache, in that order, and then
     * judges needsPersonalData from the current appConfig value.
     */
    public final void evaluateRegistration() {
        loadAppConfig();
        MutableLiveData<ArrayList<AvailableSection>> itemsData = this.items;
        Application application = getApplication();
        Intrinsics.checkNotNullExpressionValue(application, "getApplication()");
        itemsData.setValue(Chain.ChainLoader.loadAvailableSections(application));
        loadGeneralCache();
        MutableLiveData<Boolean> personalData = this.needsPersonalData;
        LiveData profileData = this.appConfig;
        // Personal data is needed when the profile has neither a token nor a phone
        UserProfile userProfile = (UserProfile) profileData.getValue();
        String phone = null;
        String token;
        if (userProfile != null) {
            token = userProfile.getToken();
        } else {
            token = null;
        }
        boolean z = false;
        // Example: a token "abc" gives false and the phone is never read. An empty token with a
        // null phone gives true, a null token with phone "123" gives false, and a null profile
        // gives true.
        if (token == null || token.length() == 0) {
            UserProfile userProfile2 = (UserProfile) profileData.getValue();
            if (userProfile2 != null) {
                phone = userProfile2.getPhone();
            }
            if (phone == null || phone.length() == 0) {
                z = true;
            }
        }
        personalData.setValue(z);
    }

    /** Reloads what the More tab shows: the config and the cached sections. */
    public final void refresh() {
        loadConfig();
        loadGeneralCache();
    }

    /** Opens the screen of [fragmentType]: the same as setFragmentType. */
    public final void openFragment(FragmentType fragmentType) {
        setFragmentType(fragmentType);
    }
}
