/*
 * Holds the views of a course content player screen, including a close button, the player view, a
 * controls container and three text views. It also holds the course view model that setPlayer
 * binds. One observable slot is declared to ViewDataBinding, which an implementation uses to watch
 * course content.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;

import app.course.CourseViewModel;

public abstract class VideoPlayerBinding extends ViewDataBinding {
  public final Button closeButton;

  public final PlayerView playerView;

  public final FrameLayout controlsLayout;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView durationText;

  /**
   * Set through the abstract setPlayer, which subclasses implement to store it and refresh the
   * views.
   */
  public CourseViewModel playerModel;

  public VideoPlayerBinding(Object _bindingComponent, View _root,
      Button closeButton, PlayerView playerView, FrameLayout controlsLayout, TextView titleText,
      TextView subtitleText, TextView durationText) {
    // The 1 passed up is the number of observable slots a subclass can register.
    super(_bindingComponent, _root, 1);
    this.closeButton = closeButton;
    this.playerView = playerView;
    this.controlsLayout = controlsLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.durationText = durationText;
  }

  public abstract void setPlayer(CourseViewModel playerModel);
}
