// Part of the API server stand-in (ApiServer): the operations of sign-in, profile, family accounts and loyalty (the jobs of app/signin, profile, app/family, app/loyalty, ...).
package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.UUID;

final class AccountOperations implements ApiServer.Operations {

    /** The profile fields a customer may change (changeProfile). */
    private static final String[] PERSONAL_DATA = {"firstName", "lastName", "middleName", "email", "birthDate", "gender"};

    @Override
    public JsonElement answer(ApiServer server, String op, JsonObject session, JsonObject body) throws ApiServer.ApiFailure {
        return switch (op) {
            case "countryCodeList" -> countryCodes(server);
            case "signin" -> signIn(server, ApiServer.authorised(session), body);
            case "confirmPhone" -> confirmPhone(server, ApiServer.authorised(session), body);
            case "addUserToToken" -> addUserToToken(server, ApiServer.authorised(session), body);
            case "changeUserInToken" -> changeUserInToken(server, ApiServer.authorised(session), body);
            case "signOut" -> signOut(server, ApiServer.authorised(session));
            case "changeSubscribe" -> changeSubscribe(server, ApiServer.authorised(session), body);
            case "changeProfile" -> changeProfile(server, ApiServer.authorised(session), body);
            case "relatedCustomers" -> relatedCustomers(server, ApiServer.authorised(session));
            case "getCustomer" -> searchCustomer(server, ApiServer.authorised(session), body);
            case "addNewCustomer" -> addNewCustomer(server, ApiServer.authorised(session), body);
            case "userRating" -> userRating(server, ApiServer.authorised(session));
            case "restore" -> restore(server, ApiServer.authorised(session), body);
            case "getOfferData" -> offerData(signedIn(server, ApiServer.authorised(session)));
            case "changeOfferData" -> changeOfferData(signedIn(server, ApiServer.authorised(session)), body);
            default -> null;
        };
    }

    /** [CountryCode{code, mask}]: the distinct country codes of the chains. */
    private static JsonArray countryCodes(ApiServer server) {
        JsonArray answer = new JsonArray();
        for (JsonElement chain : server.state().getAsJsonArray("chains")) {
            JsonElement code = chain.getAsJsonObject().get("countryCode");
            if (code != null && !answer.contains(code)) {
                answer.add(code);
            }
        }
        return answer;
    }

    /**
     * Auth{result, retryTime}: "texts" the seed's code to the phone (digits only) and keeps the
     * phone in the session until confirmPhone; the code may be asked again after retryTime seconds.
     */
    private static JsonObject signIn(ApiServer server, JsonObject session, JsonObject body) throws ApiServer.ApiFailure {
        String phone = digits(ApiServer.text(body, "phone"));
        if (phone.length() < 11) {
            throw new ApiServer.ApiFailure(400, "Invalid phone number");
        }
        JsonObject sms = server.state().getAsJsonObject("signIn");
        session.addProperty("pendingPhone", phone);
        JsonObject answer = new JsonObject();
        answer.addProperty("result", "ok");
        answer.add("retryTime", sms.get("retryTime"));
        return answer;
    }

    /**
     * PhoneConfirmation{token, userList, userProfile}: with the right code, a new token for the
     * phone's customer; several customers with that phone give userList to choose from (addUserToToken),
     * none a new customer who must complete the personal data.
     */
    private static JsonObject confirmPhone(ApiServer server, JsonObject session, JsonObject body) throws ApiServer.ApiFailure {
        String phone = ApiServer.text(session, "pendingPhone");
        if (phone.isEmpty()) {
            throw new ApiServer.ApiFailure(400, "No code was sent");
        }
        if (!ApiServer.text(body, "password").equals(ApiServer.text(server.state().getAsJsonObject("signIn"), "code"))) {
            throw new ApiServer.ApiFailure(400, "Wrong code");
        }
        session.remove("pendingPhone");
        JsonObject customers = server.state().getAsJsonObject("customers");
        JsonArray matches = new JsonArray();
        for (String uid : customers.keySet()) {
            if (phone.equals(ApiServer.text(customers.getAsJsonObject(uid).getAsJsonObject("profile"), "phone"))) {
                matches.add(uid);
            }
        }
        JsonObject answer = new JsonObject();
        if (matches.size() > 1) {
            String token = newSession(server, session, null);
            server.state().getAsJsonObject("sessions").getAsJsonObject(token).add("candidates", matches);
            JsonArray userList = new JsonArray();
            for (JsonElement uid : matches) {
                userList.add(simpleData(uid.getAsString(), customers.getAsJsonObject(uid.getAsString()).getAsJsonObject("profile")));
            }
            answer.addProperty("token", token);
            answer.add("userList", userList);
            return answer;
        }
        String uid = matches.isEmpty() ? newCustomer(customers, phone) : matches.get(0).getAsString();
        return userToken(server, session, uid);
    }

