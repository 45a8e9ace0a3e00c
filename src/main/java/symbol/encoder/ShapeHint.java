/*
 * Symbol shape preference passed to SymbolFormat.lookup; EncoderContext starts with FORCE_NONE.
 */
package symbol.encoder;

public enum ShapeHint {
    FORCE_NONE,
    FORCE_SQUARE,
    FORCE_RECTANGLE
}
