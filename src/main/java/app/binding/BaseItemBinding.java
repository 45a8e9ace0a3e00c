package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding class of item_divider_1dp as DividerItem knows it; the mapper's SingleViewBinding is this kind. */
public abstract class BaseItemBinding extends SingleViewLayoutBinding {

    protected BaseItemBinding(View root, DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
    }
}
