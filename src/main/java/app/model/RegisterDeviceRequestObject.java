/*
 * Builds the request that registers this device. The caller supplies the chain code, device token,
 * timestamp and hash, and the constructor fills in the app type, app version, device model and OS
 * version from fixed values and android.os.Build. Every field is final and written by Gson under
 * its own key, and equality compares all nine.
 */
package app.model;

import android.os.Build;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

/**
 * Запрос на регистрацию устройства
 *
 * @property chainCode Код сети
 * @property deviceToken Токен устройства
 * @property timeStamp Дата отправки запроса (timeStamp)
 * @property hash Хэш
 * @property appType Тип приложения, всегда "Customer"
 * @property appVersion Версия приложения
 * @property deviceModel Модель устройства
 * @property systemType Тип ОС, всегда "Android"
 * @property systemVersion Версия ОС
 */
public final class RegisterDeviceRequestObject {
    /**
     * A boxed Integer, so the chain code may be null; hashCode counts it as 0 then.
     */
    @SerializedName("chainCode")
    private final Integer chainCode;
    @SerializedName("deviceToken")
    private final String deviceToken;
    /**
     * Stored exactly as passed; the constructor does not read the clock, so the caller chooses the
     * instant.
     */
    @SerializedName("timeStamp")
    private final long timeStamp;
    @SerializedName("hash")
    private final String hash;
    @SerializedName("appType")
    private final String appType;
    @SerializedName("appVersion")
    private final int appVersion;
    @SerializedName("deviceModel")
    private final String deviceModel;
    @SerializedName("systemType")
    private final String systemType;
    @SerializedName("systemVersion")
    private final String systemVersion;

    public RegisterDeviceRequestObject(Integer chainCode, String deviceToken, long timeStamp, String hash) {
        // Build.MODEL is the end-user-visible device model name, read anew for each request.
        String model = Build.MODEL;
        // SDK_INT is the Android API level as an int, stored as its decimal string, e.g. 33
        // becomes "33".
        String systemVersion = String.valueOf(Build.VERSION.SDK_INT);
        this.chainCode = chainCode;
        this.deviceToken = deviceToken;
        this.timeStamp = timeStamp;
        this.hash = hash;
        // appType, appVersion and systemType are constants, so every instance carries the same
        // three values.
        this.appType = "Customer";
        this.appVersion = 11313;
        this.deviceModel = model;
        this.systemType = "Android";
        this.systemVersion = systemVersion;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RegisterDeviceRequestObject)) {
            return false;
        }
        RegisterDeviceRequestObject registerDeviceRequestObject = (RegisterDeviceRequestObject) obj;
        if (!Intrinsics.areEqual(this.chainCode, registerDeviceRequestObject.chainCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.deviceToken, registerDeviceRequestObject.deviceToken)) {
            return false;
        }
        if (this.timeStamp != registerDeviceRequestObject.timeStamp) {
            return false;
        }
        if (!Intrinsics.areEqual(this.hash, registerDeviceRequestObject.hash)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.appType, registerDeviceRequestObject.appType)) {
            return false;
        }
        if (this.appVersion != registerDeviceRequestObject.appVersion) {
            return false;
        }
        if (!Intrinsics.areEqual(this.deviceModel, registerDeviceRequestObject.deviceModel)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.systemType, registerDeviceRequestObject.systemType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.systemVersion, registerDeviceRequestObject.systemVersion)) {
            return false;
        }
        return true;
    }

    /**
     * Fields fold in declaration order with factor 31, and null chainCode or deviceToken counts as
     * 0. The remaining strings are dereferenced directly, so they must be non-null.
     * Long.hashCode(t) is (int)(t ^ (t >>> 32)), so a timestamp below 2^32 contributes just its
     * own value.
     */
    public final int hashCode() {
        Integer chainCode = this.chainCode;
        int hashCode = (chainCode == null ? 0 : chainCode.hashCode()) * 31;
        String deviceToken = this.deviceToken;
        int tokenHash = 0;
        if (deviceToken != null) {
            tokenHash = deviceToken.hashCode();
        }
        return this.systemVersion.hashCode() + (this.systemType.hashCode() + (this.deviceModel.hashCode() + (Integer.hashCode(this.appVersion) + (this.appType.hashCode() + (this.hash.hashCode() + (Long.hashCode(this.timeStamp) + ((hashCode + tokenHash) * 31)) * 31) * 31) * 31) * 31) * 31) * 31;
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("RegisterDeviceRequestObject(chainCode=");
        builder.append(this.chainCode);
        builder.append(", deviceToken=");
        builder.append(this.deviceToken);
        builder.append(", timeStamp=");
        builder.append(this.timeStamp);
        builder.append(", hash=");
        builder.append(this.hash);
        builder.append(", appType=");
        builder.append(this.appType);
        builder.append(", appVersion=");
        builder.append(this.appVersion);
        builder.append(", deviceModel=");
        builder.append(this.deviceModel);
        builder.append(", systemType=");
        builder.append(this.systemType);
        builder.append(", systemVersion=");
        builder.append(this.systemVersion);
        builder.append(')');
        return builder.toString();
    }
}
