// Part of the API server stand-in (ApiServer): personal training and room (visit) booking.
// The seed (seed-booking.json) holds "personal", the personal services each gym offers, with the
// trainers who give them and the hours a session may start, and "bookableRooms", the rooms of a
// gym that members rent by the hour with their hours and price. A booking is a registration of
// the customer (customers.*.registrations, as ClubOperations keeps them): it shows in userActivity,
// eventInfo and nearestService, takes its trainer's (or room's) time from every other booking, and
// a priced one leaves an unpaid debt until it is paid or cancelled.
package stub;

import static stub.ClubOperations.simple;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;

final class BookingOperations implements ApiServer.Operations {

    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");

    /** Days ahead that free slots are offered for, today included. */
    private static final int DAYS = 14;

    @Override
    public JsonElement answer(ApiServer server, String op, JsonObject session, JsonObject body) throws ApiServer.ApiFailure {
        return switch (op) {
            case "serviceListForPrebooking" -> serviceList(server, body);
            case "employeeListForPrebooking" -> employeeList(server, body);
            case "dateListForPrebooking" -> dateList(server, body);
            case "personalRegistration" -> personalRegistration(server, member(server, session), session, body);
            case "cancelPersonalRegistration" -> cancel(member(server, session), body);
            case "roomList" -> roomList(server, body).isEmpty() ? null : roomList(server, body);
            case "roomListForPrebooking" -> roomRent(server, body);
            case "dateListForPrebookingVisit" -> visitDateList(server, body);
            case "visitRegistration" -> visitRegistration(server, member(server, session), session, body);
            default -> null;
        };
    }

    private static JsonObject member(ApiServer server, JsonObject session) throws ApiServer.ApiFailure {
        JsonObject customer = server.customer(ApiServer.authorised(session));
        if (customer == null) {
            throw new ApiServer.ApiFailure(400, "Sign in to book");
        }
        return customer;
    }

    /**
     * Service list: the personal services of the gym (given by the trainer when the body names one),
     * each with only the entries the body names when it names any.
     */
    private static JsonArray serviceList(ApiServer server, JsonObject body) {
        String gym = ApiServer.text(body, "uid");
        String employee = ApiServer.text(body, "employeeId");
        JsonArray wanted = body.has("services") && body.get("services").isJsonArray() ? body.getAsJsonArray("services") : new JsonArray();
        JsonArray answer = new JsonArray();
        for (JsonObject offer : offers(server, gym)) {
            if (!employee.isEmpty() && !offer.getAsJsonArray("employees").contains(new JsonPrimitive(employee))) {
                continue;
            }
            JsonObject service = server.state().getAsJsonObject("services").getAsJsonObject(ApiServer.text(offer, "service")).deepCopy();
            JsonArray entries = new JsonArray();
            for (JsonElement entry : service.getAsJsonArray("entryList")) {
                if (wanted.isEmpty() || wanted.contains(entry.getAsJsonObject().get("uid"))) {
                    entries.add(entry);
                }
            }
            if (!entries.isEmpty()) {
                service.add("entryList", entries);
                answer.add(service);
            }
        }
        return answer;
    }

    /** The trainers who give the service (or entry) of serviceId at the gym, or any of its services when it names none. */
    private static JsonArray employeeList(ApiServer server, JsonObject body) {
        JsonArray answer = new JsonArray();
        String gym = ApiServer.text(body, "uid");
        String serviceId = ApiServer.text(body, "serviceId");
        JsonObject offer = offer(server, gym, serviceId);
        java.util.List<JsonObject> given = serviceId.isEmpty() ? offers(server, gym) : offer == null ? java.util.List.of() : java.util.List.of(offer);
        JsonObject employees = server.state().getAsJsonObject("employees");
        for (String uid : employees.keySet()) {
            if (given.stream().anyMatch(o -> o.getAsJsonArray("employees").contains(new JsonPrimitive(uid)))) {
                answer.add(employees.get(uid));
            }
        }
        return answer;
    }

