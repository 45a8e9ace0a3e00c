package symbol.encoder;

import encoding.TripletEncoder;

import util.Coroutines;

public final class C40Encoder extends TripletEncoder {

    @Override
    public final int encodingMode() {
        return 2;
    }

    @Override
    public final int encodeChar(char c, StringBuilder sb) {
        char value;
        int code = c;
        if (code == 32) {
            sb.append((char) 3);
            return 1;
        } else if (code >= 48 && code <= 57) {
            sb.append((char) (code - 48 + 4));
            return 1;
        } else if (code < 97 || code > 122) {
            if (code >= 0 && code <= 31) {
                sb.append((char) 0);
            } else if (code >= 33 && code <= 47) {
                sb.append((char) 1);
                code -= 33;
            } else if (code >= 58 && code <= 64) {
                sb.append((char) 1);
                code -= 58;
                code += 15;
            } else if (code >= 91 && code <= 95) {
                sb.append((char) 1);
                code -= 91;
                code += 22;
            } else if (code == 96) {
                sb.append((char) 2);
                code -= 96;
            } else if (code >= 65 && code <= 90) {
                sb.append((char) 2);
                code -= 65;
                code++;
            } else if (code >= 123 && code <= 127) {
                sb.append((char) 2);
                code -= 123;
                code += 27;
            } else if (code >= 128) {
                // Upper shift, then encode the character without its high bit
                sb.append("\u0001\u001e");
                return 2 + encodeChar((char) (code - 128), sb);
            } else {
                Coroutines.rejectCharacter((char) code);
                throw null;
            }
            sb.append((char) code);
            return 2;
        } else {
            value = (char) (code - 97);
        }
        c = (char) (value + 14);
        sb.append(c);
        return 1;
    }
}
