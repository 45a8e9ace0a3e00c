/*
 * Four constants that Gson matches by exact name, boolean_ included.
 */
package app.model;

public enum FieldType {
    string,
    date,
    number,
    boolean_
}
