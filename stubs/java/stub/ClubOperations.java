// Part of the API server stand-in (ApiServer): the operations of clubs, schedule, trainers, services, bookings, visits, courses and events.
// The seed (seed-club.json) holds the gyms' load, the trainers, the services and the weekly
// classes; a class takes place on each of its weekdays, and one day's class is named
// "<class uid>@<yyyy-MM-dd>". A booking is a registration of the customer (customers.*.registrations,
// which generalCache's nearestService reads too): it takes a place of that day's class, shows in
// gymSchedule (recorded) and in userActivity, and a priced class leaves an unpaid debt.
package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;

final class ClubOperations implements ApiServer.Operations {

    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");

    @Override
    public JsonElement answer(ApiServer server, String op, JsonObject session, JsonObject body) throws ApiServer.ApiFailure {
        return switch (op) {
            case "gymList" -> gymList(server, session, body);
            case "gymInfo" -> gym(server, ApiServer.text(body, "uid"), ApiServer.authorised(session));
            case "gymLoading" -> gymLoading(server, ApiServer.authorised(session), body);
            case "gymSchedule" -> gymSchedule(server, ApiServer.authorised(session), body);
            case "scheduleRegistration" -> scheduleRegistration(server, ApiServer.authorised(session), body);
            case "userActivity" -> userActivity(server, ApiServer.authorised(session), body);
            case "eventInfo" -> eventInfo(server, ApiServer.authorised(session), body);
            case "employeeList" -> employeeList(server, ApiServer.authorised(session), body);
            case "employeeInfo" -> employee(server, ApiServer.authorised(session), ApiServer.text(body, "uid"));
            case "productList" -> productList(server, ApiServer.authorised(session), body);
            case "myCourses" -> myCourses(server, ApiServer.authorised(session), body);
            case "productInfo" -> productInfo(server, session, ApiServer.text(body, "uid"));
            default -> null;
        };
    }

    /** The gyms of the body's chain (or the session's), of the body's type when it names one. */
    private static JsonArray gymList(ApiServer server, JsonObject session, JsonObject body) {
        int chain = body.has("chain") && !body.get("chain").isJsonNull() ? body.get("chain").getAsInt()
                : session == null ? 0 : ApiServer.chainCode(session);
        String type = ApiServer.text(body, "type");
        JsonArray answer = new JsonArray();
        for (JsonElement gym : server.gyms(chain)) {
            if (type.isEmpty() || type.equals(ApiServer.text(gym.getAsJsonObject(), "type"))) {
                answer.add(gym);
            }
        }
        return answer;
    }

    /** A gym of the session's chain by uid. */
    private static JsonObject gym(ApiServer server, String uid, JsonObject session) throws ApiServer.ApiFailure {
        for (JsonElement gym : server.gyms(ApiServer.chainCode(session))) {
            if (uid.equals(ApiServer.text(gym.getAsJsonObject(), "uid"))) {
                return gym.getAsJsonObject();
            }
        }
        throw new ApiServer.ApiFailure(400, "No such club: " + uid);
    }

    private static JsonObject gymLoading(ApiServer server, JsonObject session, JsonObject body) throws ApiServer.ApiFailure {
        String uid = ApiServer.text(body, "uid");
        gym(server, uid, session);
        JsonElement number = server.state().getAsJsonObject("gymLoad").get(uid);
        JsonObject answer = new JsonObject();
        answer.addProperty("number", number == null ? 0 : number.getAsInt());
        return answer;
    }

    /** The classes of the body's gyms that start within [startDate, endDate], by service, trainer or docId when given. */
    private static JsonArray gymSchedule(ApiServer server, JsonObject session, JsonObject body) throws ApiServer.ApiFailure {
        LocalDateTime from = date(ApiServer.text(body, "startDate"));
        LocalDateTime to = date(ApiServer.text(body, "endDate"));
        String service = ApiServer.text(body, "serviceDescriptionId");
        String employee = ApiServer.text(body, "employeeId");
        String docId = ApiServer.text(body, "docId");
        JsonArray gyms = body.has("gymList") ? body.getAsJsonArray("gymList") : new JsonArray();
        JsonArray answer = new JsonArray();
        for (LocalDate day = from.toLocalDate(); !day.isAfter(to.toLocalDate()); day = day.plusDays(1)) {
            for (JsonElement element : server.state().getAsJsonArray("classes")) {
                JsonObject template = element.getAsJsonObject();
                LocalDateTime start = day.atTime(LocalTime.parse(ApiServer.text(template, "time")));
                if (!gyms.contains(template.get("gym")) || !runsOn(template, day) || start.isBefore(from) || start.isAfter(to)
                        || !service.isEmpty() && !service.equals(ApiServer.text(template, "service"))
                        || !employee.isEmpty() && !employee.equals(ApiServer.text(template, "employee"))
                        || !docId.isEmpty() && !docId.equals(docId(template, day))) {
                    continue;
                }
                answer.add(schedule(server, session, template, day));
            }
        }
        return answer;
    }

