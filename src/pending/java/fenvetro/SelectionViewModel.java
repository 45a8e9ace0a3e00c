package fenvetro;

import android.app.Application;

import androidx.lifecycle.b0_2;

import app.base.BaseViewModel;

import java.util.ArrayList;

import mf.Intrinsics;

import app.model.Service2;

/**
 * Holds the item list and the chosen item for a selection screen.
 */
public final class SelectionViewModel extends BaseViewModel {
    public final b0_2<ArrayList<Service2>> itemsLiveData = new b0_2<>();
    /**
     * Same object as itemsLiveData under a second name, without its type argument; selected
     * mirrors selectedLiveData the same way.
     */
    public final b0_2 items = itemsLiveData;
    public final b0_2<Service2> selectedLiveData = new b0_2<>();
    public final b0_2 selected = selectedLiveData;

    public SelectionViewModel(Application application) {
        super(application);
        Intrinsics.g(application, "application");
    }
}
