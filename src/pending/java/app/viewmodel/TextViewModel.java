package app.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.b0_2;

/**
 * Title and subtitle start unset; nothing here assigns them.
 */
public final class TextViewModel extends ViewModel {
   public final b0_2<String> title = new b0_2<>();
   public final b0_2<String> subtitle = new b0_2<>();
}
