/*
 * Bottom sheet that shows a certificate activation form bound to ActivateCertificateViewModel and
 * hands a completed CertificateActivationRequest to its callback. onCreateView inflates the
 * layout, creates and binds the view model, and wires the submit button and two observers. The
 * flow finishes in onActivityResult: for a matching request code with an OK result and a
 * customerSimpleData extra, it joins the found certificate's uid and serial with the customer's
 * uid. It then passes that request to the callback and dismisses the sheet. The view model's
 * result must hold a found certificate by then, or nothing happens.
 */
package ui.certificate;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import app.binding.InputBinding;
import app.clicks.ClickDispatcher;
import app.membership6.MembershipSelectListener;
import app.model.CertificateActivationRequest;
import app.model.CertificateFindResponse;
import app.model.SimpleData;
import observers.SheetObserverDispatcher;
import app.observers.ViewModelFactory;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;
import com.nfg.wpushkinsky.R;

import hammer.system.onsport.network.ApiRequestKt;

import java.util.LinkedHashMap;

import kotlin.jvm.internal.Intrinsics;

public final class ActivateCertificateSheet extends BottomSheetDialogFragment {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Cleared in onDestroyView, after the binding has been released.
     */
    public final LinkedHashMap cache = new LinkedHashMap();
    /**
     * Given through the constructor, so the listener type passed there must implement
     * CertificateCallback.
     */
    public final CertificateCallback callback;
    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    public InputBinding binding = null;
    /**
     * Set in onCreateView; if onActivityResult reaches it while still null,
     * UninitializedPropertyAccessException is thrown.
     */
    public ActivateCertificateViewModel activationModel;
    /**
     * onActivityResult compares incoming codes against this value and ignores results with any
     * other code.
     */
    public final int requestCode = 1923;

    public interface CertificateCallback {
        void onActivate(CertificateActivationRequest certificateActivationRequest);
    }

    public ActivateCertificateSheet(MembershipSelectListener membershipSelectListener) {
        super();
        this.callback = membershipSelectListener;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // -1 is Activity.RESULT_OK
        if (requestCode == this.requestCode && resultCode == -1) {
            Gson gson = ApiRequestKt.getGson();
            // A null intent or a missing extra gives a null string, which Gson turns into a null
            // object, so the branch below is skipped.
            String stringExtra = intent != null ? intent.getStringExtra("customerSimpleData") : null;
            SimpleData simpleData = (SimpleData) gson.fromJson(stringExtra, SimpleData.class);
            if (simpleData != null) {
                ActivateCertificateViewModel activateCertificateViewModel = this.activationModel;
                if (activateCertificateViewModel != null) {
                    // Reads the latest certificate found. If none has been posted yet, the
                    // customer data is discarded and the sheet stays open.
                    CertificateFindResponse response = (CertificateFindResponse) activateCertificateViewModel.result.getValue();
                    if (response != null) {
                        CertificateActivationRequest request = new CertificateActivationRequest(response.getUid(), response.getUidSerialNumber(), simpleData.getUid());
                        this.callback.onActivate(request);
                        // Dismissed only after the callback has received the request.
                        dismiss();
                        return;
                    }
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Applies the resizable bottom sheet theme in onCreate, before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.ResizeCustomBottomSheetDialogTheme);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Inflated without a parent and not attached; the sheet's dialog hosts the returned root.
        this.binding = (InputBinding) androidx.databinding.DataBindingUtil.inflate(getLayoutInflater(), R.layout.bottom_sheet_activate_certificate, null, false);
        Activity activity = getActivity();
        // Throws IllegalArgumentException when the sheet is not attached to an activity, because
        // the factory needs the Application.
        if (activity == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        Application application = activity.getApplication();
        Intrinsics.checkNotNullExpressionValue(application, "requireNotNull(activity).application");
        // Scoped to this sheet, so the model outlives a recreated view but not the fragment
        // itself.
        this.activationModel = new ViewModelProvider(this, new ViewModelFactory(application, 2)).get(ActivateCertificateViewModel.class);
        InputBinding inputBinding = this.binding;
        Intrinsics.checkNotNull(inputBinding);
        ActivateCertificateViewModel activateCertificateViewModel = this.activationModel;
        if (activateCertificateViewModel != null) {
            inputBinding.setModel(activateCertificateViewModel);
            InputBinding inputBinding2 = this.binding;
            Intrinsics.checkNotNull(inputBinding2);
            // Lets the bound layout observe the model's LiveData.
            inputBinding2.setLifecycleOwner(this);
            InputBinding inputBinding3 = this.binding;
            Intrinsics.checkNotNull(inputBinding3);
            inputBinding3.submitButton.setOnClickListener(new ClickDispatcher(10, this));
            ActivateCertificateViewModel activateCertificateViewModel2 = this.activationModel;
            if (activateCertificateViewModel2 != null) {
                // Both observers follow the view lifecycle, so they are removed when the view is
                // destroyed and registered again on the next onCreateView.
                activateCertificateViewModel2.result.observe(getViewLifecycleOwner(), new SheetObserverDispatcher(7, this));
                activateCertificateViewModel2.errorMessage.observe(getViewLifecycleOwner(), new SheetObserverDispatcher(8, this));
                InputBinding inputBinding4 = this.binding;
                Intrinsics.checkNotNull(inputBinding4);
                View view = inputBinding4.getRoot();
                Intrinsics.checkNotNullExpressionValue(view, "binding.root");
                return view;
            }
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }

    @Override
    public final void onDestroyView() {
        // Releases the binding before the superclass tears the view down.
        this.binding = null;
        super.onDestroyView();
        this.cache.clear();
    }
}
