/*
 * Holds the state for picking one user from a list. An ItemAdapter, published through
 * adapterLiveData, draws each SimpleData as a row, and a tick marks the selected user. Clicking a
 * row stores it as selectedUser and redraws every row, so the tick moves. selectedLiveData and
 * finishLiveData are created with no value.
 */
package app.accountselect;

import android.app.Application;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import app.models.time.ItemAdapter;
import app.base.BaseViewModel;
import hammer.system.onsport.navigation.FragmentType;
import app.model.SimpleData;

import com.nfg.wpushkinsky.R;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
public final class UserPickerViewModel extends BaseViewModel {
    public final MutableLiveData<ItemAdapter> adapterLiveData;
    public final MutableLiveData<Boolean> finishLiveData;
    public final MutableLiveData<FragmentType> selectedLiveData;
    /**
     * Matched against rows by uid, not by reference. It starts as the first user in the list.
     */
    public SimpleData selectedUser;

    public UserPickerViewModel(Application application, String phone, ArrayList<SimpleData> userList) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(phone, "phone");
        Intrinsics.checkNotNullParameter(userList, "userList");
        MutableLiveData<String> b0Var = new MutableLiveData<>();
        this.selectedLiveData = new MutableLiveData<>();
        this.finishLiveData = new MutableLiveData<>();
        ItemAdapter.ItemViewListener listener = new ItemAdapter.ItemViewListener() {
            @Override // app.models.time.ItemAdapter.ItemViewListener
            public void onBindItem(View view, Object obj, int i10, ItemAdapter adapter) {
                ImageView imageView;
                Intrinsics.checkNotNullParameter(adapter, "adapter");
                SimpleData item = (SimpleData) obj;
                ((TextView) view.findViewById(R.id.title)).setText(item.getName());
                // 0 is View.VISIBLE. The 4 set below is View.INVISIBLE, which hides the tick but
                // keeps its space in the layout.
                int visibility = 0;
                // The top separator shows only on middle rows. With 3 items only index 1 shows it.
                if (i10 > 0 && adapter.getItems().size() - 1 != i10) {
                    view.findViewById(R.id.separatorTop).setVisibility(View.VISIBLE);
                } else {
                    view.findViewById(R.id.separatorTop).setVisibility(View.GONE);
                }
                UserPickerViewModel userPickerViewModel = UserPickerViewModel.this;
                SimpleData simpleData = userPickerViewModel.selectedUser;
                // With no selected user, this row's tick visibility is left untouched.
                if (simpleData != null) {
                    if (Intrinsics.areEqual(simpleData.getUid(), item.getUid())) {
                        imageView = (ImageView) view.findViewById(R.id.imgSelected);
                    } else {
                        imageView = (ImageView) view.findViewById(R.id.imgSelected);
                        visibility = 4;
                    }
                    imageView.setVisibility(visibility);
                }
                // Rounds corners by position: a lone row is rounded all round, the first row on
                // top, the last row on the bottom, and middle rows get plain white. With 3 items,
                // index 0 is top, index 1 is white and index 2 is bottom.
                view.setBackgroundResource(adapter.getItems().size() == 1 ? R.drawable.background_rounded16 : i10 == 0 ? R.drawable.background_rounded16_top : adapter.getItems().size() - 1 == i10 ? R.drawable.background_rounded16_bottom : R.color.white);
            }

            @Override // app.models.time.ItemAdapter.ItemViewListener
            public void onItemClicked(View view, Object obj, int i10, ItemAdapter adapter) {
                // notifyDataSetChanged rebinds every row, so the old row hides its tick and the
                // new one shows it.
                UserPickerViewModel.this.selectedUser = (SimpleData) obj;
                adapter.notifyDataSetChanged();
            }
        };
        ItemAdapter itemAdapter = new ItemAdapter(new ArrayList(), R.layout.item_simple_data_picker, listener);
        MutableLiveData<ItemAdapter> b0Var2 = new MutableLiveData<>();
        this.adapterLiveData = b0Var2;
        b0Var.setValue(phone);
        b0Var2.setValue(itemAdapter);
        // An empty userList makes get(0) throw IndexOutOfBoundsException, so callers must pass at
        // least one user. selectedUser is set before setItems, so any binding the items trigger
        // already sees a selection.
        this.selectedUser = userList.get(0);
        itemAdapter.setItems(userList);
    }
}
