package app.observers;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel;

import java.util.ArrayList;

import app.model.Service2;

public final class DataViewModel extends BaseViewModel {
  public DataViewModel(Application application) { super(application); }
  public final MutableLiveData<Service2> stateData = new MutableLiveData<Service2>();
  /**
   * state and items are the same objects as stateData and itemsData, not copies, so either name
   * sees every update.
   */
  public final MutableLiveData<Service2> state = stateData;
  public final MutableLiveData<ArrayList<AboutChainDetailsFragment.AboutChainDescription>> itemsData = new MutableLiveData<>();
  public final MutableLiveData<ArrayList<AboutChainDetailsFragment.AboutChainDescription>> items = itemsData;
}
