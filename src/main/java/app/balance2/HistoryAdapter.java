/*
 * Feeds a RecyclerView from a mixed item list in which DateTime values are group headers and
 * FinancialHistoryOperation values are rows. getItemViewType maps each item to type 1 or 2,
 * onCreateViewHolder inflates the matching holder, and onBindViewHolder fills it. A row's
 * background comes from its place between the nearest headers, so the rows of each date group are
 * drawn as a single rounded block. Each row's click listener receives this adapter and the bound
 * operation.
 */
package app.balance2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.collections.CollectionsKt;

import com.nfg.wpushkinsky.R;

import app.models.time.DateTime;
import app.models.time.ListAdapter;

import app.binding.ItemHistoryTopBinding;
import app.binding.SimpleTextBinding;
import app.binding.SimpleTextBindingImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.items.ClickHandler;

import app.model.FinancialHistoryOperation;
import app.model.TransactionType;

import util.PriceFormatter;

public final class HistoryAdapter extends ListAdapter<Object, RecyclerView.ViewHolder> {
    /**
     * Starts as a callback that ignores the operation, so a click still has a function to call
     * before another one is assigned.
     */
    public Function1<? super FinancialHistoryOperation, Unit> onItemClick = NoOpItemClickListener.INSTANCE;

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemViewType(int i) {
        // Only the two model types are allowed; any other item, including null, throws
        // IllegalArgumentException at bind time.
        Object obj = this.items.get(i);
        if (obj instanceof FinancialHistoryOperation) {
            return 1;
        }
        if (obj instanceof DateTime) {
            return 2;
        }
        throw new IllegalArgumentException("Invalid data");
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        if (i == 1) {
            ItemHistoryTopBinding inflate = ItemHistoryTopBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(inflate, "inflate(\n               \u2026, false\n                )");
            return new TopViewHolder(inflate);
        } else if (i == 2) {
            SimpleTextBinding inflate2 = SimpleTextBindingImpl.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(inflate2, "inflate(\n               \u2026, false\n                )");
            return new TimeViewHolder(inflate2);
        } else {
            throw new IllegalArgumentException("Invalid viewType");
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        if (viewHolder instanceof TopViewHolder) {
            FinancialHistoryOperation financialHistoryOperation = (FinancialHistoryOperation) this.items.get(i);
            TopViewHolder topViewHolder = (TopViewHolder) viewHolder;
            Intrinsics.checkNotNullParameter(financialHistoryOperation, "item");
            ItemHistoryTopBinding itemHistoryTopBinding = topViewHolder.binding;
            itemHistoryTopBinding.title.setText(financialHistoryOperation.getDoc().getName());
            // Income gets a leading '+' and the green colour. Every other direction is formatted
            // as is, with no sign added, in the dark text colour.
            if (financialHistoryOperation.getDirection() == TransactionType.income) {
                TextView textView = itemHistoryTopBinding.amount;
                StringBuilder sb = new StringBuilder();
                sb.append('+');
                float amount = financialHistoryOperation.getAmount();
                Context context = itemHistoryTopBinding.getRoot().getContext();
                Intrinsics.checkNotNullExpressionValue(context, "binding.root.context");
                sb.append(PriceFormatter.formatPrice(amount, context, true));
                textView.setText(sb.toString());
                PriceFormatter.setTextColorRes(itemHistoryTopBinding.amount, R.color.green);
            } else {
                TextView textView2 = itemHistoryTopBinding.amount;
                float amount2 = financialHistoryOperation.getAmount();
                Context context2 = itemHistoryTopBinding.getRoot().getContext();
                Intrinsics.checkNotNullExpressionValue(context2, "binding.root.context");
                textView2.setText(PriceFormatter.formatPrice(amount2, context2, true));
                PriceFormatter.setTextColorRes(itemHistoryTopBinding.amount, R.color.textDark);
            }
            // No services gives an empty string and one service gives its name. For more services,
            // the first name and the count of the rest go into R.string.name_service_else; with
            // three services that count is 2.
            String str = financialHistoryOperation.getServiceList().size() == 1 ? financialHistoryOperation.getServiceList().get(0).getName() : financialHistoryOperation.getServiceList().size() == 0 ? "" : itemHistoryTopBinding.getRoot().getContext().getString(R.string.name_service_else, financialHistoryOperation.getServiceList().get(0).getName(), Integer.valueOf(financialHistoryOperation.getServiceList().size() - 1));
            itemHistoryTopBinding.services.setText(str);
            int size = this.items.size();
            // The loop visits every position but acts only where i2 equals i, so the work below
            // runs once per bind.
            for (int i2 = 0; i2 < size; i2++) {
                if (i2 == i && (this.items.get(i2) instanceof FinancialHistoryOperation)) {
                    // Walk back to the date header and forward to the next header (or the end)
                    // to find where the item sits inside its date group.
                    boolean z2 = false;
                    int i3 = i2;
                    int i4 = i3;
                    while (true) {
                        // i3 stops on the header above the item, and i4 on the next header or one
                        // past the end. For [Date, Op, Op, Op, Date, Op] and i=2 this gives i3=0
                        // and i4=4. The walk back stops only at a header, so a DateTime must come
                        // before the item.
                        if ((CollectionsKt.getOrNull(this.items, i3) instanceof DateTime) && z2) {
                            break;
                        }
                        if (!(CollectionsKt.getOrNull(this.items, i3) instanceof DateTime)) {
                            i3--;
                        }
                        if (!z2) {
                            if (!(CollectionsKt.getOrNull(this.items, i4) instanceof DateTime)) {
                                i4++;
                            }
                            if (i4 > this.items.size() - 1) {
                                z2 = true;
                            } else {
                                z2 = CollectionsKt.getOrNull(this.items, i4) instanceof DateTime;
                            }
                        }
                    }
                    // i5 and i6 are the distances to each boundary; 1 means the row touches it. In
                    // the example above: i=1 gives 1 and 3, so top corners; i=2 gives 2 and 2, so
                    // plain white; i=5 gives 1 and 1, so fully rounded. A last row before a header
                    // gets bottom corners.
                    int i5 = i2 - i3;
                    int i6 = i4 - i2;
                    if (i5 == 1 && i6 == 1) {
                        itemHistoryTopBinding.getRoot().setBackgroundResource(R.drawable.background_rounded16);
                    } else if (i5 == 1) {
                        itemHistoryTopBinding.getRoot().setBackgroundResource(R.drawable.background_rounded16_top);
                    } else if (i6 == 1) {
                        itemHistoryTopBinding.getRoot().setBackgroundResource(R.drawable.background_rounded16_bottom);
                    } else {
                        itemHistoryTopBinding.getRoot().setBackgroundColor(androidx.core.content.ContextCompat.getColor(itemHistoryTopBinding.getRoot().getContext(), R.color.white));
                    }
                }
            }
            itemHistoryTopBinding.getRoot().setOnClickListener(new ClickHandler(1, this, financialHistoryOperation));
        } else if (viewHolder instanceof TimeViewHolder) {
            DateTime dateTime = (DateTime) this.items.get(i);
            TimeViewHolder timeViewHolder = (TimeViewHolder) viewHolder;
            Intrinsics.checkNotNullParameter(dateTime, "item");
            // The year is left out for dates in the current year, measured against a fresh
            // DateTime.
            timeViewHolder.binding.textView.setText(dateTime.format(dateTime.getYear() == new DateTime().getYear() ? "dd MMMM" : "dd MMMM yyyy"));
        }
    }

    public final class TopViewHolder extends RecyclerView.ViewHolder {
        public static final int zero = 0;
        public final ItemHistoryTopBinding binding;

        public TopViewHolder(ItemHistoryTopBinding itemHistoryTopBinding) {
            super(itemHistoryTopBinding.getRoot());
            this.binding = itemHistoryTopBinding;
        }
    }

    public final class TimeViewHolder extends RecyclerView.ViewHolder {
        public final SimpleTextBinding binding;

        public TimeViewHolder(SimpleTextBinding simpleTextBinding) {
            super(simpleTextBinding.getRoot());
            this.binding = simpleTextBinding;
        }
    }

    /**
     * The shared default for onItemClick. It only checks that its argument is not null and returns
     * Unit.
     */
    public static final class NoOpItemClickListener extends Lambda<Unit> implements Function1<FinancialHistoryOperation, Unit> {
        public static final NoOpItemClickListener INSTANCE = new NoOpItemClickListener();

        public NoOpItemClickListener() {
            super(1);
        }

        @Override // kotlin.jvm.functions.Function1
        public final Unit invoke(FinancialHistoryOperation financialHistoryOperation) {
            Intrinsics.checkNotNullParameter(financialHistoryOperation, "it");
            return Unit.INSTANCE;
        }
    }
}
