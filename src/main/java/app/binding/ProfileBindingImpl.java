package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import app.activitydetails.ActivityDetailsViewModel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.imageview.ShapeableImageView;
import com.nfg.wpushkinsky.BR;
import com.nfg.wpushkinsky.R;

/** The binding the mapper makes for fragment_user_activity_details_new: ProfileBinding with its views found by id (a view the layout lacks stays null). */
public class ProfileBindingImpl extends ProfileBinding {
    private long mDirtyFlags = -1;

    public ProfileBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root,
                (FrameLayout) root.findViewById(R.id.container),
                (MaterialButton) root.findViewById(R.id.primaryButton),
                (MaterialButton) root.findViewById(R.id.secondaryButton),
                (MaterialButton) root.findViewById(R.id.tertiaryButton),
                (ConstraintLayout) root.findViewById(R.id.contentLayout),
                (Chip) root.findViewById(R.id.chip1),
                (Chip) root.findViewById(R.id.chip2),
                (Chip) root.findViewById(R.id.chip3),
                (Chip) root.findViewById(R.id.chip4),
                (Chip) root.findViewById(R.id.chip5),
                (Chip) root.findViewById(R.id.chip6),
                (Chip) root.findViewById(R.id.chip7),
                (ImageView) root.findViewById(R.id.avatarImage),
                (ShapeableImageView) root.findViewById(R.id.photoImage),
                (TextView) root.findViewById(R.id.nameText),
                (TextView) root.findViewById(R.id.emailText),
                (TextView) root.findViewById(R.id.phoneText),
                (TextView) root.findViewById(R.id.addressText),
                (TextView) root.findViewById(R.id.statusText));
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(ActivityDetailsViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((ActivityDetailsViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /** The layout holds no binding expressions: a pass only clears the flags. */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
