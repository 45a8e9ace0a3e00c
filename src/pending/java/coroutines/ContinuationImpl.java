/*
 * Continuation base that holds a coroutine context and tracks the continuation made by
 * interception. The context is taken from the completion unless one is passed in, and the
 * intercepted continuation is later released through the context's interceptor.
 */
package coroutines;

import continuation.Continuation;
import continuation.ContinuationInterceptor;
import continuation.CoroutineContext;

import kotlin.jvm.internal.Intrinsics;

public abstract class ContinuationImpl extends BaseContinuationImpl {
   
   /**
    * Replaced by CompletedContinuation.INSTANCE once released.
    */
   public transient Continuation<Object> intercepted;
   
   public final CoroutineContext _context;
   
   public ContinuationImpl(Continuation<Object> completion) {
      // A null completion gives a null context, and getContext then fails its not-null check.
      this(completion, completion != null ? completion.getContext() : null);
   }
   
   public ContinuationImpl(Continuation<Object> completion, CoroutineContext context) {
      super(completion);
      this._context = context;
   }
   
   @Override
   public CoroutineContext getContext() {
      CoroutineContext context = this._context;
      Intrinsics.checkNotNull(context);
      return context;
   }
   
   @Override
   public void releaseIntercepted() {
      Continuation<Object> intercepted = this.intercepted;
      // Only a continuation distinct from this one is handed back to the interceptor.
      if (intercepted != null && intercepted != this) {
         CoroutineContext.Element element = getContext().get(ContinuationInterceptor.Key.INSTANCE);
         // The context must hold an interceptor at this point; otherwise this check throws.
         Intrinsics.checkNotNull(element);
         ((ContinuationInterceptor) element).releaseInterceptedContinuation(intercepted);
      }
      // Mark the intercepted continuation as released.
      this.intercepted = CompletedContinuation.INSTANCE;
   }
}
