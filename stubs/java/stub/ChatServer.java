// A stand-in for the support chat's server (the chat module systems.belsalio.chats_core), answering
// on loopback for runs and tests. OkHttp's MockWebServer (mockwebserver, of the OkHttp line the app
// uses) does the HTTP and the web socket upgrade; this class keeps each chat's messages (seeded from
// stubs/chat-seed.json) and plays the operator. See shared/gaps/api.md §5.
//   GET  api/messages/?id=<chat>&page=<n>  one page of the chat's history, page 1 the newest
//   POST api/upload/?context=<chat>        multipart file, messageId, type (image|document)
//   GET  files/<messageId>/<name>          an uploaded file's download
//   ws   ws/chat/                          headers API-VERSION, UserId (the chat), Username, Context
// The app sends {"type":"send_message","data":{id,text}}; the server marks it get_message_delivered,
// puts the client in the operators' queue (get_operator_waiting), lets an operator join
// (get_operator_connected) and answers (get_operator_message); a thank-you or goodbye ends the
// operator's session (get_end_chat). Every frame shown also joins the history.
package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.net.InetAddress;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.HttpUrl;
import okhttp3.MultipartReader;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

public final class ChatServer {

    /** Messages per page of the history. */
    private static final int PAGE = 20;
    /** The operator who joins a chat. */
    private static final String OPERATOR = "Maria";
    /** How long the operator takes to answer, in milliseconds. */
    private static final long TYPING = 300;

    private final MockWebServer http = new MockWebServer();
    private final ScheduledExecutorService operator = Executors.newSingleThreadScheduledExecutor(task -> {
        Thread thread = new Thread(task, "chat-operator");
        thread.setDaemon(true);
        return thread;
    });
    /** Each chat's messages (ResponseMessages), oldest first. */
    private final JsonObject chats;
    /** The chats an operator has joined. */
    private final Set<String> attended = new HashSet<>();
    /** Each chat's open socket. */
    private final Map<String, WebSocket> sockets = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();

    private ChatServer(JsonObject chats) {
        this.chats = chats;
    }