    /** reserve: the customer takes a place of the day's class; cancel: gives it back. */
    private static JsonObject scheduleRegistration(ApiServer server, JsonObject session, JsonObject body) throws ApiServer.ApiFailure {
        JsonObject customer = server.customer(session);
        if (customer == null) {
            throw new ApiServer.ApiFailure(400, "Sign in to book a class");
        }
        String docId = ApiServer.text(body, "docId");
        int at = docId.lastIndexOf('@');
        JsonObject template = at < 0 ? null : classOf(server, docId.substring(0, at));
        LocalDate day;
        try {
            day = at < 0 ? null : LocalDate.parse(docId.substring(at + 1));
        } catch (DateTimeParseException e) {
            day = null;
        }
        if (template == null || day == null || !runsOn(template, day)) {
            throw new ApiServer.ApiFailure(400, "No such class: " + docId);
        }
        JsonArray registrations = customer.getAsJsonArray("registrations");
        JsonObject registration = registration(customer, docId);
        boolean paid = template.has("price");
        if ("cancel".equals(ApiServer.text(body, "type"))) {
            if (registration == null) {
                throw new ApiServer.ApiFailure(400, "You are not booked for this class");
            }
            registrations.remove(registration);
            JsonObject debt = debt(customer, docId);
            if (debt != null) {
                customer.getAsJsonArray("debts").remove(debt);
            }
            paid = false;
        } else {
            if (registration != null) {
                throw new ApiServer.ApiFailure(400, "You are already booked for this class");
            }
            if (!start(template, day).isAfter(LocalDateTime.now())) {
                throw new ApiServer.ApiFailure(400, "Booking for this class is closed");
            }
            if (places(server, template, docId) <= 0) {
                throw new ApiServer.ApiFailure(400, "No places left");
            }
            registrations.add(newRegistration(server, session, template, day));
            if (paid) {
                customer.getAsJsonArray("debts").add(newDebt(server, session, customer, template, day));
            }
        }
        JsonObject service = new JsonObject();
        service.add("customer", customer.getAsJsonObject("profile").get("uid"));
        service.addProperty("docId", docId);
        service.addProperty("docType", "group");
        JsonArray services = new JsonArray();
        services.add(service);
        JsonObject answer = new JsonObject();
        answer.addProperty("pageType", paid ? "payment" : "activity");
        answer.add("services", services);
        return answer;
    }

    /** The customer's registrations that start within [startDate, endDate], as UserActivity. */
    private static JsonArray userActivity(ApiServer server, JsonObject session, JsonObject body) throws ApiServer.ApiFailure {
        JsonArray answer = new JsonArray();
        JsonObject customer = server.customer(session);
        if (customer == null) {
            return answer;
        }
        LocalDateTime from = date(ApiServer.text(body, "startDate"));
        LocalDateTime to = date(ApiServer.text(body, "endDate"));
        for (JsonElement element : customer.getAsJsonArray("registrations")) {
            JsonObject registration = element.getAsJsonObject();
            LocalDateTime start = date(ApiServer.text(registration, "startDate"));
            if (start.isBefore(from) || start.isAfter(to)) {
                continue;
            }
            JsonObject activity = new JsonObject();
            for (String name : new String[] {"startDate", "endDate", "gym", "room", "employee", "docId", "docType"}) {
                activity.add(name, registration.get(name));
            }
            JsonObject service = registration.getAsJsonObject("service");
            JsonObject line = new JsonObject();
            line.addProperty("debt", debt(customer, ApiServer.text(registration, "docId")) != null);
            line.add("name", service.get("name"));
            line.addProperty("quantity", 1);
            line.add("uid", service.get("uid"));
            JsonArray lines = new JsonArray();
            lines.add(line);
            activity.add("serviceList", lines);
            answer.add(activity);
        }
        return answer;
    }