    /** BookingDate list: the days ahead with the start hours still free for the trainer. */
    private static JsonArray dateList(ApiServer server, JsonObject body) throws ApiServer.ApiFailure {
        JsonObject offer = offer(server, ApiServer.text(body, "uid"), ApiServer.text(body, "serviceId"));
        String employee = ApiServer.text(body, "employeeId");
        JsonArray answer = new JsonArray();
        if (offer == null) {
            return answer;
        }
        int duration = duration(server, offer, ApiServer.text(body, "serviceId"));
        for (int i = 0; i < DAYS; i++) {
            LocalDate day = LocalDate.now().plusDays(i);
            JsonArray hours = new JsonArray();
            for (JsonElement hour : offer.getAsJsonArray("hours")) {
                LocalDateTime start = day.atTime(LocalTime.parse(hour.getAsString()));
                if (start.isAfter(LocalDateTime.now()) && free(server, "employee", employee, start, start.plusMinutes(duration))) {
                    hours.add(start.format(DATE));
                }
            }
            if (!hours.isEmpty()) {
                JsonObject date = new JsonObject();
                date.addProperty("date", day.atStartOfDay().format(DATE));
                date.add("hoursList", hours);
                answer.add(date);
            }
        }
        return answer;
    }

    /** Books each of eventDetails: its entry with its trainer at its start, if the trainer is free then. */
    private static JsonObject personalRegistration(ApiServer server, JsonObject customer, JsonObject session, JsonObject body) throws ApiServer.ApiFailure {
        String gymId = ApiServer.text(body, "gymId");
        JsonObject gym = gym(server, session, gymId);
        JsonArray services = new JsonArray();
        boolean paid = false;
        for (JsonElement element : body.has("eventDetails") ? body.getAsJsonArray("eventDetails") : new JsonArray()) {
            JsonObject details = element.getAsJsonObject();
            String employee = ApiServer.text(details, "employeeId");
            JsonArray entries = details.has("serviceList") ? details.getAsJsonArray("serviceList") : new JsonArray();
            String entryId = entries.isEmpty() ? "" : entries.get(0).getAsString();
            JsonObject offer = offer(server, gymId, entryId);
            if (offer == null || employee.isEmpty() || !offer.getAsJsonArray("employees").contains(new JsonPrimitive(employee))) {
                throw new ApiServer.ApiFailure(400, "This trainer does not give this service here");
            }
            LocalDateTime start = date(ApiServer.text(details, "dateStart"));
            LocalDateTime end = start.plusMinutes(duration(server, offer, entryId));
            boolean offered = false;
            for (JsonElement hour : offer.getAsJsonArray("hours")) {
                offered |= start.toLocalTime().equals(LocalTime.parse(hour.getAsString()));
            }
            if (!offered || !start.isAfter(LocalDateTime.now()) || !free(server, "employee", employee, start, end)) {
                throw new ApiServer.ApiFailure(400, "This time is no longer free");
            }
            JsonObject service = server.state().getAsJsonObject("services").getAsJsonObject(ApiServer.text(offer, "service"));
            JsonObject entry = entry(service, entryId);
            JsonObject trainer = server.state().getAsJsonObject("employees").getAsJsonObject(employee);
            JsonObject registration = registration(customer, "personal", gym, start, end);
            registration.add("employee", simple(trainer, "uid", "firstName", "lastName"));
            JsonObject booked = simple(service, "uid", "name", "shortDescription", "serviceType");
            booked.add("name", entry.get("name"));
            JsonArray bookedEntries = new JsonArray();
            bookedEntries.add(entry);
            booked.add("entryList", bookedEntries);
            registration.add("service", booked);
            paid |= debt(customer, registration, entry.has("price") ? entry.get("price").getAsDouble() : 0);
            services.add(booked(customer, registration));
        }
        return registered(services, paid);
    }

