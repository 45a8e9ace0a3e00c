/*
 * Holds an owner, a session and an attempt count; execute hands the session to the owner's d field
 * with that count plus one.
 */
package app.callbacks;

public final class RetryTask implements x2.b_2.a_2 {
    public final n owner;
    public final o2.s_2 session;
    public final int zero;


    public RetryTask(n owner, o2.s_2 session, int attempt) {
        this.owner = owner;
        this.session = session;
        this.zero = attempt;
    }

    @Override
    public Object execute() {
        n uploader = this.owner;
        o2.s_2 transportSession = this.session;
        // The stored count is never changed, so a task built with 1 passes 2 on every run.
        uploader.d.a(transportSession, this.zero + 1);
        return null;
    }
}
