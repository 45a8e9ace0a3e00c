package app.base;

import androidx.lifecycle.Observer;

import app.notifications.NotificationListFragment;

/**
 * Observers of fragments' view-model flags; the kind tells which. Kind 29: the notification
 * list's page load (refreshing2) ended, so the pull-to-refresh spinner stops. Kind 11: the
 * change-user screen's switch is stored; ObserverDispatcher's kind 11 goes back.
 */
public final class FragmentObserver implements Observer<Object> {
    public final int kind;
    public final Object fragment;

    public FragmentObserver(int kind, Object fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object value) {
        switch (kind) {
            case 29: {
                NotificationListFragment owner = (NotificationListFragment) fragment;
                if (Boolean.FALSE.equals(value)) {
                    owner.binding.swipeRefreshLayout.setRefreshing(false);
                }
                return;
            }
            case 11:
                new ObserverDispatcher(11, fragment).onChanged(value);
                return;
            default:
        }
    }
}
