package app.balance;

import af.p_2;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.b0_2;

import app.base.BaseViewModel;

import app.models.time.CacheFileName;

import com.google.gson.Gson;

import config.AppConfig;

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

import mf.i_2;
import mf.r_2;

import app.model.Balance;
import app.model.Chain;
import model.Gym;
import app.model.SimpleData;

import navigation.FragmentType;

import util.PriceFormatter;

/**
 * Balance screen state: cached balance text, selected card, top-up input and amount, plus event
 * holders that clearPendingEvents resets.
 */
public final class BalanceViewModel extends BaseViewModel {
    public final b0_2<String> topUpInput = new b0_2<>();
    public final b0_2<Float> topUpAmount = new b0_2<>();

    public final b0_2<String> balanceText;
    public final b0_2<FragmentType> navigationTarget;
    public final b0_2<SimpleData> selectedCard;
    public final b0_2<Boolean> noCardAvailable;
    public final b0_2<Boolean> loading3;
    public final b0_2<PaymentPreparationRequestObject> paymentRequest;

    public BalanceViewModel(Application application) {
        super(application);
        i_2.g(application, "application");
        this.navigationTarget = new b0_2<>();
        this.selectedCard = new b0_2<>();
        this.noCardAvailable = new b0_2<>();
        this.loading3 = new b0_2<>();
        this.paymentRequest = new b0_2<>();
        this.balanceText = new b0_2<>();
        Application app = this.application;
        i_2.f(app, "getApplication()");

        ((b0_2) new b0_2()).j(Chain.ChainLoader.loadChain(app));

        Gson gson = ApiRequestKt.getGson();
        Context context = this.application;
        i_2.f(context, "getApplication()");
        CacheFileName cacheFileName = CacheFileName.Balance;
        i_2.g(cacheFileName, "fileName");
        // Read the cached balance JSON, falling back to an empty string
        String json;
        // A missing cache file makes openFileInput throw FileNotFoundException, an IOException, so
        // the first run falls back to an empty string.
        try {
            FileInputStream stream = context.openFileInput(cacheFileName.getValue());
            if (stream != null) {
                InputStreamReader streamReader = new InputStreamReader(stream);
                BufferedReader reader = new BufferedReader(streamReader);
                r_2 lineRef = new r_2<>();
                StringBuilder builder = new StringBuilder();
                while (true) {
                    String line = reader.readLine();
                    lineRef.n = line;
                    if (line == null) {
                        break;
                    }
                    builder.append(line);
                }
                stream.close();
                json = builder.toString();
                i_2.f(json, "stringBuilder.toString()");
            } else {
                json = "";
            }
        } catch (IOException e) {
            json = "";
        }
        Balance balance = (Balance) gson.c(Balance.class, json);
        p_2 result = null;
        String balanceStr = null;
        // Without a Balance or an amount, balanceText is set to null rather than left unset.
        if (balance != null) {
            Float amount = balance.getAmount();
            if (amount != null) {
                float floatValue = amount.floatValue();
                Application app2 = this.application;
                i_2.f(app2, "getApplication()");
                balanceStr = PriceFormatter.formatPrice(floatValue, app2, true);
            }
        }
        this.balanceText.j(balanceStr);
        // The top-up amount starts at 0.0, not null.
        this.topUpAmount.j(Float.valueOf(0.0f));
        Gym.GymStorage gymStorage = Gym.storage;
        Application app3 = this.application;
        i_2.f(app3, "getApplication()");
        CacheFileName gymCacheFileName = CacheFileName.BalanceGym;
        gymStorage.getClass();
        SimpleData gym = Gym.GymStorage.load(app3, gymCacheFileName);
        if (gym != null) {
            this.selectedCard.j(gym);
            result = p_2.a;
        }
        // noCardAvailable becomes TRUE only when no stored card was loaded; otherwise it stays
        // unset.
        if (result == null) {
            this.noCardAvailable.j(Boolean.TRUE);
        }
        // Cached values are published first; loadBalance then queues a request for current data.
        loadBalance();
    }

    public final void loadBalance() {
        // The loading flag is raised before queuing. The response goes to a CallbackDispatcher
        // holding this model, and retryAction is passed along.
        this.loading.g(true);
        Application app = this.application;
        i_2.f(app, "getApplication()");
        ApiRequest request = new ApiRequest<>(app, RequestType.Balance, Balance.class, null, new CallbackDispatcher(20, this), this.retryAction);
        AppConfig appConfig = App.config;
        App.AppStore.getRequestQueue().a(request);
    }

    /**
     * Resets the event holders to null; the observers skip null, so handled events are not acted
     * on again. Input, amount, selected card and balance text are untouched.
     */
    public final void clearPendingEvents() {
        this.navigationTarget.j(null);
        this.noCardAvailable.j(null);
        this.paymentRequest.j(null);
        this.loading3.j(null);
    }
}
