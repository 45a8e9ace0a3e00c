/*
 * Holds the views of an offer or payment form: contact and address inputs, a country dropdown,
 * images, a list and two input layouts. It also holds the view model that setModel binds. Most
 * views are handed in through the constructor. A second set, covering birth date, gender,
 * documents, names, date fields and buttons, is looked up by id under the root when the binding is
 * built. One observable slot is declared to ViewDataBinding.
 */
package app.binding;

import com.nfg.wpushkinsky.R;
import android.widget.TextView;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.offer.OfferDataViewModel;

public abstract class PaymentFormBinding extends ViewDataBinding {
    // the fields the offer observers read, found by id
    public final TextView tvBirthDate;
    public final TextView tvGender;
    public final AutoCompleteTextView spinnerDocuments;
    public final TextView etName;
    public final TextView etSurname;
    // the fields and buttons OfferDataFragment reads, found by id
    public final View firstDateField;
    public final View secondDateField;
    public final View genderContainer;
    public final TextView genderField;
    public final View optionField;
    public final View primaryButton;
    public final View secondaryButton;
  public final MaterialButton submitButton;

  public final TextInputEditText nameInput;

  public final TextInputEditText emailInput;

  public final AutoCompleteTextView countryDropdown;

  public final TextInputEditText phoneInput;

  public final TextInputEditText addressInput;

  public final TextInputEditText cityInput;

  public final TextInputEditText zipInput;

  public final TextInputEditText noteInput;

  public final ImageView flagImage;

  public final ImageView logoImage;

  public final RecyclerView itemList;

  public final TextInputLayout phoneLayout;

  public final TextInputLayout emailLayout;

  /**
   * Set through the abstract setModel, which subclasses implement to bind it into the views.
   */
  public OfferDataViewModel model;

  public PaymentFormBinding(Object _bindingComponent, View _root,
      MaterialButton submitButton, TextInputEditText nameInput, TextInputEditText emailInput,
      AutoCompleteTextView countryDropdown, TextInputEditText phoneInput,
      TextInputEditText addressInput, TextInputEditText cityInput, TextInputEditText zipInput,
      TextInputEditText noteInput, ImageView flagImage, ImageView logoImage,
      RecyclerView itemList, TextInputLayout phoneLayout, TextInputLayout emailLayout) {
    // The 1 passed up is the number of observable slots a subclass can register.
    super(_bindingComponent, _root, 1);
        // findViewById searches the root's hierarchy once, at construction. An id missing from
        // this layout leaves its field null, and views added to the root later are not picked up.
        this.tvBirthDate = _root.findViewById(R.id.tvBirthDate);
        this.tvGender = _root.findViewById(R.id.tvGender);
        this.spinnerDocuments = _root.findViewById(R.id.spinnerDocuments);
        this.etName = _root.findViewById(R.id.etName);
        this.etSurname = _root.findViewById(R.id.etSurname);
        this.firstDateField = _root.findViewById(R.id.firstDateField);
        this.secondDateField = _root.findViewById(R.id.secondDateField);
        this.genderContainer = _root.findViewById(R.id.genderContainer);
        this.genderField = _root.findViewById(R.id.genderField);
        this.optionField = _root.findViewById(R.id.optionField);
        this.primaryButton = _root.findViewById(R.id.primaryButton);
        this.secondaryButton = _root.findViewById(R.id.secondaryButton);
    // The constructor-supplied views are stored exactly as passed, after the id lookups.
    this.submitButton = submitButton;
    this.nameInput = nameInput;
    this.emailInput = emailInput;
    this.countryDropdown = countryDropdown;
    this.phoneInput = phoneInput;
    this.addressInput = addressInput;
    this.cityInput = cityInput;
    this.zipInput = zipInput;
    this.noteInput = noteInput;
    this.flagImage = flagImage;
    this.logoImage = logoImage;
    this.itemList = itemList;
    this.phoneLayout = phoneLayout;
    this.emailLayout = emailLayout;
  }

  public abstract void setModel(OfferDataViewModel model);
}
