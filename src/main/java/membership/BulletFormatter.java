/*
 * Turns one gift into a single line for a joined list: "• " followed by the gift's name.
 */
package membership;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import app.model.MembershipPriceItemGift;

public final class BulletFormatter extends Lambda implements Function1 {

    public static final BulletFormatter INSTANCE = new BulletFormatter();

    public BulletFormatter() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        MembershipPriceItemGift membershipPriceItemGift = (MembershipPriceItemGift) obj;
        String description = membershipPriceItemGift != null ? membershipPriceItemGift.getGiftName() : null;
        // A null gift or an empty or null name yields an empty string rather than a bare bullet.
        return description == null || description.length() == 0 ? "" : "• " + (membershipPriceItemGift != null ? membershipPriceItemGift.getGiftName() : null);
    }
}
