/*
 * One fragment shows four kinds of bottom sheet, chosen by the constructor: a title and HTML
 * description with tappable links (kind 0), a data-bound membership-freeze sheet (1), a balance
 * top-up sheet with a phone field and a Next button (2), and a data-bound payment-schedule sheet
 * (any other kind, set to 3). The untyped fields argument and holder change meaning with kind, and
 * each lifecycle method switches on kind to pick its branch. onCreateView fills holder with the
 * view binding that onViewCreated then reads. Only kinds 0 and 2 put arguments in a Bundle, so
 * only they can be rebuilt in onCreate after re-creation.
 */
package app.dialog;

import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.nfg.wpushkinsky.R;

import java.util.LinkedHashMap;

import app.balance.AmountListener;
import app.balance.BalanceFragment;
import app.clicks.ClickHandler;
import app.membership2.MembershipFreezeViewModel;
import app.observers.ObserverDispatcher;
import payments.PaymentScheduleViewModel;
import androidx.viewbinding.ViewBindings;
import databinding.BottomSheetBalanceTopUpBinding;
import app.binding.ExtendFreezeBottomSheetBinding;
import app.binding.PaymentScheduleBottomSheetBinding;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class BottomSheetFragment extends BottomSheetDialogFragment {
    /**
     * Set to 0 in the static block, the same value as the text sheet's kind.
     */
    public static final int DEFAULT_KIND;
    /**
     * Kind 0: the title String; kind 2: the AmountListener; kinds 1 and 3: the view model given to
     * the constructor.
     */
    public Object argument;
    /**
     * Kind 0: the description String; kinds 1, 2 and 3: the view binding that onCreateView
     * creates.
     */
    public Object holder;
    /**
     * 0 is text, 1 is freeze, 2 is top-up, and any other value takes the payment-schedule
     * branches.
     */
    public int kind;
    public final LinkedHashMap cache;

    /**
     * The system re-creates a shown sheet by this constructor; onCreate takes its kind and content
     * back from the arguments that the constructors of kinds 0 and 2 keep.
     */
    public BottomSheetFragment() {
        this(null, "");
    }

    /**
     * The description must be non-null or the check throws, but the title may be null, which hides
     * the title view. No "kind" entry is stored, because Bundle.getInt returns 0 for a missing
     * key, and 0 is this kind.
     */
    public BottomSheetFragment(String title, String desc) {
        this.kind = 0;
        Intrinsics.checkNotNullParameter(desc, "description");
        this.cache = new LinkedHashMap();
        this.argument = title;
        this.holder = desc;
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("description", desc);
        setArguments(args);
    }

    /**
     * Only the kind goes into the arguments, since a listener object cannot be put in a Bundle;
     * onCreate builds a new one from the parent fragment instead.
     */
    public BottomSheetFragment(AmountListener pickListener) {
        this.kind = 2;
        this.cache = new LinkedHashMap();
        this.argument = pickListener;
        Bundle args = new Bundle();
        args.putInt("kind", 2);
        setArguments(args);
    }

    /**
     * No arguments are set, so onCreate has nothing to restore for this kind.
     */
    public BottomSheetFragment(MembershipFreezeViewModel viewModel) {
        this.kind = 1;
        this.cache = new LinkedHashMap();
        this.argument = viewModel;
    }

    public BottomSheetFragment(PaymentScheduleViewModel viewModel) {
        this.kind = 3;
        this.cache = new LinkedHashMap();
        this.argument = viewModel;
    }

    /**
     * Each branch does the same thing, so the kind makes no difference; onDestroyView calls this
     * after the view is torn down.
     */
    public final void clearCache() {
        switch (this.kind) {
            case 0:
                this.cache.clear();
                return;
            case 1:
                this.cache.clear();
                return;
            case 2:
                this.cache.clear();
                return;
            default:
                this.cache.clear();
                return;
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // Re-created by the system: kind 2's listener is the BalanceFragment that shows the sheet.
        Bundle args = getArguments();
        // A non-null bundle means the fragment is being re-created, so the fields come back from
        // the arguments. On a first show, the constructor's values stay. Example for kind 0:
        // "kind" is missing and reads as 0, argument gets the title and holder gets the
        // description.
        if (bundle != null && args != null) {
            this.kind = args.getInt("kind");
            // requireParentFragment throws if no parent fragment exists, and the cast fails if the
            // parent is not a BalanceFragment.
            this.argument = this.kind == 2 ? new AmountListener((BalanceFragment) requireParentFragment()) : args.getString("title");
            this.holder = args.getString("description");
        }
        switch (this.kind) {
            case 0:
                super.onCreate(bundle);
                // The style must be set in onCreate, before the dialog is built, for the sheet
                // theme to apply.
                setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
                return;
            case 1:
                super.onCreate(bundle);
                setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
                return;
            case 2:
                super.onCreate(bundle);
                setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
                return;
            default:
                super.onCreate(bundle);
                setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
                return;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
                View root = layoutInflater.inflate(R.layout.common_bottom_sheet, viewGroup, false);
                TextView title = root.findViewById(R.id.tvTitle);
                TextView desc = root.findViewById(R.id.tvDescription);
                desc.setLinksClickable(true);
                desc.setMovementMethod(LinkMovementMethod.getInstance());
                String value = (String) argument;
                Unit unit = null;
                // unit stays null only when there is no title, and that null is what hides the
                // title view.
                if (value != null) {
                    title.setText(value);
                    unit = Unit.INSTANCE;
                }
                if (unit == null) {
                    title.setVisibility(View.GONE);
                }
                // The description is parsed as legacy HTML, and the LinkMovementMethod set above
                // makes its links tappable.
                desc.setText(Html.fromHtml((String) holder, Html.FROM_HTML_MODE_LEGACY));
                return root;
                
            case 1:
                Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
                // holder is replaced by the binding; setting the lifecycle owner lets the layout's
                // LiveData expressions update while the fragment is alive.
                this.holder = ExtendFreezeBottomSheetBinding.inflate(LayoutInflater.from(getContext()));
                ExtendFreezeBottomSheetBinding binding = (ExtendFreezeBottomSheetBinding) holder;
                binding.setLifecycleOwner(this);
                ((ExtendFreezeBottomSheetBinding) holder).setViewModel((MembershipFreezeViewModel) argument);
                return ((ExtendFreezeBottomSheetBinding) holder).getRoot();
                
            case 2:
                Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
                // Each required child is looked up by hand, and viewId always holds the ID of the
                // last one searched for. If etPhone is missing, for example, the exception below
                // names R.id.etPhone.
                View view = getLayoutInflater().inflate(R.layout.bottom_sheet_balance_top_up, viewGroup, false);
                LinearLayout root2 = (LinearLayout) view;
                int viewId = R.id.btnNext;
                MaterialButton next = (MaterialButton) ViewBindings.findChildViewById(view, R.id.btnNext);
                if (next != null) {
                    viewId = R.id.etPhone;
                    TextInputEditText etPhone = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.etPhone);
                    if (etPhone != null) {
                        viewId = R.id.textInputLayoutPhone;
                        TextInputLayout inputLayout = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.textInputLayoutPhone);
                        if (inputLayout != null) {
                            viewId = R.id.tvTitle;
                            TextView title2 = (TextView) ViewBindings.findChildViewById(view, R.id.tvTitle);
                            if (title2 != null) {
                                // The title view is only checked to exist and is not kept in the
                                // binding; onViewCreated later reads btnNext from this binding.
                                holder = new BottomSheetBalanceTopUpBinding(root2, next, etPhone);
                                return root2;
                            }
                        }
                    }
                }
                String missingId = view.getResources().getResourceName(viewId);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                
            default:
                Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
                // The observer is tied to getViewLifecycleOwner, so it is removed when the view is
                // destroyed and is not added twice when the view is re-created.
                holder = PaymentScheduleBottomSheetBinding.inflate(LayoutInflater.from(getContext()));
                PaymentScheduleBottomSheetBinding scheduleBinding = (PaymentScheduleBottomSheetBinding) holder;
                scheduleBinding.setLifecycleOwner(this);
                PaymentScheduleViewModel viewModel = (PaymentScheduleViewModel) argument;
                scheduleBinding.setViewModel(viewModel);
                viewModel.selectedSchedule.observe(getViewLifecycleOwner(), new ObserverDispatcher(26, this));
                return ((PaymentScheduleBottomSheetBinding) holder).getRoot();
        }
    }

    @Override
    public final void onDestroyView() {
        switch (this.kind) {
            case 0:
                super.onDestroyView();
                clearCache();
                return;
            case 1:
                super.onDestroyView();
                clearCache();
                return;
            case 2:
                super.onDestroyView();
                clearCache();
                return;
            default:
                super.onDestroyView();
                clearCache();
                return;
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        switch (this.kind) {
            case 0:
                super.onViewCreated(view, bundle);
                return;
            case 1:
                super.onViewCreated(view, bundle);
                return;
            case 2:
                // holder must already be the top-up binding from onCreateView, or the cast below
                // fails.
                Intrinsics.checkNotNullParameter(view, "view");
                super.onViewCreated(view, bundle);
                ((BottomSheetBalanceTopUpBinding) holder).btnNext.setOnClickListener(new ClickHandler(9, this));
                return;
            default:
                super.onViewCreated(view, bundle);
                return;
        }
    }

    static {
        DEFAULT_KIND = 0;
    }
}
