/*
 * Reacts to LiveData updates for the home screen, with kind deciding what each value means. The
 * general cache refreshes the banners and their page indicator, and a pair of profile and
 * available sections rebuilds the action tiles. A CustomerOrderRequestObject opens payment, and
 * Boolean values trigger navigation. The Boolean branches check only whether the value is
 * non-null, then open a screen and call clearEvents, except case 3, which switches the bottom tab
 * and clears nothing. All work goes through the HomeFragment given at construction, and its
 * binding, view model and adapters must be set before any value arrives.
 */
package app.handlers;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.activity.result.ActivityResultLauncher;
import hammer.system.onsport.navigation.HostActivityBuilder;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.nfg.wpushkinsky.R;

import hammer.system.onsport.models.CustomerOrderRequestObject;
import hammer.system.onsport.navigation.HostActivity;
import hammer.system.onsport.navigation.PortalActivity;
import hammer.system.onsport.screens.gyms.ActivityGyms;
import hammer.system.onsport.screens.payment.PaymentActivity;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import systems.belsalio.chats_core.utils.ImageExtensionsKt;

import app.binding.HomeFragmentBinding;

import hammer.system.onsport.navigation.ActivityAnimation;
import hammer.system.onsport.navigation.FragmentType;

import com.zhpan.indicator.option.IndicatorOptions;

import app.model.AvailableSection;
import app.model.Banner;
import app.model.GeneralCache;
import app.model.HomeAction;
import app.model.EmployeeServiceType;
import app.model.UserProfile;

import util.PriceFormatter;

import kotlin.Pair;

public final class ResultObserver implements Observer {
    /**
     * 0 banners, 1 employee list, 2 gyms, 3 schedule tab, 4 action tiles, 5 service list, 6
     * service pack price list, 7 barcode; any other value goes to the payment branch.
     */
    public final int kind;
    public final HomeFragment fragment;

