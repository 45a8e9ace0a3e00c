package app.feedback;

import android.app.Application;

import androidx.lifecycle.b0_2;

import app.base.BaseViewModel;

import app.model.Chain;

import kotlin.jvm.internal.Intrinsics;

/**
 * items is filled once, synchronously, in the constructor. isLoading and isSaved start with no
 * value.
 */
public final class CustomerViewModel extends BaseViewModel {
    public final b0_2<Chain> items = new b0_2<>();
    public final b0_2<Boolean> isLoading = new b0_2<>();
    public final b0_2<Boolean> isSaved = new b0_2<>();

    public CustomerViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        Application app = this.application;
        Intrinsics.checkNotNullExpressionValue(app, "getApplication()");
        this.items.j(Chain.ChainLoader.loadChain(app));
    }
}
