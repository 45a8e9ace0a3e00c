// Stand-in for the zhpan IndicatorView library (com.github.zhpanvip:viewpagerindicator), which is
// not served: a page indicator that draws one slider per page and follows a ViewPager2.
package com.zhpan.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.zhpan.indicator.option.IndicatorOptions;

/** Draws pageSize sliders in a row, the current one in the checked colour. */
public class IndicatorView extends View {
    private IndicatorOptions mIndicatorOptions = new IndicatorOptions();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private ViewPager2 viewPager;

    public IndicatorView(Context context) {
        this(context, null);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        mIndicatorOptions.setSliderGap(8 * density);
        mIndicatorOptions.setSliderHeight(8 * density);
        mIndicatorOptions.setNormalSliderWidth(8 * density);
        mIndicatorOptions.setCheckedSliderWidth(8 * density);
    }

    public IndicatorOptions getMIndicatorOptions() {
        return mIndicatorOptions;
    }

    public void setMIndicatorOptions(IndicatorOptions options) {
        mIndicatorOptions = options;
    }

    /** Follows the pager's pages: the page count from its adapter, the position on each change. */
    public void setupWithViewPager(ViewPager2 pager) {
        viewPager = pager;
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                mIndicatorOptions.setCurrentPosition(position);
                invalidate();
            }
        });
        notifyDataChanged();
    }

    /** Re-reads the page count from the pager (if any) and redraws. */
    public void notifyDataChanged() {
        if (viewPager != null) {
            RecyclerView.Adapter<?> adapter = viewPager.getAdapter();
            if (adapter != null) {
                mIndicatorOptions.setPageSize(adapter.getItemCount());
            }
            mIndicatorOptions.setCurrentPosition(viewPager.getCurrentItem());
        }
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        IndicatorOptions o = mIndicatorOptions;
        int n = o.getPageSize();
        float width = n <= 0 ? 0 : (n - 1) * (o.getNormalSliderWidth() + o.getSliderGap()) + o.getCheckedSliderWidth();
        setMeasuredDimension(resolveSize((int) Math.ceil(width), widthMeasureSpec),
                resolveSize((int) Math.ceil(o.getSliderHeight()), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        IndicatorOptions o = mIndicatorOptions;
        float left = 0;
        float height = o.getSliderHeight();
        for (int i = 0; i < o.getPageSize(); i++) {
            boolean checked = i == o.getCurrentPosition();
            float w = checked ? o.getCheckedSliderWidth() : o.getNormalSliderWidth();
            paint.setColor(checked ? o.getCheckedSliderColor() : o.getNormalSliderColor());
            rect.set(left, 0, left + w, height);
            canvas.drawRoundRect(rect, height / 2, height / 2, paint);
            left += w + o.getSliderGap();
        }
    }

    /** The colours of the other pages' sliders and of the current page's. */
    public IndicatorView setSliderColor(int normalColor, int checkedColor) {
        mIndicatorOptions.setNormalSliderColor(normalColor);
        mIndicatorOptions.setCheckedSliderColor(checkedColor);
        return this;
    }

    /** The slider height in px. */
    public IndicatorView setSliderHeight(float sliderHeight) {
        mIndicatorOptions.setSliderHeight(sliderHeight);
        return this;
    }

    public IndicatorView setSlideMode(int slideMode) {
        mIndicatorOptions.setSlideMode(slideMode);
        return this;
    }

    public IndicatorView setIndicatorStyle(int indicatorStyle) {
        mIndicatorOptions.setIndicatorStyle(indicatorStyle);
        return this;
    }

    /** The slider height in px, as a whole number. */
    public IndicatorView setSliderHeight(int sliderHeight) {
        return setSliderHeight((float) sliderHeight);
    }
}
