package app.network;

/**
 * What the error side of a request gets: the server's description, or Volley's message when the
 * answer had none.
 */
public class ApiResponse2 {
    private final String message;

    public ApiResponse2() {
        this(null);
    }

    public ApiResponse2(String message) {
        this.message = message;
    }

    public final String getMessage() {
        return message;
    }
}
