/*
 * Stores four views of a bound layout, namely an ActionCard, a LoadingButton, a RecyclerView and a
 * TextView. It also declares a PollQuestViewModel slot that the abstract setViewModel takes.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import hammer.system.onsport.widgets.ActionCard;
import hammer.system.onsport.widgets.LoadingButton;

import pollquest.PollQuestViewModel;

public abstract class LoadingListBinding extends ViewDataBinding {

    public final ActionCard card;

    public final LoadingButton loadingButton;

    public final RecyclerView recyclerView;

    public PollQuestViewModel viewModel;

    public final TextView titleView;

    public LoadingListBinding(Object bindingComponent, View root,
        ActionCard actionCard,
        LoadingButton btnLoadingButton,
        RecyclerView recyclerView,
        TextView textView13) {
        // Reserves four observable field slots; textView13 is stored as titleView.
        super(bindingComponent, root, 4);
        this.card = actionCard;
        this.loadingButton = btnLoadingButton;
        this.recyclerView = recyclerView;
        this.titleView = textView13;
    }

    public abstract void setViewModel(PollQuestViewModel viewModel);
}
