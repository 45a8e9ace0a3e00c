/*
 * Concrete binding for the certificate-activation sheet. The constructor finds the submit button,
 * code input and status text by id and passes them to InputBinding, then tags the root and
 * schedules a first pass. setModel stores the model, flags it dirty, notifies property observers
 * and requests a pass. The pass only clears the flags.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.nfg.wpushkinsky.BR;
import com.nfg.wpushkinsky.R;
import ui.certificate.ActivateCertificateViewModel;

/** The binding the mapper makes for bottom_sheet_activate_certificate: InputBinding with its views found by id (a view the layout lacks stays null). */
public class InputBindingImpl extends InputBinding {
    /**
     * Bit 0x1 means the model was set and 0x2 means a full invalidation; the constructor turns -1
     * into 0x2.
     */
    private long mDirtyFlags = -1;

    public InputBindingImpl(DataBindingComponent bindingComponent, View root) {
        // An absent id passes null; a view with a matching id but another class throws
        // ClassCastException.
        super(bindingComponent, root,
                (MaterialButton) root.findViewById(R.id.submitButton),
                (TextInputEditText) root.findViewById(R.id.codeInput),
                (TextView) root.findViewById(R.id.statusText));
        setRootTag(root);
        // Runs after the views are handed to the superclass, so the first pass sees them.
        invalidateAll();
    }

    @Override
    public void setModel(ActivateCertificateViewModel model) {
        this.model = model;
        synchronized (this) {
            // The OR keeps a pending 0x2, so an earlier full invalidation survives.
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
        if (BR.model == variableId) {
            // A value of another type throws ClassCastException; null passes through and clears
            // the model.
            setModel((ActivateCertificateViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /** The layout holds no binding expressions: a pass only clears the flags. */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
