/*
 * Holds, in live data, an ItemAdapter that shows the given accounts with the family-account row
 * layout; each row is bound and clicked through FamilyAccountPickerCallbacks.
 */
package app.family;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel;
import app.model.SimpleData;
import app.models.time.ItemAdapter;

import com.nfg.wpushkinsky.R;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class FamilyAccountPickerViewModel extends BaseViewModel {
    public final MutableLiveData<ItemAdapter> adapter;

    public FamilyAccountPickerViewModel(Application application, ArrayList<SimpleData> arrayList) {
        super(application);
        // Throws on a null application or list before any state is built; the second check reports
        // the list as userList.
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(arrayList, "userList");
        // The adapter starts on an empty list and gets userList only after it has been handed to
        // the live data.
        ArrayList<Object> arrayList2 = new ArrayList<>();
        ItemAdapter itemAdapter = new ItemAdapter(arrayList2, R.layout.item_family_account_picker, new FamilyAccountPickerCallbacks());
        this.adapter = new MutableLiveData<>();
        // setValue must run on the main thread, so this view model has to be built there.
        this.adapter.setValue(itemAdapter);
        itemAdapter.setItems(arrayList);
    }
}
