// Part of the API server stand-in (ApiServer): the content of online courses and the chain's events.
// seed-courses.json holds courseContent (per course uid: its lessons and files, each with the url
// and description that fileInfo gives; a url files/<name> is the file ApiServer serves) and events (per chain code: the events, each with the
// customers registered, "participants", on the event or on each of its categories).
package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

final class CourseOperations implements ApiServer.Operations {

    @Override
    public JsonElement answer(ApiServer server, String op, JsonObject session, JsonObject body) throws ApiServer.ApiFailure {
        return switch (op) {
            case "courseInfo" -> courseInfo(server, ApiServer.authorised(session), ApiServer.text(body, "uid"));
            case "fileInfo" -> fileInfo(server, ApiServer.authorised(session), ApiServer.text(body, "uid"));
            case "eventList" -> eventList(server, ApiServer.authorised(session));
            case "registrateEvent" -> register(server, ApiServer.authorised(session), body, true);
            case "cancelRegistrationEvent" -> register(server, ApiServer.authorised(session), body, false);
            default -> null;
        };
    }

    /** [CourseContent] of the course: its lessons and files without their url and description. */
    private static JsonArray courseInfo(ApiServer server, JsonObject session, String course) {
        JsonArray answer = new JsonArray();
        JsonElement content = server.state().getAsJsonObject("courseContent").get(course);
        if (content != null) {
            for (JsonElement item : content.getAsJsonArray()) {
                JsonObject shown = item.getAsJsonObject().deepCopy();
                shown.remove("url");
                shown.remove("description");
                answer.add(shown);
            }
        }
        return answer;
    }

    /** CourseFileInfo{name, url, type, description, availableForDownload} of a lesson or file. */
    private static JsonObject fileInfo(ApiServer server, JsonObject session, String uid) throws ApiServer.ApiFailure {
        for (String course : server.state().getAsJsonObject("courseContent").keySet()) {
            for (JsonElement item : server.state().getAsJsonObject("courseContent").getAsJsonArray(course)) {
                JsonObject content = item.getAsJsonObject();
                if (uid.equals(ApiServer.text(content, "uid"))) {
                    JsonObject answer = new JsonObject();
                    for (String field : new String[] {"name", "url", "type", "description", "availableForDownload"}) {
                        answer.add(field, content.get(field));
                    }
                    // A file the stand-in serves (files/<name>) is given at its URL here.
                    if (!ApiServer.text(content, "url").contains("://")) {
                        answer.addProperty("url", server.url() + ApiServer.text(content, "url"));
                    }
                    return answer;
                }
            }
        }
        throw new ApiServer.ApiFailure(400, "No such course content: " + uid);
    }

    /**
     * GameListResponse{games}: the session chain's events, each (and each category) with registered
     * for the bound customer (an event also when one of its categories holds them), and
     * availableCount the places that registrations leave.
     */
    private static JsonObject eventList(ApiServer server, JsonObject session) {
        JsonObject customer = server.customer(session);
        JsonPrimitive uid = customer == null ? null : customer.getAsJsonObject("profile").getAsJsonPrimitive("uid");
        JsonArray games = new JsonArray();
        for (JsonElement element : events(server, session)) {
            JsonObject game = shown(element.getAsJsonObject(), uid);
            JsonArray categories = new JsonArray();
            for (JsonElement category : game.has("categories") ? game.getAsJsonArray("categories") : new JsonArray()) {
                JsonObject place = shown(category.getAsJsonObject(), uid);
                if (place.has("registered") && place.get("registered").getAsBoolean()) {
                    game.addProperty("registered", true);
                }
                categories.add(place);
            }
            game.add("categories", categories);
            games.add(game);
        }
        JsonObject answer = new JsonObject();
        answer.add("games", games);
        return answer;
    }

    /** An event or category as the client sees it: its registered flag and free places in place of its participants. */
    private static JsonObject shown(JsonObject place, JsonPrimitive customer) {
        JsonObject shown = place.deepCopy();
        JsonArray participants = (JsonArray) shown.remove("participants");
        if (participants != null) {
            shown.addProperty("registered", customer != null && participants.contains(customer));
            if (shown.has("totalCount")) {
                shown.addProperty("availableCount", String.valueOf(shown.get("totalCount").getAsInt() - participants.size()));
            }
        }
        return shown;
    }

    /**
     * ApiCommonResponse: registers the bound customer in the body's event (in its category when the
     * body names one), or cancels that (with no category named, in the event or the category that
     * holds them); an event full, closed to registration or not joined is refused.
     */
    private static JsonObject register(ApiServer server, JsonObject session, JsonObject body, boolean join) throws ApiServer.ApiFailure {
        JsonObject customer = server.customer(session);
        if (customer == null) {
            throw new ApiServer.ApiFailure(400, "Sign in to register for events");
        }
        JsonPrimitive uid = customer.getAsJsonObject("profile").getAsJsonPrimitive("uid");
        JsonObject event = null;
        for (JsonElement element : events(server, session)) {
            if (ApiServer.text(element.getAsJsonObject(), "uid").equals(ApiServer.text(body, "eventId"))) {
                event = element.getAsJsonObject();
            }
        }
        if (event == null) {
            throw new ApiServer.ApiFailure(400, "No such event");
        }
        JsonObject place = event;
        String category = ApiServer.text(body, "categoryId");
        if (!category.isEmpty()) {
            place = null;
            for (JsonElement element : event.getAsJsonArray("categories")) {
                if (category.equals(ApiServer.text(element.getAsJsonObject(), "uid"))) {
                    place = element.getAsJsonObject();
                }
            }
            if (place == null) {
                throw new ApiServer.ApiFailure(400, "No such category");
            }
        } else if (!join && !event.getAsJsonArray("participants").contains(uid)) {
            for (JsonElement element : event.getAsJsonArray("categories")) {
                if (element.getAsJsonObject().getAsJsonArray("participants").contains(uid)) {
                    place = element.getAsJsonObject();
                }
            }
        }
        JsonArray participants = place.getAsJsonArray("participants");
        if (!join) {
            if (!participants.remove(uid)) {
                throw new ApiServer.ApiFailure(400, "You are not registered for this event");
            }
        } else if (participants.contains(uid)) {
            throw new ApiServer.ApiFailure(400, "You are already registered for this event");
        } else if (!place.get("registrationIsAvailable").getAsBoolean()
                || place.has("totalCount") && participants.size() >= place.get("totalCount").getAsInt()) {
            throw new ApiServer.ApiFailure(400, "Registration for this event is closed");
        } else {
            participants.add(uid);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("result", "ok");
        return answer;
    }

    private static JsonArray events(ApiServer server, JsonObject session) {
        JsonElement events = server.state().getAsJsonObject("events").get(String.valueOf(ApiServer.chainCode(session)));
        return events == null ? new JsonArray() : events.getAsJsonArray();
    }
}
