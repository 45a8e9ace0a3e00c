/*
 * Gives screens a toolbar with a title text and a search view, swaps fragments into a container,
 * and reacts to a bound view model's loading flag and error messages. setupToolbar installs the
 * toolbar as the support action bar. The title and search views are found through
 * findCachedViewById, which stores findViewById results in viewCache. Choosing the search menu
 * item hides the title and shows the search view; closeSearch undoes this and shows the remembered
 * menu item again. bindViewModel registers loadingObserver, and onDestroy removes it.
 */
package app.base;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Observable;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;

import app.callbacks.MultiCallback;
import app.clicks.ClickHandler;
import app.dialog.LoadingDialog;
import app.dialog.MessageDialogFragment;

import com.nfg.wpushkinsky.R;

import java.util.LinkedHashMap;

import kotlin.jvm.internal.Intrinsics;

/**
 * Silences the lint check that flags activity classes with no manifest entry.
 */
@SuppressLint("Registered")
public class BaseToolbarActivity extends AppCompatActivity {

    // Always 0; assigned in the static initializer.
    public static final int INIT_MARKER;

    /**
     * Passed to the search view in onOptionsItemSelected each time search opens, so a new value
     * takes effect on the next open.
     */
    public SearchView.OnQueryTextListener queryListener;

    /**
     * Assigned by bindViewModel; loadingObserver and onDestroy both accept it being null.
     */
    public BaseViewModel viewModel;
    /**
     * Remembered when the search item is tapped, so closeSearch can show it again; null until that
     * first tap.
     */
    public MenuItem searchMenuItem;
    /**
     * Keys are boxed view ids and values are the found Views; nothing in this class removes
     * entries.
     */
    public final LinkedHashMap viewCache = new LinkedHashMap();
    public Toolbar toolbar;

    /**
     * Holds the most recently shown dialog; each change of loading to true replaces it with a new
     * instance.
     */
    public LoadingDialog loadingDialog;
    /**
     * On each change of viewModel.loading, true shows a new dialog tagged "loadingDialog" and
     * false dismisses the last one, if any; isLoading is always set to the opposite of loading.
     */
    public final Observable.OnPropertyChangedCallback loadingObserver = new Observable.OnPropertyChangedCallback() {
        @Override
        public final void onPropertyChanged(final Observable observable, final int n) {
            if (BaseToolbarActivity.this.viewModel != null) {
                if (BaseToolbarActivity.this.viewModel.loading.get()) {
                    BaseToolbarActivity.this.viewModel.isLoading = false;
                    BaseToolbarActivity.this.loadingDialog = new LoadingDialog(null);
                    BaseToolbarActivity.this.loadingDialog.show(BaseToolbarActivity.this.getSupportFragmentManager(), "loadingDialog");
                } else {
                    BaseToolbarActivity.this.viewModel.isLoading = true;
                    if (BaseToolbarActivity.this.loadingDialog != null) {
                        BaseToolbarActivity.this.loadingDialog.dismiss();
                    }
                }
            }
        }
    };

    static {
        INIT_MARKER = 0;
    }

    /**
     * Calling getClass() throws a NullPointerException for a null activity, and the Intrinsics
     * check rejects a null message, before any dialog is created; the dialog is tagged
     * "errorDialog".
     */
    public static void showError(final BaseToolbarActivity activity, final String message) {
        activity.getClass();
        Intrinsics.checkNotNullParameter(message, "message");
        final FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
        final MessageDialogFragment messageDialogFragment = new MessageDialogFragment(message, null, false, null, 8);
        messageDialogFragment.show(supportFragmentManager, "errorDialog");
    }