    /** Cancels a personal booking or a visit of the customer, and its debt. */
    private static JsonObject cancel(JsonObject customer, JsonObject body) throws ApiServer.ApiFailure {
        String docId = ApiServer.text(body, "docId");
        JsonObject registration = null;
        for (JsonElement element : customer.getAsJsonArray("registrations")) {
            if (docId.equals(ApiServer.text(element.getAsJsonObject(), "docId"))) {
                registration = element.getAsJsonObject();
            }
        }
        if (registration == null || "group".equals(ApiServer.text(registration, "docType"))) {
            throw new ApiServer.ApiFailure(400, "No such booking: " + docId);
        }
        if (!date(ApiServer.text(registration, "startDate")).isAfter(LocalDateTime.now())) {
            throw new ApiServer.ApiFailure(400, "This booking has already begun");
        }
        customer.getAsJsonArray("registrations").remove(registration);
        JsonArray debts = customer.getAsJsonArray("debts");
        for (int i = debts.size() - 1; i >= 0; i--) {
            if (docId.equals(ApiServer.text(debts.get(i).getAsJsonObject(), "docId"))) {
                debts.remove(i);
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("result", "ok");
        answer.addProperty("description", "");
        return answer;
    }

    /** Room list (roomList of the room picker): the gym's rooms for rent of the body's type (all of them when it names none). */
    private static JsonArray roomList(ApiServer server, JsonObject body) {
        String type = ApiServer.text(body, "type");
        JsonArray answer = new JsonArray();
        for (JsonElement room : rooms(server, ApiServer.text(body, "uid"))) {
            if (type.isEmpty() || type.equals(ApiServer.text(room.getAsJsonObject(), "type"))) {
                answer.add(simple(room.getAsJsonObject(), "uid", "name", "type"));
            }
        }
        return answer;
    }

    /**
     * RoomRent list: the hours of the days ahead, each with the gym's rooms of the body's type,
     * their price and whether a booking holds them (busy) or not (free).
     */
    private static JsonArray roomRent(ApiServer server, JsonObject body) {
        JsonArray rooms = roomList(server, body);
        JsonArray all = rooms(server, ApiServer.text(body, "uid"));
        JsonArray answer = new JsonArray();
        for (int i = 0; i < DAYS && !rooms.isEmpty(); i++) {
            for (int h = open(all, "open"); h < open(all, "close"); h++) {
                LocalDateTime start = LocalDate.now().plusDays(i).atTime(h, 0);
                JsonArray slots = new JsonArray();
                boolean enabled = false;
                for (JsonElement element : all) {
                    JsonObject room = element.getAsJsonObject();
                    if (!rooms.contains(simple(room, "uid", "name", "type"))) {
                        continue;
                    }
                    boolean free = start.isAfter(LocalDateTime.now()) && free(server, "room", ApiServer.text(room, "uid"), start, start.plusHours(1));
                    JsonObject slot = new JsonObject();
                    slot.add("price", room.get("price"));
                    slot.add("room", simple(room, "uid", "name", "type"));
                    slot.add("serviceId", room.get("uid"));
                    slot.addProperty("status", free ? "free" : "busy");
                    slots.add(slot);
                    enabled |= free;
                }
                JsonObject rent = new JsonObject();
                rent.addProperty("startDate", start.format(DATE));
                rent.addProperty("endDate", start.plusHours(1).format(DATE));
                rent.add("rooms", slots);
                rent.addProperty("enabled", enabled);
                answer.add(rent);
            }
        }
        return answer;
    }

    /**
     * PreBookingDateList: the days ahead, each with the start hours at which some room of the gym
     * is free for one hour and for two.
     */
    private static JsonArray visitDateList(ApiServer server, JsonObject body) {
        JsonArray rooms = rooms(server, ApiServer.text(body, "uid"));
        JsonArray answer = new JsonArray();
        for (int i = 0; i < DAYS && !rooms.isEmpty(); i++) {
            LocalDate day = LocalDate.now().plusDays(i);
            JsonArray ranges = new JsonArray();
            for (int hours = 1; hours <= 2; hours++) {
                JsonArray starts = new JsonArray();
                for (int h = open(rooms, "open"); h + hours <= open(rooms, "close"); h++) {
                    LocalDateTime start = day.atTime(h, 0);
                    boolean any = false;
                    for (JsonElement room : rooms) {
                        any |= free(server, "room", ApiServer.text(room.getAsJsonObject(), "uid"), start, start.plusHours(hours));
                    }
                    if (start.isAfter(LocalDateTime.now()) && any) {
                        starts.add(start.format(DATE));
                    }
                }
                if (!starts.isEmpty()) {
                    JsonObject range = new JsonObject();
                    range.addProperty("duration", hours);
                    range.add("hoursList", starts);
                    ranges.add(range);
                }
            }
            if (!ranges.isEmpty()) {
                JsonObject date = new JsonObject();
                date.addProperty("date", day.atStartOfDay().format(DATE));
                date.add("timeRangeList", ranges);
                answer.add(date);
            }
        }
        return answer;
    }

    /** Books the room from dateStart to dateEnd, if it is free then; its hours are priced per hour. */
    private static JsonObject visitRegistration(ApiServer server, JsonObject customer, JsonObject session, JsonObject body) throws ApiServer.ApiFailure {
        String gymId = ApiServer.text(body, "gymId");
        JsonObject gym = gym(server, session, gymId);
        JsonObject room = null;
        for (JsonElement element : rooms(server, gymId)) {
            if (ApiServer.text(element.getAsJsonObject(), "uid").equals(ApiServer.text(body, "roomId"))) {
                room = element.getAsJsonObject();
            }
        }
        if (room == null) {
            throw new ApiServer.ApiFailure(400, "Choose a room of this club");
        }
        LocalDateTime start = date(ApiServer.text(body, "dateStart"));
        LocalDateTime end = date(ApiServer.text(body, "dateEnd"));
        if (!end.isAfter(start) || !start.isAfter(LocalDateTime.now()) || start.getHour() < room.get("open").getAsInt()
                || end.getHour() + (end.getMinute() > 0 ? 1 : 0) > room.get("close").getAsInt() || !end.toLocalDate().equals(start.toLocalDate())
                || !free(server, "room", ApiServer.text(room, "uid"), start, end)) {
            throw new ApiServer.ApiFailure(400, "This room is not free at this time");
        }
        JsonObject registration = registration(customer, "visit", gym, start, end);
        registration.add("room", simple(room, "uid", "name", "type"));
        JsonObject service = new JsonObject();
        service.add("uid", room.get("uid"));
        service.addProperty("name", ApiServer.text(room, "name") + " rent");
        service.addProperty("serviceType", "fitness");
        registration.add("service", service);
        boolean paid = debt(customer, registration, room.get("price").getAsDouble() * java.time.Duration.between(start, end).toMinutes() / 60.0);
        JsonArray services = new JsonArray();
        services.add(booked(customer, registration));
        return registered(services, paid);
    }

    /** A new registration of the customer, added to its registrations. */
    private static JsonObject registration(JsonObject customer, String type, JsonObject gym, LocalDateTime start, LocalDateTime end) {
        JsonObject registration = new JsonObject();
        registration.addProperty("docId", type + "-" + java.util.UUID.randomUUID());
        registration.addProperty("docType", type);
        registration.addProperty("startDate", start.format(DATE));
        registration.addProperty("endDate", end.format(DATE));
        registration.add("gym", simple(gym, "uid", "name"));
        customer.getAsJsonArray("registrations").add(registration);
        return registration;
    }

    /** An unpaid debt for the registration when it has a price; tells whether it has. */
    private static boolean debt(JsonObject customer, JsonObject registration, double price) {
        if (price <= 0) {
            return false;
        }
        JsonObject profile = customer.getAsJsonObject("profile");
        JsonObject owner = new JsonObject();
        owner.add("uid", profile.get("uid"));
        owner.addProperty("name", ApiServer.text(profile, "firstName") + " " + ApiServer.text(profile, "lastName"));
        JsonObject line = new JsonObject();
        line.addProperty("amount", price);
        line.add("name", registration.getAsJsonObject("service").get("name"));
        line.addProperty("price", price);
        line.addProperty("quantity", 1);
        JsonArray lines = new JsonArray();
        lines.add(line);
        JsonObject debt = new JsonObject();
        debt.add("customerObject", owner);
        debt.addProperty("amount", price);
        debt.add("date", registration.get("startDate"));
        debt.addProperty("discountedAmount", price);
        debt.add("docId", registration.get("docId"));
        debt.add("docType", registration.get("docType"));
        debt.add("gym", registration.get("gym"));
        debt.add("serviceList", lines);
        customer.getAsJsonArray("debts").add(debt);
        return true;
    }

    private static JsonObject booked(JsonObject customer, JsonObject registration) {
        JsonObject service = new JsonObject();
        service.add("customer", customer.getAsJsonObject("profile").get("uid"));
        service.add("docId", registration.get("docId"));
        service.add("docType", registration.get("docType"));
        return service;
    }

    /** BookingRegistration: the payment page when something booked is to be paid. */
    private static JsonObject registered(JsonArray services, boolean paid) {
        JsonObject answer = new JsonObject();
        answer.addProperty("pageType", paid ? "payment" : "activity");
        answer.add("services", services);
        return answer;
    }

    /** Whether no registration of any customer whose [name] (employee, room) has the uid [value] overlaps [start, end). */
    private static boolean free(ApiServer server, String name, String value, LocalDateTime start, LocalDateTime end) {
        if (value.isEmpty()) {
            return true;
        }
        JsonObject customers = server.state().getAsJsonObject("customers");
        for (String uid : customers.keySet()) {
            for (JsonElement element : customers.getAsJsonObject(uid).getAsJsonArray("registrations")) {
                JsonObject registration = element.getAsJsonObject();
                JsonElement of = registration.get(name);
                if (of == null || !of.isJsonObject() || !value.equals(ApiServer.text(of.getAsJsonObject(), "uid"))) {
                    continue;
                }
                try {
                    if (date(ApiServer.text(registration, "startDate")).isBefore(end) && date(ApiServer.text(registration, "endDate")).isAfter(start)) {
                        return false;
                    }
                } catch (ApiServer.ApiFailure e) {
                    return false;
                }
            }
        }
        return true;
    }

    private static java.util.List<JsonObject> offers(ApiServer server, String gym) {
        java.util.List<JsonObject> offers = new java.util.ArrayList<>();
        for (JsonElement element : server.state().getAsJsonArray("personal")) {
            if (element.getAsJsonObject().getAsJsonArray("gyms").contains(new JsonPrimitive(gym))) {
                offers.add(element.getAsJsonObject());
            }
        }
        return offers;
    }

    /** The gym's offer of the service [uid] is, or has as an entry. */
    private static JsonObject offer(ApiServer server, String gym, String uid) {
        for (JsonObject offer : offers(server, gym)) {
            JsonObject service = server.state().getAsJsonObject("services").getAsJsonObject(ApiServer.text(offer, "service"));
            if (uid.equals(ApiServer.text(service, "uid")) || entry(service, uid) != null) {
                return offer;
            }
        }
        return null;
    }

    private static JsonObject entry(JsonObject service, String uid) {
        for (JsonElement entry : service.getAsJsonArray("entryList")) {
            if (uid.equals(ApiServer.text(entry.getAsJsonObject(), "uid"))) {
                return entry.getAsJsonObject();
            }
        }
        return null;
    }

    /** Minutes of the entry [uid], or of the offer's first entry. */
    private static int duration(ApiServer server, JsonObject offer, String uid) {
        JsonObject service = server.state().getAsJsonObject("services").getAsJsonObject(ApiServer.text(offer, "service"));
        JsonObject entry = entry(service, uid);
        if (entry == null) {
            entry = service.getAsJsonArray("entryList").get(0).getAsJsonObject();
        }
        return entry.get("duration").getAsInt();
    }

    private static JsonArray rooms(ApiServer server, String gym) {
        JsonElement rooms = server.state().getAsJsonObject("bookableRooms").get(gym);
        return rooms == null ? new JsonArray() : rooms.getAsJsonArray();
    }

    /** The earliest opening ("open") or latest closing ("close") hour of the rooms. */
    private static int open(JsonArray rooms, String name) {
        int hour = "open".equals(name) ? 24 : 0;
        for (JsonElement room : rooms) {
            int h = room.getAsJsonObject().get(name).getAsInt();
            hour = "open".equals(name) ? Math.min(hour, h) : Math.max(hour, h);
        }
        return hour;
    }

    private static JsonObject gym(ApiServer server, JsonObject session, String uid) throws ApiServer.ApiFailure {
        for (JsonElement gym : server.gyms(ApiServer.chainCode(session))) {
            if (uid.equals(ApiServer.text(gym.getAsJsonObject(), "uid"))) {
                return gym.getAsJsonObject();
            }
        }
        throw new ApiServer.ApiFailure(400, "No such club: " + uid);
    }

    private static LocalDateTime date(String text) throws ApiServer.ApiFailure {
        try {
            return LocalDateTime.parse(text.replace(' ', 'T').replaceFirst("(\\.\\d+)?([+-]\\d\\d:?\\d\\d|Z)?$", ""), DATE);
        } catch (DateTimeParseException e) {
            throw new ApiServer.ApiFailure(400, "Malformed date: " + text);
        }
    }
}