    /** Event: one of the customer's registrations, with its debt and whether it can still be cancelled. */
    private static JsonObject eventInfo(ApiServer server, JsonObject session, JsonObject body) throws ApiServer.ApiFailure {
        JsonObject customer = server.customer(session);
        String docId = ApiServer.text(body, "docId");
        JsonObject registration = customer == null ? null : registration(customer, docId);
        if (registration == null) {
            throw new ApiServer.ApiFailure(400, "No such visit: " + docId);
        }
        LocalDateTime start = date(ApiServer.text(registration, "startDate"));
        LocalDateTime end = date(ApiServer.text(registration, "endDate"));
        JsonObject debt = debt(customer, docId);
        JsonObject service = new JsonObject();
        service.add("name", registration.getAsJsonObject("service").get("name"));
        service.addProperty("quantity", 1);
        service.add("serviceType", registration.getAsJsonObject("service").get("serviceType"));
        service.add("entryList", registration.getAsJsonObject("service").get("entryList"));
        JsonObject line = new JsonObject();
        line.addProperty("amount", debt == null ? 0 : debt.get("amount").getAsDouble());
        line.addProperty("debt", debt != null);
        line.addProperty("price", debt == null ? 0 : debt.get("amount").getAsDouble());
        line.add("service", service);
        line.add("uid", registration.getAsJsonObject("service").get("uid"));
        JsonArray lines = new JsonArray();
        lines.add(line);
        JsonObject answer = new JsonObject();
        answer.add("serviceList", lines);
        for (String name : new String[] {"startDate", "endDate", "gym", "room", "employee", "docId", "docType"}) {
            answer.add(name, registration.get(name));
        }
        answer.add("additionalParameter", new JsonObject());
        answer.addProperty("duration", java.time.Duration.between(start, end).toMinutes());
        answer.addProperty("canCancel", start.isAfter(LocalDateTime.now()));
        answer.add("externalRefs", new JsonArray());
        return answer;
    }

    /** The trainers of any of the body's gyms (all the chain's when none), of any of its categories when given. */
    private static JsonArray employeeList(ApiServer server, JsonObject session, JsonObject body) {
        JsonArray gyms = body.has("gymIds") ? body.getAsJsonArray("gymIds") : new JsonArray();
        JsonArray kinds = body.has("serviceKindIds") ? body.getAsJsonArray("serviceKindIds") : new JsonArray();
        JsonArray chainGyms = new JsonArray();
        for (JsonElement gym : server.gyms(ApiServer.chainCode(session))) {
            chainGyms.add(gym.getAsJsonObject().get("uid"));
        }
        JsonArray answer = new JsonArray();
        for (String uid : server.state().getAsJsonObject("employees").keySet()) {
            JsonObject employee = server.state().getAsJsonObject("employees").getAsJsonObject(uid);
            boolean atGym = false;
            for (JsonElement gym : employee.getAsJsonArray("gyms")) {
                atGym |= gyms.isEmpty() ? chainGyms.contains(gym) : gyms.contains(gym);
            }
            boolean ofKind = kinds.isEmpty();
            for (JsonElement category : employee.getAsJsonArray("categoryList")) {
                ofKind |= kinds.contains(category.getAsJsonObject().get("serviceKindId"));
            }
            if (atGym && ofKind) {
                answer.add(employee);
            }
        }
        return answer;
    }

    private static JsonObject employee(ApiServer server, JsonObject session, String uid) throws ApiServer.ApiFailure {
        JsonObject employee = server.state().getAsJsonObject("employees").getAsJsonObject(uid);
        if (employee == null) {
            throw new ApiServer.ApiFailure(400, "No such trainer: " + uid);
        }
        return employee;
    }

    /**
     * Service list: the services of the body's direction (serviceType) that the gym's classes
     * give or that name the gym (an online gym's courses), of the body's entry types when it names any.
     */
    private static JsonArray productList(ApiServer server, JsonObject session, JsonObject body) throws ApiServer.ApiFailure {
        String gym = ApiServer.text(body, "gymId");
        JsonArray given = new JsonArray();
        for (JsonElement element : server.state().getAsJsonArray("classes")) {
            if (gym.equals(ApiServer.text(element.getAsJsonObject(), "gym"))) {
                given.add(element.getAsJsonObject().get("service"));
            }
        }
        for (String uid : server.state().getAsJsonObject("services").keySet()) {
            JsonArray gyms = service(server, uid).getAsJsonArray("gyms");
            if (gyms != null && gyms.contains(new com.google.gson.JsonPrimitive(gym))) {
                given.add(uid);
            }
        }
        return services(server, given, body);
    }

