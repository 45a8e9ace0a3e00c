/*
 * Holds the back button and list of fragment_faq_sections plus a FaqListViewModel field. Both
 * public constructors and bind find the two views by id, and inflate passes its root to bind. The
 * view model is only stored: setVariable accepts any FaqListViewModel, and executeBindings does
 * nothing with it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nfg.wpushkinsky.R;

/**
 * Binding of fragment_faq_sections: a back button over a list (FAQ sections, or one section's questions).
 */
public class FragmentFaqSectionsBinding extends ViewDataBinding {
    public final android.view.View backButton;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public app.faq.FaqListViewModel viewModel;

    protected FragmentFaqSectionsBinding(View root, android.view.View backButton, androidx.recyclerview.widget.RecyclerView recyclerView) {
        // The null cast to Object selects the Object-typed super constructor; 0 local fields, so
        // onFieldChange has nothing to receive.
        super((Object) null, root, 0);
        this.backButton = backButton;
        this.recyclerView = recyclerView;
    }

    /** The form the data-binding mapper calls. */
    public FragmentFaqSectionsBinding(DataBindingComponent bindingComponent, View root) {
        // No null check: an id missing from the layout leaves its field null instead of throwing.
        this(root, (android.view.View) root.findViewById(R.id.backButton), (androidx.recyclerview.widget.RecyclerView) root.findViewById(R.id.recyclerView));
    }

    public static FragmentFaqSectionsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentFaqSectionsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot false lets parent supply layout params only; addView attaches, so parent
        // must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_faq_sections, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentFaqSectionsBinding bind(View root) {
        return new FragmentFaqSectionsBinding(root, (android.view.View) root.findViewById(R.id.backButton), (androidx.recyclerview.widget.RecyclerView) root.findViewById(R.id.recyclerView));
    }

    public app.faq.FaqListViewModel getViewModel() {
        return viewModel;
    }

    public void setViewModel(app.faq.FaqListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The variableId is ignored: only the value's type decides, so any FaqListViewModel is
        // stored and anything else, null included, returns false.
        if (variable instanceof app.faq.FaqListViewModel) {
            setViewModel((app.faq.FaqListViewModel) variable);
            return true;
        }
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
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
