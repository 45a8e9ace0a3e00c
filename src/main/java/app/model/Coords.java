/*
 * Holds an optional latitude and longitude pair filled by Gson and turns it into a Maps LatLng
 * when both parts are present. equals and hashCode compare the two boxed doubles with null checks,
 * so a half-filled Coords still works as a map key.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import com.google.android.gms.maps.model.LatLng;
import kotlin.jvm.internal.Intrinsics;

public final class Coords {

    @SerializedName("latitude")
    private Double latitude;

    @SerializedName("longitude")
    private Double longitude;

    public final Double getLatitude() {
        return this.latitude;
    }

    public final Double getLongitude() {
        return this.longitude;
    }

    /**
     * Returns null if either coordinate is missing, so callers must check the result; no partial
     * point is ever built.
     */
    public final LatLng toLatLng() {
        Double latitude = this.latitude;
        if (latitude != null) {
            Double longitude = this.longitude;
            if (longitude != null) {
                return new LatLng(latitude, longitude);
            }
        }
        return null;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Coords)) {
            return false;
        }
        Coords obj2 = (Coords) obj;
        return Intrinsics.areEqual(this.latitude, obj2.latitude) && Intrinsics.areEqual(this.longitude, obj2.longitude);
    }

    public int hashCode() {
        Double latitude = this.latitude;
        // Example: latitude null and longitude 2.0 give 0 * 31 + Double.valueOf(2.0).hashCode().
        int iHashCode = (latitude == null ? 0 : latitude.hashCode()) * 31;
        Double longitude = this.longitude;
        return iHashCode + (longitude != null ? longitude.hashCode() : 0);
    }

    public String toString() {
        return "Coords(latitude=" + this.latitude + ", longitude=" + this.longitude + ")";
    }
}
