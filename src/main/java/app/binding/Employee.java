/*
 * Binds the certificate screen's layout: a LinearLayout root holding a processing view, a
 * no-certificate view, a change-gym control and a gym list inside a swipe-refresh container. bind
 * is the single path that finds these views, and both inflate overloads funnel into it. It throws
 * a NullPointerException naming the first required id it cannot find, so a successful bind leaves
 * no view field null. The view model is only stored and returned. No binding pass reads it, and
 * the data-binding hooks report nothing pending.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.nfg.wpushkinsky.R;

/**
 * Binding for layout fragment_certificate.xml, written in the shape of a generated binding class:
 * inflate/bind find each view by its id; getRoot() is the layout root. The class name Employee is the one the certificate screen imports.
 */
public class Employee extends ViewDataBinding {

    public final LinearLayout root;
    public final View processingContent;
    public final View viewNoCertificate;
    public final View gymListChangeGym;
    public final RecyclerView gymsContent;
    public final SwipeRefreshLayout gymListRefresh;
    /**
     * A plain Object with no type check, so any value can be stored here.
     */
    public Object viewModel;

    /**
     * Protected so that instances come from bind, which has already checked each view. The null
     * binding component and zero observable count mean the base class tracks no fields.
     */
    protected Employee(LinearLayout root, View processingContent, View viewNoCertificate, View gymListChangeGym, RecyclerView gymsContent, SwipeRefreshLayout gymListRefresh) {
        super((Object) null, root, 0);
        this.root = root;
        this.processingContent = processingContent;
        this.viewNoCertificate = viewNoCertificate;
        this.gymListChangeGym = gymListChangeGym;
        this.gymsContent = gymsContent;
        this.gymListRefresh = gymListRefresh;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static Employee inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static Employee inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attach false even when a parent is given, so inflate returns the layout's
        // own root rather than the parent. The root is then added by hand, which lets bind work on
        // that root.
        View root = inflater.inflate(R.layout.fragment_certificate, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static Employee bind(View view) {
        // Requires the layout root to be a LinearLayout. Any other view makes bind throw
        // ClassCastException before a single lookup runs.
        LinearLayout root = (LinearLayout) view;
        View processingContent = view.findViewById(R.id.processingContent);
        if (processingContent == null) {
            // getResourceName turns the numeric id into its resource name, so the message shows
            // which id the layout lacks.
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.processingContent));
        }
        View viewNoCertificate = view.findViewById(R.id.viewNoCertificate);
        if (viewNoCertificate == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.viewNoCertificate));
        }
        View gymListChangeGym = view.findViewById(R.id.gymListChangeGym);
        if (gymListChangeGym == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.gymListChangeGym));
        }
        RecyclerView gymsContent = view.findViewById(R.id.gymsContent);
        if (gymsContent == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.gymsContent));
        }
        SwipeRefreshLayout gymListRefresh = view.findViewById(R.id.gymListRefresh);
        if (gymListRefresh == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.gymListRefresh));
        }
        return new Employee(root, processingContent, viewNoCertificate, gymListChangeGym, gymsContent, gymListRefresh);
    }

    /**
     * Only stores the value. Nothing in this class reacts to the change, so setting it refreshes
     * no views.
     */
    public void setViewModel(Object viewModel) {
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
        return false;
    }
}
