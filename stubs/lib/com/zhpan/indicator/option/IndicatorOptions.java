// Stand-in for the zhpan IndicatorView library (com.github.zhpanvip:viewpagerindicator), which is
// not served: the options of an indicator, with the members the app calls.
package com.zhpan.indicator.option;

/** The look of an indicator: style, slide mode, page count, colours and slider sizes (px). */
public class IndicatorOptions {
    private int orientation;
    private int indicatorStyle;
    private int slideMode;
    private int pageSize;
    /**
     * Both colour fields start at 0, which is fully transparent, in this stub, so sliders stay
     * invisible until setSliderColor is called; the library's options start with non-zero default
     * colours.
     */
    private int normalSliderColor;
    private int checkedSliderColor;
    private float sliderGap;
    private float sliderHeight;
    private float normalSliderWidth;
    private float checkedSliderWidth;
    private int currentPosition;

    public int getOrientation() { return orientation; }
    public void setOrientation(int orientation) { this.orientation = orientation; }
    public int getIndicatorStyle() { return indicatorStyle; }
    public void setIndicatorStyle(int indicatorStyle) { this.indicatorStyle = indicatorStyle; }
    public int getSlideMode() { return slideMode; }
    public void setSlideMode(int slideMode) { this.slideMode = slideMode; }
    public int getPageSize() { return pageSize; }
    public void setPageSize(int pageSize) { this.pageSize = pageSize; }
    public int getNormalSliderColor() { return normalSliderColor; }
    public void setNormalSliderColor(int color) { this.normalSliderColor = color; }
    public int getCheckedSliderColor() { return checkedSliderColor; }
    public void setCheckedSliderColor(int color) { this.checkedSliderColor = color; }
    public float getSliderGap() { return sliderGap; }
    public void setSliderGap(float sliderGap) { this.sliderGap = sliderGap; }
    public float getSliderHeight() { return sliderHeight; }
    public void setSliderHeight(float sliderHeight) { this.sliderHeight = sliderHeight; }
    public float getNormalSliderWidth() { return normalSliderWidth; }
    public void setNormalSliderWidth(float width) { this.normalSliderWidth = width; }
    public float getCheckedSliderWidth() { return checkedSliderWidth; }
    public void setCheckedSliderWidth(float width) { this.checkedSliderWidth = width; }
    public int getCurrentPosition() { return currentPosition; }
    public void setCurrentPosition(int currentPosition) { this.currentPosition = currentPosition; }
}
