/*
 * Holds app configuration read from JSON: the token data, an update link and the lowest allowed
 * program version, each field filled by Gson from the key in its annotation. There is no
 * constructor or setter here, so values arrive only through deserialization and leave through the
 * getters.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

// ДТО конфигов
public final class AppConfig {

    // Данные токена
    @SerializedName("tokenInfo")
    private TokenInfo tokenInfo;

    // Ссылка на обновление
    @SerializedName("url")
    private String url;

    // Минимальная версия программы
    @SerializedName("minVersion")
    private int minVersion;

    public final int getMinVersion() {
        return this.minVersion;
    }

    public final TokenInfo getTokenInfo() {
        return this.tokenInfo;
    }

    public final String getUrl() {
        return this.url;
    }

    @Override
    public final boolean equals(Object that) {
        if (this == that) {
            return true;
        }
        if (!(that instanceof AppConfig)) {
            return false;
        } else {
            AppConfig thatAppConfig = (AppConfig) that;
            // The cheap int check runs first; tokenInfo and url go through Intrinsics.areEqual,
            // which treats two nulls as equal.
            if (this.minVersion != thatAppConfig.minVersion) {
                return false;
            }
            if (!Intrinsics.areEqual(this.tokenInfo, thatAppConfig.tokenInfo)) {
                return false;
            }
            return Intrinsics.areEqual(this.url, thatAppConfig.url);
        }
    }

    @Override
    public final int hashCode() {
        // Builds the hash from the same three fields equals uses, multiplying by 31 between
        // fields, with null adding 0. Example: minVersion 2 and the rest null gives 2, then 62,
        // then 1922.
        int result = Integer.hashCode(this.minVersion);
        result *= 31;
        TokenInfo tokenInfo = this.tokenInfo;
        result = (result + (tokenInfo == null ? 0 : tokenInfo.hashCode())) * 31;
        String url = this.url;
        return result + (url == null ? 0 : url.hashCode());
    }

    @Override
    public final String toString() {
        // The printed labels differ from the JSON keys: the class prints as Config and url as
        // updateLink.
        return "Config(minVersion=" + this.minVersion + ", tokenInfo=" + this.tokenInfo + ", updateLink=" + this.url + ')';
    }
}
