/*
 * Holds typed references to the views of its layout: a back control, two buttons, a
 * pull-to-refresh layout and a RecyclerView, all under a LinearLayout root. inflate builds the
 * view tree, optionally adds it to the parent, and hands it to bind. bind looks each view up by id
 * and stops at the first one missing. There are no variables or expressions, so the rebind methods
 * are empty and no binding is ever pending.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.google.android.material.button.MaterialButton;
import com.nfg.wpushkinsky.R;

/**
 * Binding for layout fragment_my_certificates.xml, written in the shape of a generated binding class:
 * inflate/bind find each view by its id; getRoot() is the layout root.
 */
public class FragmentMyCertificatesBinding extends ViewDataBinding {

    /**
     * The view given to bind, returned by getRoot with its LinearLayout type.
     */
    public final LinearLayout root;
    /**
     * Declared as plain View, so any view class can carry this id.
     */
    public final View backButton;
    public final MaterialButton buyButton;
    public final MaterialButton activateButton;
    public final SwipeRefreshLayout swipeRefresh;
    public final RecyclerView recyclerView;

    protected FragmentMyCertificatesBinding(LinearLayout root, View backButton, MaterialButton buyButton, MaterialButton activateButton, SwipeRefreshLayout swipeRefresh, RecyclerView recyclerView) {
        // A null component and zero observed fields leave the base class nothing to track.
        super((Object) null, root, 0);
        this.root = root;
        this.backButton = backButton;
        this.buyButton = buyButton;
        this.activateButton = activateButton;
        this.swipeRefresh = swipeRefresh;
        this.recyclerView = recyclerView;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static FragmentMyCertificatesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentMyCertificatesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Giving the parent while attach is false lets it supply layout params. A true
        // attachToParent with a null parent fails at addView.
        View root = inflater.inflate(R.layout.fragment_my_certificates, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentMyCertificatesBinding bind(View view) {
        // Throws ClassCastException if the view passed in is not a LinearLayout.
        LinearLayout root = (LinearLayout) view;
        // Each lookup searches the root's subtree. A missing id throws NullPointerException with
        // that id's resource name, and later ids go unchecked.
        View backButton = view.findViewById(R.id.backButton);
        if (backButton == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.backButton));
        }
        MaterialButton buyButton = view.findViewById(R.id.buyButton);
        if (buyButton == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.buyButton));
        }
        MaterialButton activateButton = view.findViewById(R.id.activateButton);
        if (activateButton == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.activateButton));
        }
        SwipeRefreshLayout swipeRefresh = view.findViewById(R.id.swipeRefresh);
        if (swipeRefresh == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.swipeRefresh));
        }
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.recyclerView));
        }
        // Reached only when all five views exist, so no field is null.
        return new FragmentMyCertificatesBinding(root, backButton, buyButton, activateButton, swipeRefresh, recyclerView);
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
        return false;
    }
}
