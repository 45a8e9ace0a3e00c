/*
 * Holds a gym list for observers: the constructor throws on a null application or list, then
 * publishes the list through gyms, while selectedGym starts with no value.
 */
package app.gym.list;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import app.model.MembershipGym;

public final class GymListViewModel extends BaseViewModel {

    public final MutableLiveData<ArrayList<MembershipGym>> gyms = new MutableLiveData<>();
    /**
     * Nothing in this class writes this field, so a selection only ever arrives from outside.
     */
    public final MutableLiveData<MembershipGym> selectedGym = new MutableLiveData<>();

    public GymListViewModel(Application application, ArrayList<MembershipGym> gymList) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(gymList, "gymList");
        gyms.setValue(gymList);
    }
}
