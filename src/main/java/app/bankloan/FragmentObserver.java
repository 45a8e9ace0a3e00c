/*
 * Feeds LiveData updates into the bank loan picker fragment, choosing what to do by the type fixed
 * at construction. Type 0 hands a non-empty list to the fragment's adapter. Any other type treats
 * the value as a MembershipPriceItem, stores it in the fragment's orderData and fills the photo,
 * name, duration, tag and tag colour views of its binding. Null values and empty lists are
 * ignored, so the screen keeps what it showed before. The casts in onChanged rely on each instance
 * being registered on LiveData whose value matches its type.
 */
package app.bankloan;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.nfg.wpushkinsky.R;

import java.util.ArrayList;

import app.model.MembershipPriceItem;
import app.model.Tag;
import app.membership5.MembershipPriceListViewModel;

public final class FragmentObserver implements Observer {
    // 0 handles the item list, any other value the selected price item
    public final int type;
    public final BankLoanPickerFragment fragment;

    public FragmentObserver(BankLoanPickerFragment bankLoanPickerFragment, int type) {
        this.type = type;
        this.fragment = bankLoanPickerFragment;
    }

    private void showItems(ArrayList arrayList) {
        // An empty list is skipped just like null, so an emptied source never blanks rows already
        // in the adapter.
        if (arrayList != null && !arrayList.isEmpty()) {
            this.fragment.adapter.setItems(arrayList);
        }
    }

    private void showPriceItem(MembershipPriceItem membershipPriceItem) {
        if (membershipPriceItem != null) {
            this.fragment.orderData.setMembershipPriceItem(membershipPriceItem);
            RequestBuilder<Drawable> request = Glide.with(this.fragment.binding.imgPhoto.getContext()).load(membershipPriceItem.getPhoto());
            request.into(this.fragment.binding.imgPhoto);
            this.fragment.binding.tvName.setText(membershipPriceItem.getName());
            // The duration both selects the plural form and fills its placeholder, so a duration
            // of 30 yields the resource's plural text for 30 with 30 inserted.
            this.fragment.binding.tvDuration.setText(this.fragment.getResources().getQuantityString(R.plurals.common_plurals_days, membershipPriceItem.getDuration(), new Object[]{Integer.valueOf(membershipPriceItem.getDuration())}));
            String ageGroup = null;
            String otherTag = null;
            // If several tags share a type, the last one in the list wins, and a null or empty tag
            // text hides its view below.
            for (Tag tag : membershipPriceItem.getTagList()) {
                if (tag.getType() == Tag.TagType.AgeGroup) {
                    ageGroup = tag.getTag();
                }
                if (tag.getType() == Tag.TagType.Other) {
                    otherTag = tag.getTag();
                }
            }
            if (ageGroup == null || ageGroup.length() == 0) {
                this.fragment.binding.tvAgeGroup.setVisibility(View.GONE);
                this.fragment.binding.ageGroupSeparator.setVisibility(View.GONE);
            } else {
                this.fragment.binding.tvAgeGroup.setVisibility(View.VISIBLE);
                this.fragment.binding.ageGroupSeparator.setVisibility(View.VISIBLE);
                this.fragment.binding.tvAgeGroup.setText(ageGroup);
            }
            if (otherTag == null || otherTag.length() == 0) {
                this.fragment.binding.tvOtherTag.setVisibility(View.GONE);
            } else {
                this.fragment.binding.tvOtherTag.setVisibility(View.VISIBLE);
                this.fragment.binding.tvOtherTag.setText(otherTag);
            }
            int colorRes;
            // The tag text colour becomes dark_full when the item's payment type is among
            // Recaring's payment types, and red otherwise.
            if (MembershipPriceListViewModel.PaymentFilter.Recaring.getPaymentType().contains(membershipPriceItem.getPaymentType())) {
                colorRes = R.color.dark_full;
            } else {
                colorRes = R.color.red;
            }
            int color = ContextCompat.getColor(this.fragment.requireContext(), colorRes);
            this.fragment.binding.tvOtherTag.setTextColor(color);
        }
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0:
                showItems((ArrayList) obj);
                return;
            default:
                showPriceItem((MembershipPriceItem) obj);
                return;
        }
    }
}
