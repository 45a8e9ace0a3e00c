// Written from its caller (ObserverDispatcher kind 23, the customer registration errors).
package base;

import android.content.Context;
import android.widget.Toast;

/** Short messages shown to the user. */
public final class MessageHelper {
    private MessageHelper() {
    }

    /** Shows message as a long toast. */
    public static void showMessage(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }
}
