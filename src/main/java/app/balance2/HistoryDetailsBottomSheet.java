/*
 * Bottom sheet that shows one financial operation: its date, document name and amount, a row per
 * service, and the payments grouped under a title for each holder. The operation is held in a
 * field and also stored as JSON in the fragment arguments. When the system rebuilds the sheet
 * through the empty constructor, onCreate restores the operation from that JSON before
 * onCreateView reads it. All views are built in onCreateView from the restored operation.
 */
package app.balance2;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.clicks.ClickDispatcher;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;
import com.nfg.wpushkinsky.R;

import hammer.system.onsport.network.ApiRequestKt;
import hammer.system.onsport.widgets.TextValue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import app.model.FinancialHistoryOperation;
import app.model.FinancialPayment;
import app.model.FinancialService;

import util.PriceFormatter;

public final class HistoryDetailsBottomSheet extends BottomSheetDialogFragment {
    public static final int zero = 0;
    /**
     * Set by the one-argument constructor or restored in onCreate. onCreateView dereferences it,
     * so it must be filled by then.
     */
    public FinancialHistoryOperation history;

    @Override // androidx.fragment.app.Fragment
    public void onDestroyView() {
        super.onDestroyView();
        // Emptied whenever the view is destroyed.
        this.cachedViews.clear();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
        // A sheet the system re-created takes its operation back from the arguments.
        if (this.history == null) {
            // Gson parses the JSON string written by the one-argument constructor.
            // requireArguments throws if the sheet has no arguments.
            this.history = ApiRequestKt.getGson().fromJson(requireArguments().getString("history"), FinancialHistoryOperation.class);
        }
    }

    public final LinkedHashMap cachedViews = new LinkedHashMap();

    /** The system re-creates a shown sheet by this constructor; onCreate reads the operation back. */
    public HistoryDetailsBottomSheet() {
    }

    public HistoryDetailsBottomSheet(FinancialHistoryOperation financialHistoryOperation) {
        Intrinsics.checkNotNullParameter(financialHistoryOperation, "history");
        this.history = financialHistoryOperation;
        Bundle arguments = new Bundle();
        // Storing the JSON in the arguments lets the operation outlive re-creation of the
        // fragment, while the field holds the live object.
        arguments.putString("history", PriceFormatter.toJson(financialHistoryOperation));
        setArguments(arguments);
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.fragment_balance_operation_history_bottom_sheet, viewGroup, false);
        TextView textView = (TextView) inflate.findViewById(R.id.tvDate);
        TextView textView2 = (TextView) inflate.findViewById(R.id.tvTitle);
        TextView textView3 = (TextView) inflate.findViewById(R.id.tvAmount);
        LinearLayout linearLayout = (LinearLayout) inflate.findViewById(R.id.serviceLayout);
        LinearLayout linearLayout2 = (LinearLayout) inflate.findViewById(R.id.paymentLayout);
        MaterialButton materialButton = (MaterialButton) inflate.findViewById(R.id.btnNext);
        // Formats the date as day.month.year followed by a 24-hour time.
        textView.setText(this.history.getDate().format("dd.MM.yyyy, HH:mm"));
        textView2.setText(this.history.getDoc().getName());
        float amount = this.history.getAmount();
        Context context = textView2.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "tvTitle.context");
        textView3.setText(PriceFormatter.formatPrice(amount, context, true));
        // One TextValue is added per service, with the name as title and the formatted amount as
        // value. Both use dark colour and 14-unit text.
        for (FinancialService financialService : this.history.getServiceList()) {
            Context context2 = textView.getContext();
            Intrinsics.checkNotNullExpressionValue(context2, "tvDate.context");
            TextValue textValue = new TextValue(context2, null, 6);
            textValue.getTitle().setTextColor(androidx.core.content.ContextCompat.getColor(textValue.getContext(), R.color.dark));
            textValue.getTitle().setTextSize(14.0f);
            textValue.getValue().setTextColor(androidx.core.content.ContextCompat.getColor(textValue.getContext(), R.color.dark));
            textValue.getValue().setTextSize(14.0f);
            textValue.getTitle().setText(financialService.getName());
            TextView value = textValue.getValue();
            float amount2 = financialService.getAmount();
            Context context3 = textValue.getContext();
            Intrinsics.checkNotNullExpressionValue(context3, "textValue.context");
            value.setText(PriceFormatter.formatPrice(amount2, context3, true));
            linearLayout.addView(textValue);
        }
        // Group the payments by holder, keeping their order.
        LinkedHashMap<String, List<FinancialPayment>> paymentsMap = new LinkedHashMap<>();
        // LinkedHashMap keeps holders in the order they first appear. Payments A (holder X), B
        // (holder Y), C (holder X) give X: [A, C] and Y: [B], which render as X's title, A, C,
        // then Y's title, B.
        for (FinancialPayment payment : this.history.getPaymentList()) {
            String holder = payment.getHolder();
            List<FinancialPayment> holderPayments = paymentsMap.get(holder);
            if (holderPayments == null) {
                holderPayments = new ArrayList<>();
                paymentsMap.put(holder, holderPayments);
            }
            holderPayments.add(payment);
        }
        for (Map.Entry<String, List<FinancialPayment>> entry : paymentsMap.entrySet()) {
            Context context4 = textView.getContext();
            TextView textView4 = new TextView(context4);
            textView4.setTextColor(androidx.core.content.ContextCompat.getColor(textView4.getContext(), R.color.dark));
            // Style 1 is Typeface.BOLD. Unit 0 is a raw pixel size, which matches getDimension,
            // since that already returns pixels.
            textView4.setTypeface(textView4.getTypeface(), 1);
            textView4.setTextSize(0, getResources().getDimension(R.dimen.text_size_l));
            String string = getString(R.string.transactions_payment_title);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.transactions_payment_title)");
            // The holder key fills the placeholder in the transactions_payment_title string.
            String format = String.format(string, Arrays.copyOf(new Object[]{entry.getKey()}, 1));
            Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
            textView4.setText(format);
            linearLayout2.addView(textView4);
            for (FinancialPayment financialPayment : entry.getValue()) {
                Context context5 = textView.getContext();
                Intrinsics.checkNotNullExpressionValue(context5, "tvDate.context");
                TextValue textValue2 = new TextValue(context5, null, 6);
                textValue2.getTitle().setTextColor(androidx.core.content.ContextCompat.getColor(textValue2.getContext(), R.color.dark));
                textValue2.getValue().setTextColor(androidx.core.content.ContextCompat.getColor(textValue2.getContext(), R.color.dark));
                textValue2.getTitle().setText(financialPayment.getName());
                TextView value2 = textValue2.getValue();
                float amount3 = financialPayment.getAmount();
                Context context6 = textValue2.getContext();
                Intrinsics.checkNotNullExpressionValue(context6, "textValue.context");
                value2.setText(PriceFormatter.formatPrice(amount3, context6, true));
                linearLayout2.addView(textValue2);
            }
        }
        // ClickDispatcher receives this sheet with selector 5.
        materialButton.setOnClickListener(new ClickDispatcher(5, this));
        return inflate;
    }
}
