/*
 * Shows a mixed list of base offers and add-on options as cards, picking one of three row layouts
 * per item and restyling each card as selected or not. getItemViewType maps each item to a type,
 * onCreateViewHolder inflates and binds the matching layout into one of three holder classes, and
 * onBindViewHolder fills that holder and attaches click listeners from this package. The listeners
 * and the screen's list observer share selectedPositions and the items' enabled and count fields
 * with this adapter. They call the holders' highlight and resetStyle methods directly to keep each
 * card's look in step with that state.
 */
package ui.constructor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import app.binding.ItemConstructorBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.nfg.wpushkinsky.R;

import java.util.ArrayList;

import androidx.viewbinding.ViewBindings;
import kotlin.jvm.internal.Intrinsics;
import util.PriceFormatter;
import r.ItemConstructorAddBinding;
import app.binding.ItemConstructorAddQuantitiveBinding;
import app.models.time.ListAdapter;
import app.model.PriceConstructorAdd;
import app.model.PriceConstructorBase;

/**
 * Rows come from the inherited items list; each bound listener looks rows up in it by the adapter
 * position captured at bind time.
 */
public final class ConstructorAdapter extends ListAdapter<Object, RecyclerView.ViewHolder> {

    // positions of the items that are currently marked as selected
    public final ArrayList<Integer> selectedPositions = new ArrayList<>();

    /**
     * Maps rows to view types: 1 for a base item, 3 for an add-on whose quantitative flag is TRUE,
     * 2 for any other add-on. The quantitative test must come before the plain add-on test, or
     * every add-on would get type 2. A null flag fails areEqual and yields 2.
     */
    @Override
    public final int getItemViewType(int position) {
        ArrayList arrayList = this.items;
        Object obj = arrayList.get(position);
        if (obj instanceof PriceConstructorBase)
            return 1;
        if ((obj instanceof PriceConstructorAdd) && Intrinsics.areEqual(((PriceConstructorAdd) obj).getQuantitative(), Boolean.TRUE))
            return 3;
        if (obj instanceof PriceConstructorAdd)
            return 2;
        // Any other class throws, so the list may hold only these two model types; the message
        // names the offending class.
        throw new IllegalArgumentException("illegal itemType for " + arrayList.get(position).getClass().getName() + " class");
    }

