/*
 * Coroutine lambda base that records its parameter count for getArity and renders itself as a
 * lambda when it has no completion.
 */
package coroutines;

import continuation.Continuation;

import kotlin.jvm.internal.FunctionBase;
import kotlin.jvm.internal.Reflection;

public abstract class LambdaImpl extends ContinuationImpl implements FunctionBase<Object> {
   
   public final int arity;
   
   public LambdaImpl(int arity, Continuation<Object> completion) {
      super(completion);
      this.arity = arity;
   }
   
   @Override
   public final int getArity() {
      return arity;
   }
   
   @Override
   public final String toString() {
      String s;
      // Without a completion the lambda form is shown; otherwise the continuation's own text is
      // used.
      if (completion == null) {
         s = Reflection.factory.renderLambdaToString(this);
      } else {
         s = super.toString();
      }
      return s;
   }
}
