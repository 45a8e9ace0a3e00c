/*
 * Request body for a gym list query, carrying an optional chain id, training format and room type
 * under their Gson names. The constructor sets chain and possibly type while roomType starts null;
 * type and roomType can be changed later through the setters, which also changes equals and
 * hashCode.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class GymListRequestObject {

    @SerializedName(value = "chain")
    private Integer chain = null;

    @SerializedName(value = "type")
    private TrainingFormat type = null;

    @SerializedName(value = "roomType")
    private RoomType roomType = null;

    public GymListRequestObject(Integer chain, TrainingFormat type, int i) {
        this.chain = chain;
        // bit 2 of i means no type was given
        this.type = (i & 2) != 0 ? null : type;
        // roomType has no constructor argument, so it stays null until setRoomType is called.
        this.roomType = null;
    }

    public final void setRoomType(RoomType roomType) {
        this.roomType = roomType;
    }

    public final void setType(TrainingFormat trainingFormat) {
        this.type = trainingFormat;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof GymListRequestObject)) return false;
        GymListRequestObject that = (GymListRequestObject) object;
        if (!Intrinsics.areEqual(this.chain, that.chain)) return false;
        if (this.type != that.type) return false;
        if (this.roomType != that.roomType) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        int result;
        Integer chain = this.chain;
        int i = 0;
        if (chain == null) {
            result = 0;
        } else {
            result = chain.hashCode();
        }
        int result2 = result * 31;
        TrainingFormat trainingFormat = this.type;
        if (trainingFormat == null) {
            result = 0;
        } else {
            result = trainingFormat.hashCode();
        }
        int result3 = (result2 + result) * 31;
        RoomType roomType = this.roomType;
        if (roomType != null) {
            i = roomType.hashCode();
        }
        // Each null field counts as 0 and the fields fold as (chain * 31 + type) * 31 + roomType;
        // with chain 5 and the rest null that gives (5 * 31 + 0) * 31 = 4805.
        return result3 + i;
    }

    @Override
    public final String toString() {
        return "GymListRequestObject(chain=" + this.chain + ", type=" + this.type + ", roomType=" + this.roomType + ')';
    }
}
