/*
 * Binds a multi-step promo code and payment layout whose only dynamic behaviour is the visibility
 * of three views. The constructor maps 43 views, hands them to the superclass and schedules a
 * first pass. invalidateAll and a change reported on observer slot 0 set bits in dirtyFlags, and
 * executeBindings applies them. setVariable refuses every id, so the constructor, invalidateAll
 * and onFieldChange are the only ways to trigger a pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.nfg.wpushkinsky.R;

public final class PromoCodeBindingImpl extends FragmentConstructorBinding {
  /**
   * Maps layout ids to slots 4 to 42 of the mapped array; slots 0 to 3 are filled from tagged
   * views.
   */
  public static final SparseIntArray viewIdIndex;
  public long dirtyFlags;

  public PromoCodeBindingImpl(final DataBindingComponent component, final View root) {
    // 43 is the array length, so indices 0 to 42 are valid, covering the highest id slot of 42.
    this(component, root, ViewDataBinding.mapBindings(component, root, 43, null, viewIdIndex));
  }

  private PromoCodeBindingImpl(final DataBindingComponent component, final View root,
      final Object[] objects) {
    // Each argument is a mapped slot cast to the superclass parameter type, so the argument order
    // must match that constructor. The slot numbers follow viewIdIndex: for example, objects[23]
    // is etPromoCode and objects[40] is btnPay.
    super(component, root, (MaterialButton) objects[36], (MaterialButton) objects[37], (MaterialButton) objects[38], (MaterialButton) objects[40], (ConstraintLayout) objects[39], (TextInputEditText) objects[23], (NestedScrollView) objects[20], (FrameLayout) objects[2], (ImageView) objects[6], (ImageView) objects[26], (ImageView) objects[25], (LinearLayout) objects[35], (TextView) objects[42], (ConstraintLayout) objects[28], (FrameLayout) objects[3], (RecyclerView) objects[19], (LinearLayout) objects[21], (ConstraintLayout) objects[29], (LinearLayout) objects[7], (TextView) objects[31], (TextView) objects[24], (TextView) objects[32], (TextView) objects[1], (TextView) objects[34], (TextView) objects[33], (View) objects[17], (View) objects[18], (View) objects[9], (View) objects[10], (View) objects[11], (View) objects[12], (View) objects[13], (View) objects[14], (View) objects[15], (View) objects[16]);
    this.dirtyFlags = -1L;
    this.contentFrame.setTag((Object) null);
    ((View) objects[0]).setTag((Object) null);
    this.overlayFrame.setTag((Object) null);
    this.headerText.setTag((Object) null);
    // Tagging the root lets this binding be looked up again from its root view.
    root.setTag(R.id.dataBinding, this);
    synchronized (this) {
      // Bit 4 is the full-refresh bit, and 0x1 marks an observer change; leaving only 4 makes the
      // first pass apply every visibility.
      this.dirtyFlags = 4L;
    }
    this.requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      return this.dirtyFlags != 0L;
    }
  }

  @Override
  public final boolean onFieldChange(final int n, final Object o, final int n2) {
    // Only slot 0 is handled; a change from any other slot returns false and causes no rebind.
    if (n != 0) {
      return false;
    }
    return this.onChangeLevelPromocode((androidx.databinding.ObservableBoolean) o, n2);
  }

  private boolean onChangeLevelPromocode(final androidx.databinding.ObservableBoolean observable, final int n) {
    // Only field id 0, the whole-object change an ObservableBoolean reports when set, marks the
    // binding dirty.
    if (n == 0) {
      synchronized (this) {
        this.dirtyFlags |= 0x1L;
        return true;
      }
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // Copying and clearing under the lock keeps bits set during the pass for the next pass.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    final long changed = dirtyFlags & 0x7L;
    int overlayVisibility;
    if (changed != 0x0L) {
      // Registering null at slot 0 drops any observable held there, so its later changes no longer
      // reach onFieldChange.
      this.updateRegistration(0, (androidx.databinding.Observable) null);
      if (changed != 0x0L) {
        dirtyFlags = dirtyFlags | 0x8L | 0x20L;
      }
      // Whenever the views are updated, overlayFrame ends up hidden (8) while contentFrame and
      // headerText are made visible.
      overlayVisibility = 8;
    }
    else {
      overlayVisibility = 0;
    }
    // Example: after invalidateAll, dirtyFlags is 4, so changed is nonzero and overlayFrame gets 8
    // (GONE) while the other two views become VISIBLE. With no bits set, the views are left as
    // they were.
    if ((dirtyFlags & 0x7L) != 0x0L) {
      this.contentFrame.setVisibility(View.VISIBLE);
      this.overlayFrame.setVisibility(overlayVisibility);
      this.headerText.setVisibility(View.VISIBLE);
    }
  }

  static {
    (viewIdIndex = new SparseIntArray()).put(R.id.toolbar, 4);
    PromoCodeBindingImpl.viewIdIndex.put(R.id.textView7, 5);
    PromoCodeBindingImpl.viewIdIndex.put(R.id.ivBack, 6);
    PromoCodeBindingImpl.viewIdIndex.put(R.id.stepCounter, 7);
    PromoCodeBindingImpl.viewIdIndex.put(R.id.view1, 8);
    PromoCodeBindingImpl.viewIdIndex.put(R.id.view2, 9);
    PromoCodeBindingImpl.viewIdIndex.put(R.id.view3, 10);
    PromoCodeBindingImpl.viewIdIndex.put(R.id.view4, 11);
    PromoCodeBindingImpl.viewIdIndex.put(R.id.view5, 12);
    PromoCodeBindingImpl.viewIdIndex.put(R.id.view6, 13);
    PromoCodeBindingImpl.viewIdIndex.put(R.id.view7, 14);
    PromoCodeBindingImpl.viewIdIndex.put(R.id.view8, 15);
    PromoCodeBindingImpl.viewIdIndex.put(R.id.view9, 16);
    PromoCodeBindingImpl.viewIdIndex.put(R.id.view10, 17);
    PromoCodeBindingImpl.viewIdIndex.put(R.id.view11, 18);
    PromoCodeBindingImpl.viewIdIndex.put(R.id.rvConstructor, 19);
    PromoCodeBindingImpl.viewIdIndex.put(R.id.finalLayout, 20);
    PromoCodeBindingImpl.viewIdIndex.put(R.id.rvFinal, 21);
    PromoCodeBindingImpl.viewIdIndex.put(R.id.textInputLayoutPromoCode, 22);
    PromoCodeBindingImpl.viewIdIndex.put(R.id.etPromoCode, 23);
    PromoCodeBindingImpl.viewIdIndex.put(R.id.tvErrorPromoCode, 24);
    PromoCodeBindingImpl.viewIdIndex.put(R.id.ivSuccess, 25);
    PromoCodeBindingImpl.viewIdIndex.put(R.id.ivError, 26);
    PromoCodeBindingImpl.viewIdIndex.put(R.id.linearLayout7, 27);
    PromoCodeBindingImpl.viewIdIndex.put(R.id.priceInfo, 28);
    PromoCodeBindingImpl.viewIdIndex.put(R.id.saleLayout, 29);
    PromoCodeBindingImpl.viewIdIndex.put(R.id.textView8, 30);
    PromoCodeBindingImpl.viewIdIndex.put(R.id.tvDiscount, 31);
    PromoCodeBindingImpl.viewIdIndex.put(R.id.tvLevel, 32);
    PromoCodeBindingImpl.viewIdIndex.put(R.id.tvResultWithoutSale, 33);
    PromoCodeBindingImpl.viewIdIndex.put(R.id.tvResult, 34);
    PromoCodeBindingImpl.viewIdIndex.put(R.id.linearLayout8, 35);
    PromoCodeBindingImpl.viewIdIndex.put(R.id.btnBack, 36);
    PromoCodeBindingImpl.viewIdIndex.put(R.id.btnNext, 37);
    PromoCodeBindingImpl.viewIdIndex.put(R.id.btnNextBig, 38);
    PromoCodeBindingImpl.viewIdIndex.put(R.id.buttonLayout, 39);
    PromoCodeBindingImpl.viewIdIndex.put(R.id.btnPay, 40);
    PromoCodeBindingImpl.viewIdIndex.put(R.id.textView4, 41);
    PromoCodeBindingImpl.viewIdIndex.put(R.id.price, 42);
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // This replaces the pending bits rather than ORing them in.
      this.dirtyFlags = 4L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No layout variables are declared, so every id is refused.
    return false;
  }
}
