/*
 * Lists LoyaltyCondition items as rows with a divider, a status icon and a description.
 * onCreateViewHolder inflates the row and looks up its three child views into a ConditionBinding,
 * failing with a NullPointerException that names the first missing one. onBindViewHolder fills in
 * the text, hides the divider on the first row and colours the icon and text by whether the
 * condition is completed.
 */
package app.loyalty;

import androidx.viewbinding.ViewBindings;

import app.models.time.ListAdapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nfg.wpushkinsky.R;

import itembindings.ConditionBinding;

import kotlin.jvm.internal.Intrinsics;

import app.model.LoyaltyCondition;

public final class ConditionsAdapter extends ListAdapter {
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ConditionViewHolder conditionViewHolder = (ConditionViewHolder) holder;
        Intrinsics.checkNotNullParameter(conditionViewHolder, "holder");
        LoyaltyCondition loyaltyCondition = (LoyaltyCondition) this.items.get(position);
        Intrinsics.checkNotNullParameter(loyaltyCondition, "item");
        ConditionBinding binding = conditionViewHolder.binding;
        ((View) binding.divider).setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        TextView textView = (TextView) binding.tvDescription;
        textView.setText(loyaltyCondition.getDescription());
        // Only an explicit TRUE counts as completed; a null flag and FALSE both take the gray
        // branch.
        boolean isCompleted = Intrinsics.areEqual(loyaltyCondition.getIsCompleted(), Boolean.TRUE);
        View imageView = (ImageView) binding.ivCondition;
        Object rootView = binding.root;
        int textColor;
        // Completed rows tint the icon background red and the text dark, and other rows use gray3
        // for both. The colours are resolved through the row's own context and theme.
        if (isCompleted) {
            View root = (LinearLayout) rootView;
            Context context = root.getContext();
            Resources resources = context.getResources();
            Resources.Theme theme = context.getTheme();
            imageView.setBackgroundTintList(resources.getColorStateList(R.color.red, theme));
            textColor = androidx.core.content.ContextCompat.getColor(root.getContext(), R.color.dark);
        } else {
            View root = (LinearLayout) rootView;
            Context context = root.getContext();
            Resources resources = context.getResources();
            Resources.Theme theme = context.getTheme();
            imageView.setBackgroundTintList(resources.getColorStateList(R.color.gray3, theme));
            textColor = androidx.core.content.ContextCompat.getColor(root.getContext(), R.color.gray3);
        }
        // The colour is set on every bind, so a recycled holder does not keep the previous row's
        // colour.
        textView.setTextColor(textColor);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_loyalty_conditons, parent, false);
        // Tracks the view being looked up so the first missing one is reported.
        int missingId = R.id.divider;
        View divider = ViewBindings.findChildViewById(view, R.id.divider);
        if (divider != null) {
            missingId = R.id.ivCondition;
            ImageView ivCondition = (ImageView) ViewBindings.findChildViewById(view, R.id.ivCondition);
            if (ivCondition != null) {
                missingId = R.id.tvDescription;
                TextView tvDescription = (TextView) ViewBindings.findChildViewById(view, R.id.tvDescription);
                if (tvDescription != null) {
                    LinearLayout root = (LinearLayout) view;
                    ConditionBinding binding = new ConditionBinding(root, divider, ivCondition, tvDescription, 2);
                    return new ConditionViewHolder(binding);
                }
            }
        }
        // missingId holds the id of the first lookup that returned null; for example, it is
        // ivCondition when the divider was found but the icon was not.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    public final class ConditionViewHolder extends RecyclerView.ViewHolder {
        public final ConditionBinding binding;

        public ConditionViewHolder(ConditionBinding binding) {
            super((LinearLayout) binding.root);
            this.binding = binding;
        }
    }
}
