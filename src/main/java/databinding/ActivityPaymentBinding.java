/*
 * Data-binding class for the payment layout that wires its views itself instead of through binding
 * expressions. bind looks up five required views, failing with a NullPointerException that names a
 * missing id, builds the binding and hooks the pay button to the view model's submitPayment.
 * setViewModel then feeds the payable amount, formatted as a price, into the subtitle and price
 * texts. The overridden binding hooks do nothing, so nothing reaches the views through the
 * data-binding variable mechanism.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.nfg.wpushkinsky.R;

/**
 * Binding for layout activity_payment.xml, written in the shape of a generated binding class:
 * inflate/bind find each view by its id; getRoot() is the layout root.
 */
public class ActivityPaymentBinding extends ViewDataBinding {

    public final LinearLayout root;
    public final RecyclerView firstList;
    public final View icon;
    public final RecyclerView secondList;
    public final TextView subtitleText;
    public final RecyclerView thirdList;
    public final TextView priceText;
    /**
     * Held as Object and cast to PaymentViewModel only where that type is needed; it is null until
     * setViewModel is called.
     */
    private Object viewModel;

    protected ActivityPaymentBinding(LinearLayout root, RecyclerView firstList, View icon, RecyclerView secondList, TextView subtitleText, RecyclerView thirdList) {
        // Null binding component and zero observed local fields: the base class has nothing to
        // observe here.
        super((Object) null, root, 0);
        this.root = root;
        this.firstList = firstList;
        this.icon = icon;
        this.secondList = secondList;
        this.subtitleText = subtitleText;
        this.thirdList = thirdList;
        // priceText is looked up here rather than in bind and is not checked, so it is null if the
        // layout lacks that id.
        this.priceText = root.findViewById(R.id.priceText);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static ActivityPaymentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityPaymentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_payment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityPaymentBinding bind(View view) {
        LinearLayout root = (LinearLayout) view;
        RecyclerView firstList = view.findViewById(R.id.firstList);
        if (firstList == null) {
            // getResourceName gives the id's full package:id/name form, so the message says which
            // view is absent.
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.firstList));
        }
        View icon = view.findViewById(R.id.icon);
        if (icon == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.icon));
        }
        RecyclerView secondList = view.findViewById(R.id.secondList);
        if (secondList == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.secondList));
        }
        TextView subtitleText = view.findViewById(R.id.subtitleText);
        if (subtitleText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.subtitleText));
        }
        RecyclerView thirdList = view.findViewById(R.id.thirdList);
        if (thirdList == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.thirdList));
        }
        ActivityPaymentBinding binding = new ActivityPaymentBinding(root, firstList, icon, secondList, subtitleText, thirdList);
        // The pay button submits the payment, as the binding of the first commit (DepositsBinding) does.
        view.findViewById(R.id.btnAction).setOnClickListener(v -> {
            // The view model is read at click time, so a click before setViewModel does nothing
            // and a later setViewModel takes effect without rewiring the button.
            if (binding.viewModel != null) {
                ((app.payment.PaymentViewModel) binding.viewModel).submitPayment();
            }
        });
        return binding;
    }

    /**
     * The payment's view model: the payable amount shows in subtitleText and priceText, as the
     * first commit's binding of this layout (app.binding.DepositsBinding) shows it.
     */
    public void setViewModel(Object viewModel) {
        this.viewModel = viewModel;
        // Observation starts only if a lifecycle owner is already set, so setLifecycleOwner must
        // be called before setViewModel for the amount to appear.
        if (viewModel instanceof app.payment.PaymentViewModel && getLifecycleOwner() != null) {
            ((app.payment.PaymentViewModel) viewModel).getPayableAmount().observe(getLifecycleOwner(), amount -> {
                // safeUnbox turns a null amount into 0, so formatPrice always gets a number; the
                // same formatted string goes to both texts.
                String payableText = util.PriceFormatter.formatPrice(ViewDataBinding.safeUnbox(amount), root.getContext(), true);
                subtitleText.setText(payableText);
                priceText.setText(payableText);
            });
        }
    }

    public Object getViewModel() {
        return viewModel;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is rejected: the view model arrives only through setViewModel.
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
        // There is never pending work, since executeBindings has nothing to apply.
        return false;
    }
}
