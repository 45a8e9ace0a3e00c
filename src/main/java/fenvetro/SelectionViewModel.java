/*
 * Holds a list of services and one selected service in LiveData; both stay empty until set from
 * outside this class.
 */
package fenvetro;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import app.model.Service;

public final class SelectionViewModel extends BaseViewModel {
    public final MutableLiveData<ArrayList<Service>> itemsLiveData = new MutableLiveData<>();
    /**
     * The same object as itemsLiveData under a raw type, so observers of either name see the same
     * writes; selected mirrors selectedLiveData the same way.
     */
    public final MutableLiveData items = itemsLiveData;
    public final MutableLiveData<Service> selectedLiveData = new MutableLiveData<>();
    public final MutableLiveData selected = selectedLiveData;

    public SelectionViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
    }
}
