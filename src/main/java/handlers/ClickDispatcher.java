package handlers;

import android.app.Activity;
import android.view.View;

import java.util.List;

import app.model.Department;
import hammer.system.onsport.screens.gym.ActivityDetailedGym;

/**
 * Click listener for rows that carry a value, chosen by kind: 8 = a department row of the club
 * card (the value is the Department, or the list whose first one the row shows): opens the dialer
 * with the department's phone once the club card's dial dialog is confirmed.
 */
public final class ClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object value;

    public ClickDispatcher(int kind, Object owner, Object value) {
        this.kind = kind;
        this.owner = owner;
        this.value = value;
    }

    @Override
    public void onClick(View view) {
        if (kind == 8) {
            Activity activity = (Activity) owner;
            Object item = value;
            if (item instanceof List) {
                item = ((List<?>) item).isEmpty() ? null : ((List<?>) item).get(0);
            }
            if (item instanceof Department) {
                String phone = ((Department) item).getPhone();
                if (phone != null && !phone.isEmpty()) {
                    ((ActivityDetailedGym) activity).showDialPhoneDialog(phone);
                }
            }
        }
    }
}
