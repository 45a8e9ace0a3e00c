/*
 * Holds direct references to the customer picker screen's views: the back button, three
 * search-mode buttons, the search field with its layout, the results list and the new-customer
 * button. Both factories pass a null binding component to the one constructor, which looks up each
 * field by id in the given root. An id the layout lacks leaves its field null instead of failing.
 * There are no variables or expressions, so setVariable refuses every id and the rebind hooks do
 * nothing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.nfg.wpushkinsky.R;

/**
 * Binding of layout activity_customer_picker (generated kind): the search-mode buttons, the search
 * field and the list of customers found.
 */
public class CustomerPickerBinding extends ViewDataBinding {
    public final MaterialButton backButton;
    public final MaterialButton connections;
    public final MaterialButton phone;
    public final MaterialButton clientCode;
    public final TextInputLayout searchFieldLayout;
    public final TextInputEditText searchField;
    public final RecyclerView recyclerView;
    public final MaterialButton newCustomerButton;

    /**
     * Each lookup searches the whole tree under root, so views nested in inner groups are found
     * too. The fields are set once here and never reassigned.
     */
    public CustomerPickerBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.backButton = root.findViewById(R.id.backButton);
        this.connections = root.findViewById(R.id.connections);
        this.phone = root.findViewById(R.id.phone);
        this.clientCode = root.findViewById(R.id.clientCode);
        this.searchFieldLayout = root.findViewById(R.id.searchFieldLayout);
        this.searchField = root.findViewById(R.id.searchField);
        this.recyclerView = root.findViewById(R.id.recyclerView);
        this.newCustomerButton = root.findViewById(R.id.newCustomerButton);
    }

    public static CustomerPickerBinding inflate(LayoutInflater inflater) {
        // The layout is inflated with no parent and is not attached. The root's layout_* params
        // are therefore not resolved here, and the caller places getRoot() into a window or
        // container itself.
        return new CustomerPickerBinding(null, inflater.inflate(R.layout.activity_customer_picker, null, false));
    }

    public static CustomerPickerBinding bind(View root) {
        return new CustomerPickerBinding(null, root);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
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