    public ResultObserver(HomeFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    /**
     * Each branch casts it to its own type, so a kind attached to a LiveData of another type fails
     * with ClassCastException.
     */
    @Override
    public final void onChanged(Object it) {
        switch (this.kind) {
            case 0: {
                GeneralCache generalCache = (GeneralCache) it;
                HomeFragment fragment = this.fragment;
                int defaultIndex = HomeFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                HomeFragmentBinding homeFragmentBinding = fragment.binding;
                if (homeFragmentBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The refresh spinner stops on every update, even when the cache or its banner
                // list is null.
                homeFragmentBinding.swipeRefresh.setRefreshing(false);
                if (generalCache != null) {
                    ArrayList<Banner> bannerList = generalCache.getBannerList();
                    if (bannerList != null) {
                        // The adapter is updated even for an empty list, but the indicator setup
                        // below is then skipped, so the indicator keeps its previous page count
                        // and widths.
                        fragment.bannerAdapter.setItems(bannerList);
                        // Requiring a non-zero size also keeps the division by size below from
                        // dividing by zero.
                        if (bannerList.size() != 0) {
                            int size = bannerList.size();
                            ViewDataBinding viewDataBinding = fragment.binding;
                            if (viewDataBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            int width = viewDataBinding.getRoot().getWidth();
                            Context requireContext = fragment.requireContext();
                            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                            // width of one indicator item once the gaps between items are taken off
                            int convertDpToPixels = (width - ImageExtensionsKt.convertDpToPixels(requireContext, (size * 12) - 1)) / size;
                            HomeFragmentBinding homeFragmentBinding2 = fragment.binding;
                            if (homeFragmentBinding2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            // Worked example: with 3 banners the gap argument is 3 * 12 - 1 = 35
                            // dp. If that converts to 105 px and the root is 1080 px wide, each
                            // slider is (1080 - 105) / 3 = 325 px, with integer division dropping
                            // any remainder.
                            float f = convertDpToPixels;
                            IndicatorOptions config = homeFragmentBinding2.bannerIndicator.getMIndicatorOptions();
                            // Normal and checked sliders share the computed width.
                            config.setNormalSliderWidth(f);
                            config.setCheckedSliderWidth(f);
                            if (homeFragmentBinding2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            int size2 = bannerList.size();
                            // The page size sets how many sliders the indicator holds, one per
                            // banner, and notifyDataChanged then applies the new options.
                            homeFragmentBinding2.bannerIndicator.getMIndicatorOptions().setPageSize(size2);
                            HomeFragmentBinding homeFragmentBinding3 = fragment.binding;
                            if (homeFragmentBinding3 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            homeFragmentBinding3.bannerIndicator.notifyDataChanged();
                        }
                    }
                }
                return;
            }
            case 1: {
                Boolean bool = (Boolean) it;
                HomeFragment fragment = this.fragment;
                int defaultIndex = HomeFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Any non-null Boolean, false included, opens the screen; only null is ignored.
                if (bool != null) {
                    FragmentActivity activity = fragment.getActivity();
                    if (activity != null) {
                        Bundle bundle = new Bundle();
                        // The bundle sets the fitness service direction and asks for a back
                        // button.
                        bundle.putSerializable("serviceDirection", EmployeeServiceType.fitness);
                        bundle.putBoolean("showBackBtn", true);
                        FragmentType fragmentType = FragmentType.EmployeeList;
                        ActivityAnimation animation = ActivityAnimation.SlideInFromBottom;
                        Intent intent = HostActivityBuilder.hostIntent(fragmentType, "fragmentType", animation,
                                "activityAnimation", activity, HostActivity.class, "fragmentType", fragmentType);
                        // the screen is not opened twice while its fragment is still added
                        if (HostActivityBuilder.putAnimationAndCheckAdded(intent, "activityAnimation", animation, fragmentType)) {
                            Log.e("HostActivityBuilder", "launch: Fragment already added. Need fix.");
                        } else if (activity instanceof HostActivity) {
                            // Inside a HostActivity the fragment is added to that host; from any
                            // other activity a new HostActivity is started with the bundle and
                            // both hide flags set to false.
                            HostActivity.addFragment((HostActivity) activity, fragmentType, bundle, false, false);
                        } else {
                            intent.putExtra("bundle", bundle);
                            intent.putExtra("hideBackButton", false);
                            intent.putExtra("hideActionBar", false);
                            activity.startActivity(intent);
                        }
                    }
                    // clearEvents runs whether or not the fragment still had an activity, so the
                    // event is cleared even when no screen opened.
                    HomeViewModel homeViewModel = fragment.viewModel;
                    if (homeViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    homeViewModel.clearEvents();
                }
                return;
            }
            case 2: {
                Boolean bool2 = (Boolean) it;
                HomeFragment fragment = this.fragment;
                int defaultIndex = HomeFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                if (bool2 != null) {
                    // ActivityGyms is started directly, not through the HostActivity fragment
                    // route that the other navigation branches use.
                    Intent intent = new Intent(fragment.requireContext(), ActivityGyms.class);
                    fragment.startActivity(intent);
                    HomeViewModel homeViewModel2 = fragment.viewModel;
                    if (homeViewModel2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    homeViewModel2.clearEvents();
                }
                return;
            }
            case 3: {
                HomeFragment fragment = this.fragment;
                Boolean bool3 = (Boolean) it;
                int defaultIndex = HomeFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The bottom navigation switches to the schedule item only when the host is a
                // PortalActivity; elsewhere the value is ignored, and this branch never calls
                // clearEvents.
                if (bool3 != null && (fragment.getActivity() instanceof PortalActivity)) {
                    FragmentActivity activity = fragment.getActivity();
                    PortalActivity portalActivity = activity instanceof PortalActivity ? (PortalActivity) activity : null;
                    if (portalActivity != null) {
                        ((BottomNavigationView) portalActivity.findViewById(R.id.bottomNavigation)).setSelectedItemId(R.id.navigation_schedule);
                    }
                }
                return;
            }
            case 4: {
                Pair pair = (Pair) it;
                HomeFragment fragment = this.fragment;
                int defaultIndex = HomeFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                HomeFragmentBinding homeFragmentBinding4 = fragment.binding;
                if (homeFragmentBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The spinner is stopped here as well as in case 0, so it ends whichever of the
                // two updates arrives.
                homeFragmentBinding4.swipeRefresh.setRefreshing(false);
                boolean showAboutChain = false;
                // Tiles are appended in a fixed order, and the adapter receives them in that
                // order.
                ArrayList actions = new ArrayList<>();
                ArrayList arrayList = (ArrayList) pair.getSecond();
                // Profile-based tiles need a non-null profile whose auth status is anything but
                // unauthorized; with a null section list, only these tiles can appear.
                if (((UserProfile) pair.getFirst()) != null && ((UserProfile) pair.getFirst()).getAuthStatus() != UserProfile.AuthStatus.unauthorized) {
                    actions.add(HomeAction.MembershipFreeze);
                }
                if (arrayList != null && arrayList.contains(AvailableSection.fitness)) {
                    actions.add(HomeAction.FitnessServices);
                }
                if (arrayList != null && arrayList.contains(AvailableSection.paymentPackage)) {
                    actions.add(HomeAction.PackagePurchase);
                }
                if (arrayList != null && arrayList.contains(AvailableSection.employees)) {
                    actions.add(HomeAction.FitnessEmployees);
                }
                if (arrayList != null && arrayList.contains(AvailableSection.gymList)) {
                    actions.add(HomeAction.Clubs);
                }
                if (((UserProfile) pair.getFirst()) != null && ((UserProfile) pair.getFirst()).getAuthStatus() != UserProfile.AuthStatus.unauthorized) {
                    actions.add(HomeAction.ScanQR);
                }
                // Example: a signed-in user with sections fitness and gymList gets
                // MembershipFreeze, FitnessServices, Clubs, ScanQR and AboutChain, while an
                // unauthorized user with the same sections gets FitnessServices, Clubs and
                // AboutChain.
                if (arrayList != null && arrayList.contains(AvailableSection.fitness)) {
                    showAboutChain = true;
                }
                // AboutChain depends on the fitness section, like FitnessServices, but is always
                // appended last.
                if (showAboutChain) {
                    actions.add(HomeAction.AboutChain);
                }
                // The adapter receives the whole list on each update, built only from the latest
                // pair.
                fragment.actionsAdapter.setItems(actions);
                return;
            }
            case 5: {
                Boolean bool4 = (Boolean) it;
                HomeFragment fragment = this.fragment;
                int defaultIndex = HomeFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                if (bool4 != null) {
                    FragmentActivity activity = fragment.getActivity();
                    if (activity != null) {
                        Bundle bundle = new Bundle();
                        // Unlike case 1, this bundle has no showBackBtn entry.
                        bundle.putSerializable("serviceDirection", EmployeeServiceType.fitness);
                        FragmentType fragmentType = FragmentType.ServiceList;
                        ActivityAnimation animation = ActivityAnimation.SlideInFromBottom;
                        Intent intent = HostActivityBuilder.hostIntent(fragmentType, "fragmentType", animation,
                                "activityAnimation", activity, HostActivity.class, "fragmentType", fragmentType);
                        // the screen is not opened twice while its fragment is still added
                        if (HostActivityBuilder.putAnimationAndCheckAdded(intent, "activityAnimation", animation, fragmentType)) {
                            Log.e("HostActivityBuilder", "launch: Fragment already added. Need fix.");
                        } else if (activity instanceof HostActivity) {
                            HostActivity.addFragment((HostActivity) activity, fragmentType, bundle, false, false);
                        } else {
                            intent.putExtra("bundle", bundle);
                            intent.putExtra("hideBackButton", false);
                            intent.putExtra("hideActionBar", false);
                            activity.startActivity(intent);
                        }
                    }
                    HomeViewModel homeViewModel3 = fragment.viewModel;
                    if (homeViewModel3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    homeViewModel3.clearEvents();
                }
                return;
            }
            case 6: {
                Boolean bool5 = (Boolean) it;
                HomeFragment fragment = this.fragment;
                int defaultIndex = HomeFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                if (bool5 != null) {
                    FragmentActivity activity = fragment.getActivity();
                    if (activity != null) {
                        FragmentType fragmentType = FragmentType.ServicePackPriceList;
                        ActivityAnimation animation = ActivityAnimation.SlideInFromBottom;
                        Intent intent = HostActivityBuilder.hostIntent(fragmentType, "fragmentType", animation,
                                "activityAnimation", activity, HostActivity.class, "fragmentType", fragmentType);
                        // This branch puts the animation extra itself and checks
                        // fragmentType.getFragment().isAdded() directly instead of calling
                        // putAnimationAndCheckAdded.
                        intent.putExtra("activityAnimation", animation);
                        ActivityResultLauncher<Intent> launcher = fragment.activityLauncher;
                        Intrinsics.checkNotNullParameter(launcher, "launcher");
                        if (fragmentType.getFragment().isAdded()) {
                            Log.e("HostActivityBuilder", "launchForResult: Fragment already added. Need fix.");
                        } else {
                            intent.putExtra("bundle", (Bundle) null);
                            intent.putExtra("hideBackButton", false);
                            intent.putExtra("hideActionBar", false);
                            // The intent goes through the fragment's activityLauncher, so the
                            // result returns to that launcher's callback; it is used for every
                            // activity type, HostActivity or not.
                            launcher.launch(intent);
                        }
                    }
                    HomeViewModel homeViewModel4 = fragment.viewModel;
                    if (homeViewModel4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    // As in the other launch branches, clearEvents runs even when the fragment was
                    // already added and nothing was launched.
                    homeViewModel4.clearEvents();
                }
                return;
            }
            case 7: {
                Boolean bool6 = (Boolean) it;
                HomeFragment fragment = this.fragment;
                int defaultIndex = HomeFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                if (bool6 != null) {
                    FragmentActivity activity = fragment.getActivity();
                    if (activity != null) {
                        // Barcode opens with a null bundle, whether it is added to an existing
                        // host or a new HostActivity is started.
                        FragmentType fragmentType = FragmentType.Barcode;
                        ActivityAnimation animation = ActivityAnimation.SlideInFromBottom;
                        Intent intent = HostActivityBuilder.hostIntent(fragmentType, "fragmentType", animation,
                                "activityAnimation", activity, HostActivity.class, "fragmentType", fragmentType);
                        // the screen is not opened twice while its fragment is still added
                        if (HostActivityBuilder.putAnimationAndCheckAdded(intent, "activityAnimation", animation, fragmentType)) {
                            Log.e("HostActivityBuilder", "launch: Fragment already added. Need fix.");
                        } else if (activity instanceof HostActivity) {
                            HostActivity.addFragment((HostActivity) activity, fragmentType, null, false, false);
                        } else {
                            intent.putExtra("bundle", (Bundle) null);
                            intent.putExtra("hideBackButton", false);
                            intent.putExtra("hideActionBar", false);
                            activity.startActivity(intent);
                        }
                    }
                    HomeViewModel homeViewModel5 = fragment.viewModel;
                    if (homeViewModel5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    homeViewModel5.clearEvents();
                }
                return;
            }
            default: {
                CustomerOrderRequestObject customerOrderRequestObject = (CustomerOrderRequestObject) it;
                HomeFragment fragment = this.fragment;
                int defaultIndex = HomeFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // This is the same object type that BalanceListener builds from the debt list.
                if (customerOrderRequestObject != null) {
                    FragmentActivity activity = fragment.getActivity();
                    if (activity != null) {
                        Intent intent = new Intent(activity, PaymentActivity.class);
                        // PriceFormatter.serialize turns the order into the value stored under the
                        // customerOrder extra, which PaymentActivity receives.
                        intent.putExtra("customerOrder", PriceFormatter.serialize(customerOrderRequestObject));
                        // Starting for result with activityRequestCode sends PaymentActivity's
                        // result back to this fragment under that request code.
                        fragment.startActivityForResult(intent, fragment.activityRequestCode);
                    }
                    HomeViewModel homeViewModel6 = fragment.viewModel;
                    if (homeViewModel6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    // Events are cleared even when no activity was available to start payment.
                    homeViewModel6.clearEvents();
                }
                return;
            }
        }
    }
}
