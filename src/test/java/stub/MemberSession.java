package stub;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.models.time.CacheFileName;
import hammer.system.onsport.App;
import hammer.system.onsport.navigation.FragmentType;
import hammer.system.onsport.navigation.HostActivity;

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
}
