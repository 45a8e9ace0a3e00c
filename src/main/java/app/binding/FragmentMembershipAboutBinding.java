/*
 * Holds direct references to the views of fragment_membership_about, so callers can reach them
 * without repeated lookups. inflate creates the view tree from the layout resource and hands it to
 * bind. bind looks up 26 child views by id, throws as soon as one is absent, and passes them with
 * the root to the protected constructor. The class carries no data-binding expressions:
 * setVariable, executeBindings and invalidateAll have no effect on views. viewModel is a public
 * field with a getter and setter, and nothing here reads it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.google.android.material.button.MaterialButton;
import com.nfg.wpushkinsky.R;

/**
 * Binding for layout fragment_membership_about.xml, written in the shape of a generated binding class:
 * inflate/bind find each view by its id; getRoot() is the layout root.
 */
public class FragmentMembershipAboutBinding extends ViewDataBinding {

    /**
     * The layout root, which getRoot also returns. bind requires the inflated root to be a
     * LinearLayout.
     */
    public final LinearLayout root;
    /**
     * Typed as plain View, so callers get only View methods unless they cast. bind checks only
     * that a view with this id exists.
     */
    public final View actionsLayout;
    public final MaterialButton btnDetails;
    public final MaterialButton btnPay;
    public final FrameLayout card;
    public final CardView cardView;
    public final TextView client;
    public final TextView contract;
    public final View extraAction;
    public final FrameLayout fabNext;
    /**
     * Kept as a plain View like actionsLayout. Its concrete class is not checked.
     */
    public final View firstList;
    public final TextView firstListTitle;
    public final View frozenInfo;
    public final ImageView ivStatus;
    public final TextView name;
    public final View paymentAction;
    public final TextView paymentActionPrice;
    public final TextView paymentActionTitle;
    public final ConstraintLayout paymentLayout;
    public final TextView price;
    /**
     * Like every field here, it is final and set once in the constructor, so a rebuilt view tree
     * needs a new binding.
     */
    public final ProgressBar progressBar;
    public final View secondList;
    public final TextView secondListTitle;
    public final SwipeRefreshLayout swipeRefresh;
    public final TextView tvDayRemainder;
    public final TextView tvStatus;
    public final TextView tvTextDayRemainder;
    /**
     * Mutable and starts null. It changes only through direct assignment or setViewModel, and no
     * binding step here uses it.
     */
    public Object viewModel;

    /**
     * bind is the path in this class that calls the constructor, and it passes only non-null
     * views. Parameter order must match the field list exactly.
     */
    protected FragmentMembershipAboutBinding(LinearLayout root, View actionsLayout, MaterialButton btnDetails, MaterialButton btnPay, FrameLayout card, CardView cardView, TextView client, TextView contract, View extraAction, FrameLayout fabNext, View firstList, TextView firstListTitle, View frozenInfo, ImageView ivStatus, TextView name, View paymentAction, TextView paymentActionPrice, TextView paymentActionTitle, ConstraintLayout paymentLayout, TextView price, ProgressBar progressBar, View secondList, TextView secondListTitle, SwipeRefreshLayout swipeRefresh, TextView tvDayRemainder, TextView tvStatus, TextView tvTextDayRemainder) {
        // Passes no DataBindingComponent and zero observable local fields, because nothing in this
        // class observes data.
        super((Object) null, root, 0);
        this.root = root;
        this.actionsLayout = actionsLayout;
        this.btnDetails = btnDetails;
        this.btnPay = btnPay;
        this.card = card;
        this.cardView = cardView;
        this.client = client;
        this.contract = contract;
        this.extraAction = extraAction;
        this.fabNext = fabNext;
        this.firstList = firstList;
        this.firstListTitle = firstListTitle;
        this.frozenInfo = frozenInfo;
        this.ivStatus = ivStatus;
        this.name = name;
        this.paymentAction = paymentAction;
        this.paymentActionPrice = paymentActionPrice;
        this.paymentActionTitle = paymentActionTitle;
        this.paymentLayout = paymentLayout;
        this.price = price;
        this.progressBar = progressBar;
        this.secondList = secondList;
        this.secondListTitle = secondListTitle;
        this.swipeRefresh = swipeRefresh;
        this.tvDayRemainder = tvDayRemainder;
        this.tvStatus = tvStatus;
        this.tvTextDayRemainder = tvTextDayRemainder;
    }

    /**
     * Narrows the return type to LinearLayout. The stored root is the same object that was passed
     * to the base constructor as the root view.
     */
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Inflates with no parent, so the layout_ attributes on the root in XML are not resolved
     * against any container.
     */
    public static FragmentMembershipAboutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because parent.addView is called on
     * it.
     */
    public static FragmentMembershipAboutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the layout root rather than the parent.
        // Attaching is done separately below, which guarantees that bind receives the layout root.
        View root = inflater.inflate(R.layout.fragment_membership_about, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Throws at the first child id that the inflated layout lacks.
        return bind(root);
    }

