package listing;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import app.model.MembershipHistory;

public final class ListViewModel extends BaseViewModel {
    public final MutableLiveData<ArrayList<MembershipHistory>> items;

    public ListViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        // Created without an initial value, so observers receive nothing until a list is set.
        this.items = new MutableLiveData<>();
    }
}
