package category;

import java.util.Comparator;

import app.model.Gym;

/** Orders gyms by name, ignoring case; gyms without a name come last. */
public final class GymComparator<T extends Gym> implements Comparator<T> {
    @Override
    public int compare(T first, T second) {
        String a = first.getName();
        String b = second.getName();
        if (a == null) return b == null ? 0 : 1;
        if (b == null) return -1;
        return a.compareToIgnoreCase(b);
    }
}
