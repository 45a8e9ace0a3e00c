/*
 * Keeps one document field in step with its card as the user types. Every text change is written
 * to the field, and the card title turns red while a required field is empty. OfferDataAdapter
 * attaches one watcher per bound text row and removes it before binding the row again.
 */
package app.offer;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import com.nfg.wpushkinsky.R;

import hammer.system.onsport.widgets.EditTextCard;

import kotlin.jvm.internal.Intrinsics;

import app.model.OfferDataDocumentField;

import util.PriceFormatter;

public final class ItemTextWatcher implements TextWatcher {
    public final OfferDataDocumentField item;
    public final EditTextCard card;

    public ItemTextWatcher(OfferDataDocumentField offerDataDocumentField, EditTextCard editTextCard) {
        this.item = offerDataDocumentField;
        this.card = editTextCard;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        String text = String.valueOf(charSequence);
        OfferDataDocumentField item = this.item;
        // The field is written on every change, so it always holds the text currently on screen.
        item.setValue(text);
        boolean isEmpty = charSequence == null || charSequence.length() == 0;
        EditTextCard card = this.card;
        TextView title;
        int color;
        // Only a required value of TRUE counts; a required value of null or false never turns the
        // title red.
        if (isEmpty && Intrinsics.areEqual(item.getRequired(), Boolean.TRUE)) {
            title = card.getTitle();
            color = R.color.red;
        } else {
            title = card.getTitle();
            color = R.color.textLight;
        }
        PriceFormatter.setTextColorRes(title, color);
    }
}
