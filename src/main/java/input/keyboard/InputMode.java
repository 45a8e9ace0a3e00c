/*
 * Declares four input mode constants, with no fields or methods of their own.
 */
package input.keyboard;

public enum InputMode {
    AUTO,
    TEXT,
    BYTE,
    NUMERIC
}
