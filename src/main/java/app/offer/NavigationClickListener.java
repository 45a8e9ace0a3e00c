/*
 * Handles two clicks on the offer data screen, chosen by kind. Kind 0 goes back through the
 * hosting activity; any other kind opens the fragment's birth date picker.
 */
package app.offer;

import android.view.View;

import androidx.activity.ComponentActivity;

import kotlin.jvm.internal.Intrinsics;

public final class NavigationClickListener implements android.view.View.OnClickListener {
    public final int kind;
    public final OfferDataFragment fragment;

    public NavigationClickListener(OfferDataFragment offerDataFragment, int i) {
        this.kind = i;
        this.fragment = offerDataFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        OfferDataFragment offerDataFragment = this.fragment;
        switch (i) {
            case 0: {
                int none = OfferDataFragment.NONE;
                Intrinsics.checkNotNullParameter(offerDataFragment, "this$0");
                ComponentActivity activity = offerDataFragment.getActivity();
                // getActivity returns null when the fragment is not attached to an activity; the
                // tap is then ignored.
                if (activity != null) {
                    activity.onBackPressed();
                }
                return;
            }
            default: {
                int none = OfferDataFragment.NONE;
                Intrinsics.checkNotNullParameter(offerDataFragment, "this$0");
                offerDataFragment.showBirthDatePicker();
                return;
            }
        }
    }
}
