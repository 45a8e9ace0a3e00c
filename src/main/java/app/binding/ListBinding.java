/*
 * Holds the RecyclerView of a list layout, declaring zero observable slots to ViewDataBinding.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListBinding extends ViewDataBinding {

  public final RecyclerView itemList;

  public ListBinding(Object obj, View view, RecyclerView recyclerView) {
    super(obj, view, 0);
    this.itemList = recyclerView;
  }

  public abstract void executeBindings();
}
