/*
 * Two-value choice between ListView and WeekView, with no JSON wire-name annotation attached.
 */
package app.model;

public enum CalendarViewMode {
    ListView,
    WeekView
}
