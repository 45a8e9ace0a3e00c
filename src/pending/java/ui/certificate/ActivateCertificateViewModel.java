package ui.certificate;

import android.app.Application;

import androidx.lifecycle.b0_2;

import app.base.BaseViewModel;
import app.model.CertificateFindResponse;

import mf.i_2;

public final class ActivateCertificateViewModel extends BaseViewModel {
    public final b0_2<CertificateFindResponse> mutableResult = new b0_2<>();
    /**
     * result and loading refer to the same objects as the mutable fields, not copies.
     */
    public final b0_2 result = mutableResult;
    public final b0_2<Boolean> mutableLoading = new b0_2<>();
    public final b0_2 loading = mutableLoading;

    public ActivateCertificateViewModel(Application application) {
        super(application);
        i_2.g(application, "application");
    }
}
