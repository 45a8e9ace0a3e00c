/*
 * Holds the loan picker screen root, eight required child views and an untyped viewModel slot.
 * inflate creates the root, bind resolves each child and fails on the first one missing, and the
 * constructor stores them. The viewModel is only stored and returned by its accessors: nothing
 * here reads it, setVariable cannot reach it, and setting it triggers no rebind or view update.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.nfg.wpushkinsky.R;

/**
 * Binding for layout fragment_loan_picker.xml, written in the shape of a generated binding class:
 * inflate/bind find each view by its id; getRoot() is the layout root.
 */
public class LoanPickerBinding extends ViewDataBinding {

    public final LinearLayout root;
    public final View ageGroupSeparator;
    public final RecyclerView availableGroupsRecyclerView;
    /**
     * btnNext is typed as a plain View, so callers can set click handling or visibility but must
     * cast to reach any subclass methods.
     */
    public final View btnNext;
    public final ImageView imgPhoto;
    public final TextView tvAgeGroup;
    public final TextView tvDuration;
    public final TextView tvName;
    public final TextView tvOtherTag;
    /**
     * The field is kept as Object, so any value is accepted and callers must cast what
     * getViewModel returns.
     */
    public Object viewModel;

    /**
     * The constructor is protected, so code outside this package and its subclasses gets instances
     * only through bind or inflate.
     */
    protected LoanPickerBinding(LinearLayout root, View ageGroupSeparator, RecyclerView availableGroupsRecyclerView, View btnNext, ImageView imgPhoto, TextView tvAgeGroup, TextView tvDuration, TextView tvName, TextView tvOtherTag) {
        super((Object) null, root, 0);
        this.root = root;
        this.ageGroupSeparator = ageGroupSeparator;
        this.availableGroupsRecyclerView = availableGroupsRecyclerView;
        this.btnNext = btnNext;
        this.imgPhoto = imgPhoto;
        this.tvAgeGroup = tvAgeGroup;
        this.tvDuration = tvDuration;
        this.tvName = tvName;
        this.tvOtherTag = tvOtherTag;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static LoanPickerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LoanPickerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is inflated without attaching, so attachment happens only through the addView
        // call below. A true flag with a null parent throws.
        View root = inflater.inflate(R.layout.fragment_loan_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LoanPickerBinding bind(View view) {
        // This fails with ClassCastException if the root is not a LinearLayout.
        LinearLayout root = (LinearLayout) view;
        // If an id appears more than once in the layout, the first match findViewById returns is
        // the view that gets bound.
        View ageGroupSeparator = view.findViewById(R.id.ageGroupSeparator);
        if (ageGroupSeparator == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.ageGroupSeparator));
        }
        RecyclerView availableGroupsRecyclerView = view.findViewById(R.id.availableGroupsRecyclerView);
        if (availableGroupsRecyclerView == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.availableGroupsRecyclerView));
        }
        View btnNext = view.findViewById(R.id.btnNext);
        if (btnNext == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.btnNext));
        }
        ImageView imgPhoto = view.findViewById(R.id.imgPhoto);
        if (imgPhoto == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.imgPhoto));
        }
        TextView tvAgeGroup = view.findViewById(R.id.tvAgeGroup);
        if (tvAgeGroup == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.tvAgeGroup));
        }
        TextView tvDuration = view.findViewById(R.id.tvDuration);
        if (tvDuration == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.tvDuration));
        }
        TextView tvName = view.findViewById(R.id.tvName);
        if (tvName == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.tvName));
        }
        TextView tvOtherTag = view.findViewById(R.id.tvOtherTag);
        if (tvOtherTag == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.tvOtherTag));
        }
        return new LoanPickerBinding(root, ageGroupSeparator, availableGroupsRecyclerView, btnNext, imgPhoto, tvAgeGroup, tvDuration, tvName, tvOtherTag);
    }

    public void setViewModel(Object viewModel) {
        // Only the field changes. No property notification or rebind is requested, so bound views
        // do not react to a new value.
        this.viewModel = viewModel;
    }

    public Object getViewModel() {
        return viewModel;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The generic variable path ignores every id, so setViewModel is the only way to fill
        // viewModel.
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
