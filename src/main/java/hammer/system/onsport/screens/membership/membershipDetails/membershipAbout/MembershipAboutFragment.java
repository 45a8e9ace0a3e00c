// Written from its callers (app/membership/*, app/handlers/ClickHandler.java, app/dispatch/MultiCallback.java).
package hammer.system.onsport.screens.membership.membershipDetails.membershipAbout;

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
import app.binding.FragmentMembershipAboutBinding;
import app.membership.MembershipAboutObserver;
import app.membershipabout.MembershipAboutViewModel;
import app.model.Membership;
import app.model.MembershipGift;
import app.model.MembershipService;
import app.model.SharingMode;
import app.models.time.ItemAdapter;
import hammer.system.onsport.navigation.ActivityAnimation;
import hammer.system.onsport.navigation.FragmentType;
import hammer.system.onsport.navigation.HostActivityBuilder;
import hammer.system.onsport.network.ApiRequestKt;
import hammer.system.onsport.screens.payment.PaymentActivity;
import model.MembershipInfo;
import util.PriceFormatter;

/**
 * One membership: its card, the action it allows (pay, pay the next instalment, activate), its
 * services and its gifts. Arguments: "membership_data" (the membership as JSON) and
 * "customer_type" (its SharingMode), or "membershipRequest" (a notification link: customer type and
 * uid, the membership is then loaded by its uid).
 */
public final class MembershipAboutFragment extends BaseFragment {
    public static final int INIT_MARKER = 0;
    public static final int initTrigger = 0;
    public static final int NONE = 0;
    public static final int PAYMENT_REQUEST_CODE = 7301;

    /**
     * Case numbers for MembershipCardBinder.ActionType (Payment 1, Pay 2, PayNext 4, Active 3,
     * Details none) and MembershipAboutViewModel.Mode (Current 1, ById 2), by ordinal.
     */
    public static final class WhenMappings {
        public static final int[] $EnumSwitchMapping$0 = {1, 2, 4, 3, 0};
    }

    /** The parts of a MembershipRequest (as a notification link sends it) this screen reads. */
    static final class MembershipRequestArgs {
        @SerializedName("customerType")
        SharingMode customerType;
        @SerializedName("uidList")
        ArrayList<String> uidList;
    }

    public FragmentMembershipAboutBinding binding;
    public MembershipAboutViewModel viewModel;

    /** The membership's services. */
    public final ItemAdapter firstListAdapter = new ItemAdapter(new ArrayList<>(), R.layout.item_membership_service,
            (itemView, item, position, adapter) -> {
                MembershipService service = (MembershipService) item;
                ((TextView) itemView.findViewById(R.id.tvTitle)).setText(service.getName());
                ((TextView) itemView.findViewById(R.id.tvDescription)).setText(String.valueOf(service.getQuantity()));
            });

    /** The membership's gifts. */
    public final ItemAdapter secondListAdapter = new ItemAdapter(new ArrayList<>(), R.layout.item_membership_service,
            (itemView, item, position, adapter) -> {
                MembershipGift gift = (MembershipGift) item;
                ((TextView) itemView.findViewById(R.id.tvTitle)).setText(gift.getName());
                ((TextView) itemView.findViewById(R.id.tvDescription)).setText(gift.getDescription());
            });

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentMembershipAboutBinding.inflate(inflater, container, false);
        viewModel = new ViewModelProvider(this).get(MembershipAboutViewModel.class);
        bindViewModel(viewModel);

        Bundle arguments = getArguments();
        if (arguments != null && viewModel.membershipLiveData.getValue() == null) {
            Membership membership = ApiRequestKt.getGson().fromJson(arguments.getString("membership_data"), Membership.class);
            SharingMode sharingMode = (SharingMode) arguments.getSerializable("customer_type");
            viewModel.membershipDetailsLiveData.setValue(sharingMode != null ? sharingMode : SharingMode.self);
            if (membership != null) {
                viewModel.mode.setValue(MembershipAboutViewModel.Mode.Current);
                viewModel.membershipLiveData.setValue(membership);
                if (membership.getUid() != null) {
                    viewModel.loadGifts(membership.getUid());
                }
            }
            // Opened by a notification link: "membershipRequest" holds the customer type and the uid.
            String request = arguments.getString("membershipRequest");
            if (membership == null && request != null) {
                MembershipRequestArgs args = ApiRequestKt.getGson().fromJson(request, MembershipRequestArgs.class);
                if (args != null && args.uidList != null && !args.uidList.isEmpty()) {
                    if (args.customerType != null) {
                        viewModel.membershipDetailsLiveData.setValue(args.customerType);
                    }
                    viewModel.loadById(args.uidList.get(0));
                }
            }
        }

