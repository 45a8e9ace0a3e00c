/*
 * Holds the views of a layout with an icon, a title, two buttons and a list, plus a
 * ProfileViewModel variable. A concrete subclass fills the fields through this constructor and
 * implements setViewModel to bind them.
 */
package app.binding;

import com.nfg.wpushkinsky.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import app.membership3.ProfileViewModel;

public abstract class ActionButtonsBinding extends ViewDataBinding {
    // the two tab buttons under their layout ids (self, others)
    public final MaterialButton self;
    public final MaterialButton others;
    // the list under the name MembershipListFragment reads
    public final RecyclerView recyclerView;

    public final ImageView icon;
    public final TextView titleText;
    public final MaterialButton primaryButton;
    public final RecyclerView list;
    public final MaterialButton secondaryButton;

    public ProfileViewModel mViewModel;

    /**
     * Each view is stored under two names: self is the same object as secondaryButton, others the
     * same as primaryButton, and recyclerView the same as list. Code using either name therefore
     * acts on one view. The 3 passed to the superclass is the number of observable fields the
     * binding may watch.
     */
    public ActionButtonsBinding(Object obj, View view, ImageView icon, TextView titleText, MaterialButton primaryButton, RecyclerView list, MaterialButton secondaryButton) {
        super(obj, view, 3);
        this.self = secondaryButton;
        this.others = primaryButton;
        this.recyclerView = list;
        this.icon = icon;
        this.titleText = titleText;
        this.primaryButton = primaryButton;
        this.list = list;
        this.secondaryButton = secondaryButton;
    }

    public abstract void setViewModel(ProfileViewModel profileViewModel);

    /**
     * Returns mViewModel, which is null until it is assigned.
     */
    public ProfileViewModel getViewModel() {
        return mViewModel;
    }
}
