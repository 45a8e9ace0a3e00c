/*
 * Holds a group name and its tags in public final fields that carry no Gson annotations. Equality
 * and hashing cover both fields and accept null in either.
 */
package app.model;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class PriceListFilterGroup
{
    public final String groupName;
    public final ArrayList<Tag> tags;

    /**
     * The tags list is kept exactly as passed in, without a copy.
     */
    public PriceListFilterGroup(String groupName, ArrayList<Tag> tags) {
        this.groupName = groupName;
        this.tags = tags;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PriceListFilterGroup)) return false;
        PriceListFilterGroup priceListFilterGroup = (PriceListFilterGroup) other;
        String otherGroupName = priceListFilterGroup.groupName;
        if (!Intrinsics.areEqual(this.groupName, otherGroupName)) return false;
        if (!Intrinsics.areEqual(this.tags, priceListFilterGroup.tags)) return false;
        return true;
    }

    /**
     * For groupName "a" and an empty tags list, 97 * 31 = 3007, plus 1 for the hash of an empty
     * ArrayList, gives 3008.
     */
    public int hashCode() {
        String groupName = this.groupName;
        int i = (groupName == null ? 0 : groupName.hashCode()) * 31;
        ArrayList<Tag> tags = this.tags;
        int i2 = i + (tags != null ? tags.hashCode() : 0);
        return i2;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("PriceListFilterGroup(groupName=");
        sb.append(this.groupName);
        sb.append(", tags=");
        return app.models.time.FormatHelper.close(sb, this.tags, ')');
    }


}
