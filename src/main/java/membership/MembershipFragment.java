// Written from its callers (membership/MembershipObserver.java, membership/MembershipDetailsObserver.java,
// app/observers/ObserverDispatcher.java, app/taldenor/DismissListener.java).
package membership;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.annotations.SerializedName;
import com.nfg.wpushkinsky.R;

import java.util.ArrayList;

import app.base.BaseFragment;
import app.binding.BuyMembershipDetailsBinding;
import app.binding.DetailsBinding;
import app.membership4.MembershipOrderData;
import app.membership4.OrderScenario;
import app.model.MembershipPriceItem;
import app.model.MembershipPriceItemPaymentSchedule;
import app.model.MembershipService;
import app.model.SimpleData;
import app.models.time.ItemAdapter;
import hammer.system.onsport.network.ApiRequestKt;
import util.PriceFormatter;

/**
 * Details of a membership on sale before it is bought: its price item, the services, gifts,
 * discounts and payment schedule the server computes for the chosen club and customer, and the
 * buy button. Argument "orderDataJson": the order data (price item, club, customer) as JSON, or
 * "priceItemRequestObject" (a notification link: club, price item and its description uids).
 */
public final class MembershipFragment extends BaseFragment {
    public static final int TAG = 0;
    public static final int initMarker = 0;
    public static final int NO_RESULT = 0;
    public static final int DEFAULT_VALUE = 0;

    /** Request code of the customer picker. */
    public final int requestCode = 2731;

    /** The parts of a MembershipPriceItemRequest (as a notification link sends it) this screen reads. */
    static final class PriceItemLink {
        /**
         * Gson fills each field from the key named in its annotation. A key missing from the link
         * leaves the field null, and onCreateView checks uid and uidDescription before asking for
         * prices.
         */
        @SerializedName("gymId")
        String gymId;
        @SerializedName("uid")
        String uid;
        @SerializedName("uidDescription")
        String uidDescription;
    }

    public DetailsBinding binding;
    /**
     * Taken from ViewModelProvider(this), so it outlives a recreated view. onCreateView relies on
     * this when it skips reloading once a price item is already set.
     */
    public MembershipPurchaseViewModel viewModel;
    /**
     * Starts empty and is replaced by the parsed "orderDataJson". The price details observer and
     * onActivityResult keep its price info and customer current.
     */
    public MembershipOrderData orderData = new MembershipOrderData();

