package app.zalvetix;

import android.app.Application;

import androidx.lifecycle.b0_2;

import app.base.BaseViewModel;

import java.util.ArrayList;

import mf.i_2;

import app.model.RelatedCustomer;

/**
 * Holds the related-customer list and a loading flag for observers. Nothing here fills them.
 */
public final class CardsViewModel extends BaseViewModel {
    public final b0_2<ArrayList<RelatedCustomer>> cardsLiveData = new b0_2<>();
    public final b0_2<Boolean> loadingLiveData = new b0_2<>();

    public CardsViewModel(Application application) {
        super(application);
        i_2.g(application, "application");
    }
}
