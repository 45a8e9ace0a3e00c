/*
 * Reacts to live data of the feedback view model by opening screens. For the send result, it shows
 * a confirmation dialog and clears the value. For a picker request, it reads the matching option
 * list and current choice, then clears the request. It then starts the picker activity with the
 * list and choice as JSON extras and a request code for that kind.
 */
package app.feedback2;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.nfg.wpushkinsky.R;

import java.util.ArrayList;

import app.dialog.MessageDialogFragment;
import app.model.SimpleData;
import hammer.system.onsport.screens.simpleDataPicker.SimpleDataPickerActivity;
import util.PriceFormatter;

/**
 * Observers of the write-feedback form. Kind 0 (firstResult true): opens the topic picker with the
 * topics on offer. Kind 1 (secondResult true): opens the department picker. Each picker allows one
 * choice and answers in FeedbackFragment.onActivityResult. Kind 2 (the server's answer to the sent
 * form): shows a "sent" message, and OK closes the form.
 */
public final class FeedbackSuccessObserver implements Observer<Object> {
    public final FeedbackFragment fragment;
    public final int kind;

    public FeedbackSuccessObserver(FeedbackFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        // Null arrives whenever a value is cleared after handling, including by this observer, so
        // it is ignored and nothing reopens.
        if (value == null) {
            return;
        }
        FeedbackViewModel viewModel = fragment.viewModel;
        if (kind == 2) {
            String message = fragment.getString(R.string.feedback_sent);
            MessageDialogFragment dialog = new MessageDialogFragment(message);
            dialog.okClickListener = view -> {
                dialog.dismiss();
                FragmentActivity activity = fragment.getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                }
            };
            dialog.show(fragment.getChildFragmentManager(), "FeedbackSent");
            // Cleared right after showing, so live data does not hand the same answer back and
            // show it again when the observer is attached anew.
            viewModel.response.setValue(null);
            return;
        }
        // Only true opens a picker; false or a value of any other type is ignored.
        if (!Boolean.TRUE.equals(value)) {
            return;
        }
        // The list is read and the request cleared before the null checks, so a request with no
        // list or no activity is dropped, not retried.
        ArrayList<SimpleData> items = (kind == 0 ? viewModel.firstItems : viewModel.secondItems).getValue();
        (kind == 0 ? viewModel.firstResult : viewModel.secondResult).setValue(null);
        FragmentActivity activity = fragment.getActivity();
        if (items == null || activity == null) {
            return;
        }
        Intent intent = new Intent(activity, SimpleDataPickerActivity.class);
        intent.putExtra("simpleDataListJson", PriceFormatter.toJson(items));
        intent.putExtra("activityTitle", fragment.getString(kind == 0
                ? R.string.feedback_topic_picker_title : R.string.feedback_department_picker_title));
        intent.putExtra("selectionLimit", 1);
        SimpleData selected = (kind == 0 ? viewModel.selectedFirst : viewModel.selectedSecond).getValue();
        if (selected != null) {
            intent.putExtra("preselectedSimpleData", PriceFormatter.toJson(java.util.Collections.singletonList(selected)));
        }
        // Kind 0 starts the picker with getRequestOptions() as its request code, and kind 1 with
        // getRequestFiles().
        fragment.startActivityForResult(intent, kind == 0 ? fragment.getRequestOptions() : fragment.getRequestFiles());
    }
}
