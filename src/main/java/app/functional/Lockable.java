/*
 * Declares a two-method locking contract: acquire with lock, release with unlock.
 */
package app.functional;

public interface Lockable {
    void lock();

    void unlock();
}
