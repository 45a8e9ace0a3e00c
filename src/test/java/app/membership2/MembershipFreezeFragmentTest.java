package app.membership2;

import static org.junit.Assert.assertEquals;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import com.nfg.wpushkinsky.R;

import java.io.IOException;
import java.time.LocalDate;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.dialog.MessageDialogFragment;
import app.model.SubscriptionStatus;
import hammer.system.onsport.navigation.FragmentType;
import hammer.system.onsport.navigation.HostActivity;
import stub.MemberSession;
import stub.StandIn;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MembershipFreezeFragmentTest {

    @Before
    public void signIn() throws IOException {
        MemberSession.signIn();
    }

    private static MembershipFreezeFragment open() {
        Bundle bundle = new Bundle();
        bundle.putString("membership_data", "{\"uid\":\"m-1\"}");
        HostActivity host = MemberSession.host(FragmentType.MembershipFreeze, bundle);
        MembershipFreezeFragment freeze = (MembershipFreezeFragment) host.getSupportFragmentManager().findFragmentById(R.id.container);
        StandIn.await(() -> "Gold 12 months".contentEquals(freeze.binding.tvName.getText()));
        return freeze;
    }

    /** Picks [day] in the calendar the date view opens. */
    private static void pick(View dateView, LocalDate day) {
        dateView.performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** J19: a week's freeze takes seven of the thirty days left; the screen turns to unfreeze. */
    @Test
    public void freezingAWeekTakesSevenDays() {
        MembershipFreezeFragment freeze = open();
        assertEquals(Integer.valueOf(30), freeze.viewModel.maxDaysLiveData.getValue());
        LocalDate start = LocalDate.now().plusDays(1);
        pick(freeze.binding.tvStartDate, start);
        pick(freeze.binding.tvEndDate, start.plusDays(6));
        assertEquals("7", freeze.binding.tvDays.getText().toString());

        freeze.binding.freezeButton.performClick();
        StandIn.await(() -> freeze.viewModel.freezeStatusLiveData.getValue() == SubscriptionStatus.frozen);
        assertEquals(Integer.valueOf(23), freeze.viewModel.maxDaysLiveData.getValue());
        assertEquals(View.VISIBLE, freeze.binding.unfreezeButton.getVisibility());
        assertEquals(View.GONE, freeze.binding.freezeButton.getVisibility());

        freeze.binding.unfreezeButton.performClick();
        StandIn.await(() -> freeze.viewModel.freezeStatusLiveData.getValue() == SubscriptionStatus.active);
        assertEquals(Integer.valueOf(30), freeze.viewModel.maxDaysLiveData.getValue());
    }

    /** J19: a freeze longer than the days left is refused with the server's reason; nothing changes. */
    @Test
    public void aFreezeLongerThanTheDaysLeftIsRefused() {
        MembershipFreezeFragment freeze = open();
        LocalDate start = LocalDate.now().plusDays(1);
        pick(freeze.binding.tvStartDate, start);
        pick(freeze.binding.tvEndDate, start.plusDays(30));
        freeze.binding.freezeButton.performClick();
        StandIn.await(() -> freeze.getChildFragmentManager().findFragmentByTag("errorDialog") != null);
        MessageDialogFragment error = (MessageDialogFragment) freeze.getChildFragmentManager().findFragmentByTag("errorDialog");
        assertEquals("Only 30 freeze days are left", error.message);
        assertEquals(View.VISIBLE, freeze.binding.freezeButton.getVisibility());
        assertEquals(Integer.valueOf(30), freeze.viewModel.maxDaysLiveData.getValue());
    }
}