    /**
     * The last argument is a bit mask: bit 0 forces the back arrow off, and bit 1 shows the title
     * text (otherwise it is GONE). For example, 2 keeps b and shows the title, 1 hides both, and 3
     * shows the title with no arrow.
     */
    public static void setupToolbar(final BaseToolbarActivity baseToolbarActivity, boolean b, final int n) {
        final int n2 = n & 0x1;
        if (n2 != 0) {
            b = false;
        }
        final boolean b2 = (n & 0x2) != 0x0;
        baseToolbarActivity.toolbar = (Toolbar) baseToolbarActivity.findViewById(R.id.toolbar);
        if (baseToolbarActivity.toolbar != null) {
            baseToolbarActivity.toolbar.setNavigationIcon(R.drawable.ic_arrow_point_to_left);
        }
        if (baseToolbarActivity.toolbar != null) {
            baseToolbarActivity.toolbar.setNavigationOnClickListener(new ClickHandler(5, baseToolbarActivity));
        }
        baseToolbarActivity.setSupportActionBar(baseToolbarActivity.toolbar);
        final ActionBar supportActionBar = baseToolbarActivity.getSupportActionBar();
        if (supportActionBar != null) {
            // The built-in action bar title is turned off because the toolbarTitle TextView shows
            // the title.
            supportActionBar.setDisplayShowTitleEnabled(false);
        }
        final ActionBar supportActionBar2 = baseToolbarActivity.getSupportActionBar();
        if (supportActionBar2 != null) {
            supportActionBar2.setDisplayHomeAsUpEnabled(b);
        }
        final TextView textView = (TextView) baseToolbarActivity.findCachedViewById(R.id.toolbarTitle);
        if (b2) {
            if (textView != null) {
                textView.setVisibility(View.VISIBLE);
            }
        } else if (textView != null) {
            textView.setVisibility(View.GONE);
        }
        // Close events from the search view go to a MultiCallback built with code 12 and this
        // activity.
        final SearchView searchView = (SearchView) baseToolbarActivity.findCachedViewById(R.id.toolbarSearchView);
        if (searchView != null) {
            searchView.setOnCloseListener(new MultiCallback(12, baseToolbarActivity));
        }
    }

    /** Sets the toolbar up with the title shown and the back arrow when [showBackArrow]. */
    public void setupToolbar(boolean showBackArrow) {
        // Mask 2 has bit 1 set, so the title shows, and bit 0 clear, so showBackArrow is used
        // unchanged.
        setupToolbar(this, showBackArrow, 2);
    }

