/*
 * Drives the membership purchase details screen from several LiveData streams, with classId
 * choosing what each instance handles. A value of 0 binds a MembershipPriceItem to the header,
 * labels, tags, button colours and price. A value of 1 splits a gift list into discount and
 * non-discount adapters. A value of 2 opens the gym list for the selected price. Any other value
 * shows an empty-customer alert. Branches 2 and 3 call the view model's resetState after acting,
 * and each throws if the fragment's viewModel was never initialised.
 */
package membership;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import hammer.system.onsport.navigation.HostActivityBuilder;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import app.binding.DetailsBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.nfg.wpushkinsky.R;

import androidx.core.content.ContextCompat;

import app.dialog.MessageDialogFragment;

import util.PriceFormatter;

import hammer.system.onsport.navigation.HostActivity;


import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

import app.model.MembershipGym;
import app.model.MembershipPriceItem;
import app.model.MembershipPriceItemInfo;
import app.model.PurchaseType;
import app.model.Tag;

import app.membership5.MembershipPriceListViewModel;

import hammer.system.onsport.navigation.ActivityAnimation;
import hammer.system.onsport.navigation.FragmentType;

public final class MembershipDetailsObserver implements Observer {
    public final int classId;
    public final MembershipFragment fragment;

    public MembershipDetailsObserver(MembershipFragment membershipFragment, int i) {
        this.classId = i;
        this.fragment = membershipFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // classId is fixed per instance: 0 is the price item, 1 the gift list, 2 the gym-list
        // event and any other value the empty-customer event.
        int i = this.classId;
        MembershipFragment membershipFragment = this.fragment;
        switch (i) {
            case 0:
                MembershipPriceItem membershipPriceItem = (MembershipPriceItem) obj;
                int i2 = MembershipFragment.initMarker;
                Intrinsics.checkNotNullParameter(membershipFragment, "this$0");
                // A null item is ignored, and the screen keeps showing the previous item.
                if (membershipPriceItem != null) {
                    membershipFragment.header.bind(membershipPriceItem);
                    RequestBuilder<Drawable> request = Glide.with(membershipFragment.getBinding().thirdIcon.getContext()).load(membershipPriceItem.getPhoto());
                    DetailsBinding binding = membershipFragment.getBinding();
                    request.into(binding.thirdIcon);
                    membershipFragment.getBinding().firstLabel.setText(membershipPriceItem.getName());
                    // The duration serves both as the plural quantity and as the formatted number.
                    // For example, 30 selects the plural form for 30 and inserts "30".
                    membershipFragment.getBinding().firstHeader.setText(membershipFragment.getResources().getQuantityString(R.plurals.common_plurals_days, membershipPriceItem.getDuration(), Integer.valueOf(membershipPriceItem.getDuration())));
                    // An item counts as recurring when its payment type is in the Recaring
                    // filter's set of types; every other type is labelled as prepayment.
                    membershipFragment.getBinding().secondLabel.setText(membershipFragment.getString(MembershipPriceListViewModel.PaymentFilter.Recaring.getPaymentType().contains(membershipPriceItem.getPaymentType()) ? R.string.recaring : R.string.prepayment));
                    // Each matching tag overwrites the previous one, so the last AgeGroup tag and
                    // the last Other tag win, and a missing type leaves its value null.
                    Iterator<Tag> it = membershipPriceItem.getTagList().iterator();
                    String str = null;
                    String str2 = null;
                    while (it.hasNext()) {
                        Tag next = it.next();
                        if (next.getType() == Tag.TagType.AgeGroup) {
                            str = next.getTag();
                        }
                        if (next.getType() == Tag.TagType.Other) {
                            str2 = next.getTag();
                        }
                    }
                    // Both visibility states are set explicitly because a later item may lack a
                    // tag that an earlier item had.
                    if (str == null || str.length() == 0) {
                        membershipFragment.getBinding().titleView.setVisibility(View.GONE);
                        membershipFragment.getBinding().firstIcon.setVisibility(View.GONE);
                    } else {
                        membershipFragment.getBinding().titleView.setVisibility(View.VISIBLE);
                        membershipFragment.getBinding().firstIcon.setVisibility(View.VISIBLE);
                        membershipFragment.getBinding().titleView.setText(str);
                    }
                    if (str2 == null || str2.length() == 0) {
                        membershipFragment.getBinding().sixthLabel.setVisibility(View.GONE);
                    } else {
                        membershipFragment.getBinding().sixthLabel.setVisibility(View.VISIBLE);
                        membershipFragment.getBinding().sixthLabel.setText(str2);
                    }
                    int textColor;
                    // Recurring items get the dark colour pair and all other items the red pair.
                    // The same text colour is applied to sixthLabel below.
                    if (MembershipPriceListViewModel.PaymentFilter.Recaring.getPaymentType().contains(membershipPriceItem.getPaymentType())) {
                        membershipFragment.getBinding().actionButton.setBackgroundColor(ContextCompat.getColor(membershipFragment.requireContext(), R.color.dark_full2));
                        textColor = ContextCompat.getColor(membershipFragment.requireContext(), R.color.dark_full);
                    } else {
                        membershipFragment.getBinding().actionButton.setBackgroundColor(ContextCompat.getColor(membershipFragment.requireContext(), R.color.red));
                        textColor = ContextCompat.getColor(membershipFragment.requireContext(), R.color.red);
                    }
                    membershipFragment.getBinding().sixthLabel.setTextColor(textColor);
                    DetailsBinding binding2 = membershipFragment.getBinding();
                    Object[] objArr = new Object[1];
                    float price = membershipPriceItem.getPrice();
                    Context requireContext = membershipFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                    // The third argument to formatPrice is false. Its result is inserted into the
                    // currency_string format.
                    objArr[0] = PriceFormatter.formatPrice(price, requireContext, false);
                    binding2.priceView.setText(membershipFragment.getString(R.string.currency_string, objArr));
                    return;
                }
                return;
            case 1:
                ArrayList<MembershipPurchaseViewModel.GiftListItem> arrayList = (ArrayList) obj;
                int i3 = MembershipFragment.initMarker;
                Intrinsics.checkNotNullParameter(membershipFragment, "this$0");
                // A null list throws here, because checkNotNullExpressionValue does not tolerate
                // null.
                Intrinsics.checkNotNullExpressionValue(arrayList, "it");
                // The copy is edited instead of the received list, so the list held by the
                // LiveData keeps its discount items. For example, [gift A, discount B, gift C]
                // sends [A, C] to itemsAdapter and [B] to discountsAdapter.
                arrayList = new ArrayList<>(arrayList);
                ArrayList arrayList2 = new ArrayList();
                // Move discount items into their own list
                Iterator<MembershipPurchaseViewModel.GiftListItem> giftIterator = arrayList.iterator();
                while (giftIterator.hasNext()) {
                    MembershipPurchaseViewModel.GiftListItem giftListItem = giftIterator.next();
                    // A copy of the received list is modified in place. Discount entries are removed
                    // from it, so afterwards it holds only the non-discount items.
                    if (giftListItem.type == PurchaseType.discount) {
                        arrayList2.add(giftListItem);
                        giftIterator.remove();
                    }
                }
                // When a group is empty, its list and header are hidden and its adapter is left
                // untouched. Both visibility states are set so that a later update can show the
                // group again.
                if (arrayList.size() == 0) {
                    membershipFragment.getBinding().thirdList.setVisibility(View.GONE);
                    membershipFragment.getBinding().fourthHeader.setVisibility(View.GONE);
                } else {
                    membershipFragment.getBinding().thirdList.setVisibility(View.VISIBLE);
                    membershipFragment.getBinding().fourthHeader.setVisibility(View.VISIBLE);
                    membershipFragment.itemsAdapter.setItems(arrayList);
                }
                if (arrayList2.size() == 0) {
                    membershipFragment.getBinding().secondList.setVisibility(View.GONE);
                    membershipFragment.getBinding().thirdHeader.setVisibility(View.GONE);
                    return;
                } else {
                    membershipFragment.getBinding().secondList.setVisibility(View.VISIBLE);
                    membershipFragment.getBinding().thirdHeader.setVisibility(View.VISIBLE);
                    membershipFragment.discountsAdapter.setItems(arrayList2);
                    return;
                }
            case 2:
                Boolean bool = (Boolean) obj;
                int i4 = MembershipFragment.initMarker;
                Intrinsics.checkNotNullParameter(membershipFragment, "this$0");
                // Any non-null Boolean, true or false, triggers navigation; only null is ignored.
                if (bool != null) {
                    FragmentActivity activity = membershipFragment.getActivity();
                    if (activity != null) {
                        Bundle bundle = new Bundle();
                        MembershipPurchaseViewModel membershipPurchaseViewModel = membershipFragment.viewModel;
                        // viewModel is a late-initialised property, and reading it before
                        // assignment throws here.
                        if (membershipPurchaseViewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        // The gym list is taken from the current priceDetails. If there are no
                        // details or no gym list, null is serialised instead.
                        MembershipPriceItemInfo d = membershipPurchaseViewModel.priceDetails.getValue();
                        Iterable gymList;
                        ArrayList list;
                        if (d != null && (gymList = d.getGymList()) != null) {
                            // The initial capacity is the source size when it is a collection, and
                            // 10 otherwise. Null gym entries stay null in the mapped list.
                            list = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(gymList, 10));
                            for (MembershipGym membershipGym : (Iterable<MembershipGym>) gymList) {
                                list.add(membershipGym != null ? membershipGym.toCustomer() : null);
                            }
                        } else {
                            list = null;
                        }
                        // The mapped list is serialised into a string under "gymsSimpleData" for
                        // the GymSimpleList screen to read.
                        bundle.putString("gymsSimpleData", PriceFormatter.serialize(list));
                        FragmentType fragmentType = FragmentType.GymSimpleList;
                        ActivityAnimation activityAnimation = ActivityAnimation.SlideInFromBottom;
                        Intent intent = HostActivityBuilder.hostIntent(fragmentType, "fragmentType", activityAnimation,
                                "activityAnimation", activity, HostActivity.class, "fragmentType", fragmentType);
                        // When putAnimationAndCheckAdded returns true, only an error is logged and
                        // no screen is opened.
                        if (HostActivityBuilder.putAnimationAndCheckAdded(intent, "activityAnimation", activityAnimation, fragmentType)) {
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
                    // resetState runs even when no activity was attached and nothing was opened.
                    MembershipPurchaseViewModel membershipPurchaseViewModel2 = membershipFragment.viewModel;
                    if (membershipPurchaseViewModel2 != null) {
                        membershipPurchaseViewModel2.resetState();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                }
                return;
            default:
                Boolean bool2 = (Boolean) obj;
                int i5 = MembershipFragment.initMarker;
                Intrinsics.checkNotNullParameter(membershipFragment, "this$0");
                // A non-null value shows the alert in the child fragment manager under the tag
                // "emptyCustomerDialog", and resetState follows.
                if (bool2 != null) {
                    String string = membershipFragment.getString(R.string.buy_membership_details_empty_customer_alert);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.buy_m…ils_empty_customer_alert)");
                    MessageDialogFragment messageDialogFragment = new MessageDialogFragment(string, null, false, null, 14);
                    messageDialogFragment.show(membershipFragment.getChildFragmentManager(), "emptyCustomerDialog");
                    MembershipPurchaseViewModel membershipPurchaseViewModel3 = membershipFragment.viewModel;
                    if (membershipPurchaseViewModel3 != null) {
                        membershipPurchaseViewModel3.resetState();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                }
                return;
        }
    }
}
