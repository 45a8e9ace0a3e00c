package app.selection;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;

import app.base.BaseViewModel;

/** A list of items to choose from, as app.family.ViewModelFactory builds it. */
public final class SelectionListViewModel extends BaseViewModel {
    public final MutableLiveData<ArrayList> items = new MutableLiveData<>();

    public SelectionListViewModel(Application application, ArrayList list) {
        super(application);
        items.setValue(list);
    }
}
