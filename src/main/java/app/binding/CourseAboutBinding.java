/*
 * Data binding for the course's about screen. It finds the course views by id and binds two of
 * them from the view model. When the model is a CustomerViewModel, executeBindings observes its
 * customerData LiveData in slot 0 and writes the course name and the HTML-rendered full
 * description into the two text views. A change to that LiveData reaches onFieldChange, which sets
 * a flag and asks for another pass. setViewModel and invalidateAll also mark flags and schedule
 * passes.
 */
package app.binding;

import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.text.Html;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;
import com.google.android.exoplayer2.ui.PlayerView;
import com.nfg.wpushkinsky.BR;
import com.nfg.wpushkinsky.R;
import app.common.CustomerViewModel;
import app.model.Service;

/**
 * Data binding for fragment_course_about (generated kind): the views with ids its callers use, found by id
 * (a view the inflated layout lacks stays null), and the layout variable viewModel, whose course
 * (customerData) gives the name and the description shown.
 */
public class CourseAboutBinding extends ViewDataBinding {
    // the course lists the course observer fills, found by id
    public final RecyclerView authorsList;
    public final RecyclerView compositionList;
    public final RecyclerView attributesList;
    public final PlayerView epPlayerView;
    public final FrameLayout playerContainer;
    public final TextView nameText;
    public final TextView descriptionText;
    protected Object mViewModel;
    /**
     * Flag bits: 0x1 means a new viewModel, 0x2 means invalidate all, and 0x4 means the observed
     * course changed. The initial -1 sets them all.
     */
    private long mDirtyFlags = -1;

    public CourseAboutBinding(DataBindingComponent bindingComponent, View root) {
        // One observable slot, index 0, which holds the customerData LiveData.
        super(bindingComponent, root, 1);
        this.authorsList = root.findViewById(R.id.authorsList);
        this.compositionList = root.findViewById(R.id.compositionList);
        this.attributesList = root.findViewById(R.id.attributesList);
        this.epPlayerView = root.findViewById(R.id.epPlayerView);
        this.playerContainer = root.findViewById(R.id.playerContainer);
        this.nameText = root.findViewById(R.id.nameText);
        this.descriptionText = root.findViewById(R.id.descriptionText);
        setRootTag(root);
        invalidateAll();
    }

    public static CourseAboutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_course_about, parent, attachToParent);
    }

    public static CourseAboutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CourseAboutBinding bind(View view) {
        return (CourseAboutBinding) DataBindingUtil.bind(view);
    }

    public Object getViewModel() {
        return mViewModel;
    }

    public void setViewModel(Object viewModel) {
        // Untyped, so a model that is not a CustomerViewModel is stored but then binds null into
        // both text views.
        this.mViewModel = viewModel;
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
            setViewModel(variable);
            return true;
        }
        return false;
    }

    /** Field 0 is viewModel.customerData: a new course binds again. */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered, so any other id reports no change and no rebind follows.
        if (localFieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /** The course's name, and its full description (HTML) as text. */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Flags are cleared before the model is read, so a change arriving during the pass
            // sets a bit again and triggers one more pass.
            mDirtyFlags = 0;
        }
        // The instanceof test means a null model or a model of another type yields a null LiveData
        // and not an exception.
        MutableLiveData<Service> course = mViewModel instanceof CustomerViewModel ? ((CustomerViewModel) mViewModel).customerData : null;
        // This registers the LiveData in slot 0 and replaces whatever was there. With null, it
        // only drops the old registration.
        updateLiveDataRegistration(0, course);
        // An empty LiveData gives a null course, which clears both texts.
        Service value = course != null ? course.getValue() : null;
        String description = value != null ? value.getFullDescription() : null;
        TextViewBindingAdapter.setText(nameText, value != null ? value.getName() : null);
        // The description is parsed as legacy HTML, so "<b>Yoga</b> daily" shows as "Yoga daily"
        // with Yoga in bold. A null description sets empty text instead of raw markup.
        TextViewBindingAdapter.setText(descriptionText, description != null ? Html.fromHtml(description, Html.FROM_HTML_MODE_LEGACY) : null);
    }
}
