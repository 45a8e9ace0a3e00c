/*
 * Shows a titled list of SimpleData items in a dialog, with no window title, full screen width and
 * a transparent background. Tapping a row passes that item to listener, if one is set, and then
 * dismisses the dialog. listener is read at the moment of the click, so it can be set at any time
 * before then.
 */
package app.dialog;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nfg.wpushkinsky.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import app.models.time.ItemAdapter;
import app.model.SimpleData;
import kotlin.jvm.internal.Intrinsics;

public final class PickerDialogFragment extends DialogFragment {
    public final LinkedHashMap cache = new LinkedHashMap();
    public PickListener listener;
    public final ArrayList<SimpleData> items;
    public final String title;

    /**
     * The list is stored as passed, not copied, so later changes to it show up if the view is
     * built after them.
     */
    public PickerDialogFragment(String title, ArrayList arrayList) {
        Intrinsics.checkNotNullParameter(arrayList, "data");
        this.items = arrayList;
        this.title = title;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.dialog_picker, viewGroup, false);
        RecyclerView recyclerView = (RecyclerView) inflate.findViewById(R.id.recyclerView);
        inflate.getContext();
        recyclerView.setLayoutManager(new LinearLayoutManager(inflate.getContext()));
        TextView textView = (TextView) inflate.findViewById(R.id.tvTitle);
        String str = this.title;
        // A null or empty title hides the title view.
        if (str == null || str.length() == 0) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setText(str);
        }
        // Each row uses the item_picker_data layout, and the anonymous listener both binds the
        // rows and handles their clicks.
        recyclerView.setAdapter(new ItemAdapter(this.items, (int) R.layout.item_picker_data, new ItemAdapter.ItemViewListener() {
            @Override
            public final void onItemClicked(View view, Object obj, int i, ItemAdapter itemAdapter) {
                PickListener pickListener = PickerDialogFragment.this.listener;

                if (pickListener != null) {
                    pickListener.onItemPicked(obj);
                }

                // The dialog is dismissed even when no listener is set, so a tap always closes it.
                PickerDialogFragment.this.dismiss();
            }

            @Override
            public final void onBindItem(View view, Object obj, int i, ItemAdapter itemAdapter) {
                // Each item is cast to SimpleData, so the list must hold only SimpleData, or
                // binding a row throws a ClassCastException.
                Intrinsics.checkNotNullParameter(itemAdapter, "adapter");
                ((TextView) view.findViewById(R.id.textView)).setText(((SimpleData) obj).getName());
            }
        }));

        return inflate;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.cache.clear();
    }

    @Override
    public final void onStart() {
        Window window;
        Window window2;
        super.onStart();

        Dialog dialog = getDialog();

        if (dialog != null && (window2 = dialog.getWindow()) != null) {
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, with height set by the
            // list.
            window2.setLayout(-1, -2);
        }

        Dialog dialog2 = getDialog();

        if (dialog2 != null && (window = dialog2.getWindow()) != null) {
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        Dialog onCreateDialog = super.onCreateDialog(bundle);
        Window window = onCreateDialog.getWindow();
        if (window != null) {
            // 1 is Window.FEATURE_NO_TITLE, requested before any content is set.
            window.requestFeature(1);
        }
        return onCreateDialog;
    }
}
