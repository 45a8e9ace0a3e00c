package app.zalvetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nfg.wpushkinsky.R;

import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.model.UserProfile;
import app.models.time.CacheFileName;
import hammer.system.onsport.App;
import hammer.system.onsport.navigation.FragmentType;
import hammer.system.onsport.navigation.HostActivity;
import stub.StandIn;

/** J37: switch the session to a related customer (More row "Change account", FragmentType.ChangeUser). */
@RunWith(RobolectricTestRunner.class)
public class ChangeUserFragmentTest {

    @Before
    public void startStandIn() throws IOException {
        StandIn.start();
    }

    @Test
    public void switchesToTheRelatedCustomer() throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        try (FileOutputStream out = app.openFileOutput(CacheFileName.Chain.getValue(), Context.MODE_PRIVATE)) {
            out.write("{\"code\":1,\"name\":\"Gym Chain North\"}".getBytes(StandardCharsets.UTF_8));
        }
        App.AppStore.getPrefs().edit().putString("auth_token", "seed-token-c-1001").apply();
        Intent intent = new Intent(app, HostActivity.class);
        intent.putExtra("fragmentType", FragmentType.ChangeUser);
        intent.putExtra("bundle", new Bundle());
        HostActivity host = Robolectric.buildActivity(HostActivity.class, intent).setup().get();
        ChangeUserFragment changeUser = (ChangeUserFragment) host.getSupportFragmentManager().findFragmentById(R.id.container);

        RecyclerView list = changeUser.binding.recyclerView;
        StandIn.await(() -> {
            list.measure(0, 0);
            list.layout(0, 0, 1000, 2000);
            return list.getChildCount() > 0;
        });
        android.view.View mark = list.getChildAt(list.getChildCount() - 1);
        assertEquals("Mark Petrov", ((TextView) mark.findViewById(R.id.tvName)).getText().toString());
        assertEquals("Son", ((TextView) mark.findViewById(R.id.tvUid)).getText().toString());

        mark.performClick();
        StandIn.await(() -> !changeUser.viewModel.loading.get());

        String token = App.AppStore.getPrefs().getString("auth_token", "");
        assertNotEquals("seed-token-c-1001", token);
        assertEquals("c-1002", StandIn.state().getAsJsonObject("sessions").getAsJsonObject(token).get("customer").getAsString());
        UserProfile profile = UserProfile.Companion.load(app);
        assertEquals("c-1002", profile.getUid());
        assertEquals("Mark", profile.getFirstName());
        assertTrue(host.isFinishing());
    }
}
