// Written from its caller (CallbackDispatcher kind 24, the services list without a category).
package services;

import java.util.Comparator;

import app.model.Service;

/** Orders services by name, ignoring case; services without a name come last. */
public final class ServiceComparator<T extends Service> implements Comparator<T> {
    @Override
    public int compare(T first, T second) {
        String a = first.getName();
        String b = second.getName();
        if (a == null) return b == null ? 0 : 1;
        if (b == null) return -1;
        return a.compareToIgnoreCase(b);
    }
}
