package app.model;

import java.util.ArrayList;
import mf.i_2;

public final class OrderPackageGiftItem {

    @b9.b_2("giftUid")
    private final String giftUid;

    @b9.b_2("gymList")
    private final ArrayList<String> gymList;

    /**
     * The list is kept as passed, not copied, so caller changes afterwards alter equality and
     * hash. Either argument may be null.
     */
    public OrderPackageGiftItem(String str, ArrayList<String> arrayList) {
        this.giftUid = str;
        this.gymList = arrayList;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OrderPackageGiftItem)) {
            return false;
        }
        OrderPackageGiftItem arg = (OrderPackageGiftItem) obj;
        return i_2.b(this.giftUid, arg.giftUid) && i_2.b(this.gymList, arg.gymList);
    }

    /**
     * Null parts count as 0, so both null gives 0.
     */
    public int hashCode() {
        String giftUid = this.giftUid;
        int iHashCode = (giftUid == null ? 0 : giftUid.hashCode()) * 31;
        ArrayList<String> arrayList = this.gymList;
        return iHashCode + (arrayList != null ? arrayList.hashCode() : 0);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("OrderPackageGiftItem(giftUid=");
        sb.append(this.giftUid);
        sb.append(", gymList=");
        return androidx.appcompat.widget.t0_2.d(sb, this.gymList, ')');
    }
}
