/*
 * Concrete binding for fragment_employee_details. It looks up the carousel's views by id, so a
 * view the layout lacks stays null, and passes them to CarouselBinding. A flag word under this
 * object's lock tracks pending work. setViewModel ORs in 0x1 and invalidateAll sets 0x2, and each
 * schedules a rebind. With no expressions to evaluate, executeBindings only resets the flags to 0.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import app.employee.EmployeeViewModel;
import com.google.android.material.button.MaterialButton;
import com.nfg.wpushkinsky.BR;
import com.nfg.wpushkinsky.R;
import com.zhpan.indicator.IndicatorView;

/** The binding the mapper makes for fragment_employee_details: CarouselBinding with its views found by id (a view the layout lacks stays null). */
public class CarouselBindingImpl extends CarouselBinding {
    /**
     * -1 makes the binding count as pending before invalidateAll runs in the constructor.
     */
    private long mDirtyFlags = -1;

    public CarouselBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Each lookup is cast to the type the base constructor expects, and a null from a missing
        // id passes through unchanged.
        super(bindingComponent, root,
                (MaterialButton) root.findViewById(R.id.btnCarouselBottomAction),
                (FrameLayout) root.findViewById(R.id.container),
                (RecyclerView) root.findViewById(R.id.recyclerView),
                (TextView) root.findViewById(R.id.textView27),
                (TextView) root.findViewById(R.id.textView28),
                (IndicatorView) root.findViewById(R.id.carouselDots),
                (ViewPager2) root.findViewById(R.id.pager));
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(EmployeeViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x1 records a new view model. notifyPropertyChanged then tells listeners on
            // BR.viewModel.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 is the invalidate-all marker, set by assignment, so it drops a pending 0x1.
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
        if (BR.viewModel == variableId) {
            // The cast throws a ClassCastException for a value that is not an EmployeeViewModel,
            // even when the id matches.
            setViewModel((EmployeeViewModel) variable);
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
            // Zeroing the flags is the whole pass, and it ends hasPendingBindings.
            mDirtyFlags = 0;
        }
    }
}
