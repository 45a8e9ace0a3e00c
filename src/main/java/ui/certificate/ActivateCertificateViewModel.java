/*
 * Holds the certificate lookup result and a loading flag as LiveData for ActivateCertificateSheet,
 * which observes result in onCreateView and reads it again in onActivityResult.
 */
package ui.certificate;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel;
import app.model.CertificateFindResponse;

import kotlin.jvm.internal.Intrinsics;

public final class ActivateCertificateViewModel extends BaseViewModel {
    public final MutableLiveData<CertificateFindResponse> mutableResult = new MutableLiveData<>();
    /**
     * Same object as mutableResult, exposed under a raw type, so readers must cast its value as
     * the sheet does.
     */
    public final MutableLiveData result = mutableResult;
    public final MutableLiveData<Boolean> mutableLoading = new MutableLiveData<>();
    public final MutableLiveData loading = mutableLoading;

    public ActivateCertificateViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
    }
}
