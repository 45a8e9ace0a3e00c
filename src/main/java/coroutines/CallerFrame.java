/*
 * Exposes the frame of the caller, so frames can form a caller chain.
 */
package coroutines;

public interface CallerFrame {
   CallerFrame getCallerFrame();
}
