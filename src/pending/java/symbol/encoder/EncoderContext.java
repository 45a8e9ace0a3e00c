/*
 * Shared state for one encoding pass: the input as ISO-8859-1 characters, the output codewords and
 * a read index. It also holds a trailing count of characters that are never read, and the symbol
 * format in use, which is replaced only when the codeword count outgrows it.
 */
package symbol.encoder;

import java.nio.charset.Charset;

public final class EncoderContext {
    public final String latin1Text;
    public final StringBuilder codewords;
    public ShapeHint shapeHint;
    public int pendingCount;
    public int index = 0;
    public SymbolFormat symbolInfo;
    public int trailing;

    public EncoderContext(String str) {
        byte[] bytes = str.getBytes(Charset.forName("ISO-8859-1"));
        StringBuilder sb = new StringBuilder(bytes.length);
        for (byte b : bytes) {
            // Masks the signed byte to 0..255 so each byte becomes the Latin-1 character with that
            // code.
            char c = (char) (b & 255);
            // A '?' that was not in the input marks a character ISO-8859-1 cannot encode
            if (c == '?' && str.charAt(sb.length()) != '?') {
                throw new IllegalArgumentException("Message contains characters outside ISO-8859-1 encoding.");
            }
            sb.append(c);
        }
        this.latin1Text = sb.toString();
        this.shapeHint = ShapeHint.FORCE_NONE;
        this.codewords = new StringBuilder(str.length());
        // A value of -1 means not yet set; TextEncoder.finish raises it to 0 if it is still
        // negative.
        this.pendingCount = -1;
    }

    public final int codewordCount() {
        return this.codewords.length();
    }

    public final char currentChar() {
        return this.latin1Text.charAt(this.index);
    }

    public final boolean hasMoreChars() {
        return this.index < this.latin1Text.length() - this.trailing;
    }

    public final void updateSymbolInfo(int count) {
        SymbolFormat current = this.symbolInfo;
        // For example, with a dataCapacity of 8 a count of 8 keeps the current format, while 9
        // triggers a new lookup.
        if (current == null || count > current.dataCapacity) {
            this.symbolInfo = SymbolFormat.lookup(count, this.shapeHint, null, null);
        }
    }

    public final void writeCodeword(char c) {
        this.codewords.append(c);
    }
}
