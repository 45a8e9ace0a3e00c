package details;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

/**
 * The view model EmployeeViewModelFactory builds for kind 3 and any unlisted kind. It keeps the
 * factory's argument (the JSON or uid the screen was opened with); its callers use nothing else.
 */
public final class DetailsViewModel extends AndroidViewModel {
    public final String argument;

    public DetailsViewModel(Application application, String argument) {
        super(application);
        this.argument = argument;
    }
}
