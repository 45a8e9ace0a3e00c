/*
 * Outcome status that Gson maps from the JSON strings "ok" and "fail".
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public enum ResultStatus {
    @SerializedName("ok")
    ok,
    @SerializedName("fail")
    fail;

    private ResultStatus() {
    }
}
