/*
 * Sends the search text to the gyms view model's filterGyms both on each change and on submit, so
 * the list narrows as the user types. Both methods return false, leaving SearchView's own default
 * handling in place.
 */
package app.search;

import androidx.appcompat.widget.SearchView;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class SearchQueryListener implements SearchView.OnQueryTextListener {
    public final GymsFragment fragment;

    public SearchQueryListener(GymsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Throws if the query is null, keeping the Kotlin non-null contract.
        Intrinsics.checkNotNullParameter(query, "query");
        fragment.getViewModel().filterGyms(query);
        return false;
    }

    @Override
    public boolean onQueryTextChange(@NotNull String newText) {
        Intrinsics.checkNotNullParameter(newText, "newText");
        fragment.getViewModel().filterGyms(newText);
        return false;
    }
}
