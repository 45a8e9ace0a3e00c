package app.network;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * The listener shapes that the request callbacks implement. Each one is a Volley listener, so it
 * is handed to an ApiRequest as it is.
 */
public interface ResultCallbacks {

    interface SuccessCallback extends Response.Listener<Object> {
        void onSuccess(Object result);

        @Override
        default void onResponse(Object response) {
            onSuccess(response);
        }
    }

    interface OnSuccess extends SuccessCallback {
    }

    interface ErrorCallback extends Response.ErrorListener {
        void onError(ApiResponse2 error);

        @Override
        default void onErrorResponse(VolleyError error) {
            onError(new ApiResponse2(error.getMessage()));
        }
    }

    interface OnError extends ErrorCallback {
    }
}