    /**
     * Each lookup searches view and all of its descendants in the order written. The first missing
     * id aborts with a NullPointerException that names the resource. For example, a layout lacking
     * btnPay passes the actionsLayout and btnDetails checks, fails at btnPay and returns no
     * binding.
     */
    public static FragmentMembershipAboutBinding bind(View view) {
        // A root that is not a LinearLayout fails here with a ClassCastException, before any
        // lookup runs.
        LinearLayout root = (LinearLayout) view;
        View actionsLayout = view.findViewById(R.id.actionsLayout);
        if (actionsLayout == null) {
            // getResourceName turns the numeric id into its package:type/name form for the
            // message.
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.actionsLayout));
        }
        // findViewById is generic, so the assignment casts to MaterialButton at this call site. A
        // view of another class under this id fails with a ClassCastException rather than a
        // NullPointerException.
        MaterialButton btnDetails = view.findViewById(R.id.btnDetails);
        if (btnDetails == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.btnDetails));
        }
        MaterialButton btnPay = view.findViewById(R.id.btnPay);
        if (btnPay == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.btnPay));
        }
        FrameLayout card = view.findViewById(R.id.card);
        if (card == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.card));
        }
        // The CardView type is checked by the same implicit cast, so a plain FrameLayout under
        // cardView would throw here.
        CardView cardView = view.findViewById(R.id.cardView);
        if (cardView == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.cardView));
        }
        TextView client = view.findViewById(R.id.client);
        if (client == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.client));
        }
        TextView contract = view.findViewById(R.id.contract);
        if (contract == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.contract));
        }
        View extraAction = view.findViewById(R.id.extraAction);
        if (extraAction == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.extraAction));
        }
        FrameLayout fabNext = view.findViewById(R.id.fabNext);
        if (fabNext == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.fabNext));
        }
        View firstList = view.findViewById(R.id.firstList);
        if (firstList == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.firstList));
        }
        TextView firstListTitle = view.findViewById(R.id.firstListTitle);
        if (firstListTitle == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.firstListTitle));
        }
        View frozenInfo = view.findViewById(R.id.frozenInfo);
        if (frozenInfo == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.frozenInfo));
        }
        // ivStatus must be an ImageView or a subclass of it for this assignment to succeed.
        ImageView ivStatus = view.findViewById(R.id.ivStatus);
        if (ivStatus == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.ivStatus));
        }
        TextView name = view.findViewById(R.id.name);
        if (name == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.name));
        }
        View paymentAction = view.findViewById(R.id.paymentAction);
        if (paymentAction == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.paymentAction));
        }
        TextView paymentActionPrice = view.findViewById(R.id.paymentActionPrice);
        if (paymentActionPrice == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.paymentActionPrice));
        }
        TextView paymentActionTitle = view.findViewById(R.id.paymentActionTitle);
        if (paymentActionTitle == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.paymentActionTitle));
        }
        // paymentLayout must be a ConstraintLayout. A different layout class under this id throws
        // a ClassCastException.
        ConstraintLayout paymentLayout = view.findViewById(R.id.paymentLayout);
        if (paymentLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.paymentLayout));
        }
        TextView price = view.findViewById(R.id.price);
        if (price == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.price));
        }
        ProgressBar progressBar = view.findViewById(R.id.progressBar);
        if (progressBar == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.progressBar));
        }
        View secondList = view.findViewById(R.id.secondList);
        if (secondList == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.secondList));
        }
        TextView secondListTitle = view.findViewById(R.id.secondListTitle);
        if (secondListTitle == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.secondListTitle));
        }
        // The SwipeRefreshLayout is stored as-is. Refresh listeners and state are left to callers.
        SwipeRefreshLayout swipeRefresh = view.findViewById(R.id.swipeRefresh);
        if (swipeRefresh == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.swipeRefresh));
        }
        TextView tvDayRemainder = view.findViewById(R.id.tvDayRemainder);
        if (tvDayRemainder == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.tvDayRemainder));
        }
        TextView tvStatus = view.findViewById(R.id.tvStatus);
        if (tvStatus == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.tvStatus));
        }
        // This is the last check. Reaching the return means all 26 lookups found a view.
        TextView tvTextDayRemainder = view.findViewById(R.id.tvTextDayRemainder);
        if (tvTextDayRemainder == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.tvTextDayRemainder));
        }
        // Arguments follow the constructor's parameter order. Many share the type TextView or
        // View, so swapping two of them would still compile but would put each view in the wrong
        // field.
        return new FragmentMembershipAboutBinding(root, actionsLayout, btnDetails, btnPay, card, cardView, client, contract, extraAction, fabNext, firstList, firstListTitle, frozenInfo, ivStatus, name, paymentAction, paymentActionPrice, paymentActionTitle, paymentLayout, price, progressBar, secondList, secondListTitle, swipeRefresh, tvDayRemainder, tvStatus, tvTextDayRemainder);
    }

    /**
     * Only stores the reference. With no expressions, nothing is rebound or notified.
     */
    public void setViewModel(Object viewModel) {
        this.viewModel = viewModel;
    }

    public Object getViewModel() {
        return viewModel;
    }

    /**
     * Returns false for every id, so a value set through this generic entry point is dropped and
     * viewModel is left unchanged.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * No observable fields are registered, so no change is ever reported.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * No expressions exist, so executePendingBindings has no effect on any view.
     */
    @Override
    protected void executeBindings() {
    }

    /**
     * Requests no rebind, because there is nothing to recompute.
     */
    @Override
    public void invalidateAll() {
    }

    /**
     * Always false, because no state is ever marked dirty.
     */
    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
