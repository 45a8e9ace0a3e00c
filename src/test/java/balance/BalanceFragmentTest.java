/*
 * Drives the Bonus screen under Robolectric, from the More tab through its history list into one
 * operation's bottom sheet, and checks texts and that views lie inside the host window. Both tests
 * start from bonus(), which returns the BalanceFragment shown by the HostActivity that the Bonus
 * row starts. Each click is followed by idling the main looper so that the work it posted, such as
 * a fragment transaction, runs before the next lookup. Data from the server is awaited with
 * StandIn.await before it is asserted. The second test turns the phone and looks the sheet up
 * again in the recreated activity.
 */
package balance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.nfg.wpushkinsky.R;

import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.balance2.BalanceHistoryFragment;
import app.more.MoreTabFragment;
import app.more.MoreTabFragmentTest;
import hammer.system.onsport.navigation.HostActivity;
import hammer.system.onsport.navigation.PortalActivity;
import hammer.system.onsport.widgets.TextValue;
import stub.MemberSession;
import stub.StandIn;
import util.PriceFormatter;

/**
 * The qualifiers fix the screen at 411 by 891 dp with xhdpi density, so the inWindow checks below
 * are made against a window of known size.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
public class BalanceFragmentTest {

    /** More → Bonus shows the bonus the server holds; its history lists each day's operations under that day, and an operation's details. */
    @Test
    public void theBonusOpensTheHistoryUnderItsDays() throws IOException {
        BalanceFragment bonus = bonus();
        HostActivity host = (HostActivity) bonus.requireActivity();
        // The expected text comes from the same formatter the screen uses, with 240 as the bonus
        // amount and false as the third argument, so the assertion does not depend on the locale's
        // number format.
        String expected = PriceFormatter.formatPrice(240f, RuntimeEnvironment.getApplication(), false);
        StandIn.await(() -> expected.equals(bonus.viewModel.bonusText.getValue()));
        assertEquals(expected, bonus.viewModel.bonusText.getValue());
        // The card selector must show the same formatted text as the view model's bonusText, which
        // shows the binding passes the value through unchanged.
        assertEquals(expected, bonus.binding.cardSelector.getValue().getText().toString());
        assertTrue(MemberSession.inWindow(host, bonus.binding.cardSelector.getValue()));
        assertTrue(MemberSession.inWindow(host, bonus.binding.secondaryButton));

        bonus.binding.secondaryButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The secondary button replaces the Bonus screen with the history fragment inside the same
        // HostActivity.
        BalanceHistoryFragment history = (BalanceHistoryFragment) MemberSession.shown(host);
        // Row 4 is the last expected row, so once it exists all five rows the assertions read are
        // bound.
        StandIn.await(() -> MemberSession.row(history.binding.recyclerView, 4) != null);
        // Rows 0 and 3 are day headers read from R.id.textView, and rows 1, 2 and 4 are operations
        // read from R.id.title. The operations of 02 March fill rows 1 and 2, and the Top-up falls
        // under 20 February.
        assertEquals("02 March 2024", text(history, 0, R.id.textView));
        assertEquals("Personal training", text(history, 1, R.id.title));
        assertEquals("Pool visit", text(history, 2, R.id.title));
        assertEquals("20 February 2024", text(history, 3, R.id.textView));
        assertEquals("Top-up", text(history, 4, R.id.title));
        for (int i = 0; i < 5; i++) {
            assertTrue(MemberSession.inWindow(host, MemberSession.row(history.binding.recyclerView, i)));
        }

        // The operation's details list its service, then its payer and payment, each row under the one before.
        MemberSession.row(history.binding.recyclerView, 2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The details open as a DialogFragment tagged "BottomSheet" in the history fragment's
        // child fragment manager, not in the activity's manager.
        View sheet = ((DialogFragment) history.getChildFragmentManager().findFragmentByTag("BottomSheet")).requireView();
        // The sheet is measured at an exact width of 1080 pixels with no height limit, then laid
        // out, because getTop and getBottom stay at zero until a layout pass has run.
        sheet.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        sheet.layout(0, 0, 1080, sheet.getMeasuredHeight());
        ViewGroup service = sheet.findViewById(R.id.serviceLayout);
        ViewGroup payment = sheet.findViewById(R.id.paymentLayout);
        assertEquals("Pool 45 min", ((TextValue) service.getChildAt(0)).getTitle().getText().toString());
        assertEquals(2, payment.getChildCount());
        // The first payment row's bottom must not pass the second row's top, which is how the rows
        // are shown to be stacked rather than overlapping.
        assertTrue(payment.getChildAt(0).getBottom() <= payment.getChildAt(1).getTop());
    }

    /** An operation's details come back with the same operation after turning the phone. */
    @Test
    public void operationDetailsComeBackAfterTurningThePhone() throws IOException {
        BalanceFragment bonus = bonus();
        HostActivity host = (HostActivity) bonus.requireActivity();
        bonus.binding.secondaryButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        BalanceHistoryFragment history = (BalanceHistoryFragment) MemberSession.shown(host);
        StandIn.await(() -> MemberSession.row(history.binding.recyclerView, 2) != null);
        MemberSession.row(history.binding.recyclerView, 2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View shown = ((DialogFragment) history.getChildFragmentManager().findFragmentByTag("BottomSheet")).requireView();
        // The date is read before turning so it can be compared with the restored sheet, whose
        // date text is not hard-coded here.
        String date = ((TextView) shown.findViewById(R.id.tvDate)).getText().toString();

        // MemberSession.turn returns a new HostActivity, so every view and fragment below must be
        // fetched again from it rather than reused.
        HostActivity turned = MemberSession.turn(host);
        BalanceHistoryFragment again = (BalanceHistoryFragment) MemberSession.shown(turned);
        // The sheet is found under the same tag in the recreated history fragment, which means the
        // fragment manager restored the dialog and not only the list.
        View sheet = ((DialogFragment) again.getChildFragmentManager().findFragmentByTag("BottomSheet")).requireView();
        assertEquals(date, ((TextView) sheet.findViewById(R.id.tvDate)).getText().toString());
        assertEquals("Pool visit", ((TextView) sheet.findViewById(R.id.tvTitle)).getText().toString());
        ViewGroup service = sheet.findViewById(R.id.serviceLayout);
        assertEquals("Pool 45 min", ((TextValue) service.getChildAt(0)).getTitle().getText().toString());
    }

    /** More → Bonus, signed in as the membership tests' member. */
    private static BalanceFragment bonus() throws IOException {
        // Signing in comes before the portal is built, so the portal opens for a signed-in member.
        MemberSession.signIn();
        PortalActivity portal = MemberSession.portal();
        MoreTabFragment more = (MoreTabFragment) MemberSession.tab(portal, R.id.navigation_more);
        // Clearing the application's started activities leaves only what the Bonus tap starts, so
        // the next HostActivity taken from the portal is the one opened by that tap.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        MoreTabFragmentTest.row(more, "Bonus").performClick();
        return (BalanceFragment) MemberSession.shown(MemberSession.next(portal, HostActivity.class));
    }

    /**
     * Reads the text of the view with the given id in the history row at the given position. It
     * serves day headers and operation titles alike, since only the id differs.
     */
    private static String text(BalanceHistoryFragment history, int position, int id) {
        View row = MemberSession.row(history.binding.recyclerView, position);
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
