/*
 * Holds the balance screen's state as LiveData and shows cached data before fetching fresh data.
 * The constructor reads the balance JSON from a private cache file, formats its amount into
 * balanceText and sets topUpAmount to zero. It then restores the saved card into selectedCard, or
 * raises noCardAvailable, and calls loadBalance to queue a network request. Observers in this
 * package ignore null and call clearPendingEvents after acting, so the event fields fire once per
 * value.
 */
package app.balance;

import kotlin.Unit;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel;

import app.models.time.CacheFileName;

import com.google.gson.Gson;


import app.dispatch2.CallbackDispatcher;

import hammer.system.onsport.App;
import hammer.system.onsport.models.PaymentPreparationRequestObject;
import hammer.system.onsport.network.ApiRequest;
import hammer.system.onsport.network.ApiRequestKt;
import hammer.system.onsport.network.RequestType;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import app.model.Balance;
import app.model.Chain;
import app.model.Gym;
import app.model.SimpleData;

import hammer.system.onsport.navigation.FragmentType;

import util.PriceFormatter;

public final class BalanceViewModel extends BaseViewModel {
    /** The application this view model belongs to (AndroidViewModel keeps its own copy private). */
    public final android.app.Application application = getApplication();
    /**
     * Holds the raw top-up text as typed or picked; topUpAmount holds its parsed float, which is
     * null or 0.0f when nothing usable was entered.
     */
    public final MutableLiveData<String> topUpInput = new MutableLiveData<>();
    public final MutableLiveData<Float> topUpAmount = new MutableLiveData<>();

    public final MutableLiveData<String> balanceText;
    public final MutableLiveData<FragmentType> navigationTarget;
    /**
     * Holds the card chosen for top-ups; AmountListener builds no payment request while it is
     * null.
     */
    public final MutableLiveData<SimpleData> selectedCard;
    public final MutableLiveData<Boolean> noCardAvailable;
    public final MutableLiveData<Boolean> loading3;
    public final MutableLiveData<PaymentPreparationRequestObject> paymentRequest;

    public BalanceViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        this.navigationTarget = new MutableLiveData<>();
        this.selectedCard = new MutableLiveData<>();
        this.noCardAvailable = new MutableLiveData<>();
        this.loading3 = new MutableLiveData<>();
        this.paymentRequest = new MutableLiveData<>();
        this.balanceText = new MutableLiveData<>();
        Application app = this.application;
        Intrinsics.checkNotNullExpressionValue(app, "getApplication()");

        ((MutableLiveData) new MutableLiveData()).setValue(Chain.ChainLoader.loadChain(app));

        Gson gson = ApiRequestKt.getGson();
        Context context = this.application;
        Intrinsics.checkNotNullExpressionValue(context, "getApplication()");
        CacheFileName cacheFileName = CacheFileName.Balance;
        Intrinsics.checkNotNullParameter(cacheFileName, "fileName");
        // Read the cached balance JSON, falling back to an empty string
        String json;
        try {
            // openFileInput throws FileNotFoundException, which is an IOException, when nothing
            // has been cached yet, and the catch below turns that into an empty string.
            FileInputStream stream = context.openFileInput(cacheFileName.getValue());
            if (stream != null) {
                InputStreamReader streamReader = new InputStreamReader(stream);
                BufferedReader reader = new BufferedReader(streamReader);
                Ref.ObjectRef lineRef = new Ref.ObjectRef<>();
                StringBuilder builder = new StringBuilder();
                while (true) {
                    String line = reader.readLine();
                    lineRef.element = line;
                    if (line == null) {
                        break;
                    }
                    // Lines are appended without separators, so the JSON is rebuilt as a single
                    // line.
                    builder.append(line);
                }
                stream.close();
                json = builder.toString();
                Intrinsics.checkNotNullExpressionValue(json, "stringBuilder.toString()");
            } else {
                json = "";
            }
        } catch (IOException e) {
            json = "";
        }
        Balance balance = (Balance) gson.fromJson(json, Balance.class);
        Unit result = null;
        String balanceStr = null;
        // If parsing gives no Balance, or a Balance with no amount, balanceText is set to null
        // rather than to a formatted zero.
        if (balance != null) {
            Float amount = balance.getAmount();
            if (amount != null) {
                float floatValue = amount.floatValue();
                Application app2 = this.application;
                Intrinsics.checkNotNullExpressionValue(app2, "getApplication()");
                balanceStr = PriceFormatter.formatPrice(floatValue, app2, true);
            }
        }
        this.balanceText.setValue(balanceStr);
        // Because topUpAmount starts at 0.0f, AmountListener posts no payment request until a
        // nonzero amount has been parsed.
        this.topUpAmount.setValue(Float.valueOf(0.0f));
        Gym.GymStorage gymStorage = Gym.storage;
        Application app3 = this.application;
        Intrinsics.checkNotNullExpressionValue(app3, "getApplication()");
        CacheFileName gymCacheFileName = CacheFileName.BalanceGym;
        gymStorage.getClass();
        // The saved card is read from the separate BalanceGym cache file, not from the balance
        // JSON.
        SimpleData gym = Gym.GymStorage.readGym(app3, gymCacheFileName);
        if (gym != null) {
            this.selectedCard.setValue(gym);
            result = Unit.INSTANCE;
        }
        // result stays null exactly when no saved card was found, so noCardAvailable is raised
        // only in that case.
        if (result == null) {
            this.noCardAvailable.setValue(Boolean.TRUE);
        }
        // This call comes last, so the cached values above are set before the request is queued.
        loadBalance();
    }

    public final void loadBalance() {
        this.loading.set(true);
        Application app = this.application;
        Intrinsics.checkNotNullExpressionValue(app, "getApplication()");
        // The response is parsed as Balance and handed to CallbackDispatcher with code 20 and this
        // view model; retryAction is passed along.
        ApiRequest request = new ApiRequest<>(app, RequestType.Balance, Balance.class, null, new CallbackDispatcher(20, this), this.retryAction);
        App.AppStore.getRequestQueue().add(request);
    }

    /**
     * Resetting these to null after they have been handled means a value delivered again, for
     * example when the view re-subscribes, is ignored by the null checks in the observers instead
     * of acting a second time. balanceText, selectedCard and the top-up fields are left untouched.
     */
    public final void clearPendingEvents() {
        this.navigationTarget.setValue(null);
        this.noCardAvailable.setValue(null);
        this.paymentRequest.setValue(null);
        this.loading3.setValue(null);
    }
}
