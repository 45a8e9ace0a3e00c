// Part of the API server stand-in (ApiServer): the operations of the home screen, notifications, FAQ, feedback, polls and the QR pass.
package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class HomeOperations implements ApiServer.Operations {

    /** Notifications per page of notificationList. */
    private static final int PAGE = 20;

    @Override
    public JsonElement answer(ApiServer server, String op, JsonObject session, JsonObject body) throws ApiServer.ApiFailure {
        return switch (op) {
            case "notificationList" -> notificationList(server, ApiServer.authorised(session), body);
            case "readNotification" -> markNotification(server, ApiServer.authorised(session), body, "read");
            case "openNotification" -> markNotification(server, ApiServer.authorised(session), body, "opened");
            case "faqlist" -> chainList(server, "faq", ApiServer.authorised(session));
            case "feedbackData" -> chainList(server, "feedbackTopics", ApiServer.authorised(session));
            case "feedback" -> sendFeedback(server, ApiServer.authorised(session), body);
            case "pollInfo" -> pollInfo(server, ApiServer.authorised(session), body);
            case "pollList" -> pollList(server, ApiServer.authorised(session));
            case "pollAnswer" -> pollAnswer(server, ApiServer.authorised(session), body);
            case "pollComplete" -> pollComplete(server, ApiServer.authorised(session), body);
            default -> null;
        };
    }

    /**
     * [NotificationItem] of the bound customer dated before the body's date (the client sends now,
     * then the date of the last one shown), newest first, one page; empty when anonymous.
     */
    private static JsonArray notificationList(ApiServer server, JsonObject session, JsonObject body) {
        JsonArray answer = new JsonArray();
        JsonObject customer = server.customer(session);
        if (customer == null) {
            return answer;
        }
        String before = ApiServer.text(body, "date");
        List<JsonObject> older = new ArrayList<>();
        for (JsonElement note : customer.getAsJsonArray("notifications")) {
            String date = ApiServer.text(note.getAsJsonObject(), "date");
            if (before.isEmpty() || date.compareTo(before) < 0) {
                older.add(note.getAsJsonObject());
            }
        }
        older.sort((a, b) -> ApiServer.text(b, "date").compareTo(ApiServer.text(a, "date")));
        for (JsonObject note : older.subList(0, Math.min(PAGE, older.size()))) {
            JsonObject shown = note.deepCopy();
            shown.remove("opened");
            answer.add(shown);
        }
        return answer;
    }

    /** ApiCommonResponse: sets [flag] (read, opened) on the bound customer's notification noteId. */
    private static JsonObject markNotification(ApiServer server, JsonObject session, JsonObject body, String flag) throws ApiServer.ApiFailure {
        JsonObject customer = server.customer(session);
        String noteId = ApiServer.text(body, "noteId");
        if (customer != null) {
            for (JsonElement note : customer.getAsJsonArray("notifications")) {
                if (ApiServer.text(note.getAsJsonObject(), "noteId").equals(noteId)) {
                    note.getAsJsonObject().addProperty(flag, true);
                    return ok(null);
                }
            }
        }
        throw new ApiServer.ApiFailure(404, "Notification not found");
    }

    /** The list the seed keeps under [name] for the session's chain (FAQ, feedback topics); empty when it has none. */
    private static JsonArray chainList(ApiServer server, String name, JsonObject session) {
        JsonElement list = server.state().getAsJsonObject(name).get(String.valueOf(ApiServer.chainCode(session)));
        return list == null ? new JsonArray() : list.getAsJsonArray();
    }

    /**
     * SendFeedbackResponse{result, description, requestToken}: a ticket for a topic-department pair
     * the chain offers (feedbackData), kept with its sender, gym and text.
     */
    private static JsonObject sendFeedback(ApiServer server, JsonObject session, JsonObject body) throws ApiServer.ApiFailure {
        String topic = ApiServer.text(body, "requestTypeId");
        String department = ApiServer.text(body, "departmentId");
        boolean offered = false;
        for (JsonElement pair : chainList(server, "feedbackTopics", session)) {
            JsonObject item = pair.getAsJsonObject();
            offered |= ApiServer.text(item, "requestTypeId").equals(topic) && ApiServer.text(item, "departmentId").equals(department);
        }
        if (!offered) {
            throw new ApiServer.ApiFailure(400, "Unknown topic or department");
        }
        if (ApiServer.text(body, "content").isBlank()) {
            throw new ApiServer.ApiFailure(400, "The message is empty");
        }
        JsonArray tickets = server.state().getAsJsonArray("feedbackTickets");
        String token = "fb-" + (tickets.size() + 1);
        JsonObject ticket = body.deepCopy();
        ticket.addProperty("requestToken", token);
        JsonElement customer = session.get("customer");
        ticket.add("customer", customer);
        tickets.add(ticket);
        JsonObject answer = ok("Your request " + token + " has been registered");
        answer.addProperty("requestToken", token);
        return answer;
    }

    /** PollInfo{title, section, intro, outro, content} of the poll pollId of the session's chain. */
    private static JsonObject pollInfo(ApiServer server, JsonObject session, JsonObject body) throws ApiServer.ApiFailure {
        JsonObject poll = server.state().getAsJsonObject("polls").getAsJsonObject(ApiServer.text(body, "pollId"));
        if (poll == null || poll.get("chainCode").getAsInt() != ApiServer.chainCode(session)) {
            throw new ApiServer.ApiFailure(404, "Poll not found");
        }
        JsonObject answer = poll.deepCopy();
        answer.remove("chainCode");
        return answer;
    }

    /** [Poll{pollId, title, endDate, isCompleted}] of the session's chain; completed once the bound customer completed it. */
    private static JsonArray pollList(ApiServer server, JsonObject session) {
        JsonObject customer = server.customer(session);
        JsonArray answer = new JsonArray();
        for (String pollId : server.state().getAsJsonObject("polls").keySet()) {
            JsonObject poll = server.state().getAsJsonObject("polls").getAsJsonObject(pollId);
            if (poll.get("chainCode").getAsInt() != ApiServer.chainCode(session)) {
                continue;
            }
            JsonObject shown = new JsonObject();
            shown.addProperty("pollId", pollId);
            shown.add("title", poll.get("title"));
            shown.add("endDate", poll.get("endDate"));
            shown.addProperty("isCompleted", customer != null && customer.has("completedPolls")
                    && customer.getAsJsonArray("completedPolls").contains(new com.google.gson.JsonPrimitive(pollId)));
            answer.add(shown);
        }
        return answer;
    }

    /**
     * ApiCommonResponse: keeps the bound customer's answers (answerList of {variantId, answer, comment})
     * to a question of the poll, in customers.*.pollAnswers.<pollId>.<questionId>; each variant must be
     * one of the question's.
     */
    private static JsonObject pollAnswer(ApiServer server, JsonObject session, JsonObject body) throws ApiServer.ApiFailure {
        JsonObject poll = pollInfo(server, session, body);
        JsonObject customer = member(server, session);
        String questionId = ApiServer.text(body, "questionId");
        JsonObject question = null;
        for (JsonElement element : poll.getAsJsonArray("content")) {
            if (questionId.equals(ApiServer.text(element.getAsJsonObject(), "uid"))) {
                question = element.getAsJsonObject();
            }
        }
        if (question == null) {
            throw new ApiServer.ApiFailure(400, "No such question");
        }
        JsonArray given = body.has("answerList") ? body.getAsJsonArray("answerList") : new JsonArray();
        for (JsonElement answer : given) {
            boolean known = false;
            for (JsonElement variant : question.getAsJsonArray("answerList")) {
                known |= ApiServer.text(variant.getAsJsonObject(), "uid").equals(ApiServer.text(answer.getAsJsonObject(), "variantId"));
            }
            if (!known) {
                throw new ApiServer.ApiFailure(400, "No such answer");
            }
        }
        if (!customer.has("pollAnswers")) {
            customer.add("pollAnswers", new JsonObject());
        }
        JsonObject answers = customer.getAsJsonObject("pollAnswers");
        String pollId = ApiServer.text(body, "pollId");
        if (!answers.has(pollId)) {
            answers.add(pollId, new JsonObject());
        }
        answers.getAsJsonObject(pollId).add(questionId, given.deepCopy());
        return ok(null);
    }

    /** ApiCommonResponse: the bound customer completed the poll, once every question has an answer. */
    private static JsonObject pollComplete(ApiServer server, JsonObject session, JsonObject body) throws ApiServer.ApiFailure {
        JsonObject poll = pollInfo(server, session, body);
        JsonObject customer = member(server, session);
        String pollId = ApiServer.text(body, "pollId");
        JsonObject answers = customer.has("pollAnswers") ? customer.getAsJsonObject("pollAnswers").getAsJsonObject(pollId) : null;
        for (JsonElement question : poll.getAsJsonArray("content")) {
            if (answers == null || !answers.has(ApiServer.text(question.getAsJsonObject(), "uid"))) {
                throw new ApiServer.ApiFailure(400, "Answer every question first");
            }
        }
        if (!customer.has("completedPolls")) {
            customer.add("completedPolls", new JsonArray());
        }
        if (!customer.getAsJsonArray("completedPolls").contains(new com.google.gson.JsonPrimitive(pollId))) {
            customer.getAsJsonArray("completedPolls").add(pollId);
        }
        return ok(null);
    }

    private static JsonObject member(ApiServer server, JsonObject session) throws ApiServer.ApiFailure {
        JsonObject customer = server.customer(session);
        if (customer == null) {
            throw new ApiServer.ApiFailure(400, "Sign in to answer polls");
        }
        return customer;
    }

    private static JsonObject ok(String description) {
        JsonObject answer = new JsonObject();
        answer.addProperty("result", "ok");
        if (description != null) {
            answer.addProperty("description", description);
        }
        return answer;
    }
}
