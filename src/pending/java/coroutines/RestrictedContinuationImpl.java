/*
 * Base for restricted-suspension coroutines whose context is always the empty one; the constructor
 * rejects a completion carrying any other context.
 */
package coroutines;

import continuation.Continuation;
import continuation.CoroutineContext;
import continuation.EmptyCoroutineContext;

public abstract class RestrictedContinuationImpl extends BaseContinuationImpl {
   
   public RestrictedContinuationImpl(Continuation<Object> completion) {
      super(completion);
      // A null completion passes, and the check compares by identity with the singleton.
      if (completion != null && completion.getContext() != EmptyCoroutineContext.INSTANCE) {
         throw new IllegalArgumentException("Coroutines with restricted suspension must have EmptyCoroutineContext");
      }
   }
   
   @Override
   public final CoroutineContext getContext() {
      return EmptyCoroutineContext.INSTANCE;
   }
}
