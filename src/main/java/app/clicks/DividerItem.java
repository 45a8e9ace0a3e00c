/*
 * Supplies a list row that is a 1dp divider: createView inflates item_divider_1dp through data
 * binding and keeps the binding, and getView returns its root afterwards.
 */
package app.clicks;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.nfg.wpushkinsky.R;

import app.binding.BaseItemBinding;
import app.items.ViewItem;
import kotlin.jvm.internal.Intrinsics;
public final class DividerItem extends ViewItem {
    public BaseItemBinding binding;

    public DividerItem() {
        super(-1, ItemType.Divider1Dp, null);
    }

    @Override
    public final View createView(LayoutInflater inflater, LinearLayout container) {
        View view = null;
        BaseItemBinding inflated = (BaseItemBinding) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.item_divider_1dp, container, false);
        this.binding = inflated;
        if (inflated != null) {
            view = inflated.getRoot();
        }
        // Throws if inflation produced no binding, so createView never returns null; getView
        // returns null until createView has run.
        Intrinsics.checkNotNull(view);
        return view;
    }

    @Override
    public final View getView() {
        ViewDataBinding dataBinding = this.binding;
        return dataBinding != null ? dataBinding.getRoot() : null;
    }
}
