/*
 * Passes the activation request from ActivateCertificateSheet straight to the fragment's
 * CartViewModel.activateCertificate.
 */
package app.membership6;

import app.model.CertificateActivationRequest;
import kotlin.jvm.internal.Intrinsics;
import ui.certificate.ActivateCertificateSheet;

public final class MembershipSelectListener implements ActivateCertificateSheet.CertificateCallback
{
    public final MembershipFragment fragment;

    public MembershipSelectListener(MembershipFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onActivate(CertificateActivationRequest certificate) {
        CartViewModel viewModel = this.fragment.viewModel;

        // An unset view model throws UninitializedPropertyAccessException here instead of calling
        // through.
        if (viewModel == null)
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        viewModel.activateCertificate(certificate);
    }
}
