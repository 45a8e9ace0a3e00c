/*
 * Binds fragment_membership_gift_package without expressions. bind casts the root to LinearLayout
 * and finds four required views, throwing if any is absent, and the constructor stores them. The
 * view model is a plain field, so setting it redraws nothing. All lifecycle overrides are empty
 * and hasPendingBindings is always false.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.nfg.wpushkinsky.R;

/**
 * Binding for layout fragment_membership_gift_package.xml, written in the shape of a generated binding class:
 * inflate/bind find each view by its id; getRoot() is the layout root.
 */
public class GiftPackageBinding extends ViewDataBinding {

    public final LinearLayout root;
    public final TextView nameText;
    public final RecyclerView recyclerView;
    public final RecyclerView servicesList;
    public final TextView tvPackageName;
    public Object viewModel;

    protected GiftPackageBinding(LinearLayout root, TextView nameText, RecyclerView recyclerView, RecyclerView servicesList, TextView tvPackageName) {
        // Passes a null component and reserves no watched-field slots.
        super((Object) null, root, 0);
        this.root = root;
        this.nameText = nameText;
        this.recyclerView = recyclerView;
        this.servicesList = servicesList;
        this.tvPackageName = tvPackageName;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static GiftPackageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static GiftPackageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToParent false and added by hand below, so bind gets the layout root
        // rather than the parent; attachToParent true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.fragment_membership_gift_package, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static GiftPackageBinding bind(View view) {
        // Throws ClassCastException before any lookup if the layout root is not a LinearLayout.
        LinearLayout root = (LinearLayout) view;
        TextView nameText = view.findViewById(R.id.nameText);
        // The checks run in field order, so the message names the first missing id as a full
        // resource name.
        if (nameText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.nameText));
        }
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.recyclerView));
        }
        RecyclerView servicesList = view.findViewById(R.id.servicesList);
        if (servicesList == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.servicesList));
        }
        TextView tvPackageName = view.findViewById(R.id.tvPackageName);
        if (tvPackageName == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.tvPackageName));
        }
        return new GiftPackageBinding(root, nameText, recyclerView, servicesList, tvPackageName);
    }

    public void setViewModel(Object viewModel) {
        // Only stored: setVariable rejects every id, so this setter is the only way to set the
        // view model, and it schedules no pass.
        this.viewModel = viewModel;
    }

    public Object getViewModel() {
        return viewModel;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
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
