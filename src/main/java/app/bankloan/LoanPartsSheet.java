/*
 * Shows loan part options in a bottom sheet dialog. The constructor keeps the caller's list and
 * listener and builds one ItemAdapter over that same list with a LoanPartBinder, so selections
 * made in the sheet change flags on objects the caller also holds. onCreate applies the sheet
 * theme. Each onCreateView inflates the layout, attaches the prebuilt adapter to a vertical list
 * and wires the done button to a ClickHandler.
 */
package app.bankloan;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nfg.wpushkinsky.R;

import app.models.time.ItemAdapter;
import app.clicks.ClickHandler;
import app.model.BankLoanDetails;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class LoanPartsSheet extends com.google.android.material.bottomsheet.BottomSheetDialogFragment {
    public static final int DEFAULT_STATE = 0;
    public final ItemAdapter adapter;
    public final ArrayList<BankLoanDetails> parts;
    public final PartsListener listener;
    public final LinkedHashMap viewCache = new LinkedHashMap();

    public interface PartsListener {
        public void onPartsChanged();
    }

    public LoanPartsSheet(ArrayList parts, FragmentPartsListener callback) {
        super();
        // The list is stored as given, not copied, so the adapter rows and the caller see the same
        // part objects.
        this.parts = parts;
        this.listener = callback;
        LoanPartBinder loanPartBinder = new LoanPartBinder(this);
        this.adapter = new ItemAdapter(parts, R.layout.item_loan_part, loanPartBinder);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set in onCreate, before the dialog is built, so the custom bottom sheet
        // theme takes effect.
        this.setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bottom_sheet_loan_parts, container, false);
        TextView btnDone = view.findViewById(R.id.btnDone);
        RecyclerView recyclerView = view.findViewById(R.id.rvParts);
        Context context = this.getContext();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(this.adapter);
        btnDone.setOnClickListener(new ClickHandler(26, this));
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.viewCache.clear();
    }
}
