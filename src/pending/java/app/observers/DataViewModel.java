package app.observers;

import android.app.Application;

import androidx.lifecycle.b0_2;

import app.base.BaseViewModel;

import java.util.ArrayList;

import app.model.Service2;

public final class DataViewModel extends BaseViewModel {
  public DataViewModel(Application application) { super(application); }
  public final b0_2<Service2> stateData = new b0_2<Service2>();
  /**
   * state and items are the same objects as stateData and itemsData, not copies, so either name
   * sees every update.
   */
  public final b0_2<Service2> state = stateData;
  public final b0_2<ArrayList<FenveTro.FenveTroDescription>> itemsData = new b0_2<>();
  public final b0_2<ArrayList<FenveTro.FenveTroDescription>> items = itemsData;
}