    public static ChatServer start(Path seed) throws IOException {
        JsonObject chats = JsonParser.parseString(Files.readString(seed, StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonObject("chats");
        ChatServer server = new ChatServer(chats);
        server.http.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return server.answer(request);
            }
        });
        server.http.start(InetAddress.getByName("127.0.0.1"), 0);
        return server;
    }

    public static void main(String[] args) throws IOException {
        System.out.println(start(Path.of(args.length > 0 ? args[0] : "stubs/chat-seed.json")).url());
    }

    public String url() {
        return "http://127.0.0.1:" + http.getPort() + "/";
    }

    /** The messages the server holds for [chat], oldest first. */
    public synchronized JsonArray messages(String chat) {
        return history(chat).deepCopy();
    }

    private MockResponse answer(RecordedRequest request) {
        HttpUrl url = request.getRequestUrl();
        String path = url.encodedPath();
        try {
            if (path.equals("/ws/chat/")) {
                return new MockResponse().withWebSocketUpgrade(new Client(request.getHeader("UserId"), unescape(request.getHeader("Username"))));
            }
            if (path.equals("/api/messages/") && "GET".equals(request.getMethod())) {
                return json(200, page(url.queryParameter("id"), Integer.parseInt(url.queryParameter("page"))));
            }
            if (path.equals("/api/upload/") && "POST".equals(request.getMethod())) {
                return upload(url.queryParameter("context"), request);
            }
            if (path.startsWith("/files/") && "GET".equals(request.getMethod())) {
                byte[] file;
                synchronized (this) {
                    file = files.get(path);
                }
                if (file != null) {
                    String type = URLConnection.guessContentTypeFromName(path);
                    return new MockResponse().setHeader("Content-Type", type == null ? "application/octet-stream" : type).setBody(new Buffer().write(file));
                }
            }
            return error(404, "Not found: " + path);
        } catch (RuntimeException | IOException e) {
            return error(400, "Malformed request: " + e.getMessage());
        }
    }

    /** Page [page] of [chat]'s history: page 1 the newest PAGE messages, each page older ones, oldest first within it. */
    private synchronized JsonArray page(String chat, int page) {
        JsonArray all = history(chat);
        JsonArray answer = new JsonArray();
        int end = all.size() - (page - 1) * PAGE;
        for (int i = Math.max(0, end - PAGE); i < end; i++) {
            answer.add(all.get(i).deepCopy());
        }
        return answer;
    }

    /** A file the client sends as its message messageId: kept for download, the message gets its URL. */
    private MockResponse upload(String chat, RecordedRequest request) throws IOException {
        Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)").matcher(String.valueOf(request.getHeader("Content-Type")));
        if (chat == null || !boundary.find()) {
            return error(400, "Expected a multipart body and a context");
        }
        String messageId = null;
        String type = null;
        String name = null;
        byte[] content = null;
        try (MultipartReader reader = new MultipartReader(request.getBody(), boundary.group(1))) {
            MultipartReader.Part part;
            while ((part = reader.nextPart()) != null) {
                String disposition = String.valueOf(part.headers().get("Content-Disposition"));
                Matcher field = Pattern.compile("name=\"([^\"]*)\"").matcher(disposition);
                Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(disposition);
                String fieldName = field.find() ? field.group(1) : "";
                byte[] bytes = part.body().readByteArray();
                switch (fieldName) {
                    case "messageId" -> messageId = new String(bytes, StandardCharsets.UTF_8);
                    case "type" -> type = new String(bytes, StandardCharsets.UTF_8);
                    case "file" -> {
                        name = file.find() ? file.group(1) : "file";
                        content = bytes;
                    }
                    default -> { }
                }
            }
        }
        if (messageId == null || content == null || !("image".equals(type) || "document".equals(type))) {
            return error(400, "Expected the parts file, messageId and type (image or document)");
        }
        String path = "/files/" + messageId + "/" + name;
        synchronized (this) {
            files.put(path, content);
            JsonObject message = message(messageId, url() + path.substring(1), true, type);
            message.addProperty("size", content.length);
            message.addProperty("fileName", name);
            history(chat).add(message);
        }
        answerLater(chat, null, "", "image".equals(type) ? "your photo" : "the file " + name);
        JsonObject answer = new JsonObject();
        answer.addProperty("result", "ok");
        return json(200, answer);
    }

    /** One socket of the app: its chat (UserId) and the member's name (Username). */
    private final class Client extends WebSocketListener {
        private final String chat;
        private final String name;

        Client(String chat, String name) {
            this.chat = chat == null ? "" : chat;
            this.name = name;
        }

        @Override
        public void onOpen(WebSocket socket, Response response) {
            synchronized (ChatServer.this) {
                sockets.put(chat, socket);
            }
        }

        @Override
        public void onMessage(WebSocket socket, String text) {
            JsonObject frame = JsonParser.parseString(text).getAsJsonObject();
            if (!"send_message".equals(frame.get("type").getAsString())) {
                return;
            }
            JsonObject data = frame.getAsJsonObject("data");
            String id = data.get("id").getAsString();
            String said = data.get("text").getAsString();
            synchronized (ChatServer.this) {
                history(chat).add(message(id, said, true, "text"));
            }
            JsonObject delivered = new JsonObject();
            delivered.addProperty("uuid", id);
            socket.send(frame("get_message_delivered", delivered));
            answerLater(chat, name, said, null);
        }

        @Override
        public void onClosing(WebSocket socket, int code, String reason) {
            socket.close(1000, null);
            forget(socket);
        }

        @Override
        public void onFailure(WebSocket socket, Throwable t, Response response) {
            forget(socket);
        }

        private void forget(WebSocket socket) {
            synchronized (ChatServer.this) {
                sockets.remove(chat, socket);
            }
        }
    }

    /**
     * The operator's turn after the client said [said] or sent [file]: a chat no operator attends
     * is queued and then joined; the operator greets the client by name at first, later confirms,
     * and a thank-you or goodbye ends the session.
     */
    private void answerLater(String chat, String name, String said, String file) {
        boolean first;
        synchronized (this) {
            first = attended.add(chat);
            if (first) {
                tell(chat, "get_operator_waiting", info("You are in the queue: the first free operator will answer"));
            }
        }
        if (first) {
            operator.schedule(() -> {
                synchronized (this) {
                    tell(chat, "get_operator_connected", info("Operator " + OPERATOR + " has joined the chat"));
                }
            }, TYPING, TimeUnit.MILLISECONDS);
        }
        operator.schedule(() -> {
            synchronized (this) {
                String lower = said.toLowerCase(Locale.ROOT);
                boolean ending = lower.contains("thank") || lower.contains("bye");
                String reply;
                if (ending) {
                    reply = "You are welcome! Have a good workout.";
                } else if (first) {
                    String firstName = name == null || name.isBlank() ? "" : ", " + name.trim().split("\\s+")[0];
                    reply = "Hello" + firstName + "! I am " + OPERATOR + ". I have passed your question on to the club's manager, who will answer you here today.";
                } else {
                    reply = "Thank you, I have added " + (file != null ? file : "that") + " to your request.";
                }
                JsonObject message = message(UUID.randomUUID().toString(), reply, false, "text");
                history(chat).add(message);
                JsonObject data = new JsonObject();
                data.addProperty("uuid", message.get("uuid").getAsString());
                data.addProperty("text", reply);
                data.addProperty("sentAt", message.get("createdAt").getAsString());
                data.addProperty("type", "text");
                data.add("size", JsonNull.INSTANCE);
                data.add("file", JsonNull.INSTANCE);
                send(chat, frame("get_operator_message", data));
                if (ending) {
                    attended.remove(chat);
                    operator.schedule(() -> {
                        synchronized (this) {
                            tell(chat, "get_end_chat", info(OPERATOR + " has ended the chat"));
                        }
                    }, TYPING, TimeUnit.MILLISECONDS);
                }
            }
        }, first ? 2 * TYPING : TYPING, TimeUnit.MILLISECONDS);
    }

    /** An info line of [chat]: kept in its history and sent as a frame of [type]. */
    private void tell(String chat, String type, JsonObject info) {
        history(chat).add(info);
        JsonObject data = new JsonObject();
        data.add("uuid", info.get("uuid"));
        data.add("text", info.get("text"));
        data.add("sentAt", info.get("createdAt"));
        send(chat, frame(type, data));
    }

    private void send(String chat, String frame) {
        WebSocket socket = sockets.get(chat);
        if (socket != null) {
            socket.send(frame);
        }
    }

    private JsonArray history(String chat) {
        JsonElement messages = chats.get(chat);
        if (messages == null) {
            messages = new JsonArray();
            chats.add(chat, messages);
        }
        return messages.getAsJsonArray();
    }

    private static JsonObject info(String text) {
        return message(UUID.randomUUID().toString(), text, false, "info");
    }

    /** The time of the last message made: each one is later, so the app's sort keeps their order. */
    private static long lastTime;

    /** ResponseMessages{uuid, text, clientMessage, createdAt, type}, made now. */
    private static synchronized JsonObject message(String uuid, String text, boolean client, String type) {
        lastTime = Math.max(System.currentTimeMillis(), lastTime + 1);
        JsonObject message = new JsonObject();
        message.addProperty("uuid", uuid);
        message.addProperty("text", text);
        message.addProperty("clientMessage", client);
        // The app's own pattern (DATE_TIME_ISO): milliseconds written as six digits.
        message.addProperty("createdAt", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSSXXX", Locale.ROOT).format(new Date(lastTime)));
        message.addProperty("type", type);
        return message;
    }

    private static String frame(String type, JsonObject data) {
        JsonObject frame = new JsonObject();
        frame.addProperty("type", type);
        frame.add("data", data);
        return frame.toString();
    }

    /** The app writes the name and context as \\uXXXX escapes, one a character. */
    private static String unescape(String text) {
        if (text == null) {
            return null;
        }
        Matcher escape = Pattern.compile("\\\\u([0-9a-fA-F]{4})").matcher(text);
        StringBuilder plain = new StringBuilder();
        while (escape.find()) {
            escape.appendReplacement(plain, Matcher.quoteReplacement(String.valueOf((char) Integer.parseInt(escape.group(1), 16))));
        }
        escape.appendTail(plain);
        return plain.toString();
    }

    private static MockResponse json(int status, JsonElement body) {
        return new MockResponse().setResponseCode(status).setHeader("Content-Type", "application/json; charset=utf-8").setBody(body.toString());
    }

    private static MockResponse error(int status, String description) {
        JsonObject body = new JsonObject();
        body.addProperty("result", "error");
        body.addProperty("description", description);
        return json(status, body);
    }
}
