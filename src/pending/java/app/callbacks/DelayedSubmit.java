/*
 * Passes events to A0 on uploader.c, then calls y on the same object with uploader.g.a() plus
 * delay and the stored context, in that order, and returns null; if A0 throws, y is not reached.
 */
package app.callbacks;

import app.callbacks.n;

public final class DelayedSubmit implements x2.b_2.a_2 {
    public final n uploader;
    public final Iterable events;
    public final o2.s_2 context;
    public final long delay;

    public DelayedSubmit(n uploader, Iterable events, o2.s_2 context, long delay) {
        this.uploader = uploader;
        this.events = events;
        this.context = context;
        this.delay = delay;
    }

    @Override
    public final Object execute() {
        n current = uploader;
        w2.d_2 store = current.c;
        store.A0(events);
        store.y(current.g.a() + delay, context);
        return null;
    }
}
