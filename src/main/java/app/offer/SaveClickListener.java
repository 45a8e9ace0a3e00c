/*
 * Submits the offer data form or, for the other kind, opens the birth date picker. For kind 0 the
 * typed values are copied from the form binding into the OfferData held by the view model. The
 * alert flag is then reset, required document fields are checked, and then six personal values are
 * checked. Only when all are present is the OfferData sent as a ChangeOfferData request on the
 * app's request queue. Any missing value sets the alert flag to TRUE instead, which
 * OfferDataObserver turns into a dialog, and nothing is sent.
 */
package app.offer;

import android.app.Application;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;


import app.binding.PaymentFormBinding;

import app.dispatch.MultiCallback;


import hammer.system.onsport.App;
import hammer.system.onsport.network.ApiRequest;
import hammer.system.onsport.network.RequestType;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import app.model.ApiCommonResponse;
import app.model.OfferData;
import app.model.OfferDataDocument;
import app.model.OfferDataDocumentField;

public final class SaveClickListener implements android.view.View.OnClickListener {
    /**
     * 0 submits the form; every other value opens the birth date picker.
     */
    public final int kind;
    public final OfferDataFragment fragment;

    public SaveClickListener(OfferDataFragment offerDataFragment, int i) {
        this.kind = i;
        this.fragment = offerDataFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        OfferDataFragment offerDataFragment = this.fragment;
        switch (i) {
            case 0: {
                int none = OfferDataFragment.NONE;
                Intrinsics.checkNotNullParameter(offerDataFragment, "this$0");
                OfferDataViewModel viewModel = offerDataFragment.viewModel;
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // With no offer data nothing is copied, and the checks below then fail and raise
                // the alert.
                OfferData offerData = viewModel.offerData.getValue();
                if (offerData != null) {
                    PaymentFormBinding binding = offerDataFragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    offerData.setFirstName(binding.etName.getText().toString());
                    // and the e-mail and address, from the fields the binding calls phoneInput and nameInput
                    offerData.setEmail(binding.phoneInput.getText().toString());
                    offerData.setAddress(binding.nameInput.getText().toString());
                }
                OfferDataViewModel viewModel2 = offerDataFragment.viewModel;
                if (viewModel2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // Read again from the same LiveData, so the surname lands on the same current
                // OfferData as the values above.
                OfferData offerData2 = viewModel2.offerData.getValue();
                if (offerData2 != null) {
                    PaymentFormBinding binding = offerDataFragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    offerData2.setLastName(binding.etSurname.getText().toString());
                }
                OfferDataViewModel viewModel3 = offerDataFragment.viewModel;
                if (viewModel3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                MutableLiveData<Boolean> emptyFieldsAlert = viewModel3.emptyFieldsAlert;
                // Reset first so each press starts from FALSE and each later TRUE reaches the
                // observer as a fresh alert.
                emptyFieldsAlert.setValue(Boolean.FALSE);
                // Any required document field left empty shows the alert instead of sending
                OfferDataDocument document = viewModel3.document.getValue();
                if (document != null) {
                    ArrayList<OfferDataDocumentField> fields = document.getFields();
                    if (fields != null) {
                        for (OfferDataDocumentField field : (ArrayList<OfferDataDocumentField>) CollectionsKt.filterNotNull(fields)) {
                            if (Intrinsics.areEqual(field.getRequired(), Boolean.TRUE)) {
                                String value = field.getValue();
                                // The first empty required field ends the method; e.g. with five
                                // required fields and the third one empty, the fourth and fifth
                                // are never checked.
                                if (value == null || value.length() == 0) {
                                    emptyFieldsAlert.setValue(Boolean.TRUE);
                                    return;
                                }
                            }
                        }
                    }
                }
                // Each check below reads the current value again; a null OfferData, an empty or
                // null string, or a null date or gender all fall through to the alert at the end.
                LiveData offerDataLive = viewModel3.offerData;
                OfferData data = (OfferData) offerDataLive.getValue();
                String name = data != null ? data.getFirstName() : null;
                if (name != null && name.length() != 0) {
                    OfferData data2 = (OfferData) offerDataLive.getValue();
                    String surname = data2 != null ? data2.getLastName() : null;
                    if (surname != null && surname.length() != 0) {
                        OfferData data3 = (OfferData) offerDataLive.getValue();
                        String phone = data3 != null ? data3.getAddress() : null;
                        if (phone != null && phone.length() != 0) {
                            OfferData data4 = (OfferData) offerDataLive.getValue();
                            String email = data4 != null ? data4.getEmail() : null;
                            if (email != null && email.length() != 0) {
                                OfferData data5 = (OfferData) offerDataLive.getValue();
                                if ((data5 != null ? data5.getBirthDate() : null) != null) {
                                    OfferData data6 = (OfferData) offerDataLive.getValue();
                                    if ((data6 != null ? data6.getGender() : null) != null) {
                                        // loading is raised before the request is queued; the
                                        // request is given a callback built with the view model
                                        // and the view model's errorHandler.
                                        viewModel3.loading.set(true);
                                        Application application = viewModel3.getApplication();
                                        Intrinsics.checkNotNullExpressionValue(application, "getApplication()");
                                        RequestType type = RequestType.ChangeOfferData;
                                        Class responseClass = ApiCommonResponse.class;
                                        Object body = offerDataLive.getValue();
                                        MultiCallback callback = new MultiCallback(14, viewModel3);
                                        com.android.volley.Response.ErrorListener errorHandler = viewModel3.errorHandler;
                                        // The body is the whole current OfferData, and
                                        // ApiCommonResponse is the class the response is read as.
                                        ApiRequest request = new ApiRequest<>(application, type, responseClass, body, callback, errorHandler);
                                        App.AppStore.getRequestQueue().add(request);
                                        // Logged at error level after the request is already
                                        // queued.
                                        Log.e("OfferDataVM", "Data to send: " + offerDataLive.getValue());
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached when any of the six personal values is missing.
                emptyFieldsAlert.setValue(Boolean.TRUE);
                return;
            }
            default: {
                int none = OfferDataFragment.NONE;
                Intrinsics.checkNotNullParameter(offerDataFragment, "this$0");
                // Same action as the non-zero kind of NavigationClickListener.
                offerDataFragment.showBirthDatePicker();
                return;
            }
        }
    }
}