    /**
     * Shows [fragment] in the R.id.container frame in place of the current screen; with
     * [addToBackStack], Back returns to the previous one.
     */
    public void changeFragment(androidx.fragment.app.Fragment fragment, boolean addToBackStack) {
        // replace removes any fragment already in R.id.container before adding the new one.
        androidx.fragment.app.FragmentTransaction transaction =
                getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment);
        if (addToBackStack) {
            transaction.addToBackStack(null);
        }
        // commit runs asynchronously, and it throws IllegalStateException if called after the
        // activity has saved its state.
        transaction.commit();
    }

    /** Shows [fragment] in place of the current screen; Back returns to the previous one. */
    public void pushToBackStack(androidx.fragment.app.Fragment fragment) {
        changeFragment(fragment, true);
    }

    /** Same as findCachedViewById. */
    public View findViewCached(int id) {
        return findCachedViewById(id);
    }

    /**
     * Checks the cache first and falls back to findViewById. Only non-null results are stored, so
     * an id that is missing now is looked up again on each later call and can be found once the
     * view exists.
     */
    public View findCachedViewById(int id) {
        final LinkedHashMap viewCache = this.viewCache;
        View view = (View) viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            if (view != null) {
                viewCache.put(id, view);
            } else {
                view = null;
            }
        }
        return view;
    }

    /**
     * errorMessage is observed with this activity as the lifecycle owner, so LiveData stops
     * delivering once the activity is destroyed. The loading callback has no lifecycle and is
     * removed in onDestroy.
     */
    public final void bindViewModel(BaseViewModel viewModel) {
        this.viewModel = viewModel;
        LiveData<String> errorMessage = viewModel.errorMessage;
        if (errorMessage != null) {
            errorMessage.observe(this, new EventObserver(0, this, viewModel));
        }
        if (viewModel.loading != null) {
            viewModel.loading.addOnPropertyChangedCallback(this.loadingObserver);
        }
    }

    /**
     * Undoes the search opening in onOptionsItemSelected: the title is shown, the search view is
     * hidden and its query is cleared, and the search item is made visible again.
     */
    public final void closeSearch() {
        final TextView textView = (TextView) this.findCachedViewById(R.id.toolbarTitle);
        if (textView != null) {
            textView.setVisibility(View.VISIBLE);
        }
        final SearchView searchView = (SearchView) this.findCachedViewById(R.id.toolbarSearchView);
        if (searchView != null) {
            searchView.setVisibility(View.GONE);
        }
        final SearchView searchView2 = (SearchView) this.findCachedViewById(R.id.toolbarSearchView);
        if (searchView2 != null) {
            // Clears the query text without submitting it.
            searchView2.setQuery("", false);
        }
        // Null if search was never opened, in which case no menu item is restored.
        final MenuItem searchMenuItem = this.searchMenuItem;
        if (searchMenuItem != null) {
            searchMenuItem.setVisible(true);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        // If setupToolbar has not run yet, toolbar is null and the R.id.action_profile frame stays
        // visible.
        final Toolbar toolbar = this.toolbar;
        FrameLayout frameLayout;
        if (toolbar != null) {
            frameLayout = (FrameLayout)toolbar.findViewById(R.id.action_profile);
        } else {
            frameLayout = null;
        }
        if (frameLayout != null) {
            frameLayout.setVisibility(View.GONE);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The view model can outlive this activity, and loadingObserver, as an inner class, holds
        // a reference to it; removing the callback stops later loading changes from reaching a
        // destroyed activity.
        if (this.viewModel != null && this.viewModel.loading != null) {
            this.viewModel.loading.removeOnPropertyChangedCallback(this.loadingObserver);
        }
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem searchMenuItem) {
        Intrinsics.checkNotNullParameter(searchMenuItem, "item");
        final int itemId = searchMenuItem.getItemId();
        if (itemId == android.R.id.home) {
            this.onBackPressed();
        }
        else if (itemId == R.id.action_search) {
            this.searchMenuItem = searchMenuItem;
            final TextView textView = (TextView)this.findCachedViewById(R.id.toolbarTitle);
            if (textView != null) {
                textView.setVisibility(View.GONE);
            }
            final SearchView searchView = (SearchView)this.findCachedViewById(R.id.toolbarSearchView);
            if (searchView != null) {
                searchView.setVisibility(View.VISIBLE);
            }
            final SearchView searchView2 = (SearchView)this.findCachedViewById(R.id.toolbarSearchView);
            if (searchView2 != null) {
                searchView2.setFocusable(true);
            }
            final SearchView searchView3 = (SearchView)this.findCachedViewById(R.id.toolbarSearchView);
            if (searchView3 != null) {
                // setIconified(false) expands the search view into its text field instead of
                // showing only its icon.
                searchView3.setIconified(false);
            }
            searchMenuItem.setVisible(false);
            final SearchView searchView4 = (SearchView)this.findCachedViewById(R.id.toolbarSearchView);
            if (searchView4 != null) {
                searchView4.requestFocusFromTouch();
            }
            final SearchView searchView5 = (SearchView)this.findCachedViewById(R.id.toolbarSearchView);
            if (searchView5 != null) {
                // The listener is read only at this moment, so assigning queryListener while
                // search is already open has no effect until the next open.
                searchView5.setOnQueryTextListener(this.queryListener);
            }
        }
        return super.onOptionsItemSelected(searchMenuItem);
    }

    @Override
    public final void setTitle(final int text) {
        final TextView textView = (TextView)this.findCachedViewById(R.id.toolbarTitle);
        if (textView != null) {
            textView.setVisibility(View.VISIBLE);
        }
        final TextView textView2 = (TextView)this.findCachedViewById(R.id.toolbarTitle);
        if (textView2 != null) {
            textView2.setText(text);
        }
    }

    @Override
    public final void setTitle(final CharSequence text) {
        final TextView textView = (TextView)this.findCachedViewById(R.id.toolbarTitle);
        if (textView != null) {
            textView.setVisibility(View.VISIBLE);
        }
        final TextView textView2 = (TextView)this.findCachedViewById(R.id.toolbarTitle);
        if (textView2 != null) {
            textView2.setText(text);
        }
    }
}
