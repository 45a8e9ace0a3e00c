/*
 * Holds the views of fragment_constructor for a fragment's code. The constructor receives the id'd
 * views as typed parameters, stores each under its own name, and also fills a second set of
 * fields, the names that code reads, either by pointing them at those same views or by looking up
 * other ids under root. Instances come from inflate, through DataBindingUtil, and a concrete
 * subclass must supply the pass methods that ViewDataBinding leaves abstract.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.nfg.wpushkinsky.R;

/** Generated-kind base binding: the views with ids and the variables of its layout. */
public abstract class FragmentConstructorBinding extends ViewDataBinding {
    // the names the constructor's code reads: views of their own, found by id, or the layout's views below
    public final View accessLayout;
    public final View stepsLayout;
    public final View stepsNavigation;
    /**
     * nextButton, btnCheck and btnNext hold the one btnNext button, so a click listener set
     * through any of them replaces one set through another.
     */
    public final View nextButton;
    public final View resultButton;
    public final View stepsContent;
    public final View optionsLayout;
    public final View priceLayout;
    public final View discountLayout;
    public final View fullPriceText;
    public final View promoSuccess;
    public final View promoClear;
    public final View promoError;
    public final TextView stepTitle;
    public final TextView priceText;
    public final TextView totalText;
    public final TextView discountText;
    public final TextView discountName;
    /**
     * promoInput and promoCodeInput are both etPromoCode, seen only as a TextView.
     */
    public final TextView promoInput;
    public final TextView promoCodeInput;
    public final View btnCall;
    public final View btnCheck;
    public final View btnContact;
    public final View btnOpenTariff;
    public final View btnUpdate;
    /**
     * rvSteps and stepsContent are both rvConstructor; fullPriceText and tvOldPrice are both
     * tvResultWithoutSale.
     */
    public final RecyclerView rvSteps;
    public final TextView tvMessage;
    public final TextView tvOldPrice;
    public final TextView tvPrice;

    /**
     * From here down, each field is exactly the constructor parameter of the same name.
     */
    public final MaterialButton btnBack;
    public final MaterialButton btnNext;
    public final MaterialButton btnNextBig;
    public final MaterialButton btnPay;
    public final ConstraintLayout buttonLayout;
    public final TextInputEditText etPromoCode;
    public final NestedScrollView finalLayout;
    public final FrameLayout contentFrame;
    public final ImageView ivBack;
    public final ImageView ivError;
    public final ImageView ivSuccess;
    public final LinearLayout linearLayout8;
    public final TextView price;
    public final ConstraintLayout priceInfo;
    public final FrameLayout overlayFrame;
    public final RecyclerView rvConstructor;
    public final LinearLayout rvFinal;
    public final ConstraintLayout saleLayout;
    public final LinearLayout stepCounter;
    public final TextView tvDiscount;
    public final TextView tvErrorPromoCode;
    public final TextView tvLevel;
    public final TextView headerText;
    public final TextView tvResult;
    public final TextView tvResultWithoutSale;
    public final View view10;
    public final View view11;
    public final View view2;
    public final View view3;
    public final View view4;
    public final View view5;
    public final View view6;
    public final View view7;
    public final View view8;
    public final View view9;

