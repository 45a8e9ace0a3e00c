package typetokens;

import android.app.Application;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.reflect.TypeToken;
import com.nfg.wpushkinsky.R;

import java.util.ArrayList;

import app.base.BaseViewModel;
import app.model.Chain;
import app.model.Gym;
import app.model.GymListRequestObject;
import app.model.RoomType;
import app.model.TrainingFormat;
import app.models.time.ItemAdapter;
import hammer.system.onsport.App;
import hammer.system.onsport.network.ApiRequest;
import hammer.system.onsport.network.RequestType;
import ui.constructor.ResultCallbackDispatcher;

/**
 * The gym picker's view model (GymPickerActivity): loads the chain's gyms (of a training format
 * and room type when given), filters them by a search text, and keeps the picked ones, at most
 * selectionLimit (a limit of 1 replaces the pick on each tap).
 */
public final class LockerViewModel extends BaseViewModel {
    public int selectionLimit = 1;
    /** True while the gym list is loading. */
    public final MutableLiveData<Boolean> isLoading = new MutableLiveData<>();
    /** Posted on every change of the picked gyms. */
    public final MutableLiveData<Boolean> selectionChanged = new MutableLiveData<>();
    /** Whether the confirm button can be used: not loading and at least one gym picked. */
    public final MutableLiveData<Boolean> buttonEnabled = new MutableLiveData<>();
    /** The loaded gyms, in the order ResultCallbackDispatcher kind 12 gives them (and caches). */
    public ArrayList<Gym> gyms = new ArrayList<>();
    /** The same gyms with the picked ones first: the list the picker shows. */
    public ArrayList<Gym> sortedGyms = new ArrayList<>();
    /** Posted with sortedGyms each time the list arrives. */
    public final MutableLiveData<ArrayList<Gym>> gymsState = new MutableLiveData<>();
    private final androidx.lifecycle.Observer<ArrayList<Gym>> gymsObserver = list -> executeSearch();
    private final androidx.databinding.Observable.OnPropertyChangedCallback loadingCallback =
            new androidx.databinding.Observable.OnPropertyChangedCallback() {
                @Override
                public void onPropertyChanged(androidx.databinding.Observable sender, int propertyId) {
                    isLoading.setValue(loading.get());
                }
            };
    public final ArrayList<String> selectedIds = new ArrayList<>();
    public final ArrayList<Gym> shownGyms = new ArrayList<>();
    public final ItemAdapter adapter;
    public final TrainingFormat gymType;
    public final RoomType roomType;

    public LockerViewModel(Application application, TrainingFormat gymType, RoomType roomType) {
        super(application);
        this.gymType = gymType;
        this.roomType = roomType;
        this.adapter = new ItemAdapter(shownGyms, R.layout.item_simple_data_picker, new ItemAdapter.ItemViewListener() {
            @Override
            public void onBindItem(View itemView, Object item, int position, ItemAdapter adapter) {
                Gym gym = (Gym) item;
                ((TextView) itemView.findViewById(R.id.title)).setText(gym.getName());
                ImageView selected = itemView.findViewById(R.id.imgSelected);
                selected.setVisibility(selectedIds.contains(gym.getUid()) ? View.VISIBLE : View.INVISIBLE);
            }

            @Override
            public void onItemClicked(View itemView, Object item, int position, ItemAdapter adapter) {
                toggle((Gym) item);
            }
        });
        loading.addOnPropertyChangedCallback(loadingCallback);
        gymsState.observeForever(gymsObserver);
        loadGyms();
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        loading.removeOnPropertyChangedCallback(loadingCallback);
        gymsState.removeObserver(gymsObserver);
    }

    public final void loadGyms() {
        Chain chain = Chain.ChainLoader.loadChain(getApplication());
        loading.set(true);
        GymListRequestObject body = new GymListRequestObject(chain != null ? chain.getCode() : null, gymType, 0);
        body.setRoomType(roomType);
        App.AppStore.getRequestQueue().add(new ApiRequest<ArrayList<Gym>>(getApplication(), RequestType.GymList,
                new TypeToken<ArrayList<Gym>>() {}.getType(), body,
                new ResultCallbackDispatcher(12, this),
                error -> {
                    loading.set(false);
                    retryAction.onErrorResponse(error);
                }));
    }

    /** Picks the gyms with these ids (the picker's preset). */
    public final void applySelectionState(ArrayList<String> ids) {
        selectedIds.clear();
        selectedIds.addAll(ids);
        adapter.notifyDataSetChanged();
        selectionChanged.setValue(true);
    }

    public final void toggle(Gym gym) {
        if (selectedIds.contains(gym.getUid())) {
            selectedIds.remove(gym.getUid());
        } else {
            if (selectionLimit == 1) {
                selectedIds.clear();
            } else if (selectedIds.size() >= selectionLimit) {
                return;
            }
            selectedIds.add(gym.getUid());
        }
        adapter.notifyDataSetChanged();
        selectionChanged.setValue(true);
    }

    public final void setButtonState() {
        buttonEnabled.setValue(!Boolean.TRUE.equals(isLoading.getValue()) && !selectedIds.isEmpty());
    }

    /** Shows every gym. */
    public final void executeSearch() {
        executeSearch(null);
    }

    /** Shows the gyms whose name or address holds the text, ignoring case; all for no text. */
    public final void executeSearch(String query) {
        shownGyms.clear();
        ArrayList<Gym> all = sortedGyms;
        if (all != null) {
            String q = query == null ? "" : query.toLowerCase();
            for (Gym gym : all) {
                if (q.isEmpty()
                        || (gym.getName() != null && gym.getName().toLowerCase().contains(q))
                        || (gym.getAddress() != null && gym.getAddress().toLowerCase().contains(q))) {
                    shownGyms.add(gym);
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    /** The picked gyms, in the order of the loaded list. */
    public final ArrayList<Gym> selectedItems() {
        ArrayList<Gym> result = new ArrayList<>();
        ArrayList<Gym> all = gyms;
        if (all != null) {
            for (Gym gym : all) {
                if (selectedIds.contains(gym.getUid())) {
                    result.add(gym);
                }
            }
        }
        return result;
    }
}
