// Written from its caller (ui/constructor/ResultCallbackDispatcher.java, the default kinds).
package refreshlist;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;

import app.base.BaseViewModel;
import ui.constructor.ResultCallbackDispatcher;

/**
 * A list loaded from the server and reloaded on pull to refresh. A subclass sends the request in
 * loadItems, with itemsListener() as its listener: the dispatcher clears loading, and publishes
 * a non-empty answer to items or sets refreshing for an empty one.
 */
public abstract class RefreshListViewModel<T> extends BaseViewModel {
    public final MutableLiveData<ArrayList<T>> items = new MutableLiveData<>();

    public RefreshListViewModel(Application application) {
        super(application);
    }

    public abstract void loadItems();

    /** The listener for the answer of loadItems (the dispatcher's default kind). */
    protected final ResultCallbackDispatcher itemsListener() {
        return new ResultCallbackDispatcher(27, this);
    }
}
