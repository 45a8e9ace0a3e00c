package stub;

import java.io.IOException;
import java.nio.file.Paths;

/**
 * One stand-in server for the whole test run, since the app reads its URL once.
 */
public final class StandIn {
    private static ApiServer server;

    public static synchronized void start() throws IOException {
        if (server == null) {
            server = ApiServer.start(Paths.get("stubs/seed.json"));
            System.setProperty("api.base.url", server.url());
        }
    }
}
