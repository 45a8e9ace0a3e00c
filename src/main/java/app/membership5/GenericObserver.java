/*
 * Casts each value to the type its kind expects: an ArrayList for kind 0, a UserProfile for kind 1
 * and a String for any other kind.
 */
package app.membership5;

import android.util.Log;

import androidx.lifecycle.Observer;

import java.util.ArrayList;

import app.model.UserProfile;

/** Observer shared by several screens; {@code kind} selects how the value is handled. */
public final class GenericObserver implements Observer {

    public final int kind;

    public GenericObserver(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onChanged(Object value) {
        // Only the default branch does more than cast, logging the message at debug level under
        // the tag ERROR; a non-null value of the wrong type throws ClassCastException in any
        // branch.
        switch (kind) {
            case 0: {
                ArrayList items = (ArrayList) value;
                int i = MembershipPriceListFragment.DEFAULT_FLAG;
                return;
            }
            case 1: {
                UserProfile profile = (UserProfile) value;
                int i = MembershipPriceListFragment.DEFAULT_FLAG;
                return;
            }
            default: {
                String message = (String) value;
                int i = MembershipPriceListFragment.DEFAULT_FLAG;
                Log.d("ERROR", message);
                return;
            }
        }
    }
}
