/*
 * Creates SimpleTextBinding instances for the simple_text layout, passing the root itself as the
 * textView and using no binding component. Every lifecycle override is empty or returns false, so
 * no pass ever has work.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nfg.wpushkinsky.R;

/**
 * Binding for simple_text: the root is the single TextView bound as textView. No variables or
 * expressions, so nothing is ever pending.
 */
public final class SimpleTextBindingImpl extends SimpleTextBinding {

    public SimpleTextBindingImpl(View root) {
        // Casting the root throws ClassCastException if the view given is not a TextView.
        super(null, root, (TextView) root);
    }

    public static SimpleTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(inflater.inflate(R.layout.simple_text, parent, attachToParent));
    }

    public static SimpleTextBinding bind(View view) {
        return new SimpleTextBindingImpl(view);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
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
}