    /** UserToken{userProfile, token}: binds the customer chosen from confirmPhone's userList. */
    private static JsonObject addUserToToken(ApiServer server, JsonObject session, JsonObject body) throws ApiServer.ApiFailure {
        JsonArray candidates = session.getAsJsonArray("candidates");
        JsonElement uid = body.get("uid");
        if (candidates == null || uid == null || !candidates.contains(uid)) {
            throw new ApiServer.ApiFailure(400, "Customer not available for this phone");
        }
        return userToken(server, session, uid.getAsString());
    }

    /** UserToken{userProfile, token}: a new token for a customer related to the signed-in one. */
    private static JsonObject changeUserInToken(ApiServer server, JsonObject session, JsonObject body) throws ApiServer.ApiFailure {
        JsonObject customer = signedIn(server, session);
        String uid = ApiServer.text(body, "uid");
        for (JsonElement link : customer.getAsJsonArray("related")) {
            if (uid.equals(ApiServer.text(link.getAsJsonObject(), "uid"))) {
                return userToken(server, session, uid);
            }
        }
        throw new ApiServer.ApiFailure(400, "Customer is not related to the current user");
    }

    /** AuthToken{token}: the session is dropped and an anonymous one for the same device takes its place. */
    private static JsonObject signOut(ApiServer server, JsonObject session) {
        String token = newSession(server, session, null);
        server.state().getAsJsonObject("sessions").entrySet().removeIf(entry -> entry.getValue() == session);
        JsonObject answer = new JsonObject();
        answer.addProperty("token", token);
        return answer;
    }

    /** ApiCommonResponse: the opt-outs in the body (either may be absent) turn the profile's subscriptions off or on. */
    private static JsonObject changeSubscribe(ApiServer server, JsonObject session, JsonObject body) throws ApiServer.ApiFailure {
        JsonObject profile = signedIn(server, session).getAsJsonObject("profile");
        if (body.has("noSubscriptionEmail")) {
            profile.addProperty("newsletterConsent", !body.get("noSubscriptionEmail").getAsBoolean());
        }
        if (body.has("noSubscriptionSms")) {
            profile.addProperty("smsSubscribed", !body.get("noSubscriptionSms").getAsBoolean());
        }
        return ok();
    }

    /** ApiCommonResponse: the personal data in the body replace the customer's; a first and last name complete them. */
    private static JsonObject changeProfile(ApiServer server, JsonObject session, JsonObject body) throws ApiServer.ApiFailure {
        JsonObject profile = signedIn(server, session).getAsJsonObject("profile");
        for (String field : PERSONAL_DATA) {
            if (body.has(field)) {
                profile.add(field, body.get(field));
            }
        }
        if (!ApiServer.text(profile, "firstName").isBlank() && !ApiServer.text(profile, "lastName").isBlank()) {
            profile.addProperty("authStatus", "active");
            profile.addProperty("personalDataRequired", false);
        }
        return ok();
    }

    /** [SimpleData{uid, name}] of the customers related to the signed-in one. */
    private static JsonArray relatedCustomers(ApiServer server, JsonObject session) throws ApiServer.ApiFailure {
        JsonArray answer = new JsonArray();
        for (JsonElement link : signedIn(server, session).getAsJsonArray("related")) {
            String uid = ApiServer.text(link.getAsJsonObject(), "uid");
            answer.add(simpleData(uid, server.state().getAsJsonObject("customers").getAsJsonObject(uid).getAsJsonObject("profile")));
        }
        return answer;
    }

