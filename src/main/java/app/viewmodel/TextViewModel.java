/*
 * Holds a title and a subtitle as LiveData so a screen can observe both texts.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

public final class TextViewModel extends ViewModel {
   public final MutableLiveData<String> title = new MutableLiveData<>();
   public final MutableLiveData<String> subtitle = new MutableLiveData<>();
}
