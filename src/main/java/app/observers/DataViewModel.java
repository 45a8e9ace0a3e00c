/*
 * Holds a Service and a list of chain descriptions as LiveData for observers to watch.
 */
package app.observers;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel;

import java.util.ArrayList;

import app.model.Service;

public final class DataViewModel extends BaseViewModel {
  public DataViewModel(Application application) { super(application); }
  public final MutableLiveData<Service> stateData = new MutableLiveData<Service>();
  /**
   * state and stateData refer to one object, so a value set through either name reaches observers
   * of both; items and itemsData are paired the same way.
   */
  public final MutableLiveData<Service> state = stateData;
  public final MutableLiveData<ArrayList<AboutChainDetailsFragment.AboutChainDescription>> itemsData = new MutableLiveData<>();
  public final MutableLiveData<ArrayList<AboutChainDetailsFragment.AboutChainDescription>> items = itemsData;
}
