package errors;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Error listener for background requests whose failure the screen does not show (kind 2: the
 * available-features request of BaseViewModel). The failure is logged and the cached value kept.
 */
public final class ErrorCallback implements Response.ErrorListener {
    public final int kind;

    public ErrorCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e("ErrorCallback", "request failed (kind " + kind + "): " + (error == null ? null : error.getMessage()));
    }
}
