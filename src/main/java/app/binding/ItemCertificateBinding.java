/*
 * Binds item_certificate. bind casts the root to CardView and finds the buy button, description,
 * name and visit-activate text, throwing a NullPointerException that names the first missing id;
 * the constructor only stores these views. No variables or expressions are handled, so every
 * binding hook is empty and the binding never has pending work.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;
import com.nfg.wpushkinsky.R;

/**
 * Binding for layout item_certificate.xml, written in the shape of a generated binding class:
 * inflate/bind find each view by its id; getRoot() is the layout root.
 */
public class ItemCertificateBinding extends ViewDataBinding {

    public final CardView root;
    public final MaterialButton btnBuy;
    public final TextView description;
    public final TextView name;
    public final TextView tvVisitActivate;

    protected ItemCertificateBinding(CardView root, MaterialButton btnBuy, TextView description, TextView name, TextView tvVisitActivate) {
        // Null component and zero watched-field slots.
        super((Object) null, root, 0);
        this.root = root;
        this.btnBuy = btnBuy;
        this.description = description;
        this.name = name;
        this.tvVisitActivate = tvVisitActivate;
    }

    @Override
    public CardView getRoot() {
        return root;
    }

    public static ItemCertificateBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemCertificateBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached and attached by hand below; a null parent with attachToParent true
        // throws at addView.
        View root = inflater.inflate(R.layout.item_certificate, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemCertificateBinding bind(View view) {
        // Throws ClassCastException before any lookup when the layout root is not a CardView.
        CardView root = (CardView) view;
        MaterialButton btnBuy = view.findViewById(R.id.btnBuy);
        // Checks run in field order, so only the first absent id is reported, as a full resource
        // name.
        if (btnBuy == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.btnBuy));
        }
        TextView description = view.findViewById(R.id.description);
        if (description == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.description));
        }
        TextView name = view.findViewById(R.id.name);
        if (name == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.name));
        }
        TextView tvVisitActivate = view.findViewById(R.id.tvVisitActivate);
        if (tvVisitActivate == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.tvVisitActivate));
        }
        return new ItemCertificateBinding(root, btnBuy, description, name, tvVisitActivate);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable is accepted, whatever the id.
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
        // Always false, because nothing is ever marked dirty.
        return false;
    }
}
