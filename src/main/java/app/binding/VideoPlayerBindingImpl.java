/*
 * Shows course content from a CourseViewModel. The controls container is visible for videos, the
 * close button for files, and two texts are filled from the content's description and name.
 * setPlayer, a change in the observed courseContent LiveData and invalidateAll each set a bit in
 * dirtyFlags and request a rebind. executeBindings then snapshots and clears the bits under the
 * lock and updates the affected views. Clicking the close button goes through clickHandler to
 * onItemClick, which sets the model's loading value to TRUE.
 */
package app.binding;

import com.nfg.wpushkinsky.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.exoplayer2.ui.PlayerView;
import com.nfg.wpushkinsky.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.course.CourseViewModel;
import app.listeners.IndexedClickListener;
import app.model.CourseContentType;
import app.model.CourseFileInfo;

public final class VideoPlayerBindingImpl extends VideoPlayerBinding implements IndexedClickListener.ItemClickCallback {
  /**
   * Maps tvGroupTitle to slot 7 and epPlayerView to slot 8; slots 0 to 6 are filled from tagged
   * views.
   */
  public static final SparseIntArray viewIdIndex;
  public long dirtyFlags;
  /**
   * Created once in the constructor with index 1 and attached to the close button on a full
   * refresh; its clicks arrive at onItemClick.
   */
  public final IndexedClickListener clickHandler;

  public VideoPlayerBindingImpl(final DataBindingComponent component, final View root) {
    this(component, root, ViewDataBinding.mapBindings(component, root, 9, null, viewIdIndex));
  }

  private VideoPlayerBindingImpl(final DataBindingComponent component, final View root,
      final Object[] objects) {
    // Slots go to the superclass in its parameter order: 4 close button, 8 player view, 3
    // controls, 5 title, 7 subtitle and 2 duration.
    super(component, root, (Button) objects[4], (PlayerView) objects[8], (FrameLayout) objects[3], (TextView) objects[5], (TextView) objects[7], (TextView) objects[2]);
    this.dirtyFlags = -1L;
    this.closeButton.setTag((Object) null);
    this.controlsLayout.setTag((Object) null);
    ((NestedScrollView) objects[0]).setTag((Object) null);
    ((LinearLayout) objects[1]).setTag((Object) null);
    // When a view exists at slot 6, it is passed to DataBindingUtil.bind so it gets its own
    // binding; when it is absent, this step is skipped.
    final Object object = objects[6];
    if (object != null) {
      androidx.databinding.DataBindingUtil.bind((View) object);
    }
    this.titleText.setTag((Object) null);
    this.durationText.setTag((Object) null);
    root.setTag(R.id.dataBinding, this);
    // The handler is created before requestRebind, so the first executeBindings finds it set when
    // attaching it to the button.
    this.clickHandler = new IndexedClickListener((IndexedClickListener.ItemClickCallback)this, 1);
    synchronized (this) {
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
    // Slot 0 holds the courseContent LiveData registered in executeBindings; other slots are
    // ignored.
    if (n != 0) {
      return false;
    }
    return this.onChangePlayerLoading((LiveData) o, n2);
  }

  private boolean onChangePlayerLoading(final LiveData liveData, final int n) {
    // Only field id 0 marks the binding dirty; other ids return false.
    if (n == 0) {
      synchronized (this) {
        this.dirtyFlags |= 0x1L;
        return true;
      }
    }
    return false;
  }

  @Override
  public final void setPlayer(final CourseViewModel playerModel) {
    this.playerModel = playerModel;
    synchronized (this) {
      // Bit 0x2 records a new player model; 0x1 is a content change and 0x4 is a full refresh.
      this.dirtyFlags |= 0x2L;
    }
    // Tells listeners on this binding that the player variable changed.
    notifyPropertyChanged(BR.player);
    this.requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    final CourseViewModel playerModel = this.playerModel;
    final long contentDirty = dirtyFlags & 0x7L;
    String description = null;
    CourseContentType type = null;
    int fileVisibility = 0;
    String name;
    int videoVisibility;
    if (contentDirty != 0x0L) {
      androidx.lifecycle.MutableLiveData<CourseFileInfo> courseContent;
      if (playerModel != null) {
        courseContent = playerModel.courseContent;
      }
      else {
        courseContent = null;
      }
      // Observes the current model's courseContent at slot 0, or clears the slot when no model is
      // bound, so a replaced model's content stops triggering rebinds.
      this.updateLiveDataRegistration(0, courseContent);
      CourseFileInfo value;
      if (courseContent != null) {
        value = courseContent.getValue();
      }
      else {
        value = null;
      }
      // A missing model or empty LiveData leaves type, name and description null.
      if (value != null) {
        type = value.getType();
        description = value.getDescription();
        name = value.getName();
      }
      else {
        name = null;
        description = null;
      }
      // A null type matches neither case, so both flags are false.
      final boolean isVideo = type == CourseContentType.video;
      final boolean isFile = type == CourseContentType.file;
      if (contentDirty != 0x0L) {
        if (isVideo) {
          dirtyFlags |= 16L;
        }
        else {
          dirtyFlags |= 8L;
        }
      }
      if ((dirtyFlags & 0x7L) != 0x0L) {
        if (isFile) {
          dirtyFlags |= 64L;
        }
        else {
          dirtyFlags |= 32L;
        }
      }
      // Controls are shown only for video content, the button only for files.
      videoVisibility = isVideo ? 0 : 8;
      // Example: with no content, both the close button and the controls get 8 (GONE). A file
      // gives the button 0 (VISIBLE) and the controls 8.
      if (!isFile) {
        fileVisibility = 8;
      }
    }
    else {
      name = null;
      videoVisibility = 0;
    }
    // The listener is attached only on a full refresh, because the handler object never changes.
    if ((0x4L & dirtyFlags) != 0x0L) {
      this.closeButton.setOnClickListener(this.clickHandler);
    }
    if ((dirtyFlags & 0x7L) != 0x0L) {
      this.closeButton.setVisibility(fileVisibility);
      this.controlsLayout.setVisibility(videoVisibility);
      // titleText receives the description and durationText the name, reset on every content
      // change.
      TextViewBindingAdapter.setText(this.titleText, description);
      TextViewBindingAdapter.setText(this.durationText, name);
    }
  }

  @Override
  public void onItemClick(final View view, final int n) {
    // The click index is ignored; when no model is bound, the click does nothing.
    final CourseViewModel playerModel = this.playerModel;
    if (playerModel != null) {
      playerModel.loading.setValue(Boolean.TRUE);
    }
  }

  static {
    (viewIdIndex = new SparseIntArray()).put(R.id.tvGroupTitle, 7);
    VideoPlayerBindingImpl.viewIdIndex.put(R.id.epPlayerView, 8);
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // This replaces the pending bits with the full-refresh bit, which also reattaches the click
      // listener.
      this.dirtyFlags = 4L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Only the player variable is accepted; other ids return false.
    if (BR.player == variableId) {
      setPlayer((CourseViewModel) variable);
      return true;
    }
    return false;
  }
}
