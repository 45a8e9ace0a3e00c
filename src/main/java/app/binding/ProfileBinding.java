/*
 * Holds the views of an activity-details screen: a container, three buttons, a content layout,
 * seven chips, two images, five text views, and the view model that setViewModel binds. Most views
 * arrive through the constructor. backgroundPink and btnStatus are instead looked up by id under
 * the root when the binding is built. Two observable slots are declared to ViewDataBinding.
 */
package app.binding;

import com.nfg.wpushkinsky.R;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.imageview.ShapeableImageView;

import app.activitydetails.ActivityDetailsViewModel;

public abstract class ProfileBinding extends ViewDataBinding {
    // the views the activity-details observers read, found by id
    public final View backgroundPink;
    public final MaterialButton btnStatus;
  public final FrameLayout container;

  public final MaterialButton primaryButton;

  public final MaterialButton secondaryButton;

  public final MaterialButton tertiaryButton;

  public final ConstraintLayout contentLayout;

  public final Chip chip1;

  public final Chip chip2;

  public final Chip chip3;

  public final Chip chip4;

  public final Chip chip5;

  public final Chip chip6;

  public final Chip chip7;

  public final ImageView avatarImage;

  public final ShapeableImageView photoImage;

  public final TextView nameText;

  public final TextView emailText;

  public final TextView phoneText;

  public final TextView addressText;

  public final TextView statusText;

  /**
   * Set through the abstract setViewModel, which subclasses implement.
   */
  public ActivityDetailsViewModel viewModel;

  public ProfileBinding(Object _bindingComponent, View _root,
      FrameLayout container, MaterialButton primaryButton, MaterialButton secondaryButton,
      MaterialButton tertiaryButton, ConstraintLayout contentLayout, Chip chip1, Chip chip2,
      Chip chip3, Chip chip4, Chip chip5, Chip chip6, Chip chip7, ImageView avatarImage,
      ShapeableImageView photoImage, TextView nameText, TextView emailText, TextView phoneText,
      TextView addressText, TextView statusText) {
    // The 2 passed up is the number of observable slots a subclass can register, at indices 0 and
    // 1.
    super(_bindingComponent, _root, 2);
        // These lookups run once, at construction. A missing id leaves the field null, since
        // findViewById returns null when nothing under the root matches.
        this.backgroundPink = _root.findViewById(R.id.backgroundPink);
        this.btnStatus = _root.findViewById(R.id.btnStatus);
    this.container = container;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.tertiaryButton = tertiaryButton;
    this.contentLayout = contentLayout;
    this.chip1 = chip1;
    this.chip2 = chip2;
    this.chip3 = chip3;
    this.chip4 = chip4;
    this.chip5 = chip5;
    this.chip6 = chip6;
    this.chip7 = chip7;
    this.avatarImage = avatarImage;
    this.photoImage = photoImage;
    this.nameText = nameText;
    this.emailText = emailText;
    this.phoneText = phoneText;
    this.addressText = addressText;
    this.statusText = statusText;
  }

  public abstract void setViewModel(ActivityDetailsViewModel viewModel);
}
