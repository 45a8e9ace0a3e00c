// Written from its caller (payment/PaymentObserver.java).
package payment;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.nfg.wpushkinsky.R;

import java.util.ArrayList;

import app.base.BaseFragment;
import app.binding.FreezePriceBinding;
import app.model.Membership;
import app.model.MembershipFreezePriceList;
import app.models.time.ItemAdapter;
import hammer.system.onsport.network.ApiRequestKt;
import util.PriceFormatter;

/**
 * The freezing periods on sale for a membership ("membership_data", the membership as JSON). A tap
 * picks one; the freeze button orders it and the order opens payment (PaymentObserver).
 */
public final class OrderFragment extends BaseFragment {
    public static final int FLAG = 0;

    /**
     * onActivityResult closes the screen only for an OK result under this code.
     */
    public final int requestCode = 4127;
    public FreezePriceBinding binding;
    public OrderViewModel viewModel;

    /**
     * Each row shows a freezing period's name and its discounted amount formatted into the
     * currency string.
     */
    public final ItemAdapter priceListAdapter = new ItemAdapter(new ArrayList<>(), R.layout.item_locker, new ItemAdapter.ItemViewListener() {
        @Override
        public void onBindItem(View itemView, Object item, int position, ItemAdapter adapter) {
            MembershipFreezePriceList price = (MembershipFreezePriceList) item;
            ((TextView) itemView.findViewById(R.id.title)).setText(price.getName());
            ((TextView) itemView.findViewById(R.id.tvValue)).setText(getString(R.string.currency_string,
                    PriceFormatter.formatPrice(price.getAmountDiscount(), itemView.getContext(), false)));
        }

        @Override
        public void onItemClicked(View itemView, Object item, int position, ItemAdapter adapter) {
            // A tap only stores the picked period in detailLiveData and orders nothing.
            viewModel.detailLiveData.setValue((MembershipFreezePriceList) item);
        }
    });

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_membership_freeze_price_list, container, false);
        // Ties the layout's LiveData bindings to the view's lifecycle, so they stop updating when
        // the view is destroyed.
        binding.setLifecycleOwner(getViewLifecycleOwner());

        Bundle arguments = getArguments();
        // With no arguments, unparseable JSON or a membership without uid, an empty uid is handed
        // to the view model.
        Membership membership = arguments == null ? null
                : ApiRequestKt.getGson().fromJson(arguments.getString("membership_data"), Membership.class);
        String uid = membership != null && membership.getUid() != null ? membership.getUid() : "";
        Application application = requireActivity().getApplication();
        // A custom factory is needed because OrderViewModel takes the application and the uid. It
        // runs only when no view model exists yet, so a recreated view keeps the first uid.
        viewModel = new ViewModelProvider(this, new ViewModelProvider.Factory() {
            @NonNull
            @Override
            @SuppressWarnings("unchecked")
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                // modelClass is ignored and an OrderViewModel is always returned, which matches
                // the only class requested here.
                return (T) new OrderViewModel(application, uid);
            }
        }).get(OrderViewModel.class);
        bindViewModel(viewModel);
        binding.setViewModel(viewModel);

        binding.rvFreezePriceList.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.rvFreezePriceList.setAdapter(priceListAdapter);
        binding.ivBack.setOnClickListener(view -> {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                activity.onBackPressed();
            }
        });

        // The price list and the order are each handled by a PaymentObserver chosen by kind 0 or
        // 1.
        viewModel.priceListLiveData.observe(getViewLifecycleOwner(), new PaymentObserver(this, 0));
        viewModel.orderLiveData.observe(getViewLifecycleOwner(), new PaymentObserver(this, 1));
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // The adapter field outlives the view, so it is detached before the view is destroyed.
        binding.rvFreezePriceList.setAdapter(null);
        super.onDestroyView();
    }

    /** A paid freeze closes the screen. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == this.requestCode && resultCode == Activity.RESULT_OK) {
            // Closing goes through the activity's back handling, and nothing happens if the
            // fragment is already detached.
            FragmentActivity activity = getActivity();
            if (activity != null) {
                activity.onBackPressed();
            }
        }
    }
}
