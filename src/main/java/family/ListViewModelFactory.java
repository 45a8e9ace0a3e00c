/*
 * Gives a ViewModelProvider a view model built over an application and a list of SimpleData items.
 * create checks kind and the requested class together, then passes both stored values to the new
 * SimpleDataViewModel.
 */
package family;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.ArrayList;

import app.model.SimpleData;
import simpledata.SimpleDataViewModel;

/** Makes a view model over a list of items, chosen by kind: 3 = SimpleDataViewModel (simple-data picker). */
public final class ListViewModelFactory implements ViewModelProvider.Factory {
    public final Application application;
    public final ArrayList<SimpleData> items;
    public final int kind;

    public ListViewModelFactory(Application application, ArrayList<SimpleData> items, int kind) {
        this.application = application;
        this.items = items;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // Any other kind, or a class that SimpleDataViewModel cannot be assigned to, falls through
        // to the exception.
        if (kind == 3 && modelClass.isAssignableFrom(SimpleDataViewModel.class)) {
            return (T) new SimpleDataViewModel(application, items);
        }
        throw new IllegalArgumentException("unknown view model");
    }
}
