package app.picker;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;

import app.base.BaseViewModel;

/** A list of items to choose from, as app.family.ViewModelFactory builds it. */
public final class ListPickerViewModel extends BaseViewModel {
    public final MutableLiveData<ArrayList> items = new MutableLiveData<>();

    public ListPickerViewModel(Application application, ArrayList list) {
        super(application);
        items.setValue(list);
    }
}
