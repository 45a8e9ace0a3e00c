/*
 * Handles the date picked for one document field: the field gets the date in a pattern with a time
 * part, and the card shows it as day, full month name and year. DateFieldClickListener creates one
 * on each tap, bound to that row's field and card.
 */
package app.offer;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.nfg.wpushkinsky.R;

import hammer.system.onsport.widgets.EditTextCard;

import kotlin.jvm.internal.Intrinsics;

import app.model.OfferDataDocumentField;

import app.models.time.DateTime;

import util.PriceFormatter;

public final class CardDatePickListener implements DatePickerDialog.OnDateSetListener {
    public final OfferDataDocumentField item;
    public final EditTextCard card;

    public CardDatePickListener(OfferDataDocumentField offerDataDocumentField, EditTextCard editTextCard) {
        this.item = offerDataDocumentField;
        this.card = editTextCard;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int i, int i2, int i3) {
        OfferDataDocumentField item = this.item;
        // Both captured values are checked first, so a null field or card throws before anything
        // is written.
        Intrinsics.checkNotNullParameter(item, "$item");
        EditTextCard card = this.card;
        Intrinsics.checkNotNullParameter(card, "$etCard");
        // DatePicker months are zero-based
        DateTime dateTime = new DateTime(i, i2 + 1, i3);
        // OfferDataAdapter reads this stored string back with new DateTime(value) when the row is
        // bound again, so the pattern written here must stay readable by that constructor.
        item.setValue(dateTime.format("yyyy-MM-dd'T'HH:mm:ss"));
        card.setValueText(dateTime.format("dd MMMM yyyy"));
        // Hands the title and the textLight colour to PriceFormatter.setTextColorRes, so a title
        // turned red while the field was empty gets the normal colour back.
        PriceFormatter.setTextColorRes(card.getTitle(), R.color.textLight);
    }
}
