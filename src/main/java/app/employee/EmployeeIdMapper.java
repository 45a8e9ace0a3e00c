/*
 * Single-argument function that casts its input to EmployeeCategory, rejects null, and returns the
 * category's name passed through String.valueOf; INSTANCE is a shared ready-made instance.
 */
package app.employee;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.model.EmployeeCategory;

public final class EmployeeIdMapper extends Lambda implements Function1 {
   public static final EmployeeIdMapper INSTANCE = new EmployeeIdMapper();

   public EmployeeIdMapper() {
      super(1);
   }

   @Override
   public final Object invoke(Object value) {
      // An input of any other type fails here with ClassCastException.
      EmployeeCategory category = (EmployeeCategory)value;
      Intrinsics.checkNotNullParameter(category, "it");
      return String.valueOf(category.getName());
   }
}
