/*
 * Single-argument function mapping an EmployeeCategory to its name as a string; a null input
 * throws before getName is reached, and INSTANCE is one shared ready-made object.
 */
package app.employee;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.model.EmployeeCategory;

public final class EmployeeNameMapper extends Lambda implements Function1 {
   public static final EmployeeNameMapper INSTANCE = new EmployeeNameMapper();

   public EmployeeNameMapper() {
      super(1);
   }

   @Override
   public final Object invoke(Object value) {
      // Any input that is not an EmployeeCategory fails with ClassCastException.
      EmployeeCategory category = (EmployeeCategory)value;
      Intrinsics.checkNotNullParameter(category, "it");
      return String.valueOf(category.getName());
   }
}
