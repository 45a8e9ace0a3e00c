/*
 * View model of a product shown for a customer. Both values are given to the constructor and
 * published through LiveData for the screen to observe.
 */
package product;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel;
import app.model.ProductItem;
import app.model.SimpleData;

/** A product shown for a customer, as app.accountselect.UserPickerFactory builds it. */
public final class ProductDetailViewModel extends BaseViewModel {
    public final MutableLiveData<SimpleData> customer = new MutableLiveData<>();
    public final MutableLiveData<ProductItem> product = new MutableLiveData<>();

    /**
     * The LiveData are filled at construction, so observers receive the customer and the product
     * as soon as they subscribe.
     */
    public ProductDetailViewModel(Application application, SimpleData customer, ProductItem product) {
        super(application);
        this.customer.setValue(customer);
        this.product.setValue(product);
    }
}
