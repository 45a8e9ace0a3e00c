/*
 * Connects the notifications layout's pull-to-refresh container, list and action button to typed
 * fields. It also keeps a NotificationListViewModel handed in through setVariable or setViewModel.
 * The mapper constructor and bind make the same three id lookups and pass the results to the
 * protected constructor. executeBindings is empty, so the view model is stored and returned but
 * applied to no view here.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nfg.wpushkinsky.R;

/**
 * Binding of fragment_notifications: the notification list in a pull-to-refresh layout and the close button.
 */
public class FragmentNotificationsBinding extends ViewDataBinding {
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout;
    public final androidx.recyclerview.widget.RecyclerView notificationsList;
    public final android.view.View actionButton;
    /**
     * Public and writable; setViewModel and setVariable store it, and getViewModel returns it.
     */
    public app.notifications.NotificationListViewModel viewModel;

    protected FragmentNotificationsBinding(View root, androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout, androidx.recyclerview.widget.RecyclerView notificationsList, android.view.View actionButton) {
        // Null component and zero observed fields; the root itself is kept only by the base class.
        super((Object) null, root, 0);
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.notificationsList = notificationsList;
        this.actionButton = actionButton;
    }

    /** The form the data-binding mapper calls. */
    public FragmentNotificationsBinding(DataBindingComponent bindingComponent, View root) {
        // Ignores the component argument.
        this(root, (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) root.findViewById(R.id.swipeRefreshLayout), (androidx.recyclerview.widget.RecyclerView) root.findViewById(R.id.notificationsList), (android.view.View) root.findViewById(R.id.actionButton));
    }

    public static FragmentNotificationsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentNotificationsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attach set to false the parent only supplies layout params. A true attachToParent
        // needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.fragment_notifications, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentNotificationsBinding bind(View root) {
        // No null checks are made: an absent id leaves its field null, and a view of another class
        // throws ClassCastException.
        return new FragmentNotificationsBinding(root, (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) root.findViewById(R.id.swipeRefreshLayout), (androidx.recyclerview.widget.RecyclerView) root.findViewById(R.id.notificationsList), (android.view.View) root.findViewById(R.id.actionButton));
    }

    public app.notifications.NotificationListViewModel getViewModel() {
        return viewModel;
    }

    public void setViewModel(app.notifications.NotificationListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any NotificationListViewModel is taken, whatever variableId is; other objects and null
        // return false.
        if (variable instanceof app.notifications.NotificationListViewModel) {
            setViewModel((app.notifications.NotificationListViewModel) variable);
            return true;
        }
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
        // Schedules a rebind pass. With hasPendingBindings false and executeBindings empty, that
        // pass changes no view.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
