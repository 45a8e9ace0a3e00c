/*
 * Binding for the balance screen: a card selector, a loading view, primary and secondary buttons
 * and a swipe-refresh layout inside a LinearLayout root. bind checks each required view and throws
 * a NullPointerException naming the first missing id, so a built binding has no null view fields.
 * Given a BalanceViewModel while a lifecycle owner is set, setViewModel observes the selected club
 * and the balance text and copies them into the card. Otherwise it only stores the model. The
 * data-binding hooks do nothing, so the card is kept current only through those observers.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.nfg.wpushkinsky.R;
import hammer.system.onsport.widgets.ActionCard;

/**
 * Binding for layout fragment_balance.xml, written in the shape of a generated binding class:
 * inflate/bind find each view by its id; getRoot() is the layout root.
 */
public class FragmentBalanceBinding extends ViewDataBinding {

    public final LinearLayout root;
    public final ActionCard cardSelector;
    public final View loadingView;
    public final MaterialButton primaryButton;
    public final SwipeRefreshLayout refreshLayout;
    public final MaterialButton secondaryButton;
    public Object viewModel;

    /**
     * Protected so that instances come from bind, after every view has been checked. The null
     * component and zero observable count mean the base class watches nothing.
     */
    protected FragmentBalanceBinding(LinearLayout root, ActionCard cardSelector, View loadingView, MaterialButton primaryButton, SwipeRefreshLayout refreshLayout, MaterialButton secondaryButton) {
        super((Object) null, root, 0);
        this.root = root;
        this.cardSelector = cardSelector;
        this.loadingView = loadingView;
        this.primaryButton = primaryButton;
        this.refreshLayout = refreshLayout;
        this.secondaryButton = secondaryButton;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static FragmentBalanceBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentBalanceBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so bind gets the layout root. It is added to the parent by hand when
        // asked.
        View root = inflater.inflate(R.layout.fragment_balance, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentBalanceBinding bind(View view) {
        // Requires a LinearLayout root. Any other view type makes bind throw ClassCastException
        // before a single lookup runs.
        LinearLayout root = (LinearLayout) view;
        ActionCard cardSelector = view.findViewById(R.id.cardSelector);
        if (cardSelector == null) {
            // The message uses getResourceName to show which id the inflated layout lacks.
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.cardSelector));
        }
        View loadingView = view.findViewById(R.id.loadingView);
        if (loadingView == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.loadingView));
        }
        MaterialButton primaryButton = view.findViewById(R.id.primaryButton);
        if (primaryButton == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.primaryButton));
        }
        SwipeRefreshLayout refreshLayout = view.findViewById(R.id.refreshLayout);
        if (refreshLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.refreshLayout));
        }
        MaterialButton secondaryButton = view.findViewById(R.id.secondaryButton);
        if (secondaryButton == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.secondaryButton));
        }
        return new FragmentBalanceBinding(root, cardSelector, loadingView, primaryButton, refreshLayout, secondaryButton);
    }

    /** The balance's view model: the club chosen shows as the card's description, the balance as its value. */
    public void setViewModel(Object viewModel) {
        this.viewModel = viewModel;
        // setLifecycleOwner has to run before setViewModel. With no owner, no observers are added
        // and this model never updates the card.
        if (viewModel instanceof app.balance.BalanceViewModel && getLifecycleOwner() != null) {
            app.balance.BalanceViewModel balance = (app.balance.BalanceViewModel) viewModel;
            // The observers are tied to the lifecycle owner, so LiveData removes them when that
            // owner is destroyed. A null club passes null to the card's description, and a
            // selected club shows its getName() result.
            balance.selectedCard.observe(getLifecycleOwner(), club -> cardSelector.setDescriptionText(club != null ? club.getName() : null));
            balance.balanceText.observe(getLifecycleOwner(), cardSelector::setValueText);
        }
    }

    public Object getViewModel() {
        return viewModel;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so a view model passed through setVariable is ignored.
        // Callers use setViewModel instead.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
        return false;
    }

}
