// Part of the API server stand-in (ApiServer): the operations of the home screen, notifications, FAQ, feedback, polls and the QR pass.
package stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class HomeOperations implements ApiServer.Operations {

    @Override
    public JsonElement answer(ApiServer server, String op, JsonObject session, JsonObject body) throws ApiServer.ApiFailure {
        return switch (op) {
            default -> null;
        };
    }
}
