/*
 * Checks how ApiRequest talks to the server. One test inspects the headers and JSON body a request
 * builds and parses an answer directly, without a queue. The other sends a request with an expired
 * token through the app's request queue. It then pumps the main looper until the 401 handling has
 * reported the error, started the portal and stored a new token. The auth token is shared state in
 * App.AppStore's preferences under "auth_token", which the headers read and the re-registration
 * replaces.
 */
package hammer.system.onsport.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.model.AppConfig;
import app.model.ConfigRequestBody;
import app.model.UserProfile;
import app.models.time.CacheFileName;
import hammer.system.onsport.App;
import hammer.system.onsport.navigation.PortalActivity;
import stub.StandIn;

@RunWith(RobolectricTestRunner.class)
public class ApiRequestTest {

    @Before
    public void startStandIn() throws IOException {
        StandIn.start();
    }

    @Test
    public void sendsOperationTokenAndBodyAndParsesTheAnswer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The token is stored before the request is built, and it must come back in the "auth-key"
        // header.
        App.AppStore.getPrefs().edit().putString("auth_token", "token-1").apply();
        ApiRequest<AppConfig> request = new ApiRequest<>(app, RequestType.Config, AppConfig.class, new ConfigRequestBody(),
                config -> { }, error -> { });

        // The "request" header names the operation ("config" for RequestType.Config). The language
        // header follows the default locale, and the brand header is fixed.
        Map<String, String> headers = request.getHeaders();
        assertEquals("config", headers.get("request"));
        assertEquals("token-1", headers.get("auth-key"));
        assertEquals(Locale.getDefault().getLanguage(), headers.get("language"));
        assertEquals("gymbrand", headers.get("brand"));
        JsonObject body = JsonParser.parseString(new String(request.getBody(), StandardCharsets.UTF_8)).getAsJsonObject();
        assertEquals("Customer", body.get("appType").getAsString());
        assertEquals("Android", body.get("systemType").getAsString());

        // A well-formed answer is parsed into AppConfig, for example a minVersion of 11400 and its
        // url.
        Response<AppConfig> answer = request.parseNetworkResponse(
                new NetworkResponse("{\"url\":\"https://club.example/app\",\"minVersion\":11400}".getBytes(StandardCharsets.UTF_8)));
        assertEquals(11400, answer.result.getMinVersion());
        assertEquals("https://club.example/app", answer.result.getUrl());
        // The unterminated JSON "[1" makes parseNetworkResponse return an unsuccessful Response
        // instead of throwing.
        assertFalse(request.parseNetworkResponse(new NetworkResponse("[1".getBytes(StandardCharsets.UTF_8))).isSuccess());
    }

    /** A 401 shows the server's description, registers the device again and reopens the portal. */
    @Test
    public void unknownTokenRegistersTheDeviceAgain() throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        // A chain is written into the Chain cache file in the app's private storage before the
        // request is sent.
        try (FileOutputStream out = app.openFileOutput(CacheFileName.Chain.getValue(), Context.MODE_PRIVATE)) {
            out.write("{\"code\":1}".getBytes(StandardCharsets.UTF_8));
        }
        App.AppStore.getPrefs().edit().putString("auth_token", "expired").apply();
        AtomicReference<String> message = new AtomicReference<>();

        // The success listener records "answered" and the error listener the error's message, so
        // message tells which path ran.
        App.AppStore.getRequestQueue().add(new ApiRequest<UserProfile>(app, RequestType.UserProfile, UserProfile.class, null,
                (Response.Listener<UserProfile>) profile -> message.set("answered"), error -> message.set(error.getMessage())));
        // The loop gives the exchange up to ten seconds, idling the main looper on each pass so
        // queued responses are delivered. It keeps the first started activity, and it exits once
        // the portal, the message and a new token are all present.
        long end = System.currentTimeMillis() + 10_000;
        Intent portal = null;
        while ((portal == null || message.get() == null || !renewed()) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (portal == null) {
                portal = shadowOf(app).getNextStartedActivity();
            }
        }

        assertEquals("Unauthorized", message.get());
        assertNotNull(portal);
        assertEquals(PortalActivity.class.getName(), portal.getComponent().getClassName());
        String token = App.AppStore.getPrefs().getString("auth_token", null);
        assertNotNull(token);
        assertNotEquals("expired", token);
        // No stored user profile is left after the 401 handling.
        assertNull(UserProfile.Companion.load(app));
    }

    /** The re-registration's answer has stored a new token. */
    private static boolean renewed() {
        // A token counts as renewed once it exists and differs from the "expired" value the test
        // planted.
        String token = App.AppStore.getPrefs().getString("auth_token", null);
        return token != null && !token.equals("expired");
    }
}
