// Written from its callers (balance/BalanceResultObserver.java, app/dispatch2/CallbackDispatcher.java kind 22).
package balance;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.nfg.wpushkinsky.R;

import app.base.BaseFragment;
import app.binding.FragmentBalanceBinding;

/**
 * The bonus account: its amount (cached, then reloaded from the server) in the card row, and a
 * button to the operation history. Pull to refresh reloads the amount.
 */
public final class BalanceFragment extends BaseFragment {
    public static final int NO_RESULT = 0;

    public FragmentBalanceBinding binding;
    public BalanceViewModel viewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentBalanceBinding.inflate(inflater, container, false);
        viewModel = new ViewModelProvider(this).get(BalanceViewModel.class);
        bindViewModel(viewModel);

        binding.refreshLayout.setOnRefreshListener(() -> {
            binding.refreshLayout.setRefreshing(false);
            viewModel.loadBonus();
        });
        // The history button raises the event the observer turns into navigation; the layout's
        // top-up and back buttons belong to the money balance.
        binding.secondaryButton.setText(R.string.operations_history);
        binding.primaryButton.setVisibility(View.GONE);
        binding.cardSelector.setTitleText(getString(R.string.bonus));
        binding.secondaryButton.setOnClickListener(view -> viewModel.showProgress.setValue(Boolean.TRUE));

        viewModel.bonusText.observe(getViewLifecycleOwner(), text -> binding.cardSelector.setValueText(text));
        viewModel.bonusText.observe(getViewLifecycleOwner(), new BalanceResultObserver(this, 0));
        viewModel.showProgress.observe(getViewLifecycleOwner(), new BalanceResultObserver(this, 1));
        return binding.getRoot();
    }
}
