package observers;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import app.model.CertificateFindResponse;

import hammer.system.onsport.screens.membership.customerPicker.CustomerPickerActivity;

import ui.certificate.ActivateCertificateSheet;

/**
 * Observer for the bottom sheets; kind picks the sheet and what a new value does.
 * Kind 7: ActivateCertificateSheet's found certificate. When one is found, the customer picker is
 * opened; the chosen customer comes back to the sheet's onActivityResult under its requestCode.
 * Kind 8: ActivateCertificateSheet's error message, shown in its status line.
 */
public final class SheetObserverDispatcher implements Observer<Object> {
    public final int kind;
    public final Object owner;

    public SheetObserverDispatcher(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onChanged(Object value) {
        if (kind == 7) {
            ActivateCertificateSheet sheet = (ActivateCertificateSheet) owner;
            CertificateFindResponse response = (CertificateFindResponse) value;
            if (response != null) {
                FragmentActivity activity = sheet.getActivity();
                if (activity != null) {
                    sheet.startActivityForResult(new Intent(activity, CustomerPickerActivity.class), sheet.requestCode);
                }
            }
        } else if (kind == 8) {
            ((ActivateCertificateSheet) owner).binding.statusText.setText((String) value);
        }
    }
}
