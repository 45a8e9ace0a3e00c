package app.network;

/**
 * What the error side of a request gets: the server's description, or Volley's message when the
 * answer had none.
 */
public class RequestError {
    private final String message;

    public RequestError() {
        this(null);
    }

    public RequestError(String message) {
        this.message = message;
    }

    public final String getMessage() {
        return message;
    }
}
