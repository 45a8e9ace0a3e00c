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
        void onError(RequestError error);

        @Override
        default void onErrorResponse(VolleyError error) {
            onError(new RequestError(error.getMessage()));
        }
    }

    interface OnError extends ErrorCallback {
    }
}
