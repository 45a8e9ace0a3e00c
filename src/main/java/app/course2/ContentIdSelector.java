/*
 * Kotlin one-argument function that casts its argument to CourseContent and returns its order
 * value; INSTANCE is a shared ready-made instance.
 */
package app.course2;

import app.model.CourseContent;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ContentIdSelector extends Lambda implements Function1 {
    public static final ContentIdSelector INSTANCE = new ContentIdSelector();

    public ContentIdSelector() {
        super(1);
    }

    @Override
    public final Object invoke(Object p1) {
        return ((CourseContent) p1).getOrder();
    }
}
