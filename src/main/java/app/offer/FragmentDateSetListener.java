/*
 * Writes a picked birth date into the view model of one of two screens, chosen by kind. Kind 0
 * updates the offer data of an OfferDataFragment. Any other kind updates the user profile of a
 * PersonalDataFragment and also sets its birth-date text. The owner is cast to the fragment type
 * that matches the kind, so kind and owner must agree or the cast throws. In both branches the
 * LiveData is set again after the change so its observers run.
 */
package app.offer;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import androidx.lifecycle.MutableLiveData;

import app.base.BaseFragment;

import kotlin.jvm.internal.Intrinsics;

import app.model.OfferData;
import app.model.UserProfile;

import ui.personaldata.FormViewModel;
import ui.personaldata.PersonalDataFragment;

import app.models.time.DateTime;

public final class FragmentDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final BaseFragment owner;
    /**
     * 0 selects the offer screen; every other value selects the personal data screen.
     */
    public final int kind;

    public FragmentDateSetListener(BaseFragment baseFragment, int i) {
        this.kind = i;
        this.owner = baseFragment;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        int i = this.kind;
        String str = null;
        switch (i) {
            case 0:
                OfferDataFragment offerDataFragment = (OfferDataFragment) owner;
                int i2 = OfferDataFragment.NONE;
                Intrinsics.checkNotNullParameter(offerDataFragment, "this$0");
                OfferDataViewModel offerViewModel = offerDataFragment.viewModel;
                // viewModel must be set on the fragment before a date is picked; if it is not,
                // this throws, and the throw null after it is never reached.
                if (offerViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // DatePicker months are zero-based
                DateTime dateTime = new DateTime(year, month + 1, dayOfMonth);
                MutableLiveData<OfferData> offerDataValue = offerViewModel.offerData;
                OfferData offerData = offerDataValue.getValue();

                // With no offer data yet the date is dropped, but the value is still set again
                // below.
                if (offerData != null) {
                    offerData.setBirthDate(dateTime);
                }
                // Re-set the same value so observers refresh
                offerDataValue.setValue(offerDataValue.getValue());
                break;
            default:
                PersonalDataFragment personalDataFragment = (PersonalDataFragment) owner;
                int i3 = PersonalDataFragment.NONE;
                Intrinsics.checkNotNullParameter(personalDataFragment, "this$0");
                FormViewModel formViewModel = personalDataFragment.viewModel;
                if (formViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // The picker's zero-based month is shifted here too, e.g. index 0 becomes 1.
                DateTime dateTime2 = new DateTime(year, month + 1, dayOfMonth);
                MutableLiveData<UserProfile> profileLive = formViewModel.userProfile;
                UserProfile value = profileLive.getValue();
                UserProfile updatedProfile = value;
                if (value != null) { value.setBirthDate(dateTime2); }
                // Setting the same profile object back tells observers about the in-place change;
                // a null profile is simply set as null again.
                profileLive.setValue(updatedProfile);
                // The date is also published as text in day.month.year order, even when there is
                // no profile to hold it.
                formViewModel.birthDateText.setValue(dateTime2.format("dd.MM.yyyy"));
                break;
        }
    }
}
