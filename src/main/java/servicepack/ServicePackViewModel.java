// Written from its callers (servicepack/ServicePackObserver.java, servicepack/ServicePackFragment.java).
package servicepack;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import app.base.BaseViewModel;
import app.model.ProductItem;
import app.model.SimpleData;
import hammer.system.onsport.App;
import hammer.system.onsport.network.ApiRequest;
import hammer.system.onsport.network.RequestType;

/** The service packages on sale (packagePriceList), the club they are shown for and the one picked. */
public final class ServicePackViewModel extends BaseViewModel {
    public final MutableLiveData<ArrayList<ProductItem>> products = new MutableLiveData<>();
    public final MutableLiveData<ProductItem> selectedProduct = new MutableLiveData<>();
    public final MutableLiveData<SimpleData> gym = new MutableLiveData<>();

    /**
     * This named TypeToken subclass keeps ArrayList<ProductItem> available at run time, so Gson
     * builds ProductItem elements.
     */
    public static final class ProductListTypeToken extends TypeToken<ArrayList<ProductItem>> {
    }

    public ServicePackViewModel(Application application) {
        super(application);
    }

    public final void loadProducts() {
        // Set here and cleared only in the success listener below; failures go to retryAction.
        loading.set(true);
        ApiRequest<ArrayList<ProductItem>> request = new ApiRequest<>(getApplication(), RequestType.ServicePackPriceList,
                new ProductListTypeToken().getType(), null, items -> {
                    loading.set(false);
                    // Replaces the whole list, which the fragment's kind 0 observer receives. A
                    // null answer leaves products null, so the fragment loads again the next time
                    // its view is created.
                    products.setValue(items);
                }, retryAction);
        // Each call queues a new request, so a pull to refresh during a load sends a second
        // request.
        App.AppStore.getRequestQueue().add(request);
    }
}