    /** Shows the price item's name as the screen title. */
    public final class Header {
        /**
         * Does nothing while the fragment has no activity, since the title belongs to the host
         * activity.
         */
        public void bind(MembershipPriceItem item) {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                activity.setTitle(item.getName());
            }
        }
    }

    public final Header header = new Header();

    /**
     * One row per service, with its name as the title and its quantity as the description text.
     */
    public final ItemAdapter serviceAdapter = new ItemAdapter(new ArrayList<>(), R.layout.item_membership_service,
            (itemView, item, position, adapter) -> {
                MembershipService service = (MembershipService) item;
                ((TextView) itemView.findViewById(R.id.tvTitle)).setText(service.getName());
                ((TextView) itemView.findViewById(R.id.tvDescription)).setText(String.valueOf(service.getQuantity()));
            });

    /**
     * One row per scheduled payment: its payment number and its amount formatted into the currency
     * string.
     */
    public final ItemAdapter scheduleAdapter = new ItemAdapter(new ArrayList<>(), R.layout.item_locker,
            (itemView, item, position, adapter) -> {
                MembershipPriceItemPaymentSchedule payment = (MembershipPriceItemPaymentSchedule) item;
                ((TextView) itemView.findViewById(R.id.title)).setText(String.valueOf(payment.getPaymentNumber()));
                // The discounted amount wins when present. For example, with amountDiscount 900
                // and amount 1000 the row shows 900. With both null, null is passed into the
                // currency string.
                Float amount = payment.getAmountDiscount() != null ? payment.getAmountDiscount() : payment.getAmount();
                ((TextView) itemView.findViewById(R.id.tvValue)).setText(getString(R.string.currency_string,
                        amount != null ? PriceFormatter.formatPrice(amount, itemView.getContext(), false) : null));
            });

    /**
     * Gifts and discounts share bindGift and the same row layout, so both show a title and a
     * description.
     */
    public final ItemAdapter itemsAdapter = new ItemAdapter(new ArrayList<>(), R.layout.item_membership_service,
            (itemView, item, position, adapter) -> bindGift(itemView, (MembershipPurchaseViewModel.GiftListItem) item));

    public final ItemAdapter discountsAdapter = new ItemAdapter(new ArrayList<>(), R.layout.item_membership_service,
            (itemView, item, position, adapter) -> bindGift(itemView, (MembershipPurchaseViewModel.GiftListItem) item));

    private static void bindGift(View itemView, MembershipPurchaseViewModel.GiftListItem gift) {
        ((TextView) itemView.findViewById(R.id.tvTitle)).setText(gift.title);
        ((TextView) itemView.findViewById(R.id.tvDescription)).setText(gift.description);
    }

    public final DetailsBinding getBinding() {
        return binding;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The field is typed DetailsBinding, but the layout is inflated through
        // BuyMembershipDetailsBinding, which the field accepts.
        binding = BuyMembershipDetailsBinding.inflate(inflater, container, false);
        viewModel = new ViewModelProvider(this).get(MembershipPurchaseViewModel.class);
        bindViewModel(viewModel);
        binding.setViewModel(viewModel);

        Bundle arguments = getArguments();
        String orderDataJson = arguments != null ? arguments.getString("orderDataJson") : null;
        if (orderDataJson != null) {
            // A non-null argument is parsed. If Gson yields null, the empty default order data is
            // kept.
            MembershipOrderData data = ApiRequestKt.getGson().fromJson(orderDataJson, MembershipOrderData.class);
            if (data != null) {
                orderData = data;
            }
        }
        // Runs only while the view model has no price item yet, so a view recreated over the same
        // view model neither re-applies the arguments nor requests prices again.
        if (viewModel.priceItem.getValue() == null) {
            SimpleData gym = orderData.getGymData();
            // membershipId receives the club's uid from the order data, or null when the order
            // data has no club.
            viewModel.membershipId = gym != null ? gym.getUid() : null;
            viewModel.priceInfo.setValue(orderData.getCustomerData());
            viewModel.priceItem.setValue(orderData.getMembershipPriceItem());
            // Must follow setting priceItem, because requestPrices reads the price item back from
            // the view model.
            requestPrices();
            // Opened by a notification link: "priceItemRequestObject" names the club and the price item.
            String linkRequest = arguments != null ? arguments.getString("priceItemRequestObject") : null;
            // The link is read only when no order data argument came. Its gymId is assigned after
            // the order data's club, so the link's club wins.
            if (orderDataJson == null && linkRequest != null) {
                PriceItemLink link = ApiRequestKt.getGson().fromJson(linkRequest, PriceItemLink.class);
                // Prices need both uids of the price item, while gymId may stay null.
                if (link != null && link.uid != null && link.uidDescription != null) {
                    viewModel.membershipId = link.gymId;
                    viewModel.requestPrices(link.uid, link.uidDescription);
                }
            }
        }

        // Lists map as first to services, second to discounts, third to gifts and fourth to the
        // payment schedule.
        setUpList(binding.firstList, serviceAdapter);
        setUpList(binding.secondList, discountsAdapter);
        setUpList(binding.thirdList, itemsAdapter);
        setUpList(binding.fourthList, scheduleAdapter);

        binding.secondValue.setOnClickListener(view -> viewModel.closeEvent.setValue(Boolean.TRUE));
        binding.firstValue.setOnClickListener(view -> viewModel.pickCustomerEvent.setValue(Boolean.TRUE));
        // With no customer chosen, the button raises paymentEvent. Once a customer is set, it sets
        // the order scenario to OrderScenario.default_.
        binding.actionButton.setOnClickListener(view -> {
            if (viewModel.priceInfo.getValue() == null) {
                viewModel.paymentEvent.setValue(Boolean.TRUE);
            } else {
                viewModel.orderScenario.setValue(OrderScenario.default_);
            }
        });

        // The chosen customer's name fills the first value, and a null customer clears it.
        viewModel.priceInfo.observe(getViewLifecycleOwner(), customer ->
                binding.firstValue.setText(customer != null ? customer.getName() : null));
        // Each price details answer is copied into orderData. A MembershipObserver of kind 0 is
        // also registered on the same LiveData.
        viewModel.priceDetails.observe(getViewLifecycleOwner(), details -> orderData.setMembershipPriceItemInfo(details));

        // Each observer is told which value it watches by its kind: MembershipDetailsObserver
        // takes kinds 0 to 3 and MembershipObserver takes kinds 0 to 2.
        viewModel.priceItem.observe(getViewLifecycleOwner(), new MembershipDetailsObserver(this, 0));
        viewModel.giftList.observe(getViewLifecycleOwner(), new MembershipDetailsObserver(this, 1));
        viewModel.closeEvent.observe(getViewLifecycleOwner(), new MembershipDetailsObserver(this, 2));
        viewModel.paymentEvent.observe(getViewLifecycleOwner(), new MembershipDetailsObserver(this, 3));
        viewModel.priceDetails.observe(getViewLifecycleOwner(), new MembershipObserver(this, 0));
        viewModel.pickCustomerEvent.observe(getViewLifecycleOwner(), new MembershipObserver(this, 1));
        viewModel.orderScenario.observe(getViewLifecycleOwner(), new MembershipObserver(this, 2));
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // The adapters are fields that outlive the view. Detaching them from the lists lets the
        // old views go before the fragment's view is destroyed.
        binding.firstList.setAdapter(null);
        binding.secondList.setAdapter(null);
        binding.thirdList.setAdapter(null);
        binding.fourthList.setAdapter(null);
        super.onDestroyView();
    }

    /**
     * Asks for prices only when the current price item has both uid and uidDescription; otherwise
     * nothing is requested.
     */
    private void requestPrices() {
        MembershipPriceItem item = viewModel.priceItem.getValue();
        if (item != null && item.getUid() != null && item.getUidDescription() != null) {
            viewModel.requestPrices(item.getUid(), item.getUidDescription());
        }
    }

    private void setUpList(RecyclerView list, ItemAdapter adapter) {
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        list.setAdapter(adapter);
    }

    /** The customer picked in the customer picker ("customerSimpleData") gets the prices again. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reacts only to the customer picker's code 2731, a RESULT_OK and a non-null intent.
        if (requestCode == this.requestCode && resultCode == Activity.RESULT_OK && data != null) {
            // A missing "customerSimpleData" extra makes Gson return null, and then nothing
            // changes.
            SimpleData customer = ApiRequestKt.getGson().fromJson(data.getStringExtra("customerSimpleData"), SimpleData.class);
            if (customer != null) {
                // The customer goes into both the view model, which redraws the name, and
                // orderData. The prices are then requested again for that customer.
                viewModel.priceInfo.setValue(customer);
                orderData.setCustomerData(customer);
                requestPrices();
            }
        }
    }
}
