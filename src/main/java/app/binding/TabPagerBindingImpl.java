package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nfg.wpushkinsky.R;

/**
 * TabPagerBinding of fragment_barcode (the QR pass): a pager of codes with its tabs, and a
 * message box shown instead when there is nothing to show. The layout has no binding expressions.
 */
public class TabPagerBindingImpl extends TabPagerBinding {

    public TabPagerBindingImpl(View root) {
        super(null, root, root.findViewById(R.id.tabContainer), root.findViewById(R.id.tabIcon),
                root.findViewById(R.id.tabLayout), root.findViewById(R.id.titleView), root.findViewById(R.id.viewPager));
    }

    public static TabPagerBindingImpl inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_barcode, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new TabPagerBindingImpl(root);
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
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
