/*
 * Creates view models for a ViewModelProvider, and the constructor used fixes which kind. The
 * phone and user-list constructor yields a UserPickerViewModel; the data and product constructor
 * yields a ProductDetailViewModel. Both constructors keep their two arguments in shared untyped
 * fields, and create casts them back.
 */
package app.accountselect;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.model.ProductItem;
import app.model.SimpleData;

import java.util.ArrayList;

import product.ProductDetailViewModel;

import kotlin.jvm.internal.Intrinsics;
public final class UserPickerFactory implements ViewModelProvider.Factory {
    public final Application application;
    /**
     * Holds the phone for type 0 or the SimpleData for type 1; secondArg likewise holds the user
     * list or the ProductItem.
     */
    public final Object firstArg;
    public final Object secondArg;
    public final int type;

    @Override // androidx.lifecycle.ViewModelProvider.Factory
    public final ViewModel create(Class modelClass) {
        int i10 = this.type;
        Application application = this.application;
        Object obj = this.secondArg;
        Object obj2 = this.firstArg;
        switch (i10) {
            case 0:
                // isAssignableFrom also accepts a request for a supertype such as ViewModel
                // itself. An unrelated class throws.
                if (modelClass.isAssignableFrom(UserPickerViewModel.class)) {
                    return new UserPickerViewModel(application, (String) obj2, (ArrayList) obj);
                }
                throw new IllegalArgumentException("unknown view model");
            default:
                if (modelClass.isAssignableFrom(ProductDetailViewModel.class)) {
                    return new ProductDetailViewModel(application, (SimpleData) obj2, (ProductItem) obj);
                }
                throw new IllegalArgumentException("unknown view model");
        }
    }

    public UserPickerFactory(Application application, String phone, ArrayList userList) {
        this.type = 0;
        // Only the phone is null-checked here; userList is checked later by UserPickerViewModel's
        // own constructor.
        Intrinsics.checkNotNullParameter(phone, "phone");
        this.application = application;
        this.firstArg = phone;
        this.secondArg = userList;
    }

    public UserPickerFactory(Application application, SimpleData data, ProductItem productItem) {
        // A value of 1 routes create to the default branch.
        this.type = 1;
        this.application = application;
        this.firstArg = data;
        this.secondArg = productItem;
    }
}
