// A stand-in for the club chain's API server, answering on loopback for runs and tests.
// Every call is a POST (any path); the operation is the "request" header, the session is the
// "auth-key" header (see shared/gaps/api.md §1). Answers come from a copy of the seed file that
// the operations read and change in memory. A GET of images/<name> gets the file of that name in
// the images folder beside the seed (the banners' pictures, whose URLs the answers give), and of
// files/<name> the PDF of that name in the files folder (the courses' files).
package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.UUID;

public final class ApiServer {

    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");

    private final HttpServer http;
    private final JsonObject state;
    private final Path images;

    private ApiServer(HttpServer http, JsonObject state, Path images) {
        this.http = http;
        this.state = state;
        this.images = images;
    }

    public static ApiServer start(Path seed) throws IOException {
        JsonObject state = JsonParser.parseString(Files.readString(seed, StandardCharsets.UTF_8)).getAsJsonObject();
        // The seed of each group of operations lies beside it as seed-<group>.json and joins it.
        try (DirectoryStream<Path> groups = Files.newDirectoryStream(seed.toAbsolutePath().getParent(), "seed-*.json")) {
            for (Path group : groups) {
                merge(state, JsonParser.parseString(Files.readString(group, StandardCharsets.UTF_8)).getAsJsonObject());
            }
        }
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        ApiServer server = new ApiServer(http, state, seed.toAbsolutePath().getParent().resolve("images"));
        http.createContext("/", server::handle);
        // Each exchange on a thread of its own: a call the test before left half sent holds up no other.
        http.setExecutor(java.util.concurrent.Executors.newCachedThreadPool());
        http.start();
        return server;
    }

    /** Objects join member by member; any other value of [from] takes the place of the one in [into]. */
    private static void merge(JsonObject into, JsonObject from) {
        for (String name : from.keySet()) {
            JsonElement value = from.get(name);
            if (value.isJsonObject() && into.has(name) && into.get(name).isJsonObject()) {
                merge(into.getAsJsonObject(name), value.getAsJsonObject());
            } else {
                into.add(name, value);
            }
        }
    }

    /** Operations answered by the other files of this folder, each serving a group of the app's jobs. */
    interface Operations {
        /** The answer to [op], or null when [op] is not one of this group's. */
        JsonElement answer(ApiServer server, String op, JsonObject session, JsonObject body) throws ApiFailure;
    }

    private static final Operations[] GROUPS = {new AccountOperations(), new HomeOperations(), new ClubOperations(), new MembershipOperations(), new BookingOperations(), new CourseOperations()};

    /** The data the operations read and change. */
    JsonObject state() {
        return state;
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        ApiServer server = start(Path.of(args.length > 0 ? args[0] : "stubs/seed.json"));
        System.out.println(server.url());
    }

    /** A failed call: the status and the ApiError{result, description} body the client reads. */
    static final class ApiFailure extends Exception {
        final int status;

