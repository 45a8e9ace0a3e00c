package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.nfg.wpushkinsky.R;

import app.schedule.GymScheduleViewModel;

/**
 * Data binding for fragment_schedule: the week strip (read as rvWeekView by the fragment and as
 * weekList by its observer: one view), the day's classes, the filter button, the pull-to-refresh
 * layout, the chosen clubs' label and the viewModel variable. The refresh spinner follows the view
 * model's loading flag; the label shows gymLabel, and its tap asks for the clubs again (pendingAction).
 */
public class FragmentScheduleBinding extends ViewDataBinding {
    public final RecyclerView rvWeekView;
    public final RecyclerView weekList;
    public final RecyclerView list;
    public final View fab;
    public final SwipeRefreshLayout srlRefresh;
    public final TextView tvGym;
    protected GymScheduleViewModel mViewModel;
    private androidx.databinding.Observable.OnPropertyChangedCallback loadingCallback;

    public FragmentScheduleBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.rvWeekView = root.findViewById(R.id.rvWeekView);
        this.weekList = this.rvWeekView;
        this.list = root.findViewById(R.id.list);
        this.fab = root.findViewById(R.id.fab);
        this.srlRefresh = root.findViewById(R.id.srlRefresh);
        this.tvGym = root.findViewById(R.id.tvGym);
    }

    public GymScheduleViewModel getViewModel() {
        return mViewModel;
    }

    public void setViewModel(GymScheduleViewModel viewModel) {
        if (mViewModel != null && loadingCallback != null) {
            mViewModel.loading.removeOnPropertyChangedCallback(loadingCallback);
        }
        this.mViewModel = viewModel;
        if (viewModel != null) {
            loadingCallback = new androidx.databinding.Observable.OnPropertyChangedCallback() {
                @Override
                public void onPropertyChanged(androidx.databinding.Observable sender, int propertyId) {
                    srlRefresh.setRefreshing(viewModel.loading.get());
                }
            };
            viewModel.loading.addOnPropertyChangedCallback(loadingCallback);
            srlRefresh.setRefreshing(viewModel.loading.get());
            viewModel.getGymLabel().observe(getLifecycleOwner(), tvGym::setText);
            tvGym.setOnClickListener(v -> viewModel.getPendingAction().setValue(true));
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
