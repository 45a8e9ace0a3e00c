package app.employee;

import lf.Function1;

import mf.Intrinsics;
import mf.Lambda;

import app.model.EmployeeCategory;

public final class EmployeeIdMapper extends Lambda implements Function1 {
   public static final EmployeeIdMapper INSTANCE = new EmployeeIdMapper();

   public EmployeeIdMapper() {
      super(1);
   }

   @Override
   public final Object invoke(Object value) {
      EmployeeCategory category = (EmployeeCategory)value;
      Intrinsics.g(category, "it");
      // Returns the name, not an id; String.valueOf turns a null name into the text "null".
      return String.valueOf(category.getName());
   }
}
