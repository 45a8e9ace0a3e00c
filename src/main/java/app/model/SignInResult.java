package app.model;

import com.google.gson.annotations.SerializedName;

/** The answer to a sign-in request: "ok" when the code was sent. */
public final class SignInResult {
    @SerializedName("result")
    private String result;

    public final String getResult() {
        return result;
    }
}
