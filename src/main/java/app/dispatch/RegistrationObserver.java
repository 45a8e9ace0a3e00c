/*
 * Reacts to LiveData changes for the game details fragment, with the branch fixed by the kind
 * given at construction. Kind 0 treats a non-null Boolean as a finished registration: it
 * broadcasts eventChanged locally and shows a success dialog. Any other kind receives the loaded
 * game. A null game leaves the screen through the back dispatcher. Otherwise the game's photos go
 * to the fragment's photo adapter, and the page indicator is sized so that one slider per photo,
 * plus the gaps, spans the screen width.
 */
package app.dispatch;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.view.Display;
import android.view.WindowManager;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedDispatcher;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;

import com.nfg.wpushkinsky.R;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

import systems.belsalio.chats_core.utils.ImageExtensionsKt;

import app.binding.GameDetailBindingBase;
import app.dialog.MessageDialogFragment;
import app.model.Game;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public final class RegistrationObserver implements Observer {
    /**
     * Chooses the branch in onChanged: 0 handles registration success, and every other value
     * handles the loaded game.
     */
    public final int kind;
    public final GameDetailsFragment fragment;

    public RegistrationObserver(GameDetailsFragment fragment, int kind) {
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
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                if (b != null) {
                    final ViewDataBinding rootBinding = fragment.binding;
                    if (rootBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Needs binding set before a registration result arrives, because its root
                    // view supplies the broadcast context.
                    LocalBroadcastManager.getInstance(rootBinding.getRoot().getContext()).sendBroadcast(new Intent("eventChanged"));
                    final String string = fragment.getString(R.string.game_details_success_registered_alert_title);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.game_\u2026s_registered_alert_title)");
                    final MessageDialogFragment messageDialogFragment = new MessageDialogFragment(string, null, false, null, 14);
                    messageDialogFragment.okClickListener = new app.items.ClickHandler(6, fragment, messageDialogFragment);
                    // The dialog is shown in the child fragment manager under the tag
                    // regSuccessDialog, and its OK handler receives both the fragment and the
                    // dialog.
                    messageDialogFragment.show(fragment.getChildFragmentManager(), "regSuccessDialog");
                }
                return;
            }
            default: {
                final Game game = (Game)o;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // A null game leaves nothing to show, so the activity's back dispatcher closes the
                // screen as if back were pressed; a detached fragment does nothing.
                if (game == null) {
                    final ComponentActivity activity = fragment.getActivity();
                    if (activity != null) {
                        final OnBackPressedDispatcher onBackPressedDispatcher = activity.getOnBackPressedDispatcher();
                        if (onBackPressedDispatcher != null) {
                            onBackPressedDispatcher.onBackPressed();
                            return;
                        }
                    }
                    return;
                }
                final Collection<String> collection = game.getPhotos();
                final ArrayList<String> list;
                // Falls back to the single cover photo when the game has no gallery.
                if (collection == null || collection.isEmpty()) {
                    // This one-element list holds null when the game has no cover URL either.
                    list = CollectionsKt.arrayListOf(new String[] { game.getUrlPhoto() });
                }
                else {
                    list = game.getPhotos();
                }
                fragment.photoAdapter.setItems(list);
                // The list has at least one entry on both paths above, so size is at least 1.
                final int size = list.size();
                // If the activity, window manager or display is missing, the point stays at 0,0
                // and the width computed below comes out zero or negative.
                final Point point = new Point();
                final Activity activity2 = fragment.getActivity();
                if (activity2 != null) {
                    final WindowManager windowManager = activity2.getWindowManager();
                    if (windowManager != null) {
                        final Display defaultDisplay = windowManager.getDefaultDisplay();
                        if (defaultDisplay != null) {
                            defaultDisplay.getSize(point);
                        }
                    }
                }
                final int x = point.x;
                final Context requireContext = fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                // The gap budget is 12 dp per photo minus 1, so three photos reserve 35 dp.
                final int convertDpToPixels = ImageExtensionsKt.convertDpToPixels(requireContext, size * 12 - 1);
                int width;
                // Keeps the division below away from zero.
                if (size == 0) {
                    width = 1;
                }
                else {
                    width = size;
                }
                // For example, on a 1080 px wide screen with three photos, if the 35 dp convert to
                // 96 px, each slider is (1080 - 96) / 3 = 328 px, with integer division dropping
                // any remainder.
                final int n2 = (x - convertDpToPixels) / width;
                final GameDetailBindingBase binding = fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                final float n3 = n2;
                final com.zhpan.indicator.option.IndicatorOptions n4 = binding.indicatorView.getMIndicatorOptions();
                // Normal and checked sliders get the same width, so every photo's mark takes an
                // equal share of the row.
                n4.setNormalSliderWidth(n3);
                n4.setCheckedSliderWidth(n3);
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // One indicator page per photo, matching what the adapter was just given.
                binding.indicatorView.getMIndicatorOptions().setPageSize(list.size());
                final GameDetailBindingBase binding2 = fragment.binding;
                if (binding2 != null) {
                    // Applies the changed width and page count; it throws if binding has been
                    // cleared meanwhile.
                    binding2.indicatorView.notifyDataChanged();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
    }
}