    /**
     * Dispatches on the holder's class, which onCreateViewHolder chose from the view type, so each
     * branch can cast the row to the model type that view type implies. Every branch sets text,
     * visibility and style on both paths because a recycled holder still shows its previous row.
     * Listeners are replaced on each bind and carry the current position.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object item;
        Intrinsics.checkNotNullParameter(holder, "holder");
        if (holder instanceof ItemViewHolder) {
            final ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
            item = this.items.get(position);
            PriceConstructorBase priceConstructorBase = (PriceConstructorBase) item;
            Intrinsics.checkNotNullParameter(priceConstructorBase, "item");

            final ItemConstructorBinding itemConstructorBinding = itemViewHolder.binding;
            ((TextView) itemConstructorBinding.p).setText(priceConstructorBase.getText1());

            String text2 = priceConstructorBase.getText2();
            // A null or empty second text hides that view. Both branches
            // set visibility because a recycled holder keeps the previous item's state.
            if (text2 == null || text2.length() == 0) {
                itemConstructorBinding.q.setVisibility(View.GONE);
            } else {
                ((TextView) itemConstructorBinding.q).setText(priceConstructorBase.getText2());
                itemConstructorBinding.q.setVisibility(View.VISIBLE);
            }
            ((MaterialCardView) itemConstructorBinding.o).setOnClickListener(new BaseSelectListener(position, 1, ConstructorAdapter.this, priceConstructorBase, itemViewHolder));

            // An enabled base row is recorded only while nothing is recorded yet, so rebinding
            // with a non-empty list adds nothing and no position is added twice. ScreenObserver
            // clears the list before each submission, which lets the first enabled base row of new
            // data be recorded.
            if (priceConstructorBase.isEnabled) {
                if (selectedPositions.isEmpty())
                    selectedPositions.add(Integer.valueOf(position));

                itemViewHolder.highlight();
            } else {
                itemViewHolder.resetStyle();
            }
        } else if (holder instanceof SimpleViewHolder) {
            final SimpleViewHolder simpleViewHolder = (SimpleViewHolder) holder;
            item = this.items.get(position);
            final PriceConstructorAdd addItem = (PriceConstructorAdd) item;
            Intrinsics.checkNotNullParameter(addItem, "item");

            final ItemConstructorAddBinding itemConstructorAddBinding = simpleViewHolder.binding;
            ((TextView) itemConstructorAddBinding.name).setText(addItem.getText1());

            MaterialCardView root = (MaterialCardView) itemConstructorAddBinding.root;
            Integer price = addItem.getPrice();
            String priceText = null;
            // The price is optional: when getPrice returns null the formatter is skipped and null
            // is passed as the constructor_price argument.
            if (price != null)
                priceText = PriceFormatter.formatPrice(price.intValue(), root.getContext(), false);
            ((TextView) itemConstructorAddBinding.price).setText(root.getContext().getString(R.string.constructor_price, priceText));

            String text2 = addItem.getText2();
            if (text2 == null || text2.length() == 0) {
                itemConstructorAddBinding.textTwo.setVisibility(View.GONE);
            } else {
                ((TextView) itemConstructorAddBinding.textTwo).setText(addItem.getText2());
                itemConstructorAddBinding.textTwo.setVisibility(View.VISIBLE);
            }
            // Kind 0 selects the add-on branch of ToggleSelectListener, which flips enabled and
            // switches off recorded rows of other services.
            root.setOnClickListener(new ToggleSelectListener(position, 0, addItem, ConstructorAdapter.this, simpleViewHolder));

            // Style follows the enabled flag alone; ToggleSelectListener changes that flag and
            // then restyles this same holder directly.
            if (addItem.enabled) {
                simpleViewHolder.highlight();
            } else {
                simpleViewHolder.resetStyle();
            }
        } else if (holder instanceof QuantityViewHolder) {
            final QuantityViewHolder quantityViewHolder = (QuantityViewHolder) holder;
            item = this.items.get(position);
            PriceConstructorAdd addItem = (PriceConstructorAdd) item;
            Intrinsics.checkNotNullParameter(addItem, "item");

            ItemConstructorAddQuantitiveBinding itemConstructorAddQuantitiveBinding = quantityViewHolder.binding;
            itemConstructorAddQuantitiveBinding.name.setText(addItem.getText1());
            // The count is shown as a plain integer; the quantity listeners keep it between 0 and
            // 99.
            itemConstructorAddQuantitiveBinding.count.setText(String.valueOf(addItem.count));
            Integer price = addItem.getPrice();
            String priceText = null;
            if (price != null)
                priceText = PriceFormatter.formatPrice(price.intValue(), itemConstructorAddQuantitiveBinding.root.getContext(), false);
            itemConstructorAddQuantitiveBinding.price.setText(itemConstructorAddQuantitiveBinding.root.getContext().getString(R.string.constructor_price, priceText));

            String text2 = addItem.getText2();
            if (text2 == null || text2.length() == 0) {
                itemConstructorAddQuantitiveBinding.textTwo.setVisibility(View.GONE);
            } else {
                itemConstructorAddQuantitiveBinding.textTwo.setText(addItem.getText2());
                itemConstructorAddQuantitiveBinding.textTwo.setVisibility(View.VISIBLE);
            }
            // Three listeners share this row: minus uses kind 0, which decrements down to 0; plus
            // uses IncrementClickListener, which counts up to 99; a tap on the card uses kind 1,
            // which acts only when the count is 0 and sets it to 1.
            itemConstructorAddQuantitiveBinding.minus.setOnClickListener(new QuantityClickListener(addItem, quantityViewHolder, ConstructorAdapter.this, position, itemConstructorAddQuantitiveBinding, 0));
            itemConstructorAddQuantitiveBinding.plus.setOnClickListener(new IncrementClickListener(position, itemConstructorAddQuantitiveBinding, addItem, quantityViewHolder, ConstructorAdapter.this));
            itemConstructorAddQuantitiveBinding.root.setOnClickListener(new QuantityClickListener(position, itemConstructorAddQuantitiveBinding, addItem, quantityViewHolder, ConstructorAdapter.this));

            // A nonzero count highlights the card and sets enabled to true; a zero count only
            // restyles and leaves enabled as it was.
            if (addItem.count != 0) {
                quantityViewHolder.highlight();
                addItem.enabled = true;
            } else {
                quantityViewHolder.resetStyle();
            }
        } else
            throw new IllegalArgumentException("illegal holder");
    }

    /**
     * Inflates the layout for a view type and looks up each required child by id, in order, before
     * building the binding. Type 3 has its own layout and holder. Types 1 and 2 share the code
     * below, with layoutId left at the add-on layout unless the type is 1. Any other type throws
     * IllegalArgumentException, and a missing child throws NullPointerException naming that view's
     * resource.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        int layoutId = R.layout.item_constructor_add;
        if (viewType != 1) {
            if (viewType != 2) {
                if (viewType == 3) {
                    View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_constructor_add_quantitive, viewGroup, false);
                    // missingId is moved to each id just before its lookup, so when a lookup
                    // returns null the error names that view. For example, a layout without the
                    // plus icon reports R.id.ivPlus.
                    int missingId = R.id.constraintLayout;
                    ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.constraintLayout);
                    if (constraintLayout != null) {
                        missingId = R.id.ivMinus;
                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.ivMinus);
                        if (imageView != null) {
                            missingId = R.id.ivPlus;
                            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.ivPlus);
                            if (imageView2 != null) {
                                missingId = R.id.layout;
                                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.layout);
                                if (linearLayout != null) {
                                    missingId = R.id.tvCount;
                                    TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvCount);
                                    if (textView != null) {
                                        missingId = R.id.tvName;
                                        TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvName);
                                        if (textView2 != null) {
                                            missingId = R.id.tvPrice;
                                            TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvPrice);
                                            if (textView3 != null) {
                                                missingId = R.id.tvTextTwo;
                                                TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvTextTwo);
                                                if (textView4 != null) {
                                                    // The constraintLayout child is only checked for
                                                    // presence. The binding takes the root, cast to
                                                    // MaterialCardView so the layout's top view must be
                                                    // one, plus the seven other children found above.
                                                    return new QuantityViewHolder(new ItemConstructorAddQuantitiveBinding((MaterialCardView) inflate, imageView, imageView2, linearLayout, textView, textView2, textView3, textView4));
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
                } else
                    throw new IllegalArgumentException("illegal viewType");
            }
        } else
            layoutId = R.layout.item_constructor;

        View inflate2 = LayoutInflater.from(viewGroup.getContext()).inflate(layoutId, viewGroup, false);
        int missingViewId;
        // Type 2 needs name, price and second-text views; type 1, the only type that can reach
        // this point otherwise, needs only name and second text.
        if (viewType == 2) {
            int nameId = R.id.tvName;
            TextView textView5 = (TextView) ViewBindings.findChildViewById(inflate2, nameId);
            if (textView5 != null) {
                missingViewId = R.id.tvPrice;
                TextView textView6 = (TextView) ViewBindings.findChildViewById(inflate2, missingViewId);
                if (textView6 != null) {
                    missingViewId = R.id.tvTextTwo;
                    TextView textView7 = (TextView) ViewBindings.findChildViewById(inflate2, missingViewId);
                    if (textView7 != null) {
                        MaterialCardView materialCardView = (MaterialCardView) inflate2;
                        final ItemConstructorAddBinding binding = new ItemConstructorAddBinding(materialCardView, textView5, textView6, textView7);
                        return new SimpleViewHolder(binding);
                    }
                }
            } else {
                missingViewId = nameId;
            }
        } else {
            int nameId = R.id.tvName;
            TextView textView8 = (TextView) ViewBindings.findChildViewById(inflate2, nameId);
            if (textView8 != null) {
                int textTwoId = R.id.tvTextTwo;
                TextView textView9 = (TextView) ViewBindings.findChildViewById(inflate2, textTwoId);
                if (textView9 != null) {
                    MaterialCardView materialCardView2 = (MaterialCardView) inflate2;
                    final ItemConstructorBinding binding = new ItemConstructorBinding(materialCardView2, textView8, textView9);
                    return new ItemViewHolder(binding);
                } else {
                    missingViewId = textTwoId;
                }
            } else {
                missingViewId = nameId;
            }
        }
        // Reached only when a lookup above returned null; missingViewId then holds the id of the
        // first absent view.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate2.getResources().getResourceName(missingViewId)));
    }

    /**
     * Holder for base rows. Both style methods recolor one text view and the card stroke: red when
     * highlighted, and dark text with a transparent stroke otherwise.
     */
    public final class ItemViewHolder extends RecyclerView.ViewHolder {
        public static final int DEFAULT_TYPE = 0;
        public final ItemConstructorBinding binding;

