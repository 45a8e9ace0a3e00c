// Part of the API server stand-in (ApiServer): the operations of clubs, schedule, trainers, services, bookings, visits, courses and events.
package stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class ClubOperations implements ApiServer.Operations {

    @Override
    public JsonElement answer(ApiServer server, String op, JsonObject session, JsonObject body) throws ApiServer.ApiFailure {
        return switch (op) {
            default -> null;
        };
    }
}
