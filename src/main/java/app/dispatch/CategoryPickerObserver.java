/*
 * Reacts to LiveData changes for the game details fragment, with the branch fixed by the kind
 * given at construction. Kind 0 takes a non-null Boolean as a request to open a picker screen
 * listing the game's categories that have registration available. It passes them as JSON,
 * preselects the category held in the view model's slots and starts the picker for a result. It
 * then clears the two pending flags. Any other kind treats a non-null Boolean as a finished
 * cancellation, broadcasts eventChanged locally and shows a success dialog.
 */
package app.dispatch;

import android.content.Intent;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import kotlin.collections.CollectionsKt;

import com.nfg.wpushkinsky.R;

import hammer.system.onsport.screens.simpleDataPicker.SimpleDataPickerActivity;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

import util.PriceFormatter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.dialog.MessageDialogFragment;
import app.items.ClickHandler;
import app.model.Game;
import app.model.GameCategory;

public final class CategoryPickerObserver implements Observer {
    /**
     * Chooses the branch in onChanged: 0 opens the category picker, and every other value runs the
     * cancellation-success path.
     */
    public final int kind;
    public final GameDetailsFragment fragment;

    public CategoryPickerObserver(GameDetailsFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(final Object o) {
        final int kind = this.kind;
        final GameDetailsFragment fragment = this.fragment;
        switch (kind) {
            case 0: {
                final Boolean b = (Boolean)o;
                // Only the emitted value's nullness matters below; whether it is true or false is
                // never read.
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                if (b != null) {
                    final ScheduleViewModel viewModel = fragment.viewModel;
                    if (viewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    // The picker opens only when a game is loaded, it has at least one category,
                    // and the fragment still has an activity; if any of these is missing, the
                    // launch is skipped with no message.
                    final Game game = viewModel.schedule.getValue();
                    if (game != null) {
                        final ArrayList<GameCategory> categories = game.getCategories();
                        if (categories != null && !categories.isEmpty()) {
                            final FragmentActivity activity = fragment.getActivity();
                            if (activity != null) {
                                final Intent intent = new Intent(activity, SimpleDataPickerActivity.class);
                                // Only active categories are offered in the picker.
                                final ArrayList<GameCategory> activeCategories = new ArrayList<>();
                                for (final GameCategory category : categories) {
                                    boolean active = false;
                                    if (category != null) {
                                        active = Intrinsics.areEqual(category.getRegistrationIsAvailable(), Boolean.TRUE);
                                    }
                                    if (active) {
                                        activeCategories.add(category);
                                    }
                                }
                                // collectionSizeOrDefault gives the filtered list's size, so the
                                // list is allocated at its final length. No entry here is null,
                                // because the filter keeps only non-null categories.
                                final ArrayList<Object> simpleDataList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(activeCategories, 10));
                                for (final GameCategory category : activeCategories) {
                                    simpleDataList.add(category != null ? category.toSimpleData() : null);
                                }
                                intent.putExtra("simpleDataListJson", PriceFormatter.toJson(simpleDataList));
                                intent.putExtra("activityTitle",
                                        fragment.getString(R.string.game_details_category_picker_title));
                                // A limit of 1 matches the single category that slots can hold.
                                intent.putExtra("selectionLimit", 1);
                                final ScheduleViewModel pickerViewModel = fragment.viewModel;
                                if (pickerViewModel == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                    throw null;
                                }
                                // The earlier choice is sent as a one-element JSON list so it can
                                // be shown as selected; when nothing is chosen yet, the extra is
                                // left out.
                                final GameCategory selectedCategory = pickerViewModel.slots.getValue();
                                if (selectedCategory != null) {
                                    intent.putExtra("preselectedSimpleData",
                                            PriceFormatter.toJson(CollectionsKt.arrayListOf(new GameCategory[]{selectedCategory})));
                                }
                                // The chosen category returns through the fragment's
                                // activity-result callback, matched by fragment.requestCode.
                                fragment.startActivityForResult(intent, fragment.requestCode);
                            }
                        }
                    }
                    // Runs for every non-null emission, even when no picker was started, so both
                    // flags end up null whether or not the game had categories.
                    final ScheduleViewModel resetViewModel = fragment.viewModel;
                    if (resetViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    resetViewModel.hasBookableSlots.setValue(null);
                    resetViewModel.categoryPickerPending.setValue(null);
                }
                return;
            }
            default: {
                final Boolean b = (Boolean)o;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                if (b != null) {
                    final ViewDataBinding binding = fragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The binding's root view supplies the context for the local broadcast, so
                    // binding must already be set when a cancellation result arrives.
                    LocalBroadcastManager.getInstance(binding.getRoot().getContext()).sendBroadcast(new Intent("eventChanged"));
                    final String string = fragment.getString(R.string.game_details_success_canceled_alert_title);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.game_\u2026ess_canceled_alert_title)");
                    final MessageDialogFragment messageDialogFragment = new MessageDialogFragment(string, null, false, null, 14);
                    messageDialogFragment.okClickListener = new ClickHandler(6, fragment, messageDialogFragment);
                    // The dialog lives in the child fragment manager under the tag
                    // cancelSuccessDialog, and its OK handler receives both the fragment and the
                    // dialog.
                    messageDialogFragment.show(fragment.getChildFragmentManager(), "cancelSuccessDialog");
                }
                return;
            }
        }
    }
}
