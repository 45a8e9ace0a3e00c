/*
 * Holds the schedule-filter screen's rows as ActionCard fields looked up once in the constructor,
 * plus an untyped view model kept under BR.viewModel. Dirty bits in one long track pending work:
 * invalidateAll sets 0x2, setViewModel ORs in 0x1 and notifies observers of BR.viewModel, and
 * executeBindings zeroes them. Instances come from the static inflate and bind helpers, which go
 * through DataBindingUtil.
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
import hammer.system.onsport.widgets.ActionCard;

/**
 * Data binding for activity_schedule_filter (generated kind): the views with ids its callers use, found by id
 * (a view the inflated layout lacks stays null), and the layout variable viewModel.
 */
public class ScheduleFilterBinding extends ViewDataBinding {
    // the flag rows the filter observers read, found by id
    public final ActionCard firstFlagCard;
    public final ActionCard secondFlagCard;
    public final ActionCard thirdFlagCard;
    public final ActionCard flagItem;
    // the filter rows under the names the filter observers read
    public final ActionCard timeCard;
    public final ActionCard employeesCard;
    public final ActionCard serviceItem;
    public final ActionCard durationItem;
    public final ActionCard dayTimeItem;
    public final ActionCard studentLevelCard;
    public final ActionCard ageRow;
    public final ActionCard courseRow;
    public final ActionCard dayPartRow;
    public final ActionCard durationRow;
    public final ActionCard employeeRow;
    public final ActionCard levelRow;
    public final ActionCard roomRow;
    public final ActionCard serviceRow;
    public final ActionCard studentRow;
    public final ActionCard timeRow;
    /**
     * Untyped, so any object is accepted; within this class only getViewModel reads it.
     */
    protected Object mViewModel;
    /**
     * Is -1 until the constructor's invalidateAll sets it to 0x2, and is touched only under
     * synchronized(this).
     */
    private long mDirtyFlags = -1;

    public ScheduleFilterBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.firstFlagCard = root.findViewById(R.id.firstFlagCard);
        this.secondFlagCard = root.findViewById(R.id.secondFlagCard);
        this.thirdFlagCard = root.findViewById(R.id.thirdFlagCard);
        this.flagItem = root.findViewById(R.id.flagItem);
        this.timeCard = root.findViewById(R.id.timeRow);
        this.employeesCard = root.findViewById(R.id.employeeRow);
        this.serviceItem = root.findViewById(R.id.serviceRow);
        this.durationItem = root.findViewById(R.id.durationRow);
        this.dayTimeItem = root.findViewById(R.id.dayPartRow);
        this.studentLevelCard = root.findViewById(R.id.levelRow);
        this.ageRow = root.findViewById(R.id.ageRow);
        this.courseRow = root.findViewById(R.id.courseRow);
        this.dayPartRow = root.findViewById(R.id.dayPartRow);
        this.durationRow = root.findViewById(R.id.durationRow);
        this.employeeRow = root.findViewById(R.id.employeeRow);
        this.levelRow = root.findViewById(R.id.levelRow);
        this.roomRow = root.findViewById(R.id.roomRow);
        this.serviceRow = root.findViewById(R.id.serviceRow);
        this.studentRow = root.findViewById(R.id.studentRow);
        this.timeRow = root.findViewById(R.id.timeRow);
        setRootTag(root);
        invalidateAll();
    }

    public static ScheduleFilterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // DataBindingUtil builds the binding from the layout id, and its generic result is typed
        // as this class without an explicit cast.
        return DataBindingUtil.inflate(inflater, R.layout.activity_schedule_filter, parent, attachToParent);
    }

    public static ScheduleFilterBinding inflate(LayoutInflater inflater) {
        // With a null parent and no attaching, the root is created but added to no view group.
        return inflate(inflater, null, false);
    }

    public static ScheduleFilterBinding bind(View view) {
        // The cast throws ClassCastException if the view's layout maps to another binding class.
        return (ScheduleFilterBinding) DataBindingUtil.bind(view);
    }

    public Object getViewModel() {
        return mViewModel;
    }

    public void setViewModel(Object viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Example: 0x2 after construction becomes 0x3, and executeBindings later resets it to
            // 0.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment drops a pending 0x1, yet the flags stay nonzero, so a pass still
            // follows.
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
            // Any object, including null, is stored as is.
            setViewModel(variable);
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
