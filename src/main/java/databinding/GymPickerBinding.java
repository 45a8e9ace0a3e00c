/*
 * Base binding shared by the two gym picker layouts. The constructor looks up every view either
 * layout may have and leaves a field null where the layout lacks it. setViewModel wires the view
 * model into whichever of those views exist. Subclasses pass the binding component and the local
 * field count through to ViewDataBinding.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.nfg.wpushkinsky.R;

import typetokens.LockerViewModel;

/**
 * The binding both gym pickers read (activity_gym_picker, activity_booking_gym_picker): each
 * layout's binding extends it. A view the layout lacks is null. The viewModel (the gym picker's)
 * gives the gym list its adapter and the confirm button its enabled state.
 */
public abstract class GymPickerBinding extends ViewDataBinding {
    public final View button;
    public final View confirmButton;
    public final RecyclerView gymsRecycler;
    public final RecyclerView recyclerView;
    public final SearchView searchView;
    public final Toolbar toolbar;
    public final TextView tvChoose;
    protected LockerViewModel mViewModel;

    protected GymPickerBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
        this.button = root.findViewById(R.id.button);
        this.confirmButton = root.findViewById(R.id.confirmButton);
        this.gymsRecycler = root.findViewById(R.id.gymsRecycler);
        this.recyclerView = root.findViewById(R.id.recyclerView);
        this.searchView = root.findViewById(R.id.searchView);
        this.toolbar = root.findViewById(R.id.toolbar);
        this.tvChoose = root.findViewById(R.id.tvChoose);
    }

    public LockerViewModel getViewModel() {
        return mViewModel;
    }

    public void setViewModel(LockerViewModel viewModel) {
        this.mViewModel = viewModel;
        // A null view model is stored but changes no view.
        if (viewModel != null) {
            if (gymsRecycler != null) {
                gymsRecycler.setAdapter(viewModel.adapter);
            }
            // The enabled state is observed only if a lifecycle owner is already set, so
            // setLifecycleOwner has to come before setViewModel.
            if (confirmButton != null && getLifecycleOwner() != null) {
                // Boolean.TRUE.equals turns a null value into false, so the button stays disabled
                // until the view model posts true.
                viewModel.buttonEnabled.observe(getLifecycleOwner(), enabled -> confirmButton.setEnabled(Boolean.TRUE.equals(enabled)));
            }
        }
    }
}
