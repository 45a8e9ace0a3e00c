/*
 * Reacts to two LiveData values of the offer data screen, chosen by kind. Kind 0 receives
 * OfferData and fills the birth date, gender and document spinner of the form binding. Any other
 * kind receives a Boolean and, when it is true, shows the empty-fields alert dialog. The spinner
 * entries and the list given to DocumentSelectedListener come from the same sorted list, so a
 * spinner position maps to the document at the same index.
 */
package app.offer;

import android.content.Context;
import android.widget.ArrayAdapter;

import androidx.lifecycle.Observer;

import com.nfg.wpushkinsky.R;

import app.binding.PaymentFormBinding;

import app.dialog.MessageDialogFragment;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import app.model.OfferData;
import app.model.OfferDataDocument;
import app.model.SimpleData;
import app.model.UserProfile;

import app.models.time.DateTime;

public final class OfferDataObserver implements Observer {
    /**
     * 0 for offer data updates and any other value for the alert flag; onChanged casts its value
     * to match, so a mismatched pairing throws.
     */
    public final int kind;
    public final OfferDataFragment fragment;

    public OfferDataObserver(OfferDataFragment offerDataFragment, int i) {
        this.kind = i;
        this.fragment = offerDataFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.kind;
        OfferDataFragment offerDataFragment = this.fragment;
        switch (i) {
            case 0: {
                OfferData offerData = (OfferData) obj;
                int none = OfferDataFragment.NONE;
                Intrinsics.checkNotNullParameter(offerDataFragment, "this$0");
                // A null value leaves the form unchanged.
                if (offerData != null) {
                    PaymentFormBinding binding = offerDataFragment.binding;
                    // binding must be set before offer data arrives; otherwise this throws.
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    DateTime birthDate = offerData.getBirthDate();
                    // A missing birth date clears the text instead of leaving the previous one.
                    String birthDateText = birthDate != null ? birthDate.format("dd.MM.yyyy") : "";
                    binding.tvBirthDate.setText(birthDateText);
                    UserProfile.OfferKind gender = offerData.getGender();
                    // A missing gender leaves the previous gender text in place.
                    if (gender != null) {
                        int localizedRes = gender.getLocalizedRes();
                        PaymentFormBinding binding2 = offerDataFragment.binding;
                        if (binding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding2.tvGender.setText(offerDataFragment.getString(localizedRes));
                    }
                    ArrayList<OfferDataDocument> documents = offerData.getDocuments();
                    if (documents != null) {
                        // Null documents are dropped before sorting, so positions count only real
                        // documents; e.g. three documents, one of them null, give a two-entry
                        // spinner.
                        List sorted = CollectionsKt.sortedWith(CollectionsKt.filterNotNull(documents), new DocumentComparator<>());
                        ArrayList sortedDocuments = new ArrayList<>(sorted);
                        ArrayList names = new ArrayList<>();
                        for (OfferDataDocument document : (ArrayList<OfferDataDocument>) sortedDocuments) {
                            // Spinner entries are the document type names. Documents without a
                            // type or a name add an empty entry.
                            SimpleData documentType = document.getType();
                            String name = documentType != null ? documentType.getName() : null;
                            names.add(name != null ? name : "");
                        }
                        Context context = offerDataFragment.getContext();
                        // Without a context the spinner keeps its old adapter and listener.
                        if (context != null) {
                            ArrayAdapter adapter = new ArrayAdapter<>(context,
                                    R.layout.item_simple_spinner_text_view, names);
                            PaymentFormBinding binding2 = offerDataFragment.binding;
                            if (binding2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            // A new adapter is set on every change, so the spinner always reflects
                            // the latest document list.
                            binding2.spinnerDocuments.setAdapter(adapter);
                            PaymentFormBinding binding3 = offerDataFragment.binding;
                            if (binding3 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            // One listener handles both selection and click events and keeps the
                            // sorted copy the names were built from.
                            DocumentSelectedListener selectedListener = new DocumentSelectedListener(offerDataFragment, sortedDocuments);
                            binding3.spinnerDocuments.setOnItemSelectedListener(selectedListener);
                            binding3.spinnerDocuments.setOnItemClickListener(selectedListener);
                        }
                    }
                }
                return;
            }
            default: {
                Boolean show = (Boolean) obj;
                int none = OfferDataFragment.NONE;
                Intrinsics.checkNotNullParameter(offerDataFragment, "this$0");
                // Only TRUE opens the dialog; FALSE and null are ignored, so the flag can be reset
                // without showing anything.
                if (Intrinsics.areEqual(show, Boolean.TRUE)) {
                    String string = offerDataFragment.getString(R.string.offer_data_empty_fields_alert);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.offer_data_empty_fields_alert)");
                    // A new dialog is created and shown on the child fragment manager under a
                    // fixed tag for each TRUE value.
                    new MessageDialogFragment(string, null, false, null, 14).show(offerDataFragment.getChildFragmentManager(), "emptyFieldsDialog");
                }
                return;
            }
        }
    }
}
