/*
 * Shows a list of buyable certificates and forwards a tap on a row's buy button, with that row's
 * item, to a stored callback. Each row shows the name, the short description and a localized
 * validity line built from the end date. The callback is supplied as a CertificatePaymentLauncher
 * and kept as a plain Function1, so the adapter only depends on its invoke signature. There is a
 * single row layout, and onBindViewHolder casts every holder to CertificateViewHolder.
 */
package app.certificates;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemCertificateBinding;
import app.model.CertificateBuyItem;
import app.models.time.ListAdapter;

import com.nfg.wpushkinsky.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CertificateAdapter extends ListAdapter<CertificateBuyItem, RecyclerView.ViewHolder> {

    /**
     * Invoked with the tapped row's item; each bound holder's buy listener calls it.
     */
    public final Function1<CertificateBuyItem, Unit> onBuyClick;

    public CertificateAdapter(CertificatePaymentLauncher onBuyClick) {
        this.onBuyClick = onBuyClick;
    }

    public final class CertificateViewHolder extends RecyclerView.ViewHolder {

        public static final int viewType = 0;
        public final ItemCertificateBinding binding;

        public CertificateViewHolder(ItemCertificateBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(@NonNull CertificateBuyItem item) {
            final ItemCertificateBinding binding = this.binding;

            binding.name.setText(item.getName());
            binding.description.setText(item.getShortDescription());

            // When the end date is null, an empty string is passed as the format argument instead
            // of a formatted date.
            final String time = binding.getRoot().getContext().getString(R.string.certificate_time_to_use_value, item.getEndDate() != null ? item.getEndDate().format("dd.MM.yyyy") : "");
            binding.tvVisitActivate.setText(time);

            // The lambda captures this bind's item, so rebinding a recycled holder replaces the
            // listener and a tap always buys the item currently shown.
            binding.btnBuy.setOnClickListener(v -> onBuyClick.invoke(item));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself; viewType
        // is ignored, so every row is a certificate row.
        final ItemCertificateBinding binding = ItemCertificateBinding.bind(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_certificate, parent, false)
        );
        return new CertificateViewHolder(binding);
    }

    /**
     * The cast holds only because onCreateViewHolder returns CertificateViewHolder for every view
     * type.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((CertificateViewHolder) holder).bind(items.get(position));
    }
}
