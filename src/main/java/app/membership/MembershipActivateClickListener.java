// Written from its caller (app/membership/MembershipAboutObserver.java): the activate action of the about screen.
package app.membership;

import android.view.View;

import app.model.Membership;
import hammer.system.onsport.screens.membership.membershipDetails.membershipAbout.MembershipAboutFragment;

/** Asks for the membership's activation; the about screen then shows the activation dialog. */
public final class MembershipActivateClickListener implements View.OnClickListener {
    public final MembershipAboutFragment fragment;
    public final Membership membership;

    public MembershipActivateClickListener(MembershipAboutFragment fragment, Membership membership) {
        this.fragment = fragment;
        this.membership = membership;
    }

    @Override
    public void onClick(View view) {
        if (fragment.viewModel != null) {
            fragment.viewModel.getGiftLiveData().setValue(membership);
        }
    }
}
