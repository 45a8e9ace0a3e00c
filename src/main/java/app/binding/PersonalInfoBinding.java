/*
 * Binds a personal-data form to an OfferDataViewModel whose detailLiveData holds an OfferData.
 * Whenever that data or the model changes, executeBindings copies address, email, middle name,
 * first name and last name into five text inputs. Two of those inputs are two-way: text edited in
 * zipInput and noteInput is written back as first and last name by the two
 * InverseBindingListeners, which are attached only on a full rebind. Change callbacks OR bits into
 * dirtyFlags under the object lock, and executeBindings takes and clears them in one locked step.
 */
package app.binding;

import com.nfg.wpushkinsky.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.nfg.wpushkinsky.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.model.OfferData;
import app.offer.OfferDataViewModel;

public final class PersonalInfoBinding extends PaymentFormBinding {

    /**
     * View ids mapped to slots 6 to 26. Slots 0 to 5 are the tagged root and inputs, so 27 slots
     * are requested.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.tvTitle, 7);
        sViewsWithIds.put(R.id.ivBack, 8);
        sViewsWithIds.put(R.id.textInputLayoutName, 9);
        sViewsWithIds.put(R.id.textInputLayoutSurname, 10);
        sViewsWithIds.put(R.id.textInputLayoutMiddleName, 11);
        sViewsWithIds.put(R.id.layoutGender, 12);
        sViewsWithIds.put(R.id.textInputLayoutGender, 13);
        sViewsWithIds.put(R.id.etGender, 14);
        sViewsWithIds.put(R.id.ivArrow, 15);
        sViewsWithIds.put(R.id.textInputLayoutDateOfBorn, 16);
        sViewsWithIds.put(R.id.etDateOfBorn, 17);
        sViewsWithIds.put(R.id.textInputLayoutEmail, 18);
        sViewsWithIds.put(R.id.textInputLayoutAddress, 19);
        sViewsWithIds.put(R.id.layoutDocument, 20);
        sViewsWithIds.put(R.id.textInputLayoutDocument, 21);
        sViewsWithIds.put(R.id.etDocument, 22);
        sViewsWithIds.put(R.id.rvFields, 23);
        sViewsWithIds.put(R.id.anchor, 24);
        sViewsWithIds.put(R.id.actionLayout, 25);
        sViewsWithIds.put(R.id.btnNext, 26);
    }

    // Writes the edited first name back into the model
    public final InverseBindingListener nameWatcherTextChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            PaymentFormBinding binding = PersonalInfoBinding.this;
            // zipInput is the same input that executeBindings fills from getFirstName, so both
            // directions use one field.
            String textViewValue = TextViewBindingAdapter.getTextString(binding.zipInput);
            OfferDataViewModel modelValue = binding.model;
            final boolean modelNotNull = modelValue != null;
            if (modelNotNull) {
                LiveData modelDetailLiveData = modelValue.detailLiveData;
                final boolean modelDetailLiveDataNotNull = modelDetailLiveData != null;
                if (modelDetailLiveDataNotNull) {
                    // The OfferData is changed in place and detailLiveData gets no new value. If
                    // the model, the LiveData or its value is null, the edit is dropped.
                    OfferData offerData = (OfferData) modelDetailLiveData.getValue();
                    final boolean offerDataNotNull = offerData != null;
                    if (offerDataNotNull) {
                        offerData.setFirstName(textViewValue);
                    }
                }
            }
        }
    };

    // Writes the edited surname back into the model
    public final InverseBindingListener surnameWatcherTextChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            PaymentFormBinding binding = PersonalInfoBinding.this;
            // Mirrors the first-name listener: noteInput holds the last name and is written with
            // setLastName.
            String textViewValue = TextViewBindingAdapter.getTextString(binding.noteInput);
            OfferDataViewModel modelValue = binding.model;
            final boolean modelNotNull = modelValue != null;
            if (modelNotNull) {
                LiveData modelDetailLiveData = modelValue.detailLiveData;
                final boolean modelDetailLiveDataNotNull = modelDetailLiveData != null;
                if (modelDetailLiveDataNotNull) {
                    OfferData offerData = (OfferData) modelDetailLiveData.getValue();
                    final boolean offerDataNotNull = offerData != null;
                    if (offerDataNotNull) {
                        offerData.setLastName(textViewValue);
                    }
                }
            }
        }
    };

    /**
     * Bits are 0x1 detailLiveData changed, 0x2 model replaced and 0x4 full rebind. Only 0x4 also
     * attaches the text watchers.
     */
    public long dirtyFlags = -1L;

