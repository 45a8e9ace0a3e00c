/*
 * Binds the write-feedback layout. The constructor looks up four views by id and schedules a first
 * pass. setModel stores the model; when the model is a FeedbackViewModel and the layout holds
 * contentField, setModel makes every edit of that field update the model's content LiveData, then
 * flags the model dirty and requests a pass. setVariable sends the model id to setModel, and a
 * pass here only clears the dirty bits.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.nfg.wpushkinsky.BR;
import com.nfg.wpushkinsky.R;

/**
 * Data binding for fragment_write_feedback (generated kind): the views with ids its callers use, found by id
 * (a view the inflated layout lacks stays null), and the layout variable model; FragmentWriteFeedbackBindingImpl
 * binds the model's three choices to them.
 */
public abstract class FragmentWriteFeedbackBinding extends ViewDataBinding {
    public final View actionButton;
    public final View firstField;
    public final View gymField;
    public final View secondField;
    protected Object mModel;
    /**
     * Bit 0x1 means the model changed and 0x2 means a full invalidation; -1 holds until the
     * constructor's invalidateAll sets it to 0x2.
     */
    protected long mDirtyFlags = -1;

    public FragmentWriteFeedbackBinding(DataBindingComponent bindingComponent, View root) {
        // Reserves three watched-field slots, the localFieldId values 0 to 2 that
        // FragmentWriteFeedbackBindingImpl registers.
        super(bindingComponent, root, 3);
        this.actionButton = root.findViewById(R.id.actionButton);
        this.firstField = root.findViewById(R.id.firstField);
        this.gymField = root.findViewById(R.id.gymField);
        this.secondField = root.findViewById(R.id.secondField);
        setRootTag(root);
        // Called after all four views are assigned, so the flags start at 0x2 with a pass queued.
        invalidateAll();
    }

    public static FragmentWriteFeedbackBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_write_feedback, parent, attachToParent);
    }

    public static FragmentWriteFeedbackBinding inflate(LayoutInflater inflater) {
        // A null parent with attachToParent false inflates the view detached.
        return inflate(inflater, null, false);
    }

    public static FragmentWriteFeedbackBinding bind(View view) {
        return (FragmentWriteFeedbackBinding) DataBindingUtil.bind(view);
    }

    public Object getModel() {
        return mModel;
    }

    public void setModel(Object model) {
        this.mModel = model;
        // The message field is bound two-way to the form's content.
        android.widget.EditText contentField = getRoot().findViewById(R.id.contentField);
        if (model instanceof app.feedback2.FeedbackViewModel && contentField != null) {
            androidx.lifecycle.MutableLiveData<String> content = ((app.feedback2.FeedbackViewModel) model).content;
            contentField.addTextChangedListener(new android.text.TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence text, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence text, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(android.text.Editable text) {
                    // Each change writes the whole current text into content as a String;
                    // LiveData.setValue needs the main thread, where EditText delivers these
                    // callbacks.
                    content.setValue(text.toString());
                }
            });
        }
        synchronized (this) {
            // The OR keeps a pending 0x2 from invalidateAll, so a queued full pass is not lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.model is accepted; any other id returns false to show that the variable is not
        // part of this layout.
        if (BR.model == variableId) {
            setModel(variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Here no field is watched; FragmentWriteFeedbackBindingImpl overrides this to flag
        // changes of its three registered LiveData.
        return false;
    }

    /** A pass clears the flags; FragmentWriteFeedbackBindingImpl then binds the choices. */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
