/*
 * Holds typed references to the views of its layout: six text views, three buttons and a back
 * control, all under a LinearLayout root. inflate builds the view tree without attaching it, adds
 * it to the parent only when asked, and passes it to bind. bind looks each view up by id in a
 * fixed order and stops at the first one missing, so a returned binding always has every field
 * set. There are no variables or expressions, so the rebind methods are empty and nothing is ever
 * pending.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;
import com.nfg.wpushkinsky.R;

/**
 * Binding for layout fragment_membership_freeze_screen.xml, written in the shape of a generated binding class:
 * inflate/bind find each view by its id; getRoot() is the layout root.
 */
public class FragmentMembershipFreezeScreenBinding extends ViewDataBinding {

    /**
     * The same object as the view passed to bind; getRoot returns it with its LinearLayout type.
     */
    public final LinearLayout root;
    public final TextView tvName;
    public final TextView tvStatus;
    public final TextView tvStartDate;
    public final TextView tvEndDate;
    public final TextView tvExtendDate;
    public final TextView tvDays;
    public final MaterialButton freezeButton;
    public final MaterialButton unfreezeButton;
    public final MaterialButton extendButton;
    /**
     * Declared as plain View, so the layout may use any view class for this id.
     */
    public final View backButton;

    protected FragmentMembershipFreezeScreenBinding(LinearLayout root, TextView tvName, TextView tvStatus, TextView tvStartDate, TextView tvEndDate, TextView tvExtendDate, TextView tvDays, MaterialButton freezeButton, MaterialButton unfreezeButton, MaterialButton extendButton, View backButton) {
        // A null component and zero observed fields give the base class nothing to watch.
        super((Object) null, root, 0);
        this.root = root;
        this.tvName = tvName;
        this.tvStatus = tvStatus;
        this.tvStartDate = tvStartDate;
        this.tvEndDate = tvEndDate;
        this.tvExtendDate = tvExtendDate;
        this.tvDays = tvDays;
        this.freezeButton = freezeButton;
        this.unfreezeButton = unfreezeButton;
        this.extendButton = extendButton;
        this.backButton = backButton;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static FragmentMembershipFreezeScreenBinding inflate(LayoutInflater inflater) {
        // Without a parent, the inflated root gets no layout params from a container and is left
        // unattached.
        return inflate(inflater, null, false);
    }

    public static FragmentMembershipFreezeScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attach set to false, so the parent can supply layout params
        // while this method decides on attaching. A true attachToParent with a null parent fails
        // at addView.
        View root = inflater.inflate(R.layout.fragment_membership_freeze_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentMembershipFreezeScreenBinding bind(View view) {
        // Throws ClassCastException unless the view is a LinearLayout, so bind must receive the
        // layout's own root.
        LinearLayout root = (LinearLayout) view;
        // Lookups search the root's subtree in the order shown. The first missing id throws
        // NullPointerException naming that id's resource, and later ids are not checked.
        TextView tvName = view.findViewById(R.id.tvName);
        if (tvName == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.tvName));
        }
        TextView tvStatus = view.findViewById(R.id.tvStatus);
        if (tvStatus == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.tvStatus));
        }
        TextView tvStartDate = view.findViewById(R.id.tvStartDate);
        if (tvStartDate == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.tvStartDate));
        }
        TextView tvEndDate = view.findViewById(R.id.tvEndDate);
        if (tvEndDate == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.tvEndDate));
        }
        TextView tvExtendDate = view.findViewById(R.id.tvExtendDate);
        if (tvExtendDate == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.tvExtendDate));
        }
        TextView tvDays = view.findViewById(R.id.tvDays);
        if (tvDays == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.tvDays));
        }
        MaterialButton freezeButton = view.findViewById(R.id.freezeButton);
        if (freezeButton == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.freezeButton));
        }
        MaterialButton unfreezeButton = view.findViewById(R.id.unfreezeButton);
        if (unfreezeButton == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.unfreezeButton));
        }
        MaterialButton extendButton = view.findViewById(R.id.extendButton);
        if (extendButton == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.extendButton));
        }
        View backButton = view.findViewById(R.id.backButton);
        if (backButton == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.backButton));
        }
        // Reached only after all ten lookups have succeeded.
        return new FragmentMembershipFreezeScreenBinding(root, tvName, tvStatus, tvStartDate, tvEndDate, tvExtendDate, tvDays, freezeButton, unfreezeButton, extendButton, backButton);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Empty because no expression reads any state. invalidateAll is empty too, and
     * hasPendingBindings reports false.
     */
    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
