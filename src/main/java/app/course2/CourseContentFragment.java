/*
 * Fragment that shows a service's course content as a grouped list. The constructor builds the
 * adapter with an empty list and a row binder. onCreateView inflates the layout, gets the view
 * model, attaches the adapter, starts the content request when the service has a uid, and observes
 * the view model's contents and item clicks. Row taps are pushed into viewModel.itemClick, so
 * viewModel must be set by onCreateView before any row is bound. onDestroyView detaches the
 * adapter and clears cachedItems.
 */
package app.course2;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import fenvetro.AppViewModelFactory;

import app.base.SimpleFragment;
import app.binding.EventDetail;
import app.model.ApiCommonRequestObject;
import app.model.CourseContent;
import app.model.Service;
import app.models.time.ItemAdapter;
import app.observers.ObserverDispatcher;

import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.nfg.wpushkinsky.R;

import hammer.system.onsport.App;
import hammer.system.onsport.network.ApiRequest;
import hammer.system.onsport.network.RequestType;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Objects;

import ui.constructor.ResultCallbackDispatcher;

public final class CourseContentFragment extends SimpleFragment {
    public static final int DEFAULT_POSITION = 0;
    /**
     * Emptied by clearViewCache, which onDestroyView calls after the view is torn down.
     */
    public final LinkedHashMap cachedItems = new LinkedHashMap();
    public EventDetail binding;
    public CourseContentViewModel viewModel;
    public final Service service;
    public final ItemAdapter adapter;

    public CourseContentFragment(Service service) {
        this.service = service;
        // The adapter starts empty; the list is filled later, after the content request answers.
        final ArrayList courseContentList = new ArrayList<>();
        final int courseContentItemLayout = R.layout.item_course_content;

        final ItemAdapter.ItemViewListener itemViewListener = new ItemAdapter.ItemViewListener() {
            @Override
            public final void onBindItem(View itemView, Object item, int position, ItemAdapter adapter) {
                CourseContent contact = (CourseContent) item;
                ((TextView) itemView.findViewById(R.id.tvSectionName)).setText(contact.getGroupName());
                ((TextView) itemView.findViewById(R.id.tvTitle)).setText(contact.getName());
                ((TextView) itemView.findViewById(R.id.tvDescription)).setText(contact.getSize());
                Glide.with(itemView.getContext()).load(contact.getPhoto()).into((ImageView) itemView.findViewById(R.id.image));
                // The section header is shown only for the first item of each group
                if (position > 0 && Objects.equals(((CourseContent) adapter.getItems().get(position - 1)).getGroupName(), contact.getGroupName())) {
                    itemView.findViewById(R.id.tvSectionName).setVisibility(View.GONE);
                    itemView.findViewById(R.id.separatorTop).setVisibility(View.GONE);
                } else {
                    // First row of a group. RecyclerView reuses row views, so both branches set
                    // visibility explicitly; otherwise a header hidden for one row would stay
                    // hidden when the view is rebound. For example, groups A, A, B show headers at
                    // positions 0 and 2 and hide the header at 1.
                    String groupName = contact.getGroupName();
                    View sectionView = itemView.findViewById(R.id.tvSectionName);
                    // A null or empty group name hides the header text, but the top separator is
                    // still shown.
                    if (groupName == null || groupName.length() == 0) {
                        sectionView.setVisibility(View.GONE);
                    } else {
                        sectionView.setVisibility(View.VISIBLE);
                    }
                    itemView.findViewById(R.id.separatorTop).setVisibility(View.VISIBLE);
                }
            }

            @Override
            public final void onItemClicked(View itemView, Object item, int position, ItemAdapter adapter) {
                CourseContent contact = (CourseContent) item;
                // Uses the field set in onCreateView; taps can only happen once the view exists,
                // so it is set by then.
                viewModel.itemClick.setValue(contact);
            }
        };

        this.adapter = new ItemAdapter(courseContentList, courseContentItemLayout, itemViewListener);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        ViewDataBinding inflate = EventDetail.inflate(inflater, container, false);
        binding = (EventDetail) inflate;
        binding.setLifecycleOwner(this);
        Activity activity = getActivity();
        // getActivity returns null when the fragment is not attached, and the factory below needs
        // the Application.
        if (activity == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        Application application = activity.getApplication();
        AppViewModelFactory fromWebConfig = new AppViewModelFactory(application, 9);
        // Scoped to this fragment, so a recreated view gets the same CourseContentViewModel for as
        // long as the fragment lives.
        ViewModelProvider viewModelProvider = new ViewModelProvider(this, fromWebConfig);
        CourseContentViewModel viewModelInstance = viewModelProvider.get(CourseContentViewModel.class);
        viewModel = viewModelInstance;
        binding.setViewModel(viewModelInstance);
        bindViewModel(viewModel);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireContext());
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        binding.recyclerView.setAdapter(adapter);
        CourseContentViewModel contentViewModel = viewModel;
        String serviceId = service.getUid();
        // With no uid, no request is made and loading is left unchanged, so the list stays empty.
        if (serviceId != null) {
            // Flags are reset before sending, so a failure from an earlier request does not stay
            // visible.
            contentViewModel.loading.set(true);
            contentViewModel.failed.set(false);
            TypeToken typeToken = new PaymentMethodListType();
            Application requestApplication = contentViewModel.getApplication();
            RequestType type = RequestType.CourseContent;
            Type listType = typeToken.getType();
            ApiCommonRequestObject requestBody = new ApiCommonRequestObject(serviceId);
            ResultCallbackDispatcher callback = new ResultCallbackDispatcher(3, contentViewModel);
            // The response is parsed into the list type from the TypeToken. Success goes to the
            // callback, and errors go to the view model's errorListener.
            ApiRequest request = new ApiRequest<>(requestApplication, type, listType, requestBody, callback, contentViewModel.errorListener);
            // Queued on the app-wide request queue; the result comes back later, not during
            // onCreateView.
            App.AppStore.getRequestQueue().add(request);
        }
        // Both observers are bound to the view lifecycle, so they stop when the view is destroyed,
        // not when the fragment is.
        viewModel.contents.observe(getViewLifecycleOwner(), new ObserverDispatcher(12, this));
        viewModel.itemClick.observe(getViewLifecycleOwner(), new app.base.ObserverDispatcher(15, this));
        return binding.getRoot();
    }

    @Override
    public final void onDestroyView() {
        // The adapter is a fragment field that outlives the view, so detaching it lets the
        // RecyclerView and its row views be released.
        binding.recyclerView.setAdapter(null);
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    public final void clearViewCache() {
        cachedItems.clear();
    }
}
