package app.model;

/**
 * Each annotation value spells its constant name exactly; keep them in step when renaming.
 */
public enum SelectionMode {
    @b9.b_2("oneOf")
    oneOf,
    @b9.b_2("severalOf")
    severalOf
}
