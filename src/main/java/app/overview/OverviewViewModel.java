package app.overview;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

/**
 * The overview screen's view model, built by fenvetro.AppViewModelFactory (type 2). Its callers use
 * only the constructor, so it holds no state of its own.
 */
public final class OverviewViewModel extends AndroidViewModel {

    public OverviewViewModel(Application application) {
        super(application);
    }
}
