package stub;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.google.gson.JsonObject;

import hammer.system.onsport.App;

import java.io.IOException;
import java.nio.file.Paths;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * One stand-in server for the whole test run, since the app reads its URL once.
 */
public final class StandIn implements TestEnvironmentLifecyclePlugin {
    private static ApiServer server;

    /** The request queue of the test before, whose answers must not reach the next test. */
    private static RequestQueue lastQueue;

    /** The requests of the last queue that are on the network. */
    private static final Set<Request<?>> onTheWire = ConcurrentHashMap.newKeySet();

    /** Call before each test: starts the server once, and watches this test's requests on the network. */
    public static synchronized void start() throws IOException {
        if (server == null) {
            server = ApiServer.start(Paths.get("stubs/seed.json"));
            System.setProperty("api.base.url", server.url());
        }
        RequestQueue queue = App.AppStore.getRequestQueue();
        if (lastQueue != queue) {
            queue.addRequestEventListener((request, event) -> {
                if (event == RequestQueue.RequestEvent.REQUEST_NETWORK_DISPATCH_STARTED) {
                    onTheWire.add(request);
                } else if (event == RequestQueue.RequestEvent.REQUEST_NETWORK_DISPATCH_FINISHED) {
                    onTheWire.remove(request);
                }
            });
        }
        lastQueue = queue;
    }

    /**
     * Robolectric calls this before it sets up each test's app (META-INF/services names it): the last
     * test's requests are dropped and those on the wire waited out, so none answers into the next
     * test's app (a 401 cleared its token; late banners rebound the last test's Home in its setup).
     */
    @Override
    public void onSetupApplicationState() {
        if (lastQueue != null) {
            lastQueue.cancelAll(request -> true);
            lastQueue.stop();
            long end = System.currentTimeMillis() + 5_000;
            while (!onTheWire.isEmpty() && System.currentTimeMillis() < end) {
                Thread.yield();
            }
        }
    }

    /** Volley answers on the main looper: run it until the condition holds (at most ten seconds). */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
    }

    /** The stand-in's data: a test sets up its case in it, or reads what the server now holds. */
    public static JsonObject state() {
        return server.state();
    }
}