        ApiFailure(int status, String description) {
            super(description);
            this.status = status;
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        if ("GET".equals(exchange.getRequestMethod()) && exchange.getRequestURI().getPath().startsWith("/images/")) {
            serve(exchange, images, "image/png");
            return;
        }
        if ("GET".equals(exchange.getRequestMethod()) && exchange.getRequestURI().getPath().startsWith("/files/")) {
            serve(exchange, images.resolveSibling("files"), "application/pdf");
            return;
        }
        int status = 200;
        JsonElement answer;
        try {
            if (!"POST".equals(exchange.getRequestMethod())) {
                throw new ApiFailure(405, "Only POST is answered");
            }
            String op = exchange.getRequestHeaders().getFirst("request");
            String token = exchange.getRequestHeaders().getFirst("auth-key");
            JsonObject body = readBody(exchange);
            synchronized (this) {
                answer = answer(op == null ? "" : op, token == null ? "" : token, body);
            }
        } catch (ApiFailure failure) {
            status = failure.status;
            answer = error(failure.getMessage());
        } catch (RuntimeException e) {
            status = 500;
            answer = error("Stand-in failed: " + e);
        }
        byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The file of [folder] that the path names, of [type], or 404. */
    private void serve(HttpExchange exchange, Path folder, String type) throws IOException {
        Path file = folder.resolve(Path.of(exchange.getRequestURI().getPath()).getFileName().toString());
        if (!Files.isRegularFile(file)) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        byte[] bytes = Files.readAllBytes(file);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static JsonObject error(String description) {
        JsonObject error = new JsonObject();
        error.addProperty("result", "error");
        error.addProperty("description", description);
        return error;
    }

    /** A call with no body (the client's null body object) reads as an empty object. */
    private static JsonObject readBody(HttpExchange exchange) throws IOException, ApiFailure {
        String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        if (text.isBlank()) {
            return new JsonObject();
        }
        try {
            JsonElement body = JsonParser.parseString(text);
            return body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
        } catch (JsonSyntaxException e) {
            throw new ApiFailure(400, "Malformed JSON body");
        }
    }

    private JsonElement answer(String op, String token, JsonObject body) throws ApiFailure {
        JsonObject session = state.getAsJsonObject("sessions").getAsJsonObject(token);
        return switch (op) {
            case "registerDevice" -> registerDevice(session, body);
            case "chainList" -> state.getAsJsonArray("chains");
            case "config" -> config(session);
            case "userProfile" -> userProfile(authorised(session));
            case "relatedCustomersProfile" -> relatedCustomersProfile(authorised(session));
            case "generalCache" -> generalCache(authorised(session), body);
            case "availableFeatures" -> availableFeatures(authorised(session));
            case "unReadNotificationCount" -> unreadNotificationCount(authorised(session));
            default -> group(op, session, body);
        };
    }

    private JsonElement group(String op, JsonObject session, JsonObject body) throws ApiFailure {
        for (Operations group : GROUPS) {
            JsonElement answer = group.answer(this, op, session, body);
            if (answer != null) {
                return answer;
            }
        }
        throw new ApiFailure(400, "Unknown operation: " + op);
    }

    /**
     * The contract (api.md §1, §4) answers 401 to an unknown token on every operation except
     * registerDevice, and the client answers a 401 by registering again. The chain picker asks for
     * chainList before any device is registered (app/chains/ChainViewModel.kt), so chainList is
     * open too (gymList, sent there as well, will be when it is answered). Every other operation
     * but config, which answers an unknown token without tokenInfo (the client then goes on to the
     * chain picker or the profile), needs a token that registerDevice issued or the seed's sessions
     * hold: an empty or unknown auth-key gets 401.
     */
    static JsonObject authorised(JsonObject session) throws ApiFailure {
        if (session == null) {
            throw new ApiFailure(401, "Unauthorized");
        }
        return session;
    }

    /**
     * A new token for the chain in the body. It is anonymous unless the call came with a known
     * token bound to a customer (the client's re-registration after a version change), whose
     * customer it keeps. The answer is RegisterDevice{token}, plus the chain's gyms, which
     * app/chains/ChainViewModel.kt reads from it.
     */
    private JsonObject registerDevice(JsonObject current, JsonObject body) {
        String token = UUID.randomUUID().toString();
        JsonObject session = new JsonObject();
        if (current != null && current.has("customer")) {
            session.add("customer", current.get("customer"));
        }
        session.add("device", body.deepCopy());
        state.getAsJsonObject("sessions").add(token, session);
        JsonObject answer = new JsonObject();
        answer.addProperty("token", token);
        answer.add("gyms", gyms(chainCode(session)));
        return answer;
    }

    /** AppConfig{tokenInfo, url, minVersion}; tokenInfo is the session's device and its chain's sections. */
    private JsonObject config(JsonObject session) {
        JsonObject answer = state.getAsJsonObject("config").deepCopy();
        if (session == null) {
            return answer;
        }
        JsonObject tokenInfo = session.getAsJsonObject("device").deepCopy();
        tokenInfo.remove("timeStamp");
        tokenInfo.remove("hash");
        tokenInfo.add("availableSections", sections(session));
        answer.add("tokenInfo", tokenInfo);
        return answer;
    }

    /** The bound customer's profile, or the seed's unauthorized placeholder for an anonymous session. */
    private JsonObject userProfile(JsonObject session) {
        JsonObject customer = customer(session);
        return customer == null ? state.getAsJsonObject("anonymousProfile") : customer.getAsJsonObject("profile");
    }

    /** [RelatedCustomer{uid, name, relateType, userCode}] of the bound customer; empty when anonymous. */
    private JsonArray relatedCustomersProfile(JsonObject session) {
        JsonArray answer = new JsonArray();
        JsonObject customer = customer(session);
        if (customer == null) {
            return answer;
        }
        for (JsonElement link : customer.getAsJsonArray("related")) {
            String uid = link.getAsJsonObject().get("uid").getAsString();
            JsonObject profile = state.getAsJsonObject("customers").getAsJsonObject(uid).getAsJsonObject("profile");
            JsonObject related = new JsonObject();
            related.addProperty("uid", uid);
            related.addProperty("name", text(profile, "firstName") + " " + text(profile, "lastName"));
            related.add("relateType", link.getAsJsonObject().get("relateType"));
            related.add("userCode", profile.get("userCode"));
            answer.add(related);
        }
        return answer;
    }

    /**
     * GeneralCache with only the sections named in the body's types: bannerList (the chain's, each
     * photoMobile the URL this server serves the seed's images/<name> at),
     * balance, bonus, paymentPackage{amount, quantity} of the unpaid debts, and nearestService, the
     * earliest registration still to come. Customer sections are left out for an anonymous session.
     */
    private JsonObject generalCache(JsonObject session, JsonObject body) {
        JsonObject answer = new JsonObject();
        JsonArray types = body.has("types") ? body.getAsJsonArray("types") : new JsonArray();
        JsonObject customer = customer(session);
        for (JsonElement type : types) {
            String section = type.getAsString();
            if (section.equals("bannerList")) {
                JsonElement banners = state.getAsJsonObject("banners").get(String.valueOf(chainCode(session)));
                JsonArray bannerList = banners == null ? new JsonArray() : banners.getAsJsonArray().deepCopy();
                for (JsonElement banner : bannerList) {
                    if (banner.getAsJsonObject().has("photoMobile")) {
                        banner.getAsJsonObject().addProperty("photoMobile", url() + text(banner.getAsJsonObject(), "photoMobile"));
                    }
                }
                answer.add("bannerList", bannerList);
            } else if (customer == null) {
                continue;
            } else if (section.equals("balance") || section.equals("bonus")) {
                answer.add(section, customer.get(section));
            } else if (section.equals("paymentPackage")) {
                double amount = 0;
                JsonArray debts = customer.getAsJsonArray("debts");
                for (JsonElement debt : debts) {
                    amount += debt.getAsJsonObject().get("amount").getAsDouble();
                }
                JsonObject paymentPackage = new JsonObject();
                paymentPackage.addProperty("amount", amount);
                paymentPackage.addProperty("quantity", debts.size());
                answer.add("paymentPackage", paymentPackage);
            } else if (section.equals("nearestService")) {
                String now = LocalDateTime.now().format(DATE);
                JsonObject nearest = null;
                for (JsonElement registration : customer.getAsJsonArray("registrations")) {
                    String start = text(registration.getAsJsonObject(), "startDate");
                    if (start.compareTo(now) > 0 && (nearest == null || start.compareTo(text(nearest, "startDate")) < 0)) {
                        nearest = registration.getAsJsonObject();
                    }
                }
                if (nearest != null) {
                    answer.add("nearestService", nearest);
                }
            }
        }
        return answer;
    }

    /** Features{availableFeatures}: the sections of the session's chain. */
    private JsonObject availableFeatures(JsonObject session) {
        JsonObject answer = new JsonObject();
        answer.add("availableFeatures", sections(session));
        return answer;
    }

    /** NotificationCount{quantity}: the bound customer's unread notifications; 0 when anonymous. */
    private JsonObject unreadNotificationCount(JsonObject session) {
        int quantity = 0;
        JsonObject customer = customer(session);
        if (customer != null) {
            for (JsonElement note : customer.getAsJsonArray("notifications")) {
                if (!note.getAsJsonObject().get("read").getAsBoolean()) {
                    quantity++;
                }
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("quantity", quantity);
        return answer;
    }

    JsonObject customer(JsonObject session) {
        JsonElement uid = session.get("customer");
        return uid == null || uid.isJsonNull() ? null : state.getAsJsonObject("customers").getAsJsonObject(uid.getAsString());
    }

    static int chainCode(JsonObject session) {
        JsonElement code = session.getAsJsonObject("device").get("chainCode");
        return code == null || code.isJsonNull() ? 0 : code.getAsInt();
    }

    JsonArray gyms(int chainCode) {
        JsonElement gyms = state.getAsJsonObject("gyms").get(String.valueOf(chainCode));
        return gyms == null ? new JsonArray() : gyms.getAsJsonArray();
    }

    private JsonArray sections(JsonObject session) {
        int code = chainCode(session);
        for (JsonElement chain : state.getAsJsonArray("chains")) {
            JsonElement sections = chain.getAsJsonObject().get("availableSections");
            if (chain.getAsJsonObject().get("code").getAsInt() == code && sections != null) {
                return sections.getAsJsonArray();
            }
        }
        return new JsonArray();
    }

    static String text(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }
}
