package app.errors;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * The error side of the requests whose failure changes nothing on screen: the message is logged
 * with the kind that tells which request it was.
 */
public final class ErrorListener implements Response.ErrorListener {
    public final int kind;

    public ErrorListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        Log.e("ErrorListener", "Request " + kind + " failed: " + error.getMessage());
    }
}