    /** A service's card; for a customer with courses, isMyCourse tells whether it is one of them. */
    private static JsonObject productInfo(ApiServer server, JsonObject session, String uid) throws ApiServer.ApiFailure {
        JsonObject service = service(server, uid);
        JsonObject customer = session == null ? null : server.customer(session);
        if (customer == null || !customer.has("courses")) {
            return service;
        }
        JsonObject card = service.deepCopy();
        card.addProperty("isMyCourse", customer.getAsJsonArray("courses").contains(service.get("uid")));
        return card;
    }

    /** The session customer's courses (customers.*.courses) in the body's gym, direction and entry types. */
    private static JsonArray myCourses(ApiServer server, JsonObject session, JsonObject body) throws ApiServer.ApiFailure {
        JsonObject customer = server.customer(session);
        JsonArray mine = customer != null && customer.has("courses") ? customer.getAsJsonArray("courses") : new JsonArray();
        JsonArray ofGym = new JsonArray();
        for (JsonElement course : productList(server, session, body)) {
            if (mine.contains(course.getAsJsonObject().get("uid"))) {
                ofGym.add(course);
            }
        }
        return ofGym;
    }

    /** The services of [uids], each once, of the body's direction and, when it names any, entry types. */
    private static JsonArray services(ApiServer server, JsonArray uids, JsonObject body) throws ApiServer.ApiFailure {
        String direction = ApiServer.text(body, "direction");
        JsonArray types = body.has("entryType") && body.get("entryType").isJsonArray() ? body.getAsJsonArray("entryType") : new JsonArray();
        JsonArray answer = new JsonArray();
        for (JsonElement uid : uids) {
            JsonObject service = service(server, uid.getAsString());
            if (answer.contains(service)
                    || !direction.isEmpty() && !direction.equals(ApiServer.text(service, "serviceType"))) {
                continue;
            }
            boolean ofType = types.isEmpty();
            for (JsonElement entry : service.getAsJsonArray("entryList")) {
                ofType |= types.contains(entry.getAsJsonObject().get("entryType"));
            }
            if (ofType) {
                answer.add(service);
            }
        }
        return answer;
    }

    /** Schedule: the day's class with the places left and the session customer's state. */
    private static JsonObject schedule(ApiServer server, JsonObject session, JsonObject template, LocalDate day) throws ApiServer.ApiFailure {
        String docId = docId(template, day);
        LocalDateTime start = start(template, day);
        int duration = template.get("duration").getAsInt();
        JsonObject customer = server.customer(session);
        boolean recorded = customer != null && registration(customer, docId) != null;
        int places = places(server, template, docId);
        boolean open = start.isAfter(LocalDateTime.now());
        JsonObject schedule = new JsonObject();
        schedule.addProperty("docId", docId);
        schedule.addProperty("date", start.format(DATE));
        schedule.addProperty("startDate", start.format(DATE));
        schedule.addProperty("endDate", start.plusMinutes(duration).format(DATE));
        JsonObject service = service(server, ApiServer.text(template, "service"));
        schedule.add("service", service);
        schedule.add("serviceKindName", service.get("serviceKindName"));
        schedule.addProperty("isPreBooked", false);
        schedule.addProperty("isPrePaid", template.has("price"));
        schedule.addProperty("duration", duration);
        schedule.add("employee", employee(server, session, ApiServer.text(template, "employee")));
        schedule.add("room", template.get("room"));
        schedule.add("roomName", template.getAsJsonObject("room").get("name"));
        schedule.add("gym", gym(server, ApiServer.text(template, "gym"), session));
        schedule.addProperty("recorded", recorded);
        schedule.addProperty("canRecord", !recorded && open && places > 0);
        schedule.addProperty("canCancel", recorded && open);
        schedule.addProperty("availablePlaces", places);
        if (template.has("price")) {
            schedule.add("price", template.get("price"));
        }
        schedule.add("externalRefs", new JsonArray());
        return schedule;
    }

    private static JsonObject newRegistration(ApiServer server, JsonObject session, JsonObject template, LocalDate day) throws ApiServer.ApiFailure {
        LocalDateTime start = start(template, day);
        JsonObject gym = gym(server, ApiServer.text(template, "gym"), session);
        JsonObject employee = employee(server, session, ApiServer.text(template, "employee"));
        JsonObject service = service(server, ApiServer.text(template, "service"));
        JsonObject registration = new JsonObject();
        registration.addProperty("docId", docId(template, day));
        registration.addProperty("docType", "group");
        registration.addProperty("startDate", start.format(DATE));
        registration.addProperty("endDate", start.plusMinutes(template.get("duration").getAsInt()).format(DATE));
        registration.add("gym", simple(gym, "uid", "name"));
        registration.add("employee", simple(employee, "uid", "firstName", "lastName"));
        registration.add("service", simple(service, "uid", "name", "shortDescription", "serviceType"));
        registration.add("room", template.get("room"));
        return registration;
    }

