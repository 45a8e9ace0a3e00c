/*
 * Holds a Chain loaded once from the application when the view model is built, together with
 * loading and saved flags that start with no value.
 */
package app.feedback;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;
import app.base.BaseViewModel;

import app.model.Chain;

import kotlin.jvm.internal.Intrinsics;

public final class CustomerViewModel extends BaseViewModel {
    public final MutableLiveData<Chain> items = new MutableLiveData<>();
    public final MutableLiveData<Boolean> isLoading = new MutableLiveData<>();
    public final MutableLiveData<Boolean> isSaved = new MutableLiveData<>();

    public CustomerViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        Application app = getApplication();
        Intrinsics.checkNotNullExpressionValue(app, "getApplication()");
        // Loaded synchronously in the constructor, so items already holds the chain before any
        // observer attaches.
        this.items.setValue(Chain.ChainLoader.loadChain(app));
    }
}