    /**
     * Parameters arrive already typed, so nothing is cast here; a null argument stays null in its
     * own field and in every alias that points at it.
     */
    protected FragmentConstructorBinding(DataBindingComponent bindingComponent, View root, MaterialButton btnBack, MaterialButton btnNext, MaterialButton btnNextBig, MaterialButton btnPay, ConstraintLayout buttonLayout, TextInputEditText etPromoCode, NestedScrollView finalLayout, FrameLayout contentFrame, ImageView ivBack, ImageView ivError, ImageView ivSuccess, LinearLayout linearLayout8, TextView price, ConstraintLayout priceInfo, FrameLayout overlayFrame, RecyclerView rvConstructor, LinearLayout rvFinal, ConstraintLayout saleLayout, LinearLayout stepCounter, TextView tvDiscount, TextView tvErrorPromoCode, TextView tvLevel, TextView headerText, TextView tvResult, TextView tvResultWithoutSale, View view10, View view11, View view2, View view3, View view4, View view5, View view6, View view7, View view8, View view9) {
        // Registers one local observable field slot with ViewDataBinding for the subclass's change
        // tracking.
        super(bindingComponent, root, 1);
        // findViewById returns null when no view under root has the id, so accessLayout,
        // stepsNavigation, promoSuccess, stepTitle, btnCall, btnOpenTariff, btnUpdate, tvMessage
        // and tvPrice can be null.
        this.accessLayout = root.findViewById(R.id.accessLayout);
        // stepsLayout is stepCounter, resultButton the buttonLayout container and optionsLayout
        // linearLayout8; each alias holds a reference to that same view.
        this.stepsLayout = stepCounter;
        this.stepsNavigation = root.findViewById(R.id.stepsNavigation);
        this.nextButton = btnNext;
        this.resultButton = buttonLayout;
        this.stepsContent = rvConstructor;
        this.optionsLayout = linearLayout8;
        this.priceLayout = priceInfo;
        this.discountLayout = saleLayout;
        this.fullPriceText = tvResultWithoutSale;
        this.promoSuccess = root.findViewById(R.id.promoSuccess);
        // promoClear is the tvErrorPromoCode text and promoError the ivError icon, so hiding
        // either also hides the view under its other name.
        this.promoClear = tvErrorPromoCode;
        this.promoError = ivError;
        // Looked up by the id textView7; findViewById's generic result is cast to TextView on
        // assignment, so a view of another type there throws ClassCastException, as it would for
        // tvMessage and tvPrice.
        this.stepTitle = root.findViewById(R.id.textView7);
        this.priceText = tvResult;
        this.totalText = price;
        this.discountText = tvDiscount;
        this.discountName = tvLevel;
        this.promoInput = etPromoCode;
        this.promoCodeInput = etPromoCode;
        this.btnCall = root.findViewById(R.id.btnCall);
        this.btnCheck = btnNext;
        this.btnContact = btnPay;
        this.btnOpenTariff = root.findViewById(R.id.btnOpenTariff);
        this.btnUpdate = root.findViewById(R.id.btnUpdate);
        this.rvSteps = rvConstructor;
        this.tvMessage = root.findViewById(R.id.tvMessage);
        this.tvOldPrice = tvResultWithoutSale;
        this.tvPrice = root.findViewById(R.id.tvPrice);
        // The alias lines above read parameters, not fields, so their order relative to these
        // assignments does not matter.
        this.btnBack = btnBack;
        this.btnNext = btnNext;
        this.btnNextBig = btnNextBig;
        this.btnPay = btnPay;
        this.buttonLayout = buttonLayout;
        this.etPromoCode = etPromoCode;
        this.finalLayout = finalLayout;
        this.contentFrame = contentFrame;
        this.ivBack = ivBack;
        this.ivError = ivError;
        this.ivSuccess = ivSuccess;
        this.linearLayout8 = linearLayout8;
        this.price = price;
        this.priceInfo = priceInfo;
        this.overlayFrame = overlayFrame;
        this.rvConstructor = rvConstructor;
        this.rvFinal = rvFinal;
        this.saleLayout = saleLayout;
        this.stepCounter = stepCounter;
        this.tvDiscount = tvDiscount;
        this.tvErrorPromoCode = tvErrorPromoCode;
        this.tvLevel = tvLevel;
        this.headerText = headerText;
        this.tvResult = tvResult;
        this.tvResultWithoutSale = tvResultWithoutSale;
        this.view10 = view10;
        this.view11 = view11;
        this.view2 = view2;
        this.view3 = view3;
        this.view4 = view4;
        this.view5 = view5;
        this.view6 = view6;
        this.view7 = view7;
        this.view8 = view8;
        this.view9 = view9;
    }

    /**
     * Null parent and false: the root gets no layout params from a container and is not attached;
     * the returned binding is created by the data-binding mapper and its type is inferred from
     * this method's return.
     */
    public static FragmentConstructorBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_constructor, null, false);
    }

    /** Marks every expression dirty and schedules a pass. */
    @Override
    public void invalidateAll() {
        requestRebind();
    }

    /** Variables are set through the typed setters. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
