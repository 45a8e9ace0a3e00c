/*
 * Stores a picked date on one document field and on its card, using the same steps as
 * CardDatePickListener. The field gets a pattern with a time part, the card gets day, full month
 * name and year, and the card title is handed the textLight colour.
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

public final class CardDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final OfferDataDocumentField item;
    public final EditTextCard card;

    public CardDateSetListener(OfferDataDocumentField offerDataDocumentField, EditTextCard editTextCard) {
        this.item = offerDataDocumentField;
        this.card = editTextCard;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int i, int i2, int i3) {
        OfferDataDocumentField item = this.item;
        // The null checks run before the write, so a missing field or card throws and nothing is
        // stored.
        Intrinsics.checkNotNullParameter(item, "$item");
        EditTextCard card = this.card;
        Intrinsics.checkNotNullParameter(card, "$etCard");
        // DatePicker months are zero-based
        DateTime dateTime = new DateTime(i, i2 + 1, i3);
        item.setValue(dateTime.format("yyyy-MM-dd'T'HH:mm:ss"));
        card.setValueText(dateTime.format("dd MMMM yyyy"));
        PriceFormatter.setTextColorRes(card.getTitle(), R.color.textLight);
    }
}