    private static JsonObject newDebt(ApiServer server, JsonObject session, JsonObject customer, JsonObject template, LocalDate day) throws ApiServer.ApiFailure {
        JsonObject profile = customer.getAsJsonObject("profile");
        JsonObject owner = new JsonObject();
        owner.add("uid", profile.get("uid"));
        owner.addProperty("name", ApiServer.text(profile, "firstName") + " " + ApiServer.text(profile, "lastName"));
        JsonObject service = service(server, ApiServer.text(template, "service"));
        JsonObject line = new JsonObject();
        line.add("amount", template.get("price"));
        line.add("name", service.get("name"));
        line.add("price", template.get("price"));
        line.addProperty("quantity", 1);
        JsonArray lines = new JsonArray();
        lines.add(line);
        JsonObject debt = new JsonObject();
        debt.add("customerObject", owner);
        debt.add("amount", template.get("price"));
        debt.addProperty("date", start(template, day).format(DATE));
        debt.add("discountedAmount", template.get("price"));
        debt.addProperty("docId", docId(template, day));
        debt.addProperty("docType", "group");
        debt.add("gym", simple(gym(server, ApiServer.text(template, "gym"), session), "uid", "name"));
        debt.add("serviceList", lines);
        return debt;
    }

    /** Places left: the capacity less the seed's places taken and every customer's registrations. */
    private static int places(ApiServer server, JsonObject template, String docId) {
        int taken = template.has("taken") ? template.get("taken").getAsInt() : 0;
        JsonObject customers = server.state().getAsJsonObject("customers");
        for (String uid : customers.keySet()) {
            if (registration(customers.getAsJsonObject(uid), docId) != null) {
                taken++;
            }
        }
        return Math.max(0, template.get("capacity").getAsInt() - taken);
    }

    private static JsonObject registration(JsonObject customer, String docId) {
        for (JsonElement registration : customer.getAsJsonArray("registrations")) {
            if (docId.equals(ApiServer.text(registration.getAsJsonObject(), "docId"))) {
                return registration.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject debt(JsonObject customer, String docId) {
        for (JsonElement debt : customer.getAsJsonArray("debts")) {
            if (docId.equals(ApiServer.text(debt.getAsJsonObject(), "docId"))) {
                return debt.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject classOf(ApiServer server, String uid) {
        for (JsonElement template : server.state().getAsJsonArray("classes")) {
            if (uid.equals(ApiServer.text(template.getAsJsonObject(), "uid"))) {
                return template.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject service(ApiServer server, String uid) throws ApiServer.ApiFailure {
        JsonObject service = server.state().getAsJsonObject("services").getAsJsonObject(uid);
        if (service == null) {
            throw new ApiServer.ApiFailure(400, "No such service: " + uid);
        }
        return service;
    }

    /** A class runs on the ISO weekdays (1 = Monday) it lists, every day when it lists none. */
    private static boolean runsOn(JsonObject template, LocalDate day) {
        JsonArray weekdays = template.getAsJsonArray("weekdays");
        if (weekdays == null || weekdays.isEmpty()) {
            return true;
        }
        for (JsonElement weekday : weekdays) {
            if (weekday.getAsInt() == day.getDayOfWeek().getValue()) {
                return true;
            }
        }
        return false;
    }

    private static String docId(JsonObject template, LocalDate day) {
        return ApiServer.text(template, "uid") + "@" + day;
    }

    private static LocalDateTime start(JsonObject template, LocalDate day) {
        return day.atTime(LocalTime.parse(ApiServer.text(template, "time")));
    }

    /** The members [names] of [from], as the app's short forms of a record (SimpleData and the like). */
    static JsonObject simple(JsonObject from, String... names) {
        JsonObject to = new JsonObject();
        for (String name : names) {
            if (from.has(name)) {
                to.add(name, from.get(name));
            }
        }
        return to;
    }

    private static LocalDateTime date(String text) throws ApiServer.ApiFailure {
        try {
            return LocalDateTime.parse(text.replace(' ', 'T'), DATE);
        } catch (DateTimeParseException e) {
            throw new ApiServer.ApiFailure(400, "Malformed date: " + text);
        }
    }
}
