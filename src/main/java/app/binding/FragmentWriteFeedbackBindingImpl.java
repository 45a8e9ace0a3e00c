package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.feedback2.FeedbackViewModel;
import app.model.SimpleData;

/**
 * Data binding for fragment_write_feedback, the class the mapper makes: its fields show the chosen
 * gym, topic and department of the model, and follow their changes.
 */
public class FragmentWriteFeedbackBindingImpl extends FragmentWriteFeedbackBinding {

    public FragmentWriteFeedbackBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }

    /** A chosen gym, topic or department changed: bind again. */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            mDirtyFlags |= 0x4L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        super.executeBindings();
        if (!(getModel() instanceof FeedbackViewModel)) {
            return;
        }
        FeedbackViewModel model = (FeedbackViewModel) getModel();
        updateLiveDataRegistration(0, model.selectedGym);
        updateLiveDataRegistration(1, model.selectedFirst);
        updateLiveDataRegistration(2, model.selectedSecond);
        ((TextView) gymField).setText(name(model.selectedGym.getValue()));
        ((TextView) firstField).setText(name(model.selectedFirst.getValue()));
        ((TextView) secondField).setText(name(model.selectedSecond.getValue()));
    }

    private static String name(SimpleData choice) {
        return choice == null ? null : choice.getName();
    }
}
