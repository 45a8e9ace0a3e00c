package stub;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.nfg.wpushkinsky.R;

import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.model.Payment;
import app.models.time.CacheFileName;
import hammer.system.onsport.App;
import hammer.system.onsport.navigation.FragmentType;
import hammer.system.onsport.navigation.HostActivity;
import hammer.system.onsport.navigation.PortalActivity;
import hammer.system.onsport.network.ApiRequestKt;
import hammer.system.onsport.screens.payment.PaymentActivity;
import hammer.system.onsport.screens.splashScreen.SplashScreenActivity;

/**
 * The membership tests' signed-in members of chain 1 (seed-membership.json), whose memberships,
 * debts and balance only these tests change: c-2001, and c-2003, whose debt a test pays.
 */
public final class MemberSession {

    public static void signIn() throws IOException {
        signIn("c-2001");
    }

    public static void signIn(String customer) throws IOException {
        StandIn.start();
        Application app = RuntimeEnvironment.getApplication();
        try (FileOutputStream out = app.openFileOutput(CacheFileName.Chain.getValue(), Context.MODE_PRIVATE)) {
            out.write("{\"code\":1,\"name\":\"Gym Chain North\",\"currencySymbol\":\"₽\"}".getBytes(StandardCharsets.UTF_8));
        }
        App.AppStore.getPrefs().edit().putString("auth_token", "seed-token-" + customer).apply();
    }

    /** The main screen as the splash leaves it for the member signed in. */
    public static PortalActivity portal() {
        // The splash loads and saves the profile (the More tab reads its auth status) before it opens the portal.
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        StandIn.await(splash::isFinishing);
        return next(splash, PortalActivity.class);
    }

    /** Taps the bottom navigation's [itemId] and gives the fragment the tab shows. */
    public static Fragment tab(PortalActivity portal, int itemId) {
        ((BottomNavigationView) portal.findViewById(R.id.bottomNavigation)).setSelectedItemId(itemId);
        shadowOf(Looper.getMainLooper()).idle();
        return portal.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** The activity that [from] started last (for a result or not), built from its intent as the system would. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (!type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("started " + intent.getComponent().getClassName() + ", not " + type.getName());
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Turns the phone: [activity] is re-created, and the new one of its class is returned once resumed. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T turn(T activity) {
        activity.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        return (T) ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).stream()
                .filter(a -> a.getClass() == activity.getClass()).findFirst().get();
    }

    /** Pays [payment] by the selected card: the bank's form comes back paid (the test's own say) and the screen closes. */
    public static void payByCard(PaymentActivity payment) {
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        payment.findViewById(R.id.btnAction).performClick();
        StandIn.await(() -> shadowOf(payment).peekNextStartedActivity() != null);
        Intent form = shadowOf(payment).getNextStartedActivity();
        Payment sent = ApiRequestKt.getGson().fromJson(form.getStringExtra("paymentObject"), Payment.class);
        MembershipOperations.markPaid(sent.getOrderId());
        shadowOf(payment).receiveResult(form, Activity.RESULT_OK, new Intent().putExtra("orderId", sent.getOrderId()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        StandIn.await(payment::isFinishing);
    }

    /** The fragment a HostActivity shows. */
    public static Fragment shown(Activity host) {
        return ((HostActivity) host).getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** HostActivity showing the screen of [type], started the way the app starts it. */
    public static HostActivity host(FragmentType type, Bundle bundle) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HostActivity.class);
        intent.putExtra("fragmentType", type);
        intent.putExtra("bundle", bundle);
        return Robolectric.buildActivity(HostActivity.class, intent).setup().get();
    }

    /** The [position]th row of [list] once laid out, or null while it has fewer rows. */
    public static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 4000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    /** Whether [view] is laid out with a non-empty size inside [activity]'s window of 1080x1920, drawn afresh. */
    public static boolean inWindow(Activity activity, View view) {
        View decor = activity.getWindow().getDecorView();
        relayout(decor);
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return view.isShown() && view.getWidth() > 0 && view.getHeight() > 0
                && at[0] >= 0 && at[1] >= 0 && at[0] + view.getWidth() <= 1080 && at[1] + view.getHeight() <= 1920;
    }

    private static void relayout(View view) {
        view.forceLayout();
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                relayout(((android.view.ViewGroup) view).getChildAt(i));
            }
        }
    }
}
