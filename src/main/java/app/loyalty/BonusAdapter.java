/*
 * Shows Privileges items as loyalty bonus rows in a RecyclerView. onCreateViewHolder inflates the
 * row layout and binds its two text views into a BonusBinding kept by the holder. onBindViewHolder
 * writes each item's value and description into those views, reading items from the ListAdapter
 * base's items list.
 */
package app.loyalty;

import androidx.viewbinding.ViewBindings;

import app.models.time.ListAdapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import bindings.BonusBinding;

import com.nfg.wpushkinsky.R;

import kotlin.jvm.internal.Intrinsics;

import app.model.Privileges;

public final class BonusAdapter extends ListAdapter {
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BonusViewHolder bonusViewHolder = (BonusViewHolder) holder;
        Intrinsics.checkNotNullParameter(bonusViewHolder, "holder");
        // Position indexes items directly; an entry that is not a Privileges fails the cast here.
        Privileges privileges = (Privileges) this.items.get(position);
        Intrinsics.checkNotNullParameter(privileges, "item");
        BonusBinding bonusBinding = bonusViewHolder.binding;
        ((TextView) bonusBinding.value).setText(privileges.getValue());
        ((TextView) bonusBinding.description).setText(privileges.getDescription());
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_loyalty_bonus, parent, false);
        // Tracks the view being looked up so the first missing one is reported.
        int missingId = R.id.description;
        TextView description = (TextView) ViewBindings.findChildViewById(view, R.id.description);
        if (description != null) {
            missingId = R.id.value;
            TextView value = (TextView) ViewBindings.findChildViewById(view, R.id.value);
            if (value != null) {
                LinearLayout root = (LinearLayout) view;
                BonusBinding bonusBinding = new BonusBinding(root, description, value);
                return new BonusViewHolder(bonusBinding);
            }
        }
        // Reached when either lookup returns null. missingId names the one that failed, for
        // example description when the first lookup finds nothing, and the resource name goes into
        // the exception message.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    public final class BonusViewHolder extends RecyclerView.ViewHolder {
        public final BonusBinding binding;

        public BonusViewHolder(BonusBinding binding) {
            // The binding's root LinearLayout becomes the holder's item view, which RecyclerView
            // recycles along with the binding.
            super((LinearLayout) binding.root);
            this.binding = binding;
        }
    }
}
