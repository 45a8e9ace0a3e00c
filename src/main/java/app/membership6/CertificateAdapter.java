/*
 * Shows certificate cards in a RecyclerView and lets the user start activating an inactive one.
 * onCreateViewHolder inflates the card layout and checks each required child view before wrapping
 * them in a MyCertificateBinding; it fails fast if any view is absent. onBindViewHolder reads the
 * certificate at the position from the base class's items and fills in the name, description, end
 * date and balance. It then sets the status text and icon by CodeStatus. Only an inactive
 * certificate shows the activate button, and its click hands that certificate to onSelect.
 */
package app.membership6;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.nfg.wpushkinsky.R;

import app.binding.MyCertificateBinding;
import app.model.Certificate;
import app.model.CodeStatus;
import app.models.time.ListAdapter;
import androidx.viewbinding.ViewBindings;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CertificateAdapter extends ListAdapter<Certificate, RecyclerView.ViewHolder>
{
    /**
     * Called with the certificate whose activate button was pressed; the constructor accepts a
     * CustomerPickerLauncher, which implements this function type.
     */
    public final Function1<Certificate, Unit> onSelect;

    public CertificateAdapter(CustomerPickerLauncher onSelect)
    {
        this.onSelect = onSelect;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView attaches item views itself; parent is passed
        // only so the layout params are resolved.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_certificate, parent, false);
        // Look up every required child view; the id of the first missing one is reported.
        int missingId = R.id.btnActivate;
        MaterialButton btnActivate = (MaterialButton) ViewBindings.findChildViewById(view, R.id.btnActivate);
        if (btnActivate != null) {
            // constraintLayout4 and statusLayout are only checked for presence and are not kept in
            // the binding.
            missingId = R.id.constraintLayout4;
            if (ViewBindings.findChildViewById(view, R.id.constraintLayout4) != null) {
                missingId = R.id.description;
                TextView description = (TextView) ViewBindings.findChildViewById(view, R.id.description);
                if (description != null) {
                    missingId = R.id.ivStatus;
                    ImageView ivStatus = (ImageView) ViewBindings.findChildViewById(view, R.id.ivStatus);
                    if (ivStatus != null) {
                        missingId = R.id.name;
                        TextView name = (TextView) ViewBindings.findChildViewById(view, R.id.name);
                        if (name != null) {
                            missingId = R.id.statusLayout;
                            if (ViewBindings.findChildViewById(view, R.id.statusLayout) != null) {
                                missingId = R.id.tvBalanceAmount;
                                TextView tvBalanceAmount = (TextView) ViewBindings.findChildViewById(view, R.id.tvBalanceAmount);
                                if (tvBalanceAmount != null) {
                                    missingId = R.id.tvStatus;
                                    TextView tvStatus = (TextView) ViewBindings.findChildViewById(view, R.id.tvStatus);
                                    if (tvStatus != null) {
                                        missingId = R.id.tvVisitActivate;
                                        TextView tvVisitActivate = (TextView) ViewBindings.findChildViewById(view, R.id.tvVisitActivate);
                                        if (tvVisitActivate != null) {
                                            // The layout's root must be a CardView, or this cast
                                            // throws ClassCastException.
                                            MyCertificateBinding binding = new MyCertificateBinding((CardView) view, btnActivate, description, ivStatus, name, tvBalanceAmount, tvStatus, tvVisitActivate);
                                            return new CertificateViewHolder(binding);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null. missingId is updated just before each lookup, so
        // it names the one that failed. For example, if tvStatus is absent, missingId holds
        // R.id.tvStatus and the message ends with that resource's full name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // A holder of any other type is left unbound.
        CertificateViewHolder viewHolder = holder instanceof CertificateViewHolder ? (CertificateViewHolder) holder : null;
        if (viewHolder != null)
        {
            final Certificate item = items.get(position);
            // Throws NullPointerException if the list holds null at this position.
            Intrinsics.checkNotNullParameter(item, "item");

            MyCertificateBinding binding = viewHolder.binding;
            binding.name.setText(item.getName());
            binding.description.setText(item.getShortDescription());
            Context context = binding.root.getContext();
            // A null end date is passed on as a null format argument instead of being skipped.
            String endDate = context.getString(R.string.certificate_time_to_use_value, item.getEndDate() != null ? item.getEndDate().format("dd.MM.yyyy") : null);
            binding.tvVisitActivate.setText(endDate);
            binding.tvBalanceAmount.setText(String.valueOf(item.getAmount()));

            CodeStatus status = item.getStatus();
            View btnActivate = binding.btnActivate;
            ImageView ivStatus = binding.ivStatus;
            TextView tvStatus = binding.tvStatus;
            // With no status, the status text, icon and button are left as they are.
            if (status == null)
                return;

            switch (status)
            {
                // Active, used and transmitted differ only in text and icon; all three hide the
                // button.
                case active:
                    tvStatus.setText(context.getString(R.string.certificate_active));
                    ivStatus.setImageResource(R.drawable.ic_membership_active);
                    btnActivate.setVisibility(View.GONE);
                    return;
                case inactive:
                    tvStatus.setText(context.getString(R.string.certificate_inactive));
                    ivStatus.setImageResource(R.drawable.ic_membership_not_active);
                    // Only the inactive case makes the button visible and gives it a listener.
                    btnActivate.setVisibility(View.VISIBLE);
                    // The lambda captures this item, so a tap reports the certificate bound here.
                    btnActivate.setOnClickListener(view -> onSelect.invoke(item));
                    return;
                case used:
                    tvStatus.setText(context.getString(R.string.certificate_used));
                    ivStatus.setImageResource(R.drawable.ic_membership_wait);
                    btnActivate.setVisibility(View.GONE);
                    return;
                case transmitted:
                    tvStatus.setText(context.getString(R.string.certificate_transmitted));
                    ivStatus.setImageResource(R.drawable.ic_membership_stop);
                    btnActivate.setVisibility(View.GONE);
                    return;
            }
        }
    }

    /**
     * Holds the binding so onBindViewHolder can reach the card's views without repeated lookups.
     */
    public final class CertificateViewHolder extends RecyclerView.ViewHolder
    {
        public static final int viewType = 0;
        public final MyCertificateBinding binding;

        public CertificateViewHolder(MyCertificateBinding binding)
        {
            // The binding's root card becomes the holder's itemView.
            super(binding.root);
            this.binding = binding;
        }
    }
}
