/*
 * Holds the locker list screen root, two RecyclerViews, two plain views and an untyped viewModel
 * slot. inflate creates the root and bind then resolves the views once. A missing id stops binding
 * with an exception that names the resource. The viewModel field is a plain store with no effect
 * on the views, and every data-binding hook is inert.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.nfg.wpushkinsky.R;

/**
 * Binding for layout fragment_locker_list.xml, written in the shape of a generated binding class:
 * inflate/bind find each view by its id; getRoot() is the layout root.
 */
public class LockerFragmentBinding extends ViewDataBinding {

    public final LinearLayout root;
    public final View lockersBackground;
    public final RecyclerView lockersList;
    public final View rentedBackground;
    public final RecyclerView rentedList;
    public Object viewModel;

    /**
     * The constructor is protected, so code outside this package and its subclasses creates
     * instances only through bind or inflate.
     */
    protected LockerFragmentBinding(LinearLayout root, View lockersBackground, RecyclerView lockersList, View rentedBackground, RecyclerView rentedList) {
        super((Object) null, root, 0);
        this.root = root;
        this.lockersBackground = lockersBackground;
        this.lockersList = lockersList;
        this.rentedBackground = rentedBackground;
        this.rentedList = rentedList;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static LockerFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LockerFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout parameters only. The root is added to it just when
        // attachToParent is true, and a null parent then throws.
        View root = inflater.inflate(R.layout.fragment_locker_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LockerFragmentBinding bind(View view) {
        // A root that is not a LinearLayout fails here with ClassCastException.
        LinearLayout root = (LinearLayout) view;
        View lockersBackground = view.findViewById(R.id.lockersBackground);
        if (lockersBackground == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.lockersBackground));
        }
        RecyclerView lockersList = view.findViewById(R.id.lockersList);
        if (lockersList == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.lockersList));
        }
        View rentedBackground = view.findViewById(R.id.rentedBackground);
        if (rentedBackground == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.rentedBackground));
        }
        // rentedList is the last lookup, so it is reported missing only when the three ids before
        // it resolved.
        RecyclerView rentedList = view.findViewById(R.id.rentedList);
        if (rentedList == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.rentedList));
        }
        return new LockerFragmentBinding(root, lockersBackground, lockersList, rentedBackground, rentedList);
    }

    public void setViewModel(Object viewModel) {
        // The value is stored without notifyPropertyChanged or requestRebind, and nothing in this
        // class reads it.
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

    /**
     * This is always false because nothing is ever marked dirty, so executeBindings and
     * invalidateAll have no work to do.
     */
    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
