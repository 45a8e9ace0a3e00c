package app.base;

import android.view.View;
import android.widget.TextView;

import com.nfg.wpushkinsky.R;

import app.models.time.ItemAdapter;

/** Binds one line of a course's composition (a plain string) to an item_course_content_info row. */
public final class CompositionItemBinder implements ItemAdapter.ItemViewListener {
    @Override
    public void onBindItem(View itemView, Object item, int position, ItemAdapter adapter) {
        ((TextView) itemView.findViewById(R.id.tvName)).setText(item == null ? null : item.toString());
    }
}
