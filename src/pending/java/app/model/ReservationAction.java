package app.model;

/**
 * Annotation values match the constant names; keep both spellings in step when renaming.
 */
public enum ReservationAction {
    @b9.b_2("reserve")
    reserve,
    @b9.b_2("cancel")
    cancel
}
