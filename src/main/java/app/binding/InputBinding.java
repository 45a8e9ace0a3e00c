/*
 * Holds the submit button, code input field and status text of a certificate activation form, plus
 * the view model that setModel binds. It declares one observable slot to ViewDataBinding, and
 * DEFAULT_VALUE is set to 0 in a static block.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import ui.certificate.ActivateCertificateViewModel;

public abstract class InputBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  public final MaterialButton submitButton;

  public final TextInputEditText codeInput;

  public final TextView statusText;

  public ActivateCertificateViewModel model;

  static {
    DEFAULT_VALUE = 0;
  }

  public InputBinding(Object _bindingComponent, View _root,
      MaterialButton submitButton, TextInputEditText codeInput, TextView statusText) {
    // The 1 passed up is the number of observable slots this binding can register, so a subclass
    // may watch one observable object at index 0.
    super(_bindingComponent, _root, 1);
    this.submitButton = submitButton;
    this.codeInput = codeInput;
    this.statusText = statusText;
  }

  public abstract void setModel(ActivateCertificateViewModel model);
}
