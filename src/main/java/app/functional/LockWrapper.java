/*
 * Adapts a java.util.concurrent Lock to the Lockable interface by forwarding lock and unlock
 * straight to it.
 */
package app.functional;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.jvm.internal.Intrinsics;

public class LockWrapper implements Lockable {
    public final Lock lock;

    public LockWrapper(Lock lock) {
        Intrinsics.checkNotNullParameter(lock, "lock");
        this.lock = lock;
    }

    @Override
    public void lock() {
        this.lock.lock();
    }

    @Override
    public final void unlock() {
        this.lock.unlock();
    }

    /**
     * The int argument is ignored; this overload always wraps a new ReentrantLock.
     */
    public LockWrapper(int i) {
        this((Lock) new ReentrantLock());
    }
}
