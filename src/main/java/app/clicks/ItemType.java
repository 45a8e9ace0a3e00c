/*
 * Names the row kinds that each item passes to its ViewItem constructor.
 */
package app.clicks;

public enum ItemType {
    TwoTextWithIconAndArrow,
    TwoTextWithIcon,
    Divider1Dp,
    DividerBig,
    ItemTwoText
}
