/*
 * Fixed symbol format whose data is split into ten interleaved blocks.
 */
package symbol.encoder;

public final class LargeSymbolInfo extends SymbolFormat {

    public LargeSymbolInfo() {
        super(false, 1558, 620, 22, 22, 36, -1, 62);
    }

    @Override
    public final int interleaveCount() {
        return 10;
    }

    @Override
    public final int blockSize(int index) {
        // Blocks 0 to 8 hold 156 each and block 9 holds 155.
        if (index <= 8) {
            return 156;
        }
        return 155;
    }
}
