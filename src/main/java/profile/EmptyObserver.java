/*
 * Receives LiveData values and drops them. Type 0 expects a LocalSettings and any other type a
 * List, so a value of another class throws ClassCastException, while null passes.
 */
package profile;

import androidx.lifecycle.Observer;

import java.util.List;

import app.model.LocalSettings;

// Observers whose updates need no handling beyond the type check.
public final class EmptyObserver implements Observer<Object> {
    public final int type;

    public EmptyObserver(int type) {
        this.type = type;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0:
                LocalSettings localSettings = (LocalSettings) obj;
                return;
            default:
                List list = (List) obj;
                return;
        }
    }
}
