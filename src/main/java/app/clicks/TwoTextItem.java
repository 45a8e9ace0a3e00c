/*
 * Builds a two-line text row: createView inflates item_two_text, looks up its divider and two
 * TextViews by id, fills them from text1 and text2, and styles the row from its position flags.
 * The binding is stored so getView can return the root later, and is null before createView.
 * text1, text2, isFirst and isLast are read only inside createView, so they must be set before it
 * runs; later changes do not reach an already built view.
 */
package app.clicks;

import androidx.viewbinding.ViewBindings;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.nfg.wpushkinsky.R;

import app.binding.TwoTextBinding;
import app.items.ViewItem;
import kotlin.jvm.internal.Intrinsics;
public final class TwoTextItem extends ViewItem {
    public final UnitSupplier placeholder;
    public boolean isFirst;
    public boolean isLast;
    public TwoTextBinding binding;
    public String text1;
    public String text2;

    public TwoTextItem(int id) {
        super(id, ItemType.ItemTwoText, null);
        this.text1 = "";
        this.text2 = "";
        this.placeholder = UnitSupplier.INSTANCE;
    }

    @Override
    public final View createView(LayoutInflater inflater, LinearLayout container) {
        ConstraintLayout rootView = null;
        // The container is not used; the view is inflated with no parent and is not attached here.
        View view = inflater.inflate(R.layout.item_two_text, null, false);
        // missingId tracks the lookup in progress, advancing from divider to text to text2 as each
        // is found, so the exception below names the first view absent from the layout.
        int missingId = R.id.divider;
        View divider = ViewBindings.findChildViewById(view, R.id.divider);
        if (divider != null) {
            missingId = R.id.text;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.text);
            if (textView != null) {
                missingId = R.id.text2;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.text2);
                if (textView2 != null) {
                    TwoTextBinding itemBinding = new TwoTextBinding((ConstraintLayout) view, divider, textView, textView2);
                    this.binding = itemBinding;
                    textView.setText(text1);
                    textView2.setText(text2);
                    TwoTextBinding current = this.binding;
                    View background = null;
                    if (current != null) {
                        background = current.getRoot();
                    }
                    if (background != null) {
                        background.setBackground(null);
                    }

                    // A first row hides the divider and gets the bottom-rounded background, a last
                    // row shows it with the top-rounded background, and any other row is plain
                    // white; when both flags are true the first-row style wins because it is
                    // checked first.
                    if (isFirst) {
                        divider.setVisibility(View.GONE);
                        itemBinding.getRoot().setBackgroundResource(R.drawable.background_rounded16_bottom);
                    } else if (isLast) {
                        divider.setVisibility(View.VISIBLE);
                        itemBinding.getRoot().setBackgroundResource(R.drawable.background_rounded16_top);
                    } else {
                        divider.setVisibility(View.VISIBLE);
                        View root = itemBinding.getRoot();
                        Context context = itemBinding.getRoot().getContext();
                        root.setBackgroundColor(androidx.core.content.ContextCompat.getColor(context, R.color.white));
                    }

                    itemBinding.getRoot().setOnClickListener(new ClickDispatcher(0, this));

                    TwoTextBinding result = this.binding;
                    if (result != null) {
                        rootView = result.getRoot();
                    }
                    Intrinsics.checkNotNull(rootView);
                    return rootView;
                }
            }
        }
        // Reached when any of the three lookups fails; getResourceName turns the pending id into a
        // resource name for the exception message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final View getView() {
        TwoTextBinding binding = this.binding;
        return binding != null ? binding.getRoot() : null;
    }
}
