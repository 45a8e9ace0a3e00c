package app.feed;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

/**
 * The feed screen's view model, built by fenvetro.AppViewModelFactory (type 19). Its callers use
 * only the constructor, so it holds no state of its own.
 */
public final class FeedViewModel extends AndroidViewModel {

    public FeedViewModel(Application application) {
        super(application);
    }
}
