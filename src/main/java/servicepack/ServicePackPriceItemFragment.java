// Written from its callers (servicepack/ServicePackObserver.java, app/notifications/NotificationRouter.java; the answer handler app/dispatch/MultiCallback.java kind 23).
package servicepack;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nfg.wpushkinsky.R;

import java.util.ArrayList;

import app.base.BaseFragment;
import app.dispatch.MultiCallback;
import app.model.OrderPackage;
import app.model.PackageCatalog;
import app.model.PackageConstructorItem;
import app.model.PackageConstructorRequestObject;
import app.model.ProductItem;
import app.model.SimpleData;
import app.models.time.ItemAdapter;
import app.packages.ConstructorPackageViewModel;
import hammer.system.onsport.App;
import hammer.system.onsport.models.CustomerOrderRequestObject;
import hammer.system.onsport.network.ApiRequest;
import hammer.system.onsport.network.ApiRequestKt;
import hammer.system.onsport.network.RequestType;
import hammer.system.onsport.screens.payment.PaymentActivity;
import util.PriceFormatter;

/**
 * A service package on sale: the packages the server builds of it (packageConstructor, answered
 * into ConstructorPackageViewModel by MultiCallback 23), one of them picked, and Buy, which opens
 * the payment of an order for the picked one. Arguments: "servicePack" (the ProductItem as JSON)
 * and "simpleGym" (the club as JSON, or null).
 */
public final class ServicePackPriceItemFragment extends BaseFragment {
    /**
     * The request code passed to startActivityForResult when the payment screen is opened.
     */
    public final int paymentRequestCode = 3107;

    public ConstructorPackageViewModel viewModel;
    public ProductItem product;
    public SimpleData gym;
    public TextView priceView;
    public View buyButton;

    /**
     * Lists the PackageConstructorItem options of the catalog; the row equal to selectedItem is
     * shaded light grey.
     */
    public final ItemAdapter packagesAdapter = new ItemAdapter(new ArrayList<>(), R.layout.item_membership_service, new ItemAdapter.ItemViewListener() {
        @Override
        public void onBindItem(View itemView, Object item, int position, ItemAdapter adapter) {
            PackageConstructorItem option = (PackageConstructorItem) item;
            // A null duration counts as 0 days. getQuantityString uses days twice: once to choose
            // the plural form and once as the format argument, so 30 gives the plural form for 30
            // with 30 filled in.
            int days = option.getDuration() != null ? option.getDuration() : 0;
            ((TextView) itemView.findViewById(R.id.tvTitle)).setText(getResources().getQuantityString(R.plurals.common_plurals_days, days, days));
            ((TextView) itemView.findViewById(R.id.tvDescription)).setText(getString(R.string.currency_string,
                    PriceFormatter.formatPrice(option.getAmountDiscount(), itemView.getContext(), false)));
            // Uses equals against the current selection, so the highlight follows value equality.
            // Every row is redrawn when selectedItem changes, so the shading moves with it.
            itemView.setBackgroundColor(option.equals(viewModel.selectedItem.getValue()) ? Color.LTGRAY : Color.TRANSPARENT);
        }

        @Override
        public void onItemClicked(View itemView, Object item, int position, ItemAdapter adapter) {
            // Stores only the tapped row's duration and then calls applyDiscount; the screen
            // updates the price and the Buy button only through the selectedItem observer.
            viewModel.selectedDuration.setValue(((PackageConstructorItem) item).getDuration());
            viewModel.applyDiscount();
        }
    });

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_service_pack_price_item, container, false);
        // Scoped to this fragment, so the catalog and the selection survive a recreated view.
        viewModel = new ViewModelProvider(this).get(ConstructorPackageViewModel.class);
        bindViewModel(viewModel);
        Bundle arguments = requireArguments();
        // requireArguments throws when no arguments were given. A missing servicePack string makes
        // Gson return null, so product is null and the next line throws.
        product = ApiRequestKt.getGson().fromJson(arguments.getString("servicePack"), ProductItem.class);
        // A missing simpleGym yields a null gym; the request below then sends an empty uid, and
        // the order sends null.
        gym = ApiRequestKt.getGson().fromJson(arguments.getString("simpleGym"), SimpleData.class);
        requireActivity().setTitle(product.getName());

        ((TextView) root.findViewById(R.id.tvName)).setText(product.getName());
        ((TextView) root.findViewById(R.id.tvDescription)).setText(product.getShortDescription());
        RecyclerView packages = root.findViewById(R.id.rvPackages);
        packages.setLayoutManager(new LinearLayoutManager(requireContext()));
        packages.setAdapter(packagesAdapter);
        priceView = root.findViewById(R.id.tvPrice);
        buyButton = root.findViewById(R.id.btnBuy);
        buyButton.setOnClickListener(view -> buy());

        // A null catalog or a null package list leaves the rows unchanged.
        viewModel.packageCatalog.observe(getViewLifecycleOwner(), catalog -> {
            if (catalog != null && catalog.getPackageList() != null) {
                packagesAdapter.setItems(catalog.getPackageList());
            }
        });
        viewModel.selectedItem.observe(getViewLifecycleOwner(), item -> {
            // When nothing is selected, the price is cleared and Buy is disabled. The whole list
            // is then redrawn so that the shading follows the selection.
            priceView.setText(item == null ? null : getString(R.string.currency_string,
                    PriceFormatter.formatPrice(item.getAmountDiscount(), requireContext(), false)));
            buyButton.setEnabled(item != null);
            packagesAdapter.notifyDataSetChanged();
        });
        // The request is sent only when no catalog is held yet. MultiCallback kind 23 handles the
        // answer for this view model, and a failure goes to its retryAction.
        if (viewModel.packageCatalog.getValue() == null) {
            viewModel.loading.set(true);
            App.AppStore.getRequestQueue().add(new ApiRequest<>(requireActivity().getApplication(), RequestType.ServicePackConstructor,
                    PackageCatalog.class, new PackageConstructorRequestObject(gym != null ? gym.getUid() : "", product.getUid(), product.getPackageList()),
                    new MultiCallback(23, viewModel), viewModel.retryAction));
        }
        return root;
    }

    @Override
    public void onDestroyView() {
        ((RecyclerView) requireView().findViewById(R.id.rvPackages)).setAdapter(null);
        super.onDestroyView();
    }

    /** The payment screen makes the order of the picked package and pays it. */
    private void buy() {
        // Returns without doing anything when no package is picked, which is also when the button
        // is disabled.
        PackageConstructorItem item = viewModel.selectedItem.getValue();
        if (item == null) {
            return;
        }
        ArrayList<Object> packageList = new ArrayList<>();
        // The order lists only the picked package's uid; the product uid and the optional gym uid
        // are passed next to it.
        packageList.add(item.getUid());
        OrderPackage order = new OrderPackage(product.getUid(), gym != null ? gym.getUid() : null, packageList, null, null, null, null, null, null);
        Intent intent = new Intent(requireContext(), PaymentActivity.class);
        // The order is sent serialized in the customerOrder extra, and the payment result comes
        // back under paymentRequestCode.
        intent.putExtra("customerOrder", PriceFormatter.serialize(new CustomerOrderRequestObject(order, null, null, null, null, null)));
        startActivityForResult(intent, paymentRequestCode);
    }
}
