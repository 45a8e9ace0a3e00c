// Written from its caller (ui/constructor/ResultCallbackDispatcher.java kind 12, the gym picker's list).
package locker;

import java.util.Comparator;

import app.model.Gym;
import typetokens.LockerViewModel;

/**
 * Puts the gyms the picker already has picked before the others; the sort is stable, so each
 * group keeps the order it came in. Every element must be a Gym.
 */
public final class GymOrderComparator<T> implements Comparator<T> {
    private final LockerViewModel viewModel;

    public GymOrderComparator(LockerViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public int compare(T t0, T t1) {
        boolean picked0 = viewModel.selectedIds.contains(((Gym) t0).getUid());
        boolean picked1 = viewModel.selectedIds.contains(((Gym) t1).getUid());
        return Boolean.compare(picked1, picked0);
    }
}
