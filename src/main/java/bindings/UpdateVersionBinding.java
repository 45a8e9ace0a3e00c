/*
 * A ViewDataBinding that applies its one variable immediately instead of through the rebind cycle.
 * inflate builds it around the layout's button, and setVm (directly or through setVariable)
 * installs the click listener at once. Because of this, executeBindings has nothing to do and
 * hasPendingBindings always reports false.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import com.nfg.wpushkinsky.R;

import app.updateversion.UpdateVersionViewModel;

/**
 * Binding of activity_update_version: the message and the button that opens the new version.
 * Setting vm wires the button to vm.onUpdateClick().
 */
public class UpdateVersionBinding extends ViewDataBinding {
    public final Button updateButton;
    private UpdateVersionViewModel vm;

    protected UpdateVersionBinding(View root, Button updateButton) {
        // There is no DataBindingComponent and there are zero observable local fields, which is
        // why onFieldChange never has anything to report.
        super((Object) null, root, 0);
        this.updateButton = updateButton;
    }

    public static UpdateVersionBinding inflate(LayoutInflater inflater) {
        // The root is inflated without a parent and is not attached, so the caller must add it to
        // the window itself.
        View root = inflater.inflate(R.layout.activity_update_version, null, false);
        return new UpdateVersionBinding(root, root.findViewById(R.id.updateButton));
    }

    public UpdateVersionViewModel getVm() {
        return vm;
    }

    public void setVm(UpdateVersionViewModel vm) {
        this.vm = vm;
        // The lambda captures the argument, not the field. Passing null removes the listener, so
        // the previous view model stops receiving taps.
        updateButton.setOnClickListener(vm == null ? null : view -> vm.onUpdateClick());
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The id is ignored: any UpdateVersionViewModel is taken as vm, and anything else is
        // refused.
        if (variable instanceof UpdateVersionViewModel) {
            setVm((UpdateVersionViewModel) variable);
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
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
