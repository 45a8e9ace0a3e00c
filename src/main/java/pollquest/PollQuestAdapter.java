/*
 * RecyclerView adapter listing the answers of the open poll question as plain text rows. It reads
 * answers as it stands, so whoever refills that list must also notify the adapter. A tap forwards
 * the bound answer to the view model.
 */
package pollquest;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.model.Answer;

/** The answers of the open question; tapping one answers it. */
public final class PollQuestAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final PollQuestViewModel viewModel;
    public final ArrayList<Answer> answers = new ArrayList<>();

    public PollQuestAdapter(PollQuestViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is enough to hold
        // the inflated row.
        return new RecyclerView.ViewHolder(view) { };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Answer answer = answers.get(position);
        ((TextView) holder.itemView.findViewById(android.R.id.text1)).setText(answer.getTitle());
        // The row's own answer is captured at bind time, so a recycled row always reports the
        // answer it now shows. onAnswerSelected sends it and opens the next question or the
        // result.
        holder.itemView.setOnClickListener(view -> viewModel.onAnswerSelected(answer));
    }

    @Override
    public int getItemCount() {
        return answers.size();
    }
}
