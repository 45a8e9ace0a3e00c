package simpledata;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import com.nfg.wpushkinsky.R;

import java.util.ArrayList;

import app.base.BaseViewModel;
import app.model.SimpleData;
import app.models.time.ItemAdapter;
import util.PriceFormatter;

/**
 * The simple-data picker's view model: the items to choose from, the uids chosen (at most
 * selectionLimit; a limit of 1 replaces the choice on each tap), and the result. Done posts the
 * result intent, holding the chosen uids as a JSON list under "uidList" (as the list pickers'
 * callers read it).
 */
public final class SimpleDataViewModel extends BaseViewModel {
    public final ArrayList<SimpleData> items;
    public final MutableLiveData<ArrayList<SimpleData>> itemsLiveData = new MutableLiveData<>();
    public final ArrayList<String> selectedUids = new ArrayList<>();
    public int selectionLimit = 100;
    public final MutableLiveData<Intent> finishEvent = new MutableLiveData<>();
    public final MutableLiveData<NavigationEvent> navigationEvent = new MutableLiveData<>();
    public final ItemAdapter adapter;

    /** A request to leave the picker; goBack true means without a result. */
    public static final class NavigationEvent {
        public final boolean goBack;

        public NavigationEvent(boolean goBack) {
            this.goBack = goBack;
        }

        public boolean getGoBack() {
            return goBack;
        }
    }

    public SimpleDataViewModel(Application application, ArrayList<SimpleData> items) {
        super(application);
        this.items = items;
        this.adapter = new ItemAdapter(items, R.layout.item_simple_data_picker, new ItemAdapter.ItemViewListener() {
            @Override
            public void onBindItem(View itemView, Object item, int position, ItemAdapter adapter) {
                SimpleData data = (SimpleData) item;
                ((TextView) itemView.findViewById(R.id.title)).setText(data.getName());
                ImageView selected = itemView.findViewById(R.id.imgSelected);
                selected.setVisibility(isSelected(data) ? View.VISIBLE : View.INVISIBLE);
            }

            @Override
            public void onItemClicked(View itemView, Object item, int position, ItemAdapter adapter) {
                toggle((SimpleData) item);
            }
        });
        itemsLiveData.setValue(items);
    }

    public final boolean isSelected(SimpleData item) {
        return selectedUids.contains(item.getUid());
    }

    public final void toggle(SimpleData item) {
        if (selectedUids.contains(item.getUid())) {
            selectedUids.remove(item.getUid());
        } else {
            if (selectionLimit == 1) {
                selectedUids.clear();
            } else if (selectedUids.size() >= selectionLimit) {
                return;
            }
            selectedUids.add(item.getUid());
        }
        adapter.notifyDataSetChanged();
    }

    /** Posts the result: the chosen uids under "uidList". */
    public final void onDone() {
        Intent intent = new Intent();
        intent.putExtra("uidList", PriceFormatter.toJson(new ArrayList<>(selectedUids)));
        finishEvent.setValue(intent);
    }

    /** Leaves without a result. */
    public final void goBack() {
        navigationEvent.setValue(new NavigationEvent(true));
    }
}