        setUpList(binding.firstList, firstListAdapter);
        setUpList(binding.secondList, secondListAdapter);

        binding.swipeRefresh.setOnRefreshListener(() -> {
            binding.swipeRefresh.setRefreshing(false);
            if (viewModel.mode.getValue() == MembershipAboutViewModel.Mode.ById) {
                MembershipInfo info = viewModel.membership.getValue();
                viewModel.loadById(String.valueOf(info != null ? info.getId() : null));
            } else {
                viewModel.loadCurrent();
            }
        });

        viewModel.getSuccessLiveData().observe(getViewLifecycleOwner(), new MembershipAboutObserver(this, 0));
        viewModel.membershipLiveData.observe(getViewLifecycleOwner(), new MembershipAboutObserver(this, 1));
        viewModel.getGiftLiveData().observe(getViewLifecycleOwner(), new MembershipAboutObserver(this, 2));
        viewModel.getGiftsLiveData().observe(getViewLifecycleOwner(), new MembershipAboutObserver(this, 3));
        viewModel.getCardsLiveData().observe(getViewLifecycleOwner(), new MembershipAboutObserver(this, 4));

        // A reloaded membership replaces the shown one.
        viewModel.getMembershipsLiveData().observe(getViewLifecycleOwner(), memberships -> {
            viewModel.getRequestLoading().set(false);
            if (memberships != null && !memberships.isEmpty()) {
                Membership membership = memberships.get(0);
                viewModel.membershipLiveData.setValue(membership);
                if (membership.getUid() != null) {
                    viewModel.loadGifts(membership.getUid());
                }
            }
        });

        viewModel.getPaymentPreparationLiveData().observe(getViewLifecycleOwner(), preparation -> {
            if (preparation == null || getActivity() == null) {
                return;
            }
            Intent intent = new Intent(getActivity(), PaymentActivity.class);
            intent.putExtra("paymentPreparation", PriceFormatter.toJson(preparation));
            startActivityForResult(intent, PAYMENT_REQUEST_CODE);
            viewModel.clearLiveData();
        });

        // After an activation the screen the server's answer leads to is opened.
        viewModel.getActivationLiveData().observe(getViewLifecycleOwner(), fragmentType -> {
            if (fragmentType == null) {
                return;
            }
            viewModel.clearLiveData();
            viewModel.loadCurrent();
            FragmentActivity activity = getActivity();
            if (activity != null) {
                Intent intent = HostActivityBuilder.launch(activity, fragmentType, null, ActivityAnimation.SlideInFromBottom);
                if (intent != null) {
                    intent.putExtra("bundle", (Bundle) null);
                    intent.putExtra("hideBackButton", false);
                    intent.putExtra("hideActionBar", false);
                    activity.startActivity(intent);
                }
            }
        });

        // The membership's payment schedule and its history (the contract's events) open from here.
        binding.getRoot().findViewById(R.id.scheduleButton).setOnClickListener(view -> open(FragmentType.PaymentSchedule));
        binding.getRoot().findViewById(R.id.historyButton).setOnClickListener(view -> open(FragmentType.MembershipHistory));
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        ((RecyclerView) binding.firstList).setAdapter(null);
        ((RecyclerView) binding.secondList).setAdapter(null);
        super.onDestroyView();
    }

    /** Opens the schedule ("paymentScheduleData") or the history ("membershipUid") of the membership shown. */
    private void open(FragmentType type) {
        Membership membership = viewModel.membershipLiveData.getValue();
        if (membership == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("paymentScheduleData", PriceFormatter.toJson(membership.getPaymentSchedule()));
        bundle.putString("membershipUid", membership.getUid());
        HostActivityBuilder.setFragment(type).setBundle(bundle).build().launch(requireActivity());
    }

    private void setUpList(View list, ItemAdapter adapter) {
        if (list instanceof RecyclerView) {
            RecyclerView recyclerView = (RecyclerView) list;
            recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
            recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PAYMENT_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            viewModel.loadCurrent();
        }
    }
}
