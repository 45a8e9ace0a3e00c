/*
 * Shows the bonus balance at once from a cached file, then refreshes it from the network. The
 * constructor reads the whole Bonus cache file as text, parses it with the shared Gson into a
 * Balance, and formats its amount into bonusText with PriceFormatter. It then calls loadBonus,
 * which queues a RequestType.Bonus request whose reply is parsed as Bonus. showProgress and
 * showError are also set to null from BalanceResultObserver.
 */
package balance;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel;

import app.models.time.CacheFileName;

import app.model.Balance;
import app.model.Bonus;

import app.dispatch2.CallbackDispatcher;

import com.google.gson.Gson;


import hammer.system.onsport.App;
import hammer.system.onsport.network.ApiRequest;
import hammer.system.onsport.network.ApiRequestKt;
import hammer.system.onsport.network.RequestType;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;

import util.PriceFormatter;

public final class BalanceViewModel extends BaseViewModel {
    public final MutableLiveData<String> bonusText;
    public final MutableLiveData<Boolean> showProgress;
    public final MutableLiveData<Boolean> showError;

    public BalanceViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        this.bonusText = new MutableLiveData<>();
        this.showProgress = new MutableLiveData<>();
        this.showError = new MutableLiveData<>();
        Gson gson = ApiRequestKt.getGson();
        Context applicationContext = getApplication();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplication()");
        CacheFileName fileName = CacheFileName.Bonus;
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        // Stays as the starting value when the cache file cannot be opened or read.
        String str = "";
        try {
            // openFileInput throws FileNotFoundException, which is an IOException, when the cache
            // file does not exist yet. The catch below handles that case.
            FileInputStream fis = applicationContext.openFileInput(fileName.getValue());
            if (fis != null) {
                InputStreamReader inputStreamReader = new InputStreamReader(fis);
                BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
                ObjectRef receiveString = new ObjectRef<>();
                StringBuilder stringBuilder = new StringBuilder();
                while (true) {
                    // readLine strips line terminators, so a file with several lines is joined
                    // into one string without newlines before it is parsed.
                    String readLine = bufferedReader.readLine();
                    receiveString.element = readLine;
                    if (readLine == null) {
                        break;
                    }
                    stringBuilder.append(readLine);
                }
                fis.close();
                str = stringBuilder.toString();
                Intrinsics.checkNotNullExpressionValue(str, "stringBuilder.toString()");
            }
        } catch (IOException e) {
            // an unreadable cache leaves the text empty
        }
        Balance balance = (Balance) gson.fromJson(str, Balance.class);
        String string = null;
        // If there is no balance or no amount, string stays null, and bonusText is set to null
        // rather than to a formatted zero.
        Float valueOf = balance != null ? balance.getAmount() : null;
        if (valueOf != null) {
            float floatValue = valueOf.floatValue();
            Application application2 = getApplication();
            Intrinsics.checkNotNullExpressionValue(application2, "getApplication()");
            string = PriceFormatter.formatPrice(floatValue, application2, false);
        }
        this.bonusText.setValue(string);
        // Called after the cached text is set, so observers already have that value before the
        // network request is queued.
        loadBonus();
    }

    public final void loadBonus() {
        // Each call sets the loading flag and queues a new request. Nothing here prevents a second
        // request if loadBonus is called again while one is pending.
        this.loading.set(true);
        Application application = getApplication();
        Intrinsics.checkNotNullExpressionValue(application, "getApplication()");
        RequestType requestType = RequestType.Bonus;
        Class<Bonus> type = Bonus.class;
        CallbackDispatcher callbackDispatcher = new CallbackDispatcher(22, this);
        // The reply is parsed as Bonus, which is a different class from the Balance read from the
        // cache.
        ApiRequest apiRequest = new ApiRequest(application, requestType, type, null, callbackDispatcher, this.errorListener);
        App.AppStore.getRequestQueue().add(apiRequest);
    }
}
