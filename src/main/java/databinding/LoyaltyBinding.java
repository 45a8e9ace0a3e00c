// Written from its callers: the generated base binding of fragment_loyalty (GymType is its implementation).
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.nfg.wpushkinsky.R;

/**
 * Data binding for fragment_loyalty (generated kind): the blocks of the loyalty screen that its
 * observers show and hide, the level cards and the conditions' success line.
 */
public abstract class LoyaltyBinding extends ViewDataBinding {
    public final LinearLayout cardsBlock;
    public final LinearLayout successBlock;
    public final TextView tvSuccess;

    protected LoyaltyBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
        this.cardsBlock = root.findViewById(R.id.cardsBlock);
        this.successBlock = root.findViewById(R.id.successBlock);
        this.tvSuccess = root.findViewById(R.id.tvSuccess);
    }
}
