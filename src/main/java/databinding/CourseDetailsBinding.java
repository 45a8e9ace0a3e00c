/*
 * Binds the course details layout. inflate builds the views and adds the root only when asked.
 * bind requires the tab strip and the page pager, failing with a NullPointerException that names a
 * missing id, and wraps them with the LinearLayout root. The data-binding hooks are empty, so the
 * binding carries no variables and never rebinds.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;
import com.nfg.wpushkinsky.R;

/**
 * Binding for layout fragment_course_details.xml (the course details screen,
 * coursedetails.CourseDetailsFragment), written in the shape of a generated binding class:
 * inflate/bind find each view by its id; getRoot() is the layout root.
 */
public class CourseDetailsBinding extends ViewDataBinding {

    public final LinearLayout root;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;

    protected CourseDetailsBinding(LinearLayout root, TabLayout tabLayout, ViewPager viewPager) {
        // Null component and zero local fields leave the base class nothing to observe.
        super((Object) null, root, 0);
        this.root = root;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static CourseDetailsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CourseDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching and then adding the root itself means bind is always given
        // the layout root, not the parent.
        View root = inflater.inflate(R.layout.fragment_course_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CourseDetailsBinding bind(View view) {
        TabLayout tabLayout = view.findViewById(R.id.tabLayout);
        if (tabLayout == null) {
            // getResourceName turns the id into its package:id/name form, so the message names the
            // view that is absent.
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.tabLayout));
        }
        ViewPager viewPager = view.findViewById(R.id.viewPager);
        if (viewPager == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.viewPager));
        }
        // A layout whose root is not a LinearLayout fails this cast with ClassCastException.
        return new CourseDetailsBinding((LinearLayout) view, tabLayout, viewPager);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is rejected, since this binding handles no layout variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, since executeBindings and invalidateAll do nothing.
        return false;
    }
}