    /** [UserProfile] of the customers whose name or phone holds subStr (case-insensitive). */
    private static JsonArray searchCustomer(ApiServer server, JsonObject session, JsonObject body) throws ApiServer.ApiFailure {
        signedIn(server, session);
        String part = ApiServer.text(body, "subStr").toLowerCase();
        JsonArray answer = new JsonArray();
        JsonObject customers = server.state().getAsJsonObject("customers");
        for (String uid : customers.keySet()) {
            JsonObject profile = customers.getAsJsonObject(uid).getAsJsonObject("profile");
            String haystack = (ApiServer.text(profile, "firstName") + " " + ApiServer.text(profile, "lastName") + " " + ApiServer.text(profile, "phone")).toLowerCase();
            if (!part.isEmpty() && haystack.contains(part)) {
                answer.add(profile);
            }
        }
        return answer;
    }

    /**
     * NewCustomerResponse{uid, userCode}: a new customer with the body's personal data, linked to the
     * signed-in one's relatives (as the body's relation, else Other); a phone that is a customer's
     * already gives only error CustomerAlreadyExistPhone.
     */
    private static JsonObject addNewCustomer(ApiServer server, JsonObject session, JsonObject body) throws ApiServer.ApiFailure {
        JsonObject member = signedIn(server, session);
        JsonObject customers = server.state().getAsJsonObject("customers");
        String phone = digits(ApiServer.text(body, "phoneNumber"));
        JsonObject answer = new JsonObject();
        for (String uid : customers.keySet()) {
            if (phone.equals(ApiServer.text(customers.getAsJsonObject(uid).getAsJsonObject("profile"), "phone"))) {
                answer.addProperty("error", "CustomerAlreadyExistPhone");
                return answer;
            }
        }
        String uid = newCustomer(customers, phone);
        JsonObject profile = customers.getAsJsonObject(uid).getAsJsonObject("profile");
        profile.add("firstName", body.get("firstName"));
        profile.add("lastName", body.get("lastName"));
        profile.add("middleName", body.get("secondName"));
        profile.add("email", body.get("email"));
        profile.add("birthDate", body.get("birthdate"));
        profile.add("gender", body.get("gender"));
        profile.addProperty("authStatus", "active");
        profile.addProperty("personalDataRequired", false);
        JsonObject link = new JsonObject();
        link.addProperty("uid", uid);
        link.addProperty("relateType", ApiServer.text(body, "relation").isEmpty() ? "Other" : ApiServer.text(body, "relation"));
        member.getAsJsonArray("related").add(link);
        answer.addProperty("uid", uid);
        answer.add("userCode", profile.get("userCode"));
        return answer;
    }

    /**
     * [LoyaltyLevel] of the session's chain; the customer's level ("current") is the highest whose
     * levelPoints the customer's loyaltyPoints reach, and each condition is completed when they
     * reach its points.
     */
    private static JsonArray userRating(ApiServer server, JsonObject session) throws ApiServer.ApiFailure {
        JsonObject customer = signedIn(server, session);
        int points = customer.has("loyaltyPoints") ? customer.get("loyaltyPoints").getAsInt() : 0;
        JsonElement levels = server.state().getAsJsonObject("loyaltyLevels").get(String.valueOf(ApiServer.chainCode(session)));
        JsonArray answer = levels == null ? new JsonArray() : levels.getAsJsonArray().deepCopy();
        JsonObject current = null;
        for (JsonElement element : answer) {
            JsonObject level = element.getAsJsonObject();
            level.addProperty("current", false);
            if (level.get("levelPoints").getAsInt() <= points
                    && (current == null || level.get("levelPoints").getAsInt() > current.get("levelPoints").getAsInt())) {
                current = level;
            }
            JsonArray conditions = level.getAsJsonArray("conditions");
            for (JsonElement condition : conditions == null ? new JsonArray() : conditions) {
                condition.getAsJsonObject().addProperty("isCompleted", condition.getAsJsonObject().get("points").getAsInt() <= points);
            }
        }
        if (current != null) {
            current.addProperty("current", true);
        }
        return answer;
    }

