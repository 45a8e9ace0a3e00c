// Part of the API server stand-in (ApiServer): the operations of sign-in, profile, family accounts and loyalty (the jobs of app/signin, profile, app/family, app/loyalty, ...).
package stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class AccountOperations implements ApiServer.Operations {

    @Override
    public JsonElement answer(ApiServer server, String op, JsonObject session, JsonObject body) throws ApiServer.ApiFailure {
        return switch (op) {
            default -> null;
        };
    }
}
