/*
 * Receives a list of filter Tag objects from a filter sheet.
 */
package filters;

import app.model.Tag;

import java.util.ArrayList;

public interface FilterListener {
    void onFiltersChanged(ArrayList<Tag> arrayList);
}
