// Written from its caller (servicepack/ServicePackObserver.java).
package servicepack;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.nfg.wpushkinsky.R;

import java.util.ArrayList;

import app.base.BaseFragment;
import app.binding.FragmentServicePackPriceListBinding;
import app.model.ProductItem;
import app.model.SimpleData;
import app.models.time.ItemAdapter;
import hammer.system.onsport.network.ApiRequestKt;

/**
 * The service packages on sale. A tap on one opens its price item screen (ServicePackObserver).
 * Arguments: "simpleGym" (the club as JSON) and "priceItemUid" (a package to open at once).
 */
public final class ServicePackFragment extends BaseFragment {
    public static final int requestCode = 0;

    public FragmentServicePackPriceListBinding binding;
    public ServicePackViewModel viewModel;

    /**
     * Rows use item_membership_service. A tap only stores the product in selectedProduct, and the
     * observer registered with kind 1 acts on it.
     */
    public final ItemAdapter adapter = new ItemAdapter(new ArrayList<>(), R.layout.item_membership_service, new ItemAdapter.ItemViewListener() {
        @Override
        public void onBindItem(View itemView, Object item, int position, ItemAdapter adapter) {
            ProductItem product = (ProductItem) item;
            ((TextView) itemView.findViewById(R.id.tvTitle)).setText(product.getName());
            ((TextView) itemView.findViewById(R.id.tvDescription)).setText(product.getShortDescription());
            // Glide is tied to the row view, so a rebound row replaces the pending image request
            // for that ImageView.
            Glide.with(itemView).load(product.getPhoto()).into((ImageView) itemView.findViewById(R.id.imgService));
        }

        @Override
        public void onItemClicked(View itemView, Object item, int position, ItemAdapter adapter) {
            viewModel.selectedProduct.setValue((ProductItem) item);
        }
    });

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentServicePackPriceListBinding.inflate(inflater, container, false);
        // Scoped to this fragment, so products and the picked product survive a recreated view for
        // as long as the fragment lives.
        viewModel = new ViewModelProvider(this).get(ServicePackViewModel.class);
        bindViewModel(viewModel);
        requireActivity().setTitle(R.string.home_button_package_title);

        Bundle arguments = getArguments();
        // The gym is parsed only when the argument is present; otherwise gym keeps whatever it
        // already held.
        if (arguments != null && arguments.getString("simpleGym") != null) {
            viewModel.gym.setValue(ApiRequestKt.getGson().fromJson(arguments.getString("simpleGym"), SimpleData.class));
        }

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.recyclerView.setAdapter(adapter);
        binding.swipeRefresh.setOnRefreshListener(() -> {
            // The spinner is stopped right away, before the request is sent, rather than when the
            // answer arrives.
            binding.swipeRefresh.setRefreshing(false);
            viewModel.loadProducts();
        });

        // Kind 0 receives the product list and kind 1 the picked product; both observers stop with
        // the view's lifecycle.
        viewModel.products.observe(getViewLifecycleOwner(), new ServicePackObserver(this, 0));
        viewModel.selectedProduct.observe(getViewLifecycleOwner(), new ServicePackObserver(this, 1));
        // Loads only when no list is held yet, so a recreated view reuses the list in the
        // fragment-scoped view model. A null answer leaves products null, so the next view loads
        // again.
        if (viewModel.products.getValue() == null) {
            viewModel.loadProducts();
        }
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // The adapter field outlives the view, so it is detached before the view is destroyed.
        binding.recyclerView.setAdapter(null);
        super.onDestroyView();
    }
}
