/*
 * Adds delay to the value from uploader.g.a() and passes that sum with the stored context to
 * uploader.c.y, then returns null; a reading of 1000 with delay 500 passes 1500.
 */
package app.callbacks;

import app.callbacks.n;

public final class DelayedSchedule implements x2.b_2.a_2 {
    public final n uploader;
    public final o2.s_2 context;
    public final long delay;

    public DelayedSchedule(n uploader, o2.s_2 context, long delay) {
        this.uploader = uploader;
        this.context = context;
        this.delay = delay;
    }

    @Override
    public final Object execute() {
        n current = uploader;
        long nextCallTime = current.g.a() + delay;
        current.c.y(nextCallTime, context);
        return null;
    }
}