        public ItemViewHolder(ItemConstructorBinding binding) {
            super((MaterialCardView) binding.o);
            this.binding = binding;
        }

        public final void resetStyle() {
            TextView textView = (TextView) this.binding.p;
            Context context = ((MaterialCardView) this.binding.o).getContext();
            textView.setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.dark));
            ((MaterialCardView) this.binding.o).setStrokeColor(androidx.core.content.ContextCompat.getColor(((MaterialCardView) this.binding.o).getContext(), R.color.transparent));
        }

        public final void highlight() {
            TextView textView = (TextView) this.binding.p;
            Context context = ((MaterialCardView) this.binding.o).getContext();
            textView.setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.red));
            ((MaterialCardView) this.binding.o).setStrokeColor(androidx.core.content.ContextCompat.getColor(((MaterialCardView) this.binding.o).getContext(), R.color.red));
        }
    }

    /**
     * Holder for quantitative add-ons. highlight shows the binding's layout container and turns
     * name, price and stroke red, while resetStyle hides that container and returns to dark text
     * with a transparent stroke. IncrementClickListener and QuantityClickListener call these
     * directly when the count moves between 0 and 1.
     */
    public final class QuantityViewHolder extends RecyclerView.ViewHolder {
        public final ItemConstructorAddQuantitiveBinding binding;

        public QuantityViewHolder(ItemConstructorAddQuantitiveBinding itemConstructorAddQuantitiveBinding) {
            super(itemConstructorAddQuantitiveBinding.root);
            this.binding = itemConstructorAddQuantitiveBinding;
        }

        public final void resetStyle() {
            LinearLayout linearLayout = this.binding.layout;
            linearLayout.setVisibility(View.GONE);

            ItemConstructorAddQuantitiveBinding itemConstructorAddQuantitiveBinding = this.binding;

            TextView textView2 = itemConstructorAddQuantitiveBinding.name;
            TextView textView3 = itemConstructorAddQuantitiveBinding.price;
            MaterialCardView root = itemConstructorAddQuantitiveBinding.root;
            textView2.setTextColor(androidx.core.content.ContextCompat.getColor(root.getContext(), R.color.dark));
            textView3.setTextColor(androidx.core.content.ContextCompat.getColor(root.getContext(), R.color.dark));
            root.setStrokeColor(androidx.core.content.ContextCompat.getColor(root.getContext(), R.color.transparent));
        }

        public final void highlight() {
            LinearLayout linearLayout = this.binding.layout;
            linearLayout.setVisibility(View.VISIBLE);

            ItemConstructorAddQuantitiveBinding itemConstructorAddQuantitiveBinding = this.binding;

            TextView textView2 = itemConstructorAddQuantitiveBinding.name;
            TextView textView3 = itemConstructorAddQuantitiveBinding.price;
            MaterialCardView root = itemConstructorAddQuantitiveBinding.root;
            textView2.setTextColor(androidx.core.content.ContextCompat.getColor(root.getContext(), R.color.red));
            textView3.setTextColor(androidx.core.content.ContextCompat.getColor(root.getContext(), R.color.red));
            root.setStrokeColor(androidx.core.content.ContextCompat.getColor(root.getContext(), R.color.red));
        }
    }

    /**
     * Holder for plain add-ons. It has no container to show or hide, so only the name, price and
     * stroke colors change.
     */
    public final class SimpleViewHolder extends RecyclerView.ViewHolder {
        public final ItemConstructorAddBinding binding;

        public SimpleViewHolder(ItemConstructorAddBinding binding) {
            super((MaterialCardView) binding.root);
            this.binding = binding;
        }

        public final void resetStyle() {
            TextView textView = (TextView) this.binding.name;
            Context context = ((MaterialCardView) this.binding.root).getContext();
            textView.setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.dark));
            ((TextView) this.binding.price).setTextColor(androidx.core.content.ContextCompat.getColor(((MaterialCardView) this.binding.root).getContext(), R.color.dark));
            ((MaterialCardView) this.binding.root).setStrokeColor(androidx.core.content.ContextCompat.getColor(((MaterialCardView) this.binding.root).getContext(), R.color.transparent));
        }

        public final void highlight() {
            TextView textView = (TextView) this.binding.name;
            Context context = ((MaterialCardView) this.binding.root).getContext();
            textView.setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.red));
            ((TextView) this.binding.price).setTextColor(androidx.core.content.ContextCompat.getColor(((MaterialCardView) this.binding.root).getContext(), R.color.red));
            ((MaterialCardView) this.binding.root).setStrokeColor(androidx.core.content.ContextCompat.getColor(((MaterialCardView) this.binding.root).getContext(), R.color.red));
        }
    }
}
