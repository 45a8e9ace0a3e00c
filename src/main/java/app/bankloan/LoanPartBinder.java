/*
 * Binds each BankLoanDetails row of the loan parts sheet and turns taps into a single choice.
 * Binding fills the payments count, the formatted amount inside a string template, and a checked
 * or empty icon taken from the part's flag. A click clears the flag on every part of the sheet's
 * list, sets it on the tapped part and redraws the adapter.
 */
package app.bankloan;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.nfg.wpushkinsky.R;

import app.models.time.ItemAdapter;
import util.PriceFormatter;
import app.model.BankLoanDetails;

public final class LoanPartBinder implements ItemAdapter.ItemViewListener {
    public final LoanPartsSheet sheet;

    public LoanPartBinder(LoanPartsSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public void onBindItem(View view, Object item, int position, ItemAdapter adapter) {
        BankLoanDetails part = (BankLoanDetails) item;
        TextView tvCount = view.findViewById(R.id.tvCount);
        tvCount.setText(this.sheet.getResources().getQuantityString(R.plurals.bank_loan_payments, part.getPartsCount(), new Object[] { Integer.valueOf(part.getPartsCount()) }));
        TextView tvPrice = view.findViewById(R.id.tvPrice);
        String template = this.sheet.getString(R.string.bank_loan_price_text);
        Float amount = part.getAmount();
        String price = amount != null ? PriceFormatter.formatPrice(amount, view.getContext(), true) : null;
        tvPrice.setText(String.format(template, price));
        // Only an explicit TRUE flag shows as checked, and a null flag counts as unselected.
        if (Boolean.TRUE.equals(part.flag)) {
            Glide.with((ImageView) view.findViewById(R.id.imgSelected)).load(R.drawable.ic_ok_filled).into((ImageView) view.findViewById(R.id.imgSelected));
        } else {
            Glide.with((ImageView) view.findViewById(R.id.imgSelected)).load(R.drawable.ic_checkbox_black_empty).into((ImageView) view.findViewById(R.id.imgSelected));
        }
    }

    @Override
    public void onItemClicked(View view, Object item, int position, ItemAdapter adapter) {
        for (BankLoanDetails part : this.sheet.parts) {
            part.flag = Boolean.FALSE;
        }
        ((BankLoanDetails) item).flag = Boolean.TRUE;
        // The whole list is redrawn because the row that lost its check can sit at any position.
        adapter.notifyDataSetChanged();
    }
}
