// Part of the API server stand-in (ApiServer): the operations of memberships, service packages, orders, payments, balance, debts, certificates and lockers.
package stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class MembershipOperations implements ApiServer.Operations {

    @Override
    public JsonElement answer(ApiServer server, String op, JsonObject session, JsonObject body) throws ApiServer.ApiFailure {
        return switch (op) {
            default -> null;
        };
    }
}
