/*
 * Orders PriceConstructorBase items by the integer before the first space in text1. So "3 months"
 * sorts before "12 months" (3 against 12), where string order would not.
 */
package ui.constructor;

import java.util.Comparator;


import app.model.PriceConstructorBase;

public final class NumberPrefixComparator<T> implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        String text1 = ((PriceConstructorBase) obj).getText1();
        int i = 0;
        String str2;
        int parseInt;
        // A null text1 counts as 0. A first word that is not an integer makes Integer.parseInt
        // throw NumberFormatException.
        if (text1 != null && (str2 = (String) kotlin.collections.CollectionsKt.getOrNull(kotlin.text.StringsKt.split(text1, new String[]{" "}, false, 0), 0)) != null) {
            parseInt = Integer.parseInt(str2);
        } else {
            parseInt = 0;
        }
        Integer num = parseInt;
        String text12 = ((PriceConstructorBase) obj2).getText1();
        if (text12 != null) {
            String str = (String) kotlin.collections.CollectionsKt.getOrNull(kotlin.text.StringsKt.split(text12, new String[]{" "}, false, 0), 0);
            if (str != null) {
                i = Integer.parseInt(str);
            }
        }
        return kotlin.comparisons.ComparisonsKt.compareValues(num, i);
    }
}
