/*
 * Binds the training-list layout by hand, in the style of generated view binding. bind looks up
 * the mode tabs, gym button, filter button, search field, swipe-refresh container and list through
 * required, which throws on the first missing id, and hands them to the constructor in that order.
 * inflate creates the layout unattached, adds it to the parent on request, then binds it. The
 * lifecycle overrides keep no state, so nothing is ever pending or rebound.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.google.android.material.tabs.TabLayout;
import com.nfg.wpushkinsky.R;

/**
 * Binding for layout fragment_training.xml (the training list of app.training2.TrainingFragment),
 * written in the shape of a generated binding class: inflate/bind find each view by its id;
 * getRoot() is the layout root.
 */
public class TrainingBinding extends ViewDataBinding {

    public final LinearLayout root;
    public final TabLayout modeTabs;
    public final TextView gymButton;
    public final View filterButton;
    public final EditText searchInput;
    public final SwipeRefreshLayout swipeRefresh;
    public final RecyclerView recyclerView;

    protected TrainingBinding(LinearLayout root, TabLayout modeTabs, TextView gymButton, View filterButton,
                              EditText searchInput, SwipeRefreshLayout swipeRefresh, RecyclerView recyclerView) {
        // The Object cast selects the superclass constructor with an untyped component; passing
        // null with zero local fields means nothing is observed.
        super((Object) null, root, 0);
        this.root = root;
        this.modeTabs = modeTabs;
        this.gymButton = gymButton;
        this.filterButton = filterButton;
        this.searchInput = searchInput;
        this.swipeRefresh = swipeRefresh;
        this.recyclerView = recyclerView;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static TrainingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TrainingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false and then calling addView keeps the returned view as the
        // layout root; a true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_training, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TrainingBinding bind(View view) {
        // The root cast throws ClassCastException unless the view is a LinearLayout. Arguments are
        // evaluated left to right, so the first missing id in this order is the one reported.
        return new TrainingBinding((LinearLayout) view,
                required(view, R.id.modeTabs), required(view, R.id.gymButton), required(view, R.id.filterButton),
                required(view, R.id.searchInput), required(view, R.id.swipeRefresh), required(view, R.id.recyclerView));
    }

    /**
     * The cast to T is unchecked here and is only tested where bind passes the result to a typed
     * constructor parameter, so a view of the wrong class throws ClassCastException there.
     */
    @SuppressWarnings("unchecked")
    private static <T extends View> T required(View root, int id) {
        View view = root.findViewById(id);
        if (view == null) {
            // getResourceName gives the id's full package:type/name form for the message.
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return (T) view;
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

    /**
     * Empty, so no rebind is requested, since there are no expressions.
     */
    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
