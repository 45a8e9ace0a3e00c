/*
 * Holds the single TextView of a bound layout that declares no view model.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SimpleTextBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    public final TextView textView;

    static {
        DEFAULT_VALUE = 0;
    }

    public SimpleTextBinding(Object bindingComponent, View root,
        TextView text) {
        // Zero observable field slots: nothing here is tracked for changes.
        super(bindingComponent, root, 0);
        this.textView = text;
    }
}
