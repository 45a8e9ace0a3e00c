/*
 * Reacts to the service-pack screen's LiveData values in one of two ways chosen by kind. Kind 0
 * takes the product list and hands it to the adapter. When the fragment arguments carry a
 * priceItemUid, it also posts the matching product to selectedProduct, only once. Any other kind
 * takes a ProductItem, opens the ServicePackPriceItem screen for it and then sets selectedProduct
 * back to null, so a redelivered product does not open again; null values are ignored by both
 * branches.
 */
package servicepack;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import hammer.system.onsport.navigation.HostActivityBuilder;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import app.model.ProductItem;
import app.model.SimpleData;
import hammer.system.onsport.navigation.ActivityAnimation;
import hammer.system.onsport.navigation.FragmentType;
import util.PriceFormatter;

import hammer.system.onsport.navigation.HostActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

public final class ServicePackObserver implements Observer {

    public final int kind;
    public final ServicePackFragment fragment;

    public ServicePackObserver(ServicePackFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object it) {
        int i = this.kind;
        ServicePackFragment fragment = this.fragment;
        switch (i) {
            case 0:
                ArrayList items = (ArrayList) it;
                int requestCode = ServicePackFragment.requestCode;
                if (items != null) {
                    // The adapter receives every non-null list, including an empty one, before any
                    // preselection is tried.
                    fragment.adapter.setItems(items);
                    Bundle arguments = fragment.getArguments();
                    if (arguments != null && arguments.containsKey("priceItemUid")) {
                        Object item = null;
                        Iterator iterator = items.iterator();
                        // first item whose uid matches the "priceItemUid" argument
                        while (true) {
                            if (iterator.hasNext()) {
                                Object value = iterator.next();
                                String uid = ((ProductItem) value).getUid();
                                Bundle currentArguments = fragment.getArguments();
                                // Objects.equals accepts null on either side, so a product with a
                                // null uid matches only when the stored argument is also null.
                                if (Objects.equals(uid, currentArguments != null ? currentArguments.getString("priceItemUid") : null)) {
                                    item = value;
                                    break;
                                }
                            } else {
                                break;
                            }
                        }
                        ProductItem selectedItem = (ProductItem) item;
                        if (selectedItem != null) {
                            Bundle arguments2 = fragment.getArguments();
                            if (arguments2 != null) {
                                // Removing the key makes the preselection happen once, so later
                                // lists skip the search. With no match the key stays, and a later
                                // list can still match it.
                                arguments2.remove("priceItemUid");
                            }
                            ServicePackViewModel servicePackViewModel = fragment.viewModel;
                            // This hands the item to whatever observes selectedProduct, the same
                            // field the ProductItem branch sets back to null after opening a
                            // screen.
                            servicePackViewModel.selectedProduct.setValue(selectedItem);
                            return;
                        }
                        return;
                    }
                }
                return;
            default:
                // Any other kind takes a ProductItem and opens its price screen.
                ProductItem productItem = (ProductItem) it;
                int code = ServicePackFragment.requestCode;
                if (productItem != null) {
                    FragmentActivity activity = fragment.getActivity();
                    if (activity != null) {
                        // The bundle carries the product as JSON under servicePack and the gym as
                        // JSON under simpleGym, which is null when no gym is loaded.
                        Bundle bundle = new Bundle();
                        bundle.putString("servicePack", PriceFormatter.toJson(productItem));
                        ServicePackViewModel servicePackViewModel = fragment.viewModel;
                        SimpleData simpleData = servicePackViewModel.gym.getValue();
                        bundle.putString("simpleGym", simpleData == null ? null : PriceFormatter.toJson(simpleData));
                        FragmentType fragmentType = FragmentType.ServicePackPriceItem;
                        ActivityAnimation animation = ActivityAnimation.SlideInFromBottom;
                        Intent intent = HostActivityBuilder.hostIntent(fragmentType, "fragmentType", animation,
                                "activityAnimation", activity, HostActivity.class, "fragmentType", fragmentType);
                        // A true result only logs an error. Otherwise a HostActivity adds the
                        // fragment in place, and any other activity starts HostActivity with the
                        // bundle and both hide flags false.
                        if (HostActivityBuilder.putAnimationAndCheckAdded(intent, "activityAnimation", animation, fragmentType)) {
                            Log.e("HostActivityBuilder", "launch: Fragment already added. Need fix.");
                        } else if (activity instanceof HostActivity) {
                            HostActivity.addFragment((HostActivity) activity, fragmentType, bundle, false, false);
                        } else {
                            intent.putExtra("bundle", bundle);
                            intent.putExtra("hideBackButton", false);
                            intent.putExtra("hideActionBar", false);
                            activity.startActivity(intent);
                        }
                    }
                    ServicePackViewModel viewModel = fragment.viewModel;
                    // The reset runs even when there was no activity, so the item does not open
                    // later when LiveData delivers it again.
                    viewModel.selectedProduct.setValue(null);
                }
                return;
        }
    }
}
