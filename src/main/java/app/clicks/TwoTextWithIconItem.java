/*
 * Builds a row with an icon, two texts and an arrow from item_two_text_with_24dp_icon_and_arrow
 * through data binding. createView inflates and stores the binding, then applies the fields: icon
 * as the row background, iconVisible for the icon view, text1 and text2 with an optional shared
 * text color, and iconRes loaded into ivImage with Glide. All of these are read only in
 * createView, so they must be set before it runs. getView returns the stored root, or null before
 * createView.
 */
package app.clicks;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.binding.TwoTextIconBinding;
import app.items.ViewItem;
import app.models.time.ProfileImageLoadListener;

import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.nfg.wpushkinsky.R;

import kotlin.jvm.internal.Intrinsics;
public final class TwoTextWithIconItem extends ViewItem {
    public final UnitSupplierB placeholder;
    public final boolean iconVisible;
    public TwoTextIconBinding binding;
    public int iconRes;
    public String text1;
    public String text2;
    public Drawable icon;
    public Integer textColor;

    public TwoTextWithIconItem(int id) {
        super(id, ItemType.TwoTextWithIconAndArrow, null);
        // iconVisible is final and set only here, so the icon view is always made visible.
        this.iconVisible = true;
        this.text1 = "";
        this.text2 = "";
        this.placeholder = UnitSupplierB.INSTANCE;
    }

    @Override
    public final View createView(LayoutInflater inflater, LinearLayout container) {
        View view = null;
        TwoTextIconBinding inflated = (TwoTextIconBinding) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.item_two_text_with_24dp_icon_and_arrow, container,
                false);
        this.binding = inflated;
        if (inflated != null) {
            View root = inflated.getRoot();
            if (root != null) {
                root.setOnClickListener(new ClickHandler(0, this));
            }
        }

        TwoTextIconBinding binding = this.binding;
        if (binding != null) {
            Drawable icon = this.icon;
            View root = binding.getRoot();
            // A null icon keeps the background defined in the layout.
            if (icon != null) {
                root.setBackground(icon);
            }
            View iconView = binding.icon;
            Intrinsics.checkNotNullExpressionValue(iconView, "icon");
            iconView.setVisibility(iconVisible ? View.VISIBLE : View.GONE);

            TextView text1View = binding.text1;
            text1View.setText(text1);
            TextView text2View = binding.text2;
            text2View.setText(text2);
            Integer textColor = this.textColor;
            // Without a textColor both texts keep their layout colors; when set, the one color
            // applies to both.
            if (textColor != null) {
                int color = textColor.intValue();
                text1View.setTextColor(color);
                text2View.setTextColor(color);
            }

            root.setOnClickListener(new ClickDispatcher(1, this));
            ImageView imageView = binding.ivImage;
            Intrinsics.checkNotNullExpressionValue(imageView, "ivImage");
            // Boxing iconRes to Integer makes Glide treat it as a resource id; it is 0 unless set
            // before createView.
            Integer resource = iconRes;
            RequestBuilder request = ((RequestBuilder) com.bumptech.glide.Glide.with(imageView.getContext()).asDrawable().load(resource).priority(Priority.NORMAL))
                    .listener(new ProfileImageLoadListener(null, false, imageView));
            // Throws if the request chain returned null, before loading into the view.
            Intrinsics.checkNotNullExpressionValue(request, "ImageView.loadImage(\n   \u2026            }\n\n        })");
            request.into(imageView);
        }

        ViewDataBinding dataBinding = this.binding;
        if (dataBinding != null) {
            view = dataBinding.getRoot();
        }
        // Throws rather than return null when inflation produced no binding.
        Intrinsics.checkNotNull(view);
        return view;
    }

    @Override
    public final View getView() {
        ViewDataBinding binding = this.binding;
        return binding != null ? binding.getRoot() : null;
    }
}
