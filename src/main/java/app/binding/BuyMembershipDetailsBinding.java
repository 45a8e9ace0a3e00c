/*
 * Builds the binding for the membership purchase details layout by hand. inflate inflates the
 * layout and then calls bind, which looks up every view by id and fails at once if any is absent.
 * The views pass to DetailsBinding in a fixed order. There is no binding pass here: setViewModel
 * only stores the model, executeBindings and invalidateAll do nothing, and hasPendingBindings
 * always reports false, so the caller fills the views itself.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.button.MaterialButton;
import com.nfg.wpushkinsky.R;

import membership.MembershipPurchaseViewModel;

/**
 * Binding for layout fragment_buy_membership_details.xml (the membership purchase details), written
 * in the shape of a generated binding class: inflate/bind find each view by its id and hand them
 * to DetailsBinding in its order.
 */
public class BuyMembershipDetailsBinding extends DetailsBinding {

    protected BuyMembershipDetailsBinding(View root, TextView titleView, MaterialButton actionButton, TextView firstValue, TextView secondValue, TextView thirdValue, TextView fourthValue, ImageView firstIcon, ImageView secondIcon, TextView firstLabel, TextView secondLabel, ImageView thirdIcon, TextView fourthLabel, RecyclerView firstList, RecyclerView secondList, RecyclerView thirdList, RecyclerView fourthList, TextView firstHeader, TextView secondHeader, TextView thirdHeader, TextView fourthHeader, TextView fifthLabel, TextView sixthLabel) {
        // A null binding component is passed up. The argument order must match DetailsBinding's
        // constructor exactly, because the views are matched by position, not by name.
        super(null, root, titleView, actionButton, firstValue, secondValue, thirdValue, fourthValue, firstIcon, secondIcon, firstLabel, secondLabel, thirdIcon, fourthLabel, firstList, secondList, thirdList, fourthList, firstHeader, secondHeader, thirdHeader, fourthHeader, fifthLabel, sixthLabel);
    }

    public static BuyMembershipDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached and then added by hand. So attachToParent true needs a
        // non-null parent, or parent.addView throws.
        View root = inflater.inflate(R.layout.fragment_buy_membership_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs on the new root, so a layout missing any listed id fails here instead of
        // later.
        return bind(root);
    }

    public static BuyMembershipDetailsBinding bind(View view) {
        // Every view is required. The first missing id aborts the bind with a
        // NullPointerException, and no binding is returned.
        TextView titleView = find(view, R.id.titleView);
        MaterialButton actionButton = find(view, R.id.actionButton);
        TextView firstValue = find(view, R.id.firstValue);
        TextView secondValue = find(view, R.id.secondValue);
        TextView thirdValue = find(view, R.id.thirdValue);
        TextView fourthValue = find(view, R.id.fourthValue);
        ImageView firstIcon = find(view, R.id.firstIcon);
        ImageView secondIcon = find(view, R.id.secondIcon);
        TextView firstLabel = find(view, R.id.firstLabel);
        TextView secondLabel = find(view, R.id.secondLabel);
        ImageView thirdIcon = find(view, R.id.thirdIcon);
        TextView fourthLabel = find(view, R.id.fourthLabel);
        RecyclerView firstList = find(view, R.id.firstList);
        RecyclerView secondList = find(view, R.id.secondList);
        RecyclerView thirdList = find(view, R.id.thirdList);
        RecyclerView fourthList = find(view, R.id.fourthList);
        TextView firstHeader = find(view, R.id.firstHeader);
        TextView secondHeader = find(view, R.id.secondHeader);
        TextView thirdHeader = find(view, R.id.thirdHeader);
        TextView fourthHeader = find(view, R.id.fourthHeader);
        TextView fifthLabel = find(view, R.id.fifthLabel);
        TextView sixthLabel = find(view, R.id.sixthLabel);
        return new BuyMembershipDetailsBinding(view, titleView, actionButton, firstValue, secondValue, thirdValue, fourthValue, firstIcon, secondIcon, firstLabel, secondLabel, thirdIcon, fourthLabel, firstList, secondList, thirdList, fourthList, firstHeader, secondHeader, thirdHeader, fourthHeader, fifthLabel, sixthLabel);
    }

    /**
     * Generic over the target type, so the result is cast to the caller's variable type. A view of
     * another class under that id fails with a ClassCastException at the assignment.
     */
    private static <T extends View> T find(View view, int id) {
        T found = view.findViewById(id);
        if (found == null) {
            // getResourceName turns the int id into its full name, so the message names the
            // missing view.
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        return found;
    }

    @Override
    public void setViewModel(MembershipPurchaseViewModel viewModel) {
        // This only stores the model. No flag is set and no rebind is asked for, so nothing on
        // screen changes by itself.
        this.viewModel = viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false because no bindings are tracked, so pending-binding checks never find work
        // here.
        return false;
    }
}
