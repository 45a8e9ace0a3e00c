/*
 * Holds the views of one certificate card and looks them up from an inflated item_my_certificate
 * layout. inflate creates the view tree and hands it to bind. bind casts the root to CardView and
 * finds seven child views by id. It fails fast with a NullPointerException naming the first id it
 * cannot find. The constructor only stores the views, and the data-binding overrides are empty, so
 * the binding has no variables, observes nothing and never rebinds; callers fill the views
 * themselves.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;
import com.nfg.wpushkinsky.R;

/**
 * Binding for layout item_my_certificate.xml, written in the shape of a generated binding class:
 * inflate/bind find each view by its id; getRoot() is the layout root.
 */
public class MyCertificateBinding extends ViewDataBinding {

    public final CardView root;
    public final MaterialButton btnActivate;
    public final TextView description;
    public final ImageView ivStatus;
    public final TextView name;
    public final TextView tvBalanceAmount;
    public final TextView tvStatus;
    public final TextView tvVisitActivate;

    public MyCertificateBinding(CardView root, MaterialButton btnActivate, TextView description, ImageView ivStatus, TextView name, TextView tvBalanceAmount, TextView tvStatus, TextView tvVisitActivate) {
        // A null binding component and zero local fields mean the base class tracks no observable
        // properties for this binding.
        super((Object) null, root, 0);
        this.root = root;
        this.btnActivate = btnActivate;
        this.description = description;
        this.ivStatus = ivStatus;
        this.name = name;
        this.tvBalanceAmount = tvBalanceAmount;
        this.tvStatus = tvStatus;
        this.tvVisitActivate = tvVisitActivate;
    }

    @Override
    public CardView getRoot() {
        return root;
    }

    public static MyCertificateBinding inflate(LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and stays detached.
        return inflate(inflater, null, false);
    }

    public static MyCertificateBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false returns the card itself rather than the parent, which bind
        // needs. When attachToParent is true, parent must not be null or addView throws.
        View root = inflater.inflate(R.layout.item_my_certificate, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MyCertificateBinding bind(View view) {
        // Throws ClassCastException if the given view is not a CardView, so bind only fits this
        // layout's root.
        CardView root = (CardView) view;
        // Searches the whole subtree under the card. The checks run in field order, so when
        // several ids are missing only the first one reached is reported.
        MaterialButton btnActivate = view.findViewById(R.id.btnActivate);
        if (btnActivate == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.btnActivate));
        }
        TextView description = view.findViewById(R.id.description);
        if (description == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.description));
        }
        ImageView ivStatus = view.findViewById(R.id.ivStatus);
        if (ivStatus == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.ivStatus));
        }
        TextView name = view.findViewById(R.id.name);
        if (name == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.name));
        }
        TextView tvBalanceAmount = view.findViewById(R.id.tvBalanceAmount);
        if (tvBalanceAmount == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.tvBalanceAmount));
        }
        TextView tvStatus = view.findViewById(R.id.tvStatus);
        if (tvStatus == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.tvStatus));
        }
        TextView tvVisitActivate = view.findViewById(R.id.tvVisitActivate);
        if (tvVisitActivate == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.tvVisitActivate));
        }
        return new MyCertificateBinding(root, btnActivate, description, ivStatus, name, tvBalanceAmount, tvStatus, tvVisitActivate);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No layout variables exist, so every variable id is rejected. Likewise, the overrides
        // below report no field changes and no pending work.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
