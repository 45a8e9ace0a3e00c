/*
 * Lists the fields of an offer document as editable cards in a RecyclerView. getItemViewType maps
 * each field's type to a view type, and onCreateViewHolder makes date fields into DateCardHolder
 * and every other type into TextCardHolder, all from the same card layout. onBindViewHolder wires
 * each card to its field. Text cards write typed text straight into the field through
 * ItemTextWatcher. Date cards open a picker through the DatePickerLauncher and write back through
 * the picker listeners. The field objects in items are therefore changed in place by the rows.
 */
package app.offer;

import android.app.DatePickerDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.chains.ChainPickerClickHandler;

import com.nfg.wpushkinsky.R;

import hammer.system.onsport.widgets.EditTextCard;

import java.util.ArrayList;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import app.model.FieldType;
import app.model.OfferDataDocumentField;

import app.models.time.DateTime;

import util.PriceFormatter;

public final class OfferDataAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The rows write user input straight into these field objects, so the caller sees the edits in
     * its own list.
     */
    public ArrayList<OfferDataDocumentField> items;
    public final int viewTypeBool = 4;
    public final int viewTypeDate = 3;
    public final int viewTypeNumber = 2;
    public final int viewTypeText = 1;
    /**
     * May be null; taps on a date card's value then do nothing.
     */
    public final DatePickerLauncher listener;

    /**
     * Called with the date to preselect, which may be null, and the listener that stores the
     * picked date on the field and card.
     */
    public interface DatePickerLauncher {
        void showDatePicker(DateTime dateTime, DatePickerDialog.OnDateSetListener onDateSetListener);
    }

    public static final class DateCardHolder extends RecyclerView.ViewHolder {
        public static final int zeroValue = 0;

        public DateCardHolder(View view) {
            super(view);
        }
    }

    public static final class TextCardHolder extends RecyclerView.ViewHolder {
        /**
         * The watcher now attached to this row's value, kept so that the next bind can detach it
         * before the row shows another field.
         */
        ItemTextWatcher watcher;

        public TextCardHolder(View view) {
            super(view);
        }
    }

    public OfferDataAdapter(ArrayList<OfferDataDocumentField> arrayList, DatePickerLauncher datePickerLauncher) {
        this.items = arrayList;
        this.listener = datePickerLauncher;
    }

    @Override
    public int getItemViewType(int i) {
        // For example, a date field yields 3 and a number field yields 2. A number field still
        // gets a text card, because onCreateViewHolder only treats the date type differently.
        FieldType type = ((OfferDataDocumentField) this.items.get(i)).getType();
        if (type != null) {
            int i2;
            switch (type) {
                case string:
                    i2 = this.viewTypeText;
                    break;
                case date:
                    i2 = this.viewTypeDate;
                    break;
                case number:
                    i2 = this.viewTypeNumber;
                    break;
                case boolean_:
                    i2 = this.viewTypeBool;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            return i2;
        }
        // Fields without a type are shown as text
        return this.viewTypeText;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        if (i == this.viewTypeText) {
            View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_edit_text_card, viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(inflate, "from(parent.context).inf…lse\n                    )");
            return new TextCardHolder(inflate);
        } else if (i == this.viewTypeDate) {
            View inflate2 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_edit_text_card, viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(inflate2, "from(parent.context).inf…lse\n                    )");
            return new DateCardHolder(inflate2);
        } else {
            View inflate3 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_edit_text_card, viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(inflate3, "from(parent.context).inf…lse\n                    )");
            return new TextCardHolder(inflate3);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        if (viewHolder instanceof TextCardHolder) {
            Object obj = this.items.get(i);
            Intrinsics.checkNotNullExpressionValue(obj, "items[position]");
            OfferDataDocumentField offerDataDocumentField = (OfferDataDocumentField) obj;
            EditTextCard editTextCard = (EditTextCard) viewHolder.itemView;
            editTextCard.setTitleText(offerDataDocumentField.getName());
            editTextCard.setValueHint(editTextCard.getContext().getString(R.string.offer_data_text_input_placeholder));
            TextCardHolder textCardHolder = (TextCardHolder) viewHolder;
            // The old watcher must be removed before setValueText; otherwise setting the new text
            // would fire it and write this field's text into the field the row showed before.
            if (textCardHolder.watcher != null) {
                editTextCard.getValue().removeTextChangedListener(textCardHolder.watcher);
            }
            editTextCard.setValueText(offerDataDocumentField.getValue());
            // 1 is InputType.TYPE_CLASS_TEXT, plain text input.
            editTextCard.getValue().setInputType(1);
            // Required fields without a value get a red title
            if (Intrinsics.areEqual(offerDataDocumentField.getRequired(), Boolean.valueOf(true))) {
                String text = offerDataDocumentField.getValue();
                if (text == null || text.length() == 0) {
                    PriceFormatter.setTextColorRes(editTextCard.getTitle(), R.color.red);
                }
            }
            // Attached only after the text is set, so binding itself does not write back into the
            // field.
            textCardHolder.watcher = new ItemTextWatcher(offerDataDocumentField, editTextCard);
            editTextCard.getValue().addTextChangedListener(textCardHolder.watcher);
            // Only the card at position 0 shows its top separator.
            editTextCard.getTopSeparator().setVisibility(i > 0 ? View.GONE : View.VISIBLE);
        }
        if (viewHolder instanceof DateCardHolder) {
            Object obj2 = this.items.get(i);
            Intrinsics.checkNotNullExpressionValue(obj2, "items[position]");
            OfferDataDocumentField offerDataDocumentField2 = (OfferDataDocumentField) obj2;
            DatePickerLauncher datePickerLauncher = this.listener;
            EditTextCard editTextCard2 = (EditTextCard) viewHolder.itemView;
            editTextCard2.setTitleText(offerDataDocumentField2.getName());
            editTextCard2.setValueHint(editTextCard2.getContext().getString(R.string.offer_data_text_input_placeholder));
            // Not focusable, so the value cannot be typed into and taps go to the click listener
            // set below.
            editTextCard2.getValue().setFocusable(false);
            if (Intrinsics.areEqual(offerDataDocumentField2.getRequired(), Boolean.valueOf(true))) {
                String text2 = offerDataDocumentField2.getValue();
                if (text2 == null || text2.length() == 0) {
                    PriceFormatter.setTextColorRes(editTextCard2.getTitle(), R.color.red);
                }
            }
            // A new holder is made on every bind, so a recycled row never offers another field's
            // date to the picker.
            Ref.ObjectRef objectRef = new Ref.ObjectRef<>();
            String value = offerDataDocumentField2.getValue();
            // Cleared first so a recycled row shows no old date when this field has none.
            editTextCard2.setValueText(null);
            if (value != null) {
                // A value stored by the picker listeners is turned back into a DateTime and shown
                // as day, month name and year.
                DateTime dateTime = new DateTime(value);
                objectRef.element = dateTime;
                editTextCard2.setValueText(dateTime.format("dd MMMM yyyy"));
            }
            // The whole card and its value view each get a click listener built from the same
            // launcher, holder, field and card.
            editTextCard2.setOnClickListener(new ChainPickerClickHandler(datePickerLauncher, objectRef, offerDataDocumentField2, editTextCard2, 1));
            editTextCard2.getValue().setOnClickListener(new DateFieldClickListener(datePickerLauncher, objectRef, offerDataDocumentField2, editTextCard2));
            // Same rule as for text cards: position 0 shows the separator, and position 2, for
            // example, hides it.
            editTextCard2.getTopSeparator().setVisibility(i <= 0 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }
}
