/*
 * Opens a date picker when the value view of a date card is tapped. The date to preselect is read
 * from a holder shared with OfferDataAdapter at click time, not at construction. The picked result
 * goes to a new CardDatePickListener for the same field and card.
 */
package app.offer;

import android.view.View;

import hammer.system.onsport.widgets.EditTextCard;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import app.model.OfferDataDocumentField;

import app.models.time.DateTime;

public final class DateFieldClickListener implements View.OnClickListener {
    public final OfferDataAdapter.DatePickerLauncher launcher;
    /**
     * Shared with OfferDataAdapter, which sets element only when the field already has a value;
     * otherwise element stays null and that null is passed to the launcher.
     */
    public final Ref.ObjectRef date;
    public final OfferDataDocumentField item;
    public final EditTextCard card;

    public DateFieldClickListener(OfferDataAdapter.DatePickerLauncher datePickerLauncher, Ref.ObjectRef objectRef, OfferDataDocumentField offerDataDocumentField, EditTextCard editTextCard) {
        this.launcher = datePickerLauncher;
        this.date = objectRef;
        this.item = offerDataDocumentField;
        this.card = editTextCard;
    }

    @Override
    public final void onClick(View view) {
        Ref.ObjectRef date = this.date;
        Intrinsics.checkNotNullParameter(date, "$date");
        OfferDataDocumentField item = this.item;
        Intrinsics.checkNotNullParameter(item, "$item");
        EditTextCard card = this.card;
        Intrinsics.checkNotNullParameter(card, "$etCard");
        OfferDataAdapter.DatePickerLauncher launcher = this.launcher;
        // With no launcher the tap does nothing.
        if (launcher != null) {
            launcher.showDatePicker((DateTime) date.element, new CardDatePickListener(item, card));
        }
    }
}