    public PersonalInfoBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 27, null, sViewsWithIds));
    }

    // Receives the views mapped once from the layout
    private PersonalInfoBinding(DataBindingComponent bindingComponent, View root, Object[] components) {
        // Slots 1 to 5 are the five inputs cleared below. The other arguments are views found by
        // id: the button, the gender, date and document fields, the icons, the list and two input
        // layouts.
        super(bindingComponent, root, (MaterialButton) components[26], (TextInputEditText) components[5], (TextInputEditText) components[17], (AutoCompleteTextView) components[22], (TextInputEditText) components[4], (TextInputEditText) components[14], (TextInputEditText) components[3], (TextInputEditText) components[1], (TextInputEditText) components[2], (ImageView) components[15], (ImageView) components[8], (RecyclerView) components[23], (TextInputLayout) components[16], (TextInputLayout) components[13]);
        this.nameInput.setTag(null);
        this.phoneInput.setTag(null);
        this.cityInput.setTag(null);
        this.zipInput.setTag(null);
        this.noteInput.setTag(null);
        ((RelativeLayout) components[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // 0x4 lies inside mask 0x7 and is the only bit that attaches the watchers, so the
            // first pass both fills the fields and enables two-way editing.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final void setModel(OfferDataViewModel model) {
        this.model = model;
        synchronized (this) {
            // Bit 0x2 refreshes the texts from the new model. The watchers read binding.model when
            // they fire, so they need no reattaching.
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.model);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock means changes made during the pass set bits for
            // the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        String modelDetailEmail = null;
        OfferData modelDetailLiveDataGetValue = null;
        OfferDataViewModel modelValue = model;
        MutableLiveData<OfferData> modelDetailLiveData = null;
        String modelDetailAddress = null;
        String modelDetailMiddleName = null;
        String modelDetailFirstName = null;
        String modelDetailLastName = null;

        // Any of the three bits reads the data again. With no model, no LiveData or no current
        // value, all five strings stay null and all five inputs receive null.
        if ((dirtyFlags & 0x7L) != 0L) {
            if (modelValue != null) {
                modelDetailLiveData = modelValue.detailLiveData;
            }
            // Registered as slot 0, so a new value routes to onChangeModelDetailLiveData and sets
            // bit 0x1.
            updateLiveDataRegistration(0, modelDetailLiveData);

            if (modelDetailLiveData != null) {
                modelDetailLiveDataGetValue = modelDetailLiveData.getValue();
            }

            if (modelDetailLiveDataGetValue != null) {
                modelDetailAddress = modelDetailLiveDataGetValue.getAddress();
                modelDetailLastName = modelDetailLiveDataGetValue.getLastName();
                modelDetailMiddleName = modelDetailLiveDataGetValue.getSecondName();
                modelDetailFirstName = modelDetailLiveDataGetValue.getFirstName();
                modelDetailEmail = modelDetailLiveDataGetValue.getEmail();
            }
        }

        if ((dirtyFlags & 0x7L) != 0L) {
            // The pairing is nameInput to address, phoneInput to email, cityInput to middle name,
            // zipInput to first name and noteInput to last name. Only the last two have listeners
            // that write back.
            TextViewBindingAdapter.setText(nameInput, modelDetailAddress);
            TextViewBindingAdapter.setText(phoneInput, modelDetailEmail);
            TextViewBindingAdapter.setText(cityInput, modelDetailMiddleName);
            TextViewBindingAdapter.setText(zipInput, modelDetailFirstName);
            TextViewBindingAdapter.setText(noteInput, modelDetailLastName);
        }

        if ((dirtyFlags & 0x4L) != 0L) {
            // The before, on and after text-change slots are null. Only the inverse listener is
            // set, so each edit flows back through nameWatcherTextChanged or
            // surnameWatcherTextChanged.
            TextViewBindingAdapter.setTextWatcher(zipInput, null, null, null, nameWatcherTextChanged);
            TextViewBindingAdapter.setTextWatcher(noteInput, null, null, null, surnameWatcherTextChanged);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) return true;
            return false;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 (detailLiveData) is the only registered source. Every other slot reports no
        // change.
        switch (localFieldId) {
            case 0:
                return onChangeModelDetailLiveData((MutableLiveData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeModelDetailLiveData(MutableLiveData detailLiveData, int fieldId) {
        // Only field id 0 sets bit 0x1. Any other id is reported as unhandled.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with the full-rebind bit, which refills the inputs and attaches
            // the watchers again.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.model is accepted. Any other id returns false.
        if (BR.model == variableId) {
            setModel((OfferDataViewModel) variable);
            return true;
        }
        return false;
    }
}
