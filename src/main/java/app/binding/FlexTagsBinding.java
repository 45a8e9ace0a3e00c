/*
 * Stores the views of a bound layout (a button, title and empty-state TextViews, a FlexboxLayout,
 * a ProgressBar and a RecyclerView) and declares a BookingDatePickerViewModel slot that the
 * abstract setViewModel takes.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.button.MaterialButton;

import app.typeinfo.BookingDatePickerViewModel;

public abstract class FlexTagsBinding extends ViewDataBinding {

    public final MaterialButton button;

    public final TextView titleView;

    public final FlexboxLayout tagsLayout;

    public BookingDatePickerViewModel viewModel;

    public final ProgressBar progressBar;

    public final RecyclerView recyclerView;

    public final TextView emptyText;

    public FlexTagsBinding(Object bindingComponent, View root,
        MaterialButton btnUpdate,
        TextView tvTitle,
        FlexboxLayout tags,
        ProgressBar progressBar,
        RecyclerView recyclerView,
        TextView tvEmptyText) {
        // Reserves three observable field slots for change tracking in a subclass; each argument
        // goes to the field of matching position, with btnUpdate stored as button and tags as
        // tagsLayout.
        super(bindingComponent, root, 3);
        this.button = btnUpdate;
        this.titleView = tvTitle;
        this.tagsLayout = tags;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.emptyText = tvEmptyText;
    }

    public abstract void setViewModel(BookingDatePickerViewModel viewModel);
}
