/*
 * Reacts to values published for the More tab, with each instance bound by kind to one LiveData
 * stream. The menu branch turns a general cache and the viewModel's list of available sections
 * into rows. It then swaps those rows into the fragment's menu adapter and renders them into the
 * menu layout. The feedback, chat and payment branches act only on a non-null value, open a screen
 * if an activity is attached, and then call clearState on the viewModel. The last branch shows or
 * dismisses the fragment's loading dialog.
 */
package app.more;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import hammer.system.onsport.navigation.HostActivityBuilder;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Observer;

import app.base.BaseFragment;
import app.base.BaseViewModel;

import app.clicks.DividerItem;
import app.clicks.TwoTextWithIconItem;

import kotlin.collections.CollectionsKt;

import com.nfg.wpushkinsky.R;

import androidx.core.content.ContextCompat;

import app.binding.MoreBinding;

import androidx.appcompat.content.res.AppCompatResources;

import hammer.system.onsport.models.CustomerOrderRequestObject;
import hammer.system.onsport.navigation.HostActivity;
import hammer.system.onsport.screens.payment.PaymentActivity;

import app.items.ViewItem;

import java.util.ArrayList;
import java.util.Iterator;

import app.menu.MenuAdapter;

import kotlin.jvm.internal.Intrinsics;

import app.model.AvailableSection;
import app.model.GeneralCache;
import app.model.PaymentPackage;
import app.model.UserProfile;

import hammer.system.onsport.navigation.ActivityAnimation;
import hammer.system.onsport.navigation.FragmentType;

import systems.belsalio.chats_core.ui.chat.ActivitySupport;

import util.PriceFormatter;

/**
 * Observer of the More tab; {@code kind} selects which LiveData value is handled:
 * 0 builds the menu, 1 opens feedback, 2 opens the chat, 3 starts payment, others toggle the loading dialog.
 */
public final class ProfileObserver implements Observer {
    public final int kind;
    public final MoreTabFragment owner;

