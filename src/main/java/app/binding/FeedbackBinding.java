/*
 * Binding for the feedback screen that wires clicks by hand instead of through expressions. Both
 * constructors and bind find the submit button by id. setViewModel stores the view model and sets
 * click listeners on the write and call buttons, which push true into the view model's live
 * values. setVariable accepts any CustomerViewModel by type. No pass has work, so executeBindings
 * is empty and invalidateAll only requests a rebind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nfg.wpushkinsky.R;

/**
 * Binding of fragment_feedback: the club's contacts and the button that opens the write-feedback form.
 */
public class FeedbackBinding extends ViewDataBinding {
    public final android.view.View submitButton;
    private app.feedback.CustomerViewModel viewModel;

    /**
     * The null binding component and zero observable count mean the base class watches nothing.
     * submitButton is null if the layout lacks that id.
     */
    protected FeedbackBinding(View root, android.view.View submitButton) {
        super((Object) null, root, 0);
        this.submitButton = submitButton;
    }

    /** The form the data-binding mapper calls. */
    public FeedbackBinding(DataBindingComponent bindingComponent, View root) {
        // The binding component is dropped, so a binding built by the mapper behaves the same as
        // one made by bind.
        this(root, (android.view.View) root.findViewById(R.id.submitButton));
    }

    public static FeedbackBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FeedbackBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_feedback, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FeedbackBinding bind(View root) {
        return new FeedbackBinding(root, (android.view.View) root.findViewById(R.id.submitButton));
    }

    public app.feedback.CustomerViewModel getViewModel() {
        return viewModel;
    }

    public void setViewModel(app.feedback.CustomerViewModel viewModel) {
        // Each call replaces both buttons' earlier listeners, so only the latest model receives
        // clicks. A null model removes the listeners, and clicks then do nothing.
        this.viewModel = viewModel;
        // The layout's bound clicks: write opens the feedback form (isLoading), call offers to dial the support line (isSaved).
        getRoot().findViewById(R.id.writeButton).setOnClickListener(viewModel == null ? null : view -> viewModel.isLoading.setValue(true));
        getRoot().findViewById(R.id.callButton).setOnClickListener(viewModel == null ? null : view -> viewModel.isSaved.setValue(true));
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variable instanceof app.feedback.CustomerViewModel) {
            setViewModel((app.feedback.CustomerViewModel) variable);
            return true;
        }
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
        // No dirty flags are kept, so this only schedules an empty pass and hasPendingBindings
        // stays false.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