    /** RestorePasswordResult ("active"): the phone must be the customer's (uid) of the body's chain. */
    private static JsonObject restore(ApiServer server, JsonObject session, JsonObject body) throws ApiServer.ApiFailure {
        JsonObject customer = server.state().getAsJsonObject("customers").getAsJsonObject(ApiServer.text(body, "uid"));
        if (customer == null || !digits(ApiServer.text(body, "phone")).equals(ApiServer.text(customer.getAsJsonObject("profile"), "phone"))) {
            throw new ApiServer.ApiFailure(400, "No customer with this phone");
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("result", "active");
        return answer;
    }

    private static JsonObject signedIn(ApiServer server, JsonObject session) throws ApiServer.ApiFailure {
        JsonObject customer = server.customer(session);
        if (customer == null) {
            throw new ApiServer.ApiFailure(400, "Not signed in");
        }
        return customer;
    }

    /** A new token for the device of [session], bound to [uid] (anonymous when null); the new session is stored under it. */
    private static String newSession(ApiServer server, JsonObject session, String uid) {
        String token = UUID.randomUUID().toString();
        JsonObject next = new JsonObject();
        if (uid != null) {
            next.addProperty("customer", uid);
        }
        next.add("device", session.get("device").deepCopy());
        server.state().getAsJsonObject("sessions").add(token, next);
        return token;
    }

    /** UserToken{userProfile, token}: a new token bound to [uid] and the customer's profile. */
    private static JsonObject userToken(ApiServer server, JsonObject session, String uid) {
        JsonObject answer = new JsonObject();
        answer.addProperty("token", newSession(server, session, uid));
        answer.add("userProfile", server.state().getAsJsonObject("customers").getAsJsonObject(uid).getAsJsonObject("profile"));
        return answer;
    }

    /** A customer with only a phone, who must complete the personal data. */
    private static String newCustomer(JsonObject customers, String phone) {
        int number = 1001 + customers.size();
        while (customers.has("c-" + number)) {
            number++;
        }
        String uid = "c-" + number;
        JsonObject profile = new JsonObject();
        profile.addProperty("uid", uid);
        profile.addProperty("userCode", "QR-" + uid.substring(2));
        profile.addProperty("phone", phone);
        profile.addProperty("login", phone);
        profile.addProperty("authStatus", "missingPersonalData");
        profile.addProperty("status", "active");
        profile.addProperty("personalDataRequired", true);
        profile.addProperty("smsSubscribed", false);
        profile.addProperty("newsletterConsent", false);
        JsonObject customer = new JsonObject();
        customer.add("profile", profile);
        customer.add("related", new JsonArray());
        customer.addProperty("balance", 0.0);
        customer.addProperty("bonus", 0.0);
        customer.add("debts", new JsonArray());
        customer.add("registrations", new JsonArray());
        customer.add("notifications", new JsonArray());
        customers.add(uid, customer);
        return uid;
    }

    static JsonObject simpleData(String uid, JsonObject profile) {
        JsonObject item = new JsonObject();
        item.addProperty("uid", uid);
        item.addProperty("name", (ApiServer.text(profile, "firstName") + " " + ApiServer.text(profile, "lastName")).trim());
        return item;
    }

    /** The fields of the contract data a purchase needs (changeOfferData refuses it without one). */
    private static final String[] OFFER_DATA = {"firstName", "lastName", "email", "address", "birthDate", "gender"};

    /** OfferData: what the customer saved last (changeOfferData), else her profile's names, email, birth date and gender. */
    private static JsonObject offerData(JsonObject customer) {
        if (customer.has("offerData")) {
            return customer.getAsJsonObject("offerData");
        }
        JsonObject profile = customer.getAsJsonObject("profile");
        JsonObject answer = new JsonObject();
        for (String field : new String[]{"firstName", "lastName", "email", "birthDate", "gender"}) {
            if (profile.has(field)) {
                answer.add(field, profile.get(field));
            }
        }
        answer.add("secondName", profile.get("middleName"));
        return answer;
    }

    /** ApiCommonResponse{result:"OK"} once each required field is filled; the data is kept for the next purchase. */
    private static JsonObject changeOfferData(JsonObject customer, JsonObject body) throws ApiServer.ApiFailure {
        for (String field : OFFER_DATA) {
            if (ApiServer.text(body, field).isBlank()) {
                throw new ApiServer.ApiFailure(400, "Fill in " + field);
            }
        }
        customer.add("offerData", body.deepCopy());
        JsonObject answer = new JsonObject();
        answer.addProperty("result", "OK");
        return answer;
    }

    private static JsonObject ok() {
        JsonObject answer = new JsonObject();
        answer.addProperty("result", "ok");
        return answer;
    }

    private static String digits(String text) {
        return text.replaceAll("\\D", "");
    }
}