    @Override
    public final void onChanged(Object obj) {
        int i = this.kind;
        MoreTabFragment moreTabFragment = this.owner;
        // Kind 0 handles a GeneralCache and, unlike the other branches, never calls clearState.
        if (i == 0) {
            // The cache must be non-null, because getPaymentPackage is called on it with no check.
            GeneralCache generalCache = (GeneralCache) obj;
            int flag = MoreTabFragment.DEFAULT_FLAG;
            Intrinsics.checkNotNullParameter(moreTabFragment, "this$0");
            // Rows are collected in display order, and each is followed by a DividerItem except
            // the final change-account row.
            ArrayList arrayList = new ArrayList<>();
            // A missing payment package simply leaves out the debt row.
            PaymentPackage paymentPackage = generalCache.getPaymentPackage();
            // The debt row needs a package with a non-null amount for which Intrinsics.a returns false.
            if (paymentPackage != null && !Intrinsics.areEqual(paymentPackage.getAmount(), 0.0f) && paymentPackage.getAmount() != null) {
                // When present, the debt row is always first, so it receives the rounded top
                // background below.
                TwoTextWithIconItem debtItem = new TwoTextWithIconItem(0);
                String title = moreTabFragment.getString(R.string.debt);
                Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.debt)");
                debtItem.text1 = title;
                debtItem.iconRes = R.drawable.ic_debt_2;
                // The amount is cast to int before formatting, which truncates toward zero: 1500.7
                // shows as 1500 and -2.9 as -2.
                String value = moreTabFragment.getString(R.string.currency, Integer.valueOf((int) paymentPackage.getAmount().floatValue()));
                Intrinsics.checkNotNullExpressionValue(value, "getString(\n             \u2026t()\n                    )");
                debtItem.text2 = value;
                Context requireContext = moreTabFragment.requireContext();
                // Only the debt row sets textColor; no other row here does.
                debtItem.textColor = ContextCompat.getColor(requireContext, R.color.red);
                arrayList.add(debtItem);
                arrayList.add(new DividerItem());
            }
            // viewModel is re-read and null-checked before each section test; an unset viewModel
            // throws UninitializedPropertyAccessException.
            HomeViewModel homeViewModel = moreTabFragment.viewModel;
            if (homeViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            // items.getValue() is read again for every section. When it is null, every section-gated row
            // is hidden and only rows without a section check remain.
            ArrayList<AvailableSection> sections = homeViewModel.items.getValue();
            // Example: sections [balance, faqList] with no debt yield score, divider,
            // questions-and-answers, divider, feedback, divider, change account, which makes seven
            // items.
            if (sections != null && sections.contains(AvailableSection.balance)) {
                TwoTextWithIconItem scoreItem = new TwoTextWithIconItem(1);
                String title = moreTabFragment.getString(R.string.score);
                Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.score)");
                scoreItem.text1 = title;
                scoreItem.iconRes = R.drawable.ic_score;
                String value = moreTabFragment.getString(R.string.currency,
                        Integer.valueOf(generalCache.getBalance() != null ? (int) generalCache.getBalance().floatValue() : 0));
                Intrinsics.checkNotNullExpressionValue(value, "getString(\n             \u2026 else 0\n                )");
                scoreItem.text2 = value;
                arrayList.add(scoreItem);
                arrayList.add(new DividerItem());
            }
            homeViewModel = moreTabFragment.viewModel;
            if (homeViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            sections = homeViewModel.items.getValue();
            // Bonus is shown only when items lists AvailableSection.bonus; a null bonus amount
            // shows as 0, truncated like the balance.
            if (sections != null && sections.contains(AvailableSection.bonus)) {
                TwoTextWithIconItem bonusItem = new TwoTextWithIconItem(10);
                String title = moreTabFragment.getString(R.string.bonus);
                Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.bonus)");
                bonusItem.text1 = title;
                String value = moreTabFragment.getString(R.string.currency,
                        Integer.valueOf(generalCache.getBonus() != null ? (int) generalCache.getBonus().floatValue() : 0));
                Intrinsics.checkNotNullExpressionValue(value, "getString(\n             \u2026 else 0\n                )");
                bonusItem.text2 = value;
                bonusItem.iconRes = R.drawable.ic_bonus;
                arrayList.add(bonusItem);
                arrayList.add(new DividerItem());
            }
            homeViewModel = moreTabFragment.viewModel;
            if (homeViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            sections = homeViewModel.items.getValue();
            // The membership, package, certificate, payment-method and history rows carry only a
            // title and an icon, with no value text.
            if (sections != null && sections.contains(AvailableSection.membershipInfo)) {
                TwoTextWithIconItem seasonTicketsItem = new TwoTextWithIconItem(2);
                String title = moreTabFragment.getString(R.string.season_tickets);
                Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.season_tickets)");
                seasonTicketsItem.text1 = title;
                seasonTicketsItem.iconRes = R.drawable.ic_season_tickets;
                arrayList.add(seasonTicketsItem);
                arrayList.add(new DividerItem());
            }
            homeViewModel = moreTabFragment.viewModel;
            if (homeViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            sections = homeViewModel.items.getValue();
            if (sections != null && sections.contains(AvailableSection.packageInfo)) {
                TwoTextWithIconItem servicePackagesItem = new TwoTextWithIconItem(3);
                String title = moreTabFragment.getString(R.string.service_packages);
                Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.service_packages)");
                servicePackagesItem.text1 = title;
                servicePackagesItem.iconRes = R.drawable.ic_service_packages;
                arrayList.add(servicePackagesItem);
                arrayList.add(new DividerItem());
            }
            homeViewModel = moreTabFragment.viewModel;
            if (homeViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            sections = homeViewModel.items.getValue();
            if (sections != null && sections.contains(AvailableSection.certificates)) {
                TwoTextWithIconItem certificatesItem = new TwoTextWithIconItem(5);
                String title = moreTabFragment.getString(R.string.certificates);
                Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.certificates)");
                certificatesItem.text1 = title;
                certificatesItem.iconRes = R.drawable.ic_certificates;
                arrayList.add(certificatesItem);
                arrayList.add(new DividerItem());
            }
            homeViewModel = moreTabFragment.viewModel;
            if (homeViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            sections = homeViewModel.items.getValue();
            if (sections != null && sections.contains(AvailableSection.attachBankCard)) {
                TwoTextWithIconItem paymentMethodsItem = new TwoTextWithIconItem(4);
                String title = moreTabFragment.getString(R.string.payment_methods);
                Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.payment_methods)");
                paymentMethodsItem.text1 = title;
                paymentMethodsItem.iconRes = R.drawable.ic_payment_methods;
                arrayList.add(paymentMethodsItem);
                arrayList.add(new DividerItem());
            }
            homeViewModel = moreTabFragment.viewModel;
            if (homeViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            sections = homeViewModel.items.getValue();
            if (sections != null && sections.contains(AvailableSection.financialHistory)) {
                TwoTextWithIconItem historyItem = new TwoTextWithIconItem(7);
                String title = moreTabFragment.getString(R.string.operations_history);
                Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.operations_history)");
                historyItem.text1 = title;
                historyItem.iconRes = R.drawable.ic_operations_history;
                arrayList.add(historyItem);
                arrayList.add(new DividerItem());
            }
            homeViewModel = moreTabFragment.viewModel;
            if (homeViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            sections = homeViewModel.items.getValue();
            // The FAQ row depends on faqList; the separate feedback row below does not.
            if (sections != null && sections.contains(AvailableSection.faqList)) {
                TwoTextWithIconItem faqItem = new TwoTextWithIconItem(8);
                String title = moreTabFragment.getString(R.string.questions_answers);
                Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.questions_answers)");
                faqItem.text1 = title;
                faqItem.iconRes = R.drawable.ic_question_square;
                arrayList.add(faqItem);
                arrayList.add(new DividerItem());
            }
            // Feedback is added with no section check, so it appears even when items holds no
            // value.
            TwoTextWithIconItem feedbackItem = new TwoTextWithIconItem(11);
            String feedbackTitle = moreTabFragment.getString(R.string.feedback);
            Intrinsics.checkNotNullExpressionValue(feedbackTitle, "getString(R.string.feedback)");
            feedbackItem.text1 = feedbackTitle;
            feedbackItem.iconRes = R.drawable.ic_questions_answers;
            arrayList.add(feedbackItem);
            arrayList.add(new DividerItem());
            homeViewModel = moreTabFragment.viewModel;
            if (homeViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            sections = homeViewModel.items.getValue();
            // This uses the same gate as the other sections, written as a flag: a null section
            // list, or one without rentedLockerList, hides the lockers row.
            boolean showLockers = true;
            if (sections == null || !sections.contains(AvailableSection.rentedLockerList)) {
                showLockers = false;
            }
            if (showLockers) {
                TwoTextWithIconItem lockersItem = new TwoTextWithIconItem(6);
                String title = moreTabFragment.getString(R.string.lockers_and_safes);
                Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.lockers_and_safes)");
                lockersItem.text1 = title;
                lockersItem.iconRes = R.drawable.ic_lockers_and_safes;
                arrayList.add(lockersItem);
                arrayList.add(new DividerItem());
            }
            // Change account is always the last row and has no divider after it. Together with the
            // unconditional feedback row, this guarantees at least three items with a
            // TwoTextWithIconItem both first and last. The casts below that set the rounded top
            // and bottom backgrounds therefore always succeed.
            TwoTextWithIconItem changeAccountItem = new TwoTextWithIconItem(9);
            String changeAccountTitle = moreTabFragment.getString(R.string.change_account);
            Intrinsics.checkNotNullExpressionValue(changeAccountTitle, "getString(R.string.change_account)");
            changeAccountItem.text1 = changeAccountTitle;
            changeAccountItem.iconRes = R.drawable.ic_change_account;
            arrayList.add(changeAccountItem);
            ((TwoTextWithIconItem) arrayList.get(0)).icon = AppCompatResources.getDrawable(moreTabFragment.requireContext(), R.drawable.background_rounded16_top);
            ((TwoTextWithIconItem) CollectionsKt.last(arrayList)).icon = AppCompatResources.getDrawable(moreTabFragment.requireContext(), R.drawable.background_rounded16_bottom);
            // Views rendered for the previous list are detached first; this must happen before
            // items is replaced, because afterwards the old items are no longer reachable.
            MenuAdapter menuAdapter = moreTabFragment.refreshHelper;
            if (menuAdapter != null) {
                // items is cast to ArrayList, and removeFromParent is called on every ViewItem in
                // it.
                Iterator iterator = ((ArrayList) menuAdapter.items).iterator();
                while (iterator.hasNext()) {
                    ((ViewItem) iterator.next()).removeFromParent();
                }
            }
            // refreshHelper is read again; with no adapter, the new rows are built but never
            // stored or shown.
            MenuAdapter adapter = moreTabFragment.refreshHelper;
            if (adapter != null) {
                adapter.items = arrayList;
            }
            if (adapter != null) {
                MoreBinding binding = moreTabFragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // binding must be set by this point; otherwise
                // UninitializedPropertyAccessException is thrown before rendering.
                LinearLayout linearLayout = binding.llMenu;
                Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.llMenu");
                LayoutInflater layoutInflater = moreTabFragment.getLayoutInflater();
                Intrinsics.checkNotNullExpressionValue(layoutInflater, "layoutInflater");
                adapter.render(layoutInflater, linearLayout);
            }
        } else if (i == 1) {
            Boolean bool = (Boolean) obj;
            int flag = MoreTabFragment.DEFAULT_FLAG;
            Intrinsics.checkNotNullParameter(moreTabFragment, "this$0");
            // Any non-null Boolean opens feedback, false included; a null value does nothing.
            if (bool != null) {
                FragmentActivity activity = moreTabFragment.getActivity();
                if (activity != null) {
                    // This follows the same launch path as the FAQ branch of
                    // ProfileNavigationObserver, with the Feedback fragment type and the
                    // slide-in-from-bottom animation.
                    FragmentType fragmentType = FragmentType.Feedback;
                    ActivityAnimation activityAnimation = ActivityAnimation.SlideInFromBottom;
                    Intent intent = HostActivityBuilder.hostIntent(fragmentType, "fragmentType", activityAnimation,
                            "activityAnimation", activity, HostActivity.class, "fragmentType", fragmentType);
                    // When this returns true, only an error is logged. Otherwise a HostActivity
                    // adds the fragment to itself, and any other activity starts a new
                    // HostActivity with no bundle and both hide flags false.
                    if (HostActivityBuilder.putAnimationAndCheckAdded(intent, "activityAnimation", activityAnimation, fragmentType)) {
                        Log.e("HostActivityBuilder", "launch: Fragment already added. Need fix.");
                    } else if (activity instanceof HostActivity) {
                        HostActivity.addFragment((HostActivity) activity, fragmentType, null, false, false);
                    } else {
                        intent.putExtra("bundle", (Bundle) null);
                        intent.putExtra("hideBackButton", false);
                        intent.putExtra("hideActionBar", false);
                        // A new HostActivity is started without expecting a result.
                        activity.startActivity(intent);
                    }
                }
                // clearState runs for every non-null value, whether or not an activity was
                // attached.
                HomeViewModel homeViewModel = moreTabFragment.viewModel;
                if (homeViewModel != null) {
                    homeViewModel.clearState();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
            }
        } else if (i == 2) {
            Boolean bool = (Boolean) obj;
            int flag = MoreTabFragment.DEFAULT_FLAG;
            Intrinsics.checkNotNullParameter(moreTabFragment, "this$0");
            if (bool != null) {
                FragmentActivity activity = moreTabFragment.getActivity();
                // With no attached activity the chat is skipped, but clearState still runs.
                if (activity != null) {
                    // viewModel is read as BaseViewModel to reach appConfig; an unset viewModel
                    // throws here, before clearState is reached.
                    BaseViewModel baseViewModel = moreTabFragment.viewModel;
                    if (baseViewModel != null) {
                        UserProfile userProfile = baseViewModel.appConfig.getValue();
                        // The chat opens only when appConfig.getValue() holds a profile. Otherwise the
                        // value is cleared by clearState with no effect.
                        if (userProfile != null) {
                            // Launches the chat support activity from the attached activity,
                            // passing the profile's chat id and display name.
                            ActivitySupport.Companion companion = ActivitySupport.Companion;
                            String chatId = userProfile.getChatId();
                            // A missing chat id is passed as an empty string rather than null.
                            if (chatId == null) {
                                chatId = "";
                            }
                            // The display name is built in FnLn search mode; the last argument is
                            // always an empty string.
                            companion.launch(activity, chatId, userProfile.getDisplayName(UserProfile.CustomerSearchMode.FnLn), "");
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                }
                HomeViewModel homeViewModel = moreTabFragment.viewModel;
                if (homeViewModel != null) {
                    homeViewModel.clearState();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
            }
        } else if (i == 3) {
            // The order object is the published value itself; nothing here checks its contents.
            CustomerOrderRequestObject customerOrderRequestObject = (CustomerOrderRequestObject) obj;
            int flag = MoreTabFragment.DEFAULT_FLAG;
            Intrinsics.checkNotNullParameter(moreTabFragment, "this$0");
            // Only a non-null order starts payment; clearState follows even when no activity is
            // attached.
            if (customerOrderRequestObject != null) {
                FragmentActivity activity = moreTabFragment.getActivity();
                if (activity != null) {
                    // The intent targets PaymentActivity directly rather than HostActivity.
                    Intent intent = new Intent(activity, PaymentActivity.class);
                    // The order travels to PaymentActivity as the customerOrder extra, serialized
                    // by PriceFormatter.serialize.
                    intent.putExtra("customerOrder", PriceFormatter.serialize(customerOrderRequestObject));
                    // Launched through pickerLauncher, so the result goes to whatever callback
                    // that launcher was registered with, not to this observer.
                    moreTabFragment.pickerLauncher.launch(intent);
                }
                HomeViewModel homeViewModel = moreTabFragment.viewModel;
                if (homeViewModel != null) {
                    // clearState runs after the launch request, and also when no activity was
                    // attached.
                    homeViewModel.clearState();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
            }
        } else {
            // This branch calls no clearState; the loading flag stays as it was published.
            Boolean bool = (Boolean) obj;
            int flag = MoreTabFragment.DEFAULT_FLAG;
            Intrinsics.checkNotNullParameter(moreTabFragment, "this$0");
            // true shows the loading dialog and returns; false and null both fall through to
            // dismissal.
            if (bool != null && bool.booleanValue()) {
                // showLoadingDialog is called for every true value, so repeated true values each
                // call it again.
                moreTabFragment.showLoadingDialog();
                return;
            }
            // A null dialog means there is nothing to dismiss.
            DialogFragment loadingDialog = moreTabFragment.getLoadingDialog();
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
        }
    }

    /**
     * kind picks the branch for the instance's lifetime; a value of a type other than the one that
     * branch casts to fails with ClassCastException.
     */
    public ProfileObserver(MoreTabFragment moreTabFragment, int kind) {
        this.kind = kind;
        this.owner = moreTabFragment;
    }
}
