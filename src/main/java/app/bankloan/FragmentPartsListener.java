/*
 * Forwards the parts sheet's change callback to the picker fragment, which then redraws every row
 * of its adapter.
 */
package app.bankloan;

public final class FragmentPartsListener implements LoanPartsSheet.PartsListener {
    public final BankLoanPickerFragment fragment;

    public FragmentPartsListener(BankLoanPickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPartsChanged() {
        this.fragment.adapter.notifyDataSetChanged();
    }
}
