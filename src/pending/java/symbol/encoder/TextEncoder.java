/*
 * Turns each input character into one value in a buffer and passes every full group of three to
 * TripletEncoder.writeTriplet. After each flush it asks Coroutines.lookAhead whether to stay in
 * mode 3. When input runs out or another mode is chosen, finish steps the read index back over
 * unflushed characters and may write codeword 254.
 */
package symbol.encoder;

import encoding.TripletEncoder;

import util.Coroutines;

public final class TextEncoder extends TripletEncoder {

    @Override
    public final int encodingMode() {
        return 3;
    }

    @Override
    public final int encodeChar(char c, StringBuilder sb) {
        char value;
        // Only CR, '*', '>', space, digits and capital letters are accepted; for example '7' gives
        // 11 and 'C' gives 16. Anything else goes to rejectCharacter.
        if (c == '\r') {
            value = 0;
        } else if (c == '*') {
            value = 1;
        } else if (c != '>') {
            if (c == ' ') {
                value = 3;
            } else if (c >= '0' && c <= '9') {
                value = (char) ((c - '0') + 4);
            } else if (c >= 'A' && c <= 'Z') {
                value = (char) ((c - 'A') + 14);
            } else {
                Coroutines.rejectCharacter(c);
                throw null;
            }
        } else {
            value = 2;
        }
        sb.append(value);
        return 1;
    }

    @Override
    public final void finish(EncoderContext context, StringBuilder buffer) {
        context.updateSymbolInfo(context.codewordCount());
        int remaining = context.symbolInfo.dataCapacity - context.codewordCount();
        int length = buffer.length();
        // Each character adds exactly one value, so the buffer length equals the number of
        // characters not yet written. Stepping the index back that far leaves them to be read
        // again by whatever encodes next.
        context.index -= length;
        String str = context.latin1Text;
        // Skipped only when the characters left equal the remaining capacity and both are 0 or 1.
        // With 2 characters left it is always written.
        if (str.length() - context.trailing - context.index > 1 || remaining > 1 || str.length() - context.trailing - context.index != remaining) {
            context.writeCodeword((char) 254);
        }
        if (context.pendingCount < 0) {
            context.pendingCount = 0;
        }
    }

    @Override
    public final void encode(EncoderContext context) {
        boolean hasMoreChars;
        StringBuilder buffer = new StringBuilder();
        while (true) {
            hasMoreChars = context.hasMoreChars();
            if (!hasMoreChars) {
                break;
            }
            char currentChar = context.currentChar();
            context.index++;
            encodeChar(currentChar, buffer);
            if (buffer.length() % 3 == 0) {
                TripletEncoder.writeTriplet(context, buffer);
                String str = context.latin1Text;
                int index = context.index;
                // Any mode other than 3 is stored in pendingCount and ends the loop; finish still
                // runs afterwards.
                int mode = Coroutines.lookAhead(str, index, 3);
                if (mode != 3) {
                    context.pendingCount = mode;
                    break;
                }
            }
        }
        finish(context, buffer);
    }
}
