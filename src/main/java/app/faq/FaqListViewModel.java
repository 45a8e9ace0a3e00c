/*
 * Starts loading the FAQ list as soon as the view model is built. It sets the inherited loading
 * flag, builds a RequestType.FaqList request whose reply is parsed as ArrayList<Faq>, and adds it
 * to the app's shared request queue. Replies go to MultiCallback and errors go to the inherited
 * errorListener.
 */
package app.faq;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;
import app.base.BaseViewModel;

import app.callbacks.MultiCallback;

import app.model.Faq;

import hammer.system.onsport.App;
import hammer.system.onsport.network.ApiRequest;
import hammer.system.onsport.network.RequestType;

import java.lang.reflect.Type;
import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class FaqListViewModel extends BaseViewModel {
    public final MutableLiveData<ArrayList<Faq>> faqList;

    public FaqListViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        this.faqList = new MutableLiveData<>();
        this.loading.set(true);
        Application application2 = getApplication();
        Intrinsics.checkNotNullExpressionValue(application2, "getApplication()");
        RequestType requestType = RequestType.FaqList;
        // The type token keeps the generic element type, which a plain class literal loses through
        // erasure. This lets the parser produce Faq elements instead of generic maps.
        Type type = new FaqSectionTypeList().getType();
        Intrinsics.checkNotNullExpressionValue(type, "object : TypeToken<ArrayList<Faq>>() {}.type");
        MultiCallback callback = new MultiCallback(28, this);
        ApiRequest<ArrayList<Faq>> getRequest = new ApiRequest<ArrayList<Faq>>(application2, requestType, type, null, callback, this.errorListener);
        App.AppStore.getRequestQueue().add(getRequest);
    }
}
