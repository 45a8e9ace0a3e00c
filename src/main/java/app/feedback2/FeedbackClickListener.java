package app.feedback2;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.model.SimpleData;
import hammer.system.onsport.screens.gymPicker.GymPickerActivity;
import util.PriceFormatter;

/**
 * Clicks of the write-feedback form. Kind 0: the send button sends the form. Kind 1: the gym field
 * opens the gym picker (one gym, the chosen one preselected). Kind 2: the topic field asks for the
 * topic picker. Kind 3: the department field asks for the department picker.
 */
public final class FeedbackClickListener implements View.OnClickListener {
    public final FeedbackFragment fragment;
    public final int kind;

    public FeedbackClickListener(FeedbackFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        FeedbackViewModel viewModel = fragment.viewModel;
        switch (kind) {
            case 0:
                viewModel.send();
                break;
            case 1: {
                FragmentActivity activity = fragment.getActivity();
                if (activity == null) {
                    return;
                }
                Intent intent = new Intent(activity, GymPickerActivity.class);
                intent.putExtra("selection_limit", 1);
                SimpleData gym = viewModel.selectedGym.getValue();
                if (gym != null) {
                    intent.putExtra("selected_gyms_ids", PriceFormatter.toJson(java.util.Collections.singletonList(gym.getUid())));
                }
                fragment.startActivityForResult(intent, fragment.getRequestPhotos());
                break;
            }
            case 2:
                viewModel.pickFirst();
                break;
            default:
                viewModel.pickSecond();
                break;
        }
    }
}
