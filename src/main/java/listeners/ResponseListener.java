package listeners;

import android.util.Log;

import com.android.volley.Response;

/**
 * The success side of the requests whose answer changes nothing on screen (e.g. the external-link
 * click report): the answer is logged with the kind that tells which request it was.
 */
public final class ResponseListener implements Response.Listener<Object> {
    public final int kind;

    public ResponseListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onResponse(Object response) {
        Log.d("ResponseListener", "Request " + kind + " answered: " + response);
    }
}
