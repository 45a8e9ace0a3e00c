package app.base;

import android.view.View;
import android.widget.TextView;

import com.nfg.wpushkinsky.R;

import app.model.CourseAttribute;
import app.models.time.ItemAdapter;

/** Binds a course attribute (its type as the label, its name as the value) to an item_course_attribute row. */
public final class CourseAttributeBinder implements ItemAdapter.ItemViewListener {
    @Override
    public void onBindItem(View itemView, Object item, int position, ItemAdapter adapter) {
        CourseAttribute attribute = (CourseAttribute) item;
        ((TextView) itemView.findViewById(R.id.tvTitle)).setText(attribute.getType());
        ((TextView) itemView.findViewById(R.id.tvValue)).setText(attribute.getName());
    }
}
