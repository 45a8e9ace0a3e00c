/*
 * Holds scratch arrays and static helpers for a ZXing OneDReader subclass working with counts of
 * bar runs. The helpers nudge a count array using a parallel array of float values and test
 * whether a set of counts has an accepted proportion. The arrays are allocated once per instance,
 * with fixed sizes, for subclasses to fill.
 */
package scan.finder;

import com.google.zxing.oned.OneDReader;

public abstract class AbstractFinder extends OneDReader {
    public final int[] halfCounts;
    public final int[] halfTotals;
    public final float[] weights;
    public final int[] windowCounts;
    public final int[] runCounts;
    public final float[] distances;

    public AbstractFinder() {
        runCounts = new int[4];
        windowCounts = new int[8];
        weights = new float[4];
        distances = new float[4];
        // Both are half the length of windowCounts, so each holds 4 entries.
        halfCounts = new int[windowCounts.length / 2];
        halfTotals = new int[windowCounts.length / 2];
    }

    /**
     * Decrements the count at the index of the smallest value; on ties the earliest index wins,
     * and only the first counts.length values are compared, so values must be at least that long.
     */
    public static void decrementMinIndex(int[] counts, float[] values) {
        int minIndex = 0;
        float min = values[0];

        for (int i = 1; i < counts.length; ++i) {
            float value = values[i];
            if (value < min) {
                min = value;
                minIndex = i;
            }
        }

        --counts[minIndex];
    }

    /**
     * Increments the count at the index of the largest value, with the same tie and length rules
     * as decrementMinIndex.
     */
    public static void incrementMaxIndex(int[] counts, float[] values) {
        int maxIndex = 0;
        float max = values[0];

        for (int i = 1; i < counts.length; ++i) {
            float value = values[i];
            if (value > max) {
                max = value;
                maxIndex = i;
            }
        }

        counts[maxIndex]++;
    }

    /**
     * Checks that the first two counts make up the expected share of the first four
     * and that the largest count is less than ten times the smallest.
     */
    public static boolean isValidRatio(int[] counts) {
        int firstPair = counts[0] + counts[1];
        // Example: counts 5, 5, 1, 1 give firstPair 10 and ratio 10/12, about 0.833, inside the
        // range; the largest count 5 is below 1 times 10, so the result is true. All-zero counts
        // give NaN, which fails the range test and returns false.
        float ratio = (float) firstPair / (counts[2] + firstPair + counts[3]);

        if (ratio >= 0.7916667F && ratio <= 0.89285713F) {
            int minCount = Integer.MAX_VALUE;
            int maxCount = Integer.MIN_VALUE;

            // This scan covers every entry of counts, not just the first four used in the ratio.
            for (int c : counts) {
                if (c > maxCount) {
                    maxCount = c;
                }
                if (c < minCount) {
                    minCount = c;
                }
            }

            if (maxCount < minCount * 10) {
                return true;
            }
        }
        return false;
    }
}
