/*
 * Acts as one LiveData observer whose behavior is chosen by type. Type 0 shows a BalanceFragment
 * error dialog for a non-empty message and clears the view model's message. Any other type shows a
 * PollQuestion in PollQuestActivity: a numbered title on the card and the question's answers in
 * the adapter. payload and extra hold the captured objects, and their classes must match the type.
 */
package app.base;

import app.balance.BalanceFragment;
import androidx.lifecycle.Observer;

import app.model.Answer;
import app.model.PollQuestion;
import app.binding.LoadingListBinding;
import hammer.system.onsport.screens.polls.pollQuest.PollQuestActivity;
import pollquest.PollQuestAdapter;
import pollquest.PollQuestViewModel;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class UiObserver implements Observer {
    public final int type;

    public final Object payload;

    public final Object extra;

    /**
     * Type 0 needs a BalanceFragment as payload and a BaseViewModel as extra; any other type needs
     * a PollQuestActivity as payload and a PollQuestAdapter as extra.
     */
    public UiObserver(final int type, final Object payload, final Object extra) {
        this.type = type;
        this.payload = payload;
        this.extra = extra;
    }

    @Override
    public final void onChanged(Object entity) {
        switch (this.type) {
            case 0:
                BalanceFragment fragment = (BalanceFragment) this.payload;
                BaseViewModel viewModel = (BaseViewModel) this.extra;
                String it = (String) entity;
                int i = BalanceFragment.NO_RESULT;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(viewModel, "$baseViewModel");
                boolean z;
                // Null and empty text are treated alike and show nothing; only text such as
                // "Timeout" opens the dialog.
                if (it == null || it.length() == 0) {
                    z = true;
                } else {
                    z = false;
                }
                if (!z) {
                    Intrinsics.checkNotNullExpressionValue(it, "it");
                    BaseFragment.Companion.showErrorDialog(fragment, it);
                    // Cleared so that LiveData's redelivery of the latest value does not show the
                    // same error twice.
                    viewModel.errorMessage.setValue(null);
                    return;
                }
                return;
            default:
                PollQuestActivity activity = (PollQuestActivity) this.payload;
                PollQuestAdapter adapter = (PollQuestAdapter) this.extra;
                PollQuestion pollQuestion = (PollQuestion) entity;
                int i2 = PollQuestActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(adapter, "$adapter");
                // A null question leaves the current title and answers unchanged.
                if (pollQuestion != null) {
                    LoadingListBinding loadingListBinding = activity.binding;
                    if (loadingListBinding != null) {
                        // Builds "(position/total) title" from the zero-based questionIndex; for
                        // example, index 0 with 5 questions and the title "Food?" gives "(1/5)
                        // Food?".
                        StringBuilder builder = new StringBuilder("(");
                        PollQuestViewModel pollQuestViewModel = activity.viewModel;
                        if (pollQuestViewModel != null) {
                            builder.append(pollQuestViewModel.questionIndex + 1);
                            builder.append('/');
                            PollQuestViewModel pollQuestViewModel2 = activity.viewModel;
                            if (pollQuestViewModel2 != null) {
                                // The total is the size of the questions list at the moment of
                                // this change.
                                builder.append(pollQuestViewModel2.questions.size());
                                builder.append(") ");
                                builder.append(pollQuestion.getTitle());
                                String sb = builder.toString();
                                loadingListBinding.card.setTitleText(sb);

                                // With a null answer list the title still updates, but the
                                // previous answers stay on screen.
                                ArrayList<Answer> answers = pollQuestion.getAnswerList();
                                if (answers != null) {
                                    ArrayList<Answer> answersAdapter = adapter.answers;
                                    // The adapter's own list is refilled instead of replaced, so
                                    // it keeps the same list object; notifyDataSetChanged then
                                    // redraws every row.
                                    answersAdapter.clear();
                                    answersAdapter.addAll(answers);
                                    adapter.notifyDataSetChanged();
                                }

                                return;
                            } else {
                                // Reading a lateinit binding or viewModel that was never set
                                // throws UninitializedPropertyAccessException here and in the
                                // branches below.
                                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                }
        }
    }
}
