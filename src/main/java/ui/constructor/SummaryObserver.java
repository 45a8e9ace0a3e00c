/*
 * Drives a multi-step constructor screen from two LiveData streams by rewriting the fragment's
 * view binding each time a value arrives. A step value switches which layout blocks are visible,
 * sets the step title, and tints the numbered views view2 to view11 so the current step's view is
 * red and the next one is gray. The final step also rebuilds the summary rows in the fragment's
 * MenuAdapter from ConstructorViewModel.getStepData and renders them into rvFinal. A price value
 * sums the payment schedule, adds the enabled additions from viewModel.priceItems to get the
 * total, and shows or hides the discount block. Every branch reads the fragment's binding and
 * viewModel when it runs, so a value must arrive only while the fragment's view exists and its
 * viewModel is set.
 */
package ui.constructor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.nfg.wpushkinsky.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.binding.FragmentConstructorBinding;

import app.model.PriceConstructorAdd;
import app.model.MembershipPriceItemInfo;
import app.model.MembershipPriceItemPaymentSchedule;

import app.items.ViewItem;
import app.clicks.TwoTextItem;

import app.menu.MenuAdapter;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import util.PriceFormatter;

/**
 * Serves two LiveData sources, picked by kind. Kind 0 treats each value as a
 * ConstructorViewModel.Step and lays out the wizard for that step. Any other kind treats the value
 * as a MembershipPriceItemInfo and fills the price block. Pairing a kind with the wrong source fails
 * with a ClassCastException at the cast.
 */
public final class SummaryObserver implements Observer {
    /**
     * Fixed at construction and read on every onChanged call. Only the value 0 selects the step
     * branch, and every other int, negative ones included, selects the price branch.
     */
    public final int kind;
    /**
     * The fragment whose binding, viewModel, string resources and MenuAdapter each branch reads
     * and writes. The observer keeps no UI state of its own, so all results land on this fragment.
     */
    public final ConstructorFragment fragment;

    /**
     * The fragment comes first and the kind second. Passing a kind that does not match the
     * LiveData this observer is attached to fails at the cast in onChanged.
     */
    public SummaryObserver(ConstructorFragment constructorFragment, int i) {
        this.kind = i;
        this.fragment = constructorFragment;
    }

    /**
     * Runs once per emitted value. Neither branch keeps anything between calls, so the screen
     * always reflects only the latest value of each stream, written over whatever the other stream
     * wrote before.
     */
    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int i = this.kind;
        // Shared by both branches: it holds the step title in cases 1 to 11 and is reused for each
        // optional summary row's text in case 12, where it is reassigned before every use.
        String string;
        ConstructorFragment constructorFragment = this.fragment;
        switch (i) {
            case 0:
                // A null step is allowed here. It maps to -1 below and falls through to the
                // default case, which leaves the screen unchanged.
                ConstructorViewModel.Step step = (ConstructorViewModel.Step) obj;
                int i2 = ConstructorFragment.DEFAULT_INDEX;
                // Throws if the observer was built with a null fragment, before any binding is
                // touched.
                Intrinsics.checkNotNullParameter(constructorFragment, "this$0");
                // Step ordinals are translated through the fragment's stepOrdinals table into case
                // numbers 1 to 12. Only the translated number picks the branch, so reordering the
                // Step enum does not change which case runs as long as the table is kept in step.
                switch (step == null ? -1 : ConstructorFragment.AccessSwitchMap.stepOrdinals[step.ordinal()]) {
                    // First step: the access block replaces the step list and its navigation, and
                    // only view2 gets a tint, because no earlier numbered view exists to turn red.
                    case 1:
                        // Each binding read is checked, so a value that arrives after the binding
                        // has been cleared throws NullPointerException here instead of writing to
                        // a dead view.
                        FragmentConstructorBinding fragmentConstructorBinding = constructorFragment.binding;
                        Intrinsics.checkNotNull(fragmentConstructorBinding);
                        fragmentConstructorBinding.accessLayout.setVisibility(View.VISIBLE);
                        FragmentConstructorBinding fragmentConstructorBinding2 = constructorFragment.binding;
                        Intrinsics.checkNotNull(fragmentConstructorBinding2);
                        fragmentConstructorBinding2.stepsLayout.setVisibility(View.GONE);
                        FragmentConstructorBinding fragmentConstructorBinding3 = constructorFragment.binding;
                        Intrinsics.checkNotNull(fragmentConstructorBinding3);
                        fragmentConstructorBinding3.stepsNavigation.setVisibility(View.GONE);
                        FragmentConstructorBinding fragmentConstructorBinding4 = constructorFragment.binding;
                        Intrinsics.checkNotNull(fragmentConstructorBinding4);
                        View view = fragmentConstructorBinding4.view2;
                        Intrinsics.checkNotNullExpressionValue(view, "binding.view2");
                        ConstructorFragment.applyGrayHintTint(view);
                        FragmentConstructorBinding fragmentConstructorBinding5 = constructorFragment.binding;
                        Intrinsics.checkNotNull(fragmentConstructorBinding5);
                        // The title is fetched into the shared string and then written. This
                        // fetch, tint and title order repeats in every case up to 11.
                        string = constructorFragment.getString(R.string.constructor_access);
                        TextView textView = fragmentConstructorBinding5.stepTitle;
                        textView.setText(string);
                        return;
                    // Leaving the access step: the access block is hidden and the step list and
                    // navigation return. From here on each case k tints view(k+1) gray and view k
                    // red, so for case 2 view3 becomes gray and view2 red.
                    case 2:
                        FragmentConstructorBinding fragmentConstructorBinding6 = constructorFragment.binding;
                        Intrinsics.checkNotNull(fragmentConstructorBinding6);
                        fragmentConstructorBinding6.accessLayout.setVisibility(View.GONE);
                        FragmentConstructorBinding fragmentConstructorBinding7 = constructorFragment.binding;
                        Intrinsics.checkNotNull(fragmentConstructorBinding7);
                        fragmentConstructorBinding7.stepsLayout.setVisibility(View.VISIBLE);
                        FragmentConstructorBinding fragmentConstructorBinding8 = constructorFragment.binding;
                        Intrinsics.checkNotNull(fragmentConstructorBinding8);
                        fragmentConstructorBinding8.stepsNavigation.setVisibility(View.VISIBLE);
                        FragmentConstructorBinding fragmentConstructorBinding9 = constructorFragment.binding;
                        Intrinsics.checkNotNull(fragmentConstructorBinding9);
                        View view2 = fragmentConstructorBinding9.view3;
                        Intrinsics.checkNotNullExpressionValue(view2, "binding.view3");
                        ConstructorFragment.applyGrayHintTint(view2);
                        FragmentConstructorBinding fragmentConstructorBinding10 = constructorFragment.binding;
                        Intrinsics.checkNotNull(fragmentConstructorBinding10);
                        View view3 = fragmentConstructorBinding10.view2;
                        Intrinsics.checkNotNullExpressionValue(view3, "binding.view2");
                        ConstructorFragment.applyRedTint(view3);
                        FragmentConstructorBinding fragmentConstructorBinding11 = constructorFragment.binding;
                        Intrinsics.checkNotNull(fragmentConstructorBinding11);
                        string = constructorFragment.getString(R.string.constructor_paymentType);
                        TextView textView2 = fragmentConstructorBinding11.stepTitle;
                        textView2.setText(string);
                        return;
                    // Cases 3 to 10 touch only tints and the title. The visibility of
                    // accessLayout, stepsLayout and stepsNavigation set by case 2 is left as it
                    // is.
                    case 3:
                        FragmentConstructorBinding fragmentConstructorBinding12 = constructorFragment.binding;
                        Intrinsics.checkNotNull(fragmentConstructorBinding12);
                        // Worked pattern for case 3: view4 gray marks the next step and view3 red
                        // marks this one, while view2 keeps the red it received in case 2.
                        View view4 = fragmentConstructorBinding12.view4;
                        Intrinsics.checkNotNullExpressionValue(view4, "binding.view4");
                        ConstructorFragment.applyGrayHintTint(view4);
                        FragmentConstructorBinding fragmentConstructorBinding13 = constructorFragment.binding;
                        Intrinsics.checkNotNull(fragmentConstructorBinding13);
                        View view5 = fragmentConstructorBinding13.view3;
                        Intrinsics.checkNotNullExpressionValue(view5, "binding.view3");
                        ConstructorFragment.applyRedTint(view5);
                        FragmentConstructorBinding fragmentConstructorBinding14 = constructorFragment.binding;
                        Intrinsics.checkNotNull(fragmentConstructorBinding14);
                        string = constructorFragment.getString(R.string.constructor_ageCategory);
                        TextView textView3 = fragmentConstructorBinding14.stepTitle;
                        textView3.setText(string);
                        return;
                    // Case 4 follows the same shift: view5 gray, view4 red, with the time-limit
                    // title.
                    case 4:
                        FragmentConstructorBinding fragmentConstructorBinding15 = constructorFragment.binding;
                        Intrinsics.checkNotNull(fragmentConstructorBinding15);
                        View view6 = fragmentConstructorBinding15.view5;
                        Intrinsics.checkNotNullExpressionValue(view6, "binding.view5");
                        ConstructorFragment.applyGrayHintTint(view6);
                        FragmentConstructorBinding fragmentConstructorBinding16 = constructorFragment.binding;
                        Intrinsics.checkNotNull(fragmentConstructorBinding16);
                        View view7 = fragmentConstructorBinding16.view4;
                        Intrinsics.checkNotNullExpressionValue(view7, "binding.view4");
                        ConstructorFragment.applyRedTint(view7);
                        FragmentConstructorBinding fragmentConstructorBinding17 = constructorFragment.binding;
                        Intrinsics.checkNotNull(fragmentConstructorBinding17);
                        string = constructorFragment.getString(R.string.constructor_timelimit);
                        TextView textView4 = fragmentConstructorBinding17.stepTitle;
                        textView4.setText(string);
                        return;
                    case 5:
                        FragmentConstructorBinding fragmentConstructorBinding18 = constructorFragment.binding;
                        Intrinsics.checkNotNull(fragmentConstructorBinding18);
                        View view8 = fragmentConstructorBinding18.view6;
                        Intrinsics.checkNotNullExpressionValue(view8, "binding.view6");
                        ConstructorFragment.applyGrayHintTint(view8);
                        FragmentConstructorBinding fragmentConstructorBinding19 = constructorFragment.binding;
                        Intrinsics.checkNotNull(fragmentConstructorBinding19);
                        View view9 = fragmentConstructorBinding19.view5;
                        Intrinsics.checkNotNullExpressionValue(view9, "binding.view5");
                        ConstructorFragment.applyRedTint(view9);
                        FragmentConstructorBinding fragmentConstructorBinding20 = constructorFragment.binding;
                        Intrinsics.checkNotNull(fragmentConstructorBinding20);
                        string = constructorFragment.getString(R.string.constructor_duration);
                        TextView textView5 = fragmentConstructorBinding20.stepTitle;
                        textView5.setText(string);
                        return;
                    // Case 6: view7 gray, view6 red, with the quantity-limit title.
                    case 6:
                        FragmentConstructorBinding fragmentConstructorBinding21 = constructorFragment.binding;
                        Intrinsics.checkNotNull(fragmentConstructorBinding21);
                        View view10 = fragmentConstructorBinding21.view7;
                        Intrinsics.checkNotNullExpressionValue(view10, "binding.view7");
                        ConstructorFragment.applyGrayHintTint(view10);
                        FragmentConstructorBinding fragmentConstructorBinding22 = constructorFragment.binding;
                        Intrinsics.checkNotNull(fragmentConstructorBinding22);
                        View view11 = fragmentConstructorBinding22.view6;
                        Intrinsics.checkNotNullExpressionValue(view11, "binding.view6");
                        ConstructorFragment.applyRedTint(view11);
                        FragmentConstructorBinding fragmentConstructorBinding23 = constructorFragment.binding;
                        Intrinsics.checkNotNull(fragmentConstructorBinding23);
                        string = constructorFragment.getString(R.string.constructor_quantityLimit);
                        TextView textView6 = fragmentConstructorBinding23.stepTitle;
                        textView6.setText(string);
                        return;
                    case 7:
                        FragmentConstructorBinding fragmentConstructorBinding24 = constructorFragment.binding;
                        Intrinsics.checkNotNull(fragmentConstructorBinding24);
                        View view12 = fragmentConstructorBinding24.view8;
                        Intrinsics.checkNotNullExpressionValue(view12, "binding.view8");
                        ConstructorFragment.applyGrayHintTint(view12);
                        FragmentConstructorBinding fragmentConstructorBinding25 = constructorFragment.binding;
                        Intrinsics.checkNotNull(fragmentConstructorBinding25);
                        View view13 = fragmentConstructorBinding25.view7;
                        Intrinsics.checkNotNullExpressionValue(view13, "binding.view7");
                        ConstructorFragment.applyRedTint(view13);
                        FragmentConstructorBinding fragmentConstructorBinding26 = constructorFragment.binding;
                        Intrinsics.checkNotNull(fragmentConstructorBinding26);
                        string = constructorFragment.getString(R.string.constructor_couponPackage);
                        TextView textView7 = fragmentConstructorBinding26.stepTitle;
                        textView7.setText(string);
                        return;
                    // Case 8: view9 gray, view8 red, with the towel title.
                    case 8:
                        FragmentConstructorBinding fragmentConstructorBinding27 = constructorFragment.binding;
                        Intrinsics.checkNotNull(fragmentConstructorBinding27);
                        View view14 = fragmentConstructorBinding27.view9;
                        Intrinsics.checkNotNullExpressionValue(view14, "binding.view9");
                        ConstructorFragment.applyGrayHintTint(view14);
                        FragmentConstructorBinding fragmentConstructorBinding28 = constructorFragment.binding;
                        Intrinsics.checkNotNull(fragmentConstructorBinding28);
                        View view15 = fragmentConstructorBinding28.view8;
                        Intrinsics.checkNotNullExpressionValue(view15, "binding.view8");
                        ConstructorFragment.applyRedTint(view15);
                        FragmentConstructorBinding fragmentConstructorBinding29 = constructorFragment.binding;
                        Intrinsics.checkNotNull(fragmentConstructorBinding29);
                        string = constructorFragment.getString(R.string.constructor_towel);
                        TextView textView8 = fragmentConstructorBinding29.stepTitle;
                        textView8.setText(string);
                        return;
                    case 9:
                        FragmentConstructorBinding fragmentConstructorBinding30 = constructorFragment.binding;
                        Intrinsics.checkNotNull(fragmentConstructorBinding30);
                        View view16 = fragmentConstructorBinding30.view10;
                        Intrinsics.checkNotNullExpressionValue(view16, "binding.view10");
                        ConstructorFragment.applyGrayHintTint(view16);
                        FragmentConstructorBinding fragmentConstructorBinding31 = constructorFragment.binding;
                        Intrinsics.checkNotNull(fragmentConstructorBinding31);
                        View view17 = fragmentConstructorBinding31.view9;
                        Intrinsics.checkNotNullExpressionValue(view17, "binding.view9");
                        ConstructorFragment.applyRedTint(view17);
                        FragmentConstructorBinding fragmentConstructorBinding32 = constructorFragment.binding;
                        Intrinsics.checkNotNull(fragmentConstructorBinding32);
                        string = constructorFragment.getString(R.string.constructor_access_add);
                        TextView textView9 = fragmentConstructorBinding32.stepTitle;
                        textView9.setText(string);
                        return;
                    // Case 10 is the last to gray a view. view11 is the highest numbered view it
                    // touches.
                    case 10:
                        FragmentConstructorBinding fragmentConstructorBinding33 = constructorFragment.binding;
                        Intrinsics.checkNotNull(fragmentConstructorBinding33);
                        View view18 = fragmentConstructorBinding33.view11;
                        Intrinsics.checkNotNullExpressionValue(view18, "binding.view11");
                        ConstructorFragment.applyGrayHintTint(view18);
                        FragmentConstructorBinding fragmentConstructorBinding34 = constructorFragment.binding;
                        Intrinsics.checkNotNull(fragmentConstructorBinding34);
                        View view19 = fragmentConstructorBinding34.view10;
                        Intrinsics.checkNotNullExpressionValue(view19, "binding.view10");
                        ConstructorFragment.applyRedTint(view19);
                        FragmentConstructorBinding fragmentConstructorBinding35 = constructorFragment.binding;
                        Intrinsics.checkNotNull(fragmentConstructorBinding35);
                        string = constructorFragment.getString(R.string.constructor_guestVisit);
                        TextView textView10 = fragmentConstructorBinding35.stepTitle;
                        textView10.setText(string);
                        return;
                    // Case 11 only turns view11 red and applies no gray tint, because no later
                    // numbered view exists.
                    case 11:
                        FragmentConstructorBinding fragmentConstructorBinding36 = constructorFragment.binding;
                        Intrinsics.checkNotNull(fragmentConstructorBinding36);
                        View view20 = fragmentConstructorBinding36.view11;
                        Intrinsics.checkNotNullExpressionValue(view20, "binding.view11");
                        ConstructorFragment.applyRedTint(view20);
                        FragmentConstructorBinding fragmentConstructorBinding37 = constructorFragment.binding;
                        Intrinsics.checkNotNull(fragmentConstructorBinding37);
                        string = constructorFragment.getString(R.string.constructor_freezing);
                        TextView textView11 = fragmentConstructorBinding37.stepTitle;
                        textView11.setText(string);
                        FragmentConstructorBinding fragmentConstructorBinding38 = constructorFragment.binding;
                        Intrinsics.checkNotNull(fragmentConstructorBinding38);
                        // These three writes set the opposite of what case 12 sets for stepTitle,
                        // nextButton and resultButton, so moving back here from the final step
                        // restores the title and the next button. stepsContent, optionsLayout,
                        // priceLayout and finalLayout are not changed here.
                        fragmentConstructorBinding38.stepTitle.setVisibility(View.VISIBLE);
                        FragmentConstructorBinding fragmentConstructorBinding39 = constructorFragment.binding;
                        Intrinsics.checkNotNull(fragmentConstructorBinding39);
                        fragmentConstructorBinding39.nextButton.setVisibility(View.VISIBLE);
                        FragmentConstructorBinding fragmentConstructorBinding40 = constructorFragment.binding;
                        Intrinsics.checkNotNull(fragmentConstructorBinding40);
                        fragmentConstructorBinding40.resultButton.setVisibility(View.GONE);
                        return;
                    // The final step switches to the summary view and rebuilds every summary row
                    // from the current step data on each call.
                    case 12:
                        // The additions are chosen after the price comes, so the total is drawn
                        // again with them.
                        constructorFragment.makeListSelectedPlane(constructorFragment.viewModel.selectedPlan.getValue());
                        // The step content, title, next button, options and price block are hidden
                        // so that only finalLayout and resultButton are shown.
                        FragmentConstructorBinding fragmentConstructorBinding41 = constructorFragment.binding;
                        Intrinsics.checkNotNull(fragmentConstructorBinding41);
                        fragmentConstructorBinding41.stepsContent.setVisibility(View.GONE);
                        FragmentConstructorBinding fragmentConstructorBinding42 = constructorFragment.binding;
                        Intrinsics.checkNotNull(fragmentConstructorBinding42);
                        fragmentConstructorBinding42.stepTitle.setVisibility(View.GONE);
                        FragmentConstructorBinding fragmentConstructorBinding43 = constructorFragment.binding;
                        Intrinsics.checkNotNull(fragmentConstructorBinding43);
                        fragmentConstructorBinding43.nextButton.setVisibility(View.GONE);
                        FragmentConstructorBinding fragmentConstructorBinding44 = constructorFragment.binding;
                        Intrinsics.checkNotNull(fragmentConstructorBinding44);
                        fragmentConstructorBinding44.optionsLayout.setVisibility(View.GONE);
                        FragmentConstructorBinding fragmentConstructorBinding45 = constructorFragment.binding;
                        Intrinsics.checkNotNull(fragmentConstructorBinding45);
                        fragmentConstructorBinding45.priceLayout.setVisibility(View.GONE);
                        FragmentConstructorBinding fragmentConstructorBinding46 = constructorFragment.binding;
                        Intrinsics.checkNotNull(fragmentConstructorBinding46);
                        fragmentConstructorBinding46.finalLayout.setVisibility(View.VISIBLE);
                        FragmentConstructorBinding fragmentConstructorBinding47 = constructorFragment.binding;
                        Intrinsics.checkNotNull(fragmentConstructorBinding47);
                        fragmentConstructorBinding47.resultButton.setVisibility(View.VISIBLE);
                        // Drop the previously shown summary rows before rebuilding them
                        MenuAdapter menuAdapter = constructorFragment.lifecycleHelper;
                        // items is cast to ArrayList, so whatever the adapter holds must be an
                        // ArrayList at this point. Each old row is detached from its parent view
                        // before the list is replaced at the end of this case.
                        Iterator it = ((ArrayList) menuAdapter.items).iterator();
                        while (it.hasNext()) {
                            ((ViewItem) it.next()).removeFromParent();
                        }
                        // New rows are collected here and only handed to the adapter once all of
                        // them are built, so the adapter never holds a half-built list.
                        ArrayList arrayList = new ArrayList();
                        // The numbers passed to TwoTextItem run from 1 to 11 in the order the rows
                        // are built. Each row pairs a label resource (text1) with a value (text2).
                        TwoTextItem twoTextItem = new TwoTextItem(1);
                        String string2 = constructorFragment.getString(R.string.constructor_access);
                        Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.constructor_access)");
                        twoTextItem.text1 = string2;
                        ConstructorViewModel constructorViewModel = constructorFragment.viewModel;
                        if (constructorViewModel == null) {
                            // Each viewModel read is checked separately. If the property was never
                            // set this throws UninitializedPropertyAccessException, and the throw
                            // null after it is never reached.
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        // Rows 1 to 7 take their value through String.valueOf, so a step with no
                        // data shows the text "null" rather than being skipped.
                        twoTextItem.text2 = String.valueOf(constructorViewModel.getStepData(ConstructorViewModel.Step.access));
                        // Only the first row gets isLast. The flag is set as the code names it.
                        twoTextItem.isLast = true;
                        arrayList.add(twoTextItem);
                        // Rows 2 to 7 repeat the pattern of row 1 for payment type, age category,
                        // time limit, duration, quantity limit and coupon package, and are always
                        // added.
                        TwoTextItem twoTextItem2 = new TwoTextItem(2);
                        String string3 = constructorFragment.getString(R.string.constructor_paymentType);
                        Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.constructor_paymentType)");
                        twoTextItem2.text1 = string3;
                        ConstructorViewModel constructorViewModel2 = constructorFragment.viewModel;
                        if (constructorViewModel2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        twoTextItem2.text2 = String.valueOf(constructorViewModel2.getStepData(ConstructorViewModel.Step.paymentType));
                        arrayList.add(twoTextItem2);
                        TwoTextItem twoTextItem3 = new TwoTextItem(3);
                        String string4 = constructorFragment.getString(R.string.constructor_ageCategory);
                        Intrinsics.checkNotNullExpressionValue(string4, "getString(R.string.constructor_ageCategory)");
                        twoTextItem3.text1 = string4;
                        ConstructorViewModel constructorViewModel3 = constructorFragment.viewModel;
                        if (constructorViewModel3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        twoTextItem3.text2 = String.valueOf(constructorViewModel3.getStepData(ConstructorViewModel.Step.ageCategory));
                        arrayList.add(twoTextItem3);
                        TwoTextItem twoTextItem4 = new TwoTextItem(4);
                        String string5 = constructorFragment.getString(R.string.constructor_timelimit);
                        Intrinsics.checkNotNullExpressionValue(string5, "getString(R.string.constructor_timelimit)");
                        twoTextItem4.text1 = string5;
                        ConstructorViewModel constructorViewModel4 = constructorFragment.viewModel;
                        if (constructorViewModel4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        twoTextItem4.text2 = String.valueOf(constructorViewModel4.getStepData(ConstructorViewModel.Step.timelimit));
                        arrayList.add(twoTextItem4);
                        TwoTextItem twoTextItem5 = new TwoTextItem(5);
                        String string6 = constructorFragment.getString(R.string.constructor_duration);
                        Intrinsics.checkNotNullExpressionValue(string6, "getString(R.string.constructor_duration)");
                        twoTextItem5.text1 = string6;
                        ConstructorViewModel constructorViewModel5 = constructorFragment.viewModel;
                        if (constructorViewModel5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        twoTextItem5.text2 = String.valueOf(constructorViewModel5.getStepData(ConstructorViewModel.Step.duration));
                        arrayList.add(twoTextItem5);
                        TwoTextItem twoTextItem6 = new TwoTextItem(6);
                        String string7 = constructorFragment.getString(R.string.constructor_quantityLimit);
                        Intrinsics.checkNotNullExpressionValue(string7, "getString(R.string.constructor_quantityLimit)");
                        twoTextItem6.text1 = string7;
                        ConstructorViewModel constructorViewModel6 = constructorFragment.viewModel;
                        if (constructorViewModel6 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        twoTextItem6.text2 = String.valueOf(constructorViewModel6.getStepData(ConstructorViewModel.Step.quantityLimit));
                        arrayList.add(twoTextItem6);
                        TwoTextItem twoTextItem7 = new TwoTextItem(7);
                        String string8 = constructorFragment.getString(R.string.constructor_couponPackage);
                        Intrinsics.checkNotNullExpressionValue(string8, "getString(R.string.constructor_couponPackage)");
                        twoTextItem7.text1 = string8;
                        ConstructorViewModel constructorViewModel7 = constructorFragment.viewModel;
                        if (constructorViewModel7 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        twoTextItem7.text2 = String.valueOf(constructorViewModel7.getStepData(ConstructorViewModel.Step.couponPackage));
                        arrayList.add(twoTextItem7);
                        // Rows 8 to 11 are optional: each is added only when its step holds data,
                        // so the list has between 7 and 11 rows.
                        ConstructorViewModel towelCheckViewModel = constructorFragment.viewModel;
                        if (towelCheckViewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        // getStepData is read twice for each optional step, once for this null
                        // test and once below for the value.
                        if (towelCheckViewModel.getStepData(ConstructorViewModel.Step.towel) != null) {
                            TwoTextItem twoTextItem8 = new TwoTextItem(8);
                            String string9 = constructorFragment.getString(R.string.constructor_towel);
                            Intrinsics.checkNotNullExpressionValue(string9, "getString(R.string.constructor_towel)");
                            twoTextItem8.text1 = string9;
                            ConstructorViewModel constructorViewModel8 = constructorFragment.viewModel;
                            if (constructorViewModel8 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                throw null;
                            }
                            Object stepData = constructorViewModel8.getStepData(ConstructorViewModel.Step.towel);
                            // Step data that is not a PriceConstructorAdd is treated like missing
                            // text, so the row is still added but with an empty value.
                            PriceConstructorAdd priceConstructorAdd = stepData instanceof PriceConstructorAdd ? (PriceConstructorAdd) stepData : null;
                            // Either a non-PriceConstructorAdd value or a null getText1() leaves
                            // text2 as the empty string.
                            if (priceConstructorAdd == null || (string = priceConstructorAdd.getText1()) == null) {
                                string = "";
                            }
                            twoTextItem8.text2 = string;
                            arrayList.add(twoTextItem8);
                        }
                        ConstructorViewModel accessAddCheckViewModel = constructorFragment.viewModel;
                        if (accessAddCheckViewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        // The access-add row follows the same rules: present only with data, and
                        // the text comes from getText1() or is empty.
                        if (accessAddCheckViewModel.getStepData(ConstructorViewModel.Step.accessAdd) != null) {
                            TwoTextItem twoTextItem9 = new TwoTextItem(9);
                            String string10 = constructorFragment.getString(R.string.constructor_access_add);
                            Intrinsics.checkNotNullExpressionValue(string10, "getString(R.string.constructor_access_add)");
                            twoTextItem9.text1 = string10;
                            ConstructorViewModel constructorViewModel9 = constructorFragment.viewModel;
                            if (constructorViewModel9 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                throw null;
                            }
                            Object stepData2 = constructorViewModel9.getStepData(ConstructorViewModel.Step.accessAdd);
                            PriceConstructorAdd priceConstructorAdd2 = stepData2 instanceof PriceConstructorAdd ? (PriceConstructorAdd) stepData2 : null;
                            if (priceConstructorAdd2 == null || (string = priceConstructorAdd2.getText1()) == null) {
                                string = "";
                            }
                            twoTextItem9.text2 = string;
                            arrayList.add(twoTextItem9);
                        }
                        ConstructorViewModel guestVisitCheckViewModel = constructorFragment.viewModel;
                        if (guestVisitCheckViewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        // The guest-visit row follows the same rules, and its number is 10.
                        if (guestVisitCheckViewModel.getStepData(ConstructorViewModel.Step.guestVisit) != null) {
                            TwoTextItem twoTextItem10 = new TwoTextItem(10);
                            String string11 = constructorFragment.getString(R.string.constructor_guestVisit);
                            Intrinsics.checkNotNullExpressionValue(string11, "getString(R.string.constructor_guestVisit)");
                            twoTextItem10.text1 = string11;
                            ConstructorViewModel constructorViewModel10 = constructorFragment.viewModel;
                            if (constructorViewModel10 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                throw null;
                            }
                            Object stepData3 = constructorViewModel10.getStepData(ConstructorViewModel.Step.guestVisit);
                            PriceConstructorAdd priceConstructorAdd3 = stepData3 instanceof PriceConstructorAdd ? (PriceConstructorAdd) stepData3 : null;
                            if (priceConstructorAdd3 == null || (string = priceConstructorAdd3.getText1()) == null) {
                                string = "";
                            }
                            twoTextItem10.text2 = string;
                            arrayList.add(twoTextItem10);
                        }
                        ConstructorViewModel freezingCheckViewModel = constructorFragment.viewModel;
                        if (freezingCheckViewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        // The freezing row is built last when present, so with freezing data it
                        // becomes the list's final row.
                        if (freezingCheckViewModel.getStepData(ConstructorViewModel.Step.freezing) != null) {
                            TwoTextItem twoTextItem11 = new TwoTextItem(11);
                            String string12 = constructorFragment.getString(R.string.constructor_freezing);
                            Intrinsics.checkNotNullExpressionValue(string12, "getString(R.string.constructor_freezing)");
                            twoTextItem11.text1 = string12;
                            ConstructorViewModel constructorViewModel11 = constructorFragment.viewModel;
                            if (constructorViewModel11 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                throw null;
                            }
                            Object stepData4 = constructorViewModel11.getStepData(ConstructorViewModel.Step.freezing);
                            PriceConstructorAdd priceConstructorAdd4 = stepData4 instanceof PriceConstructorAdd ? (PriceConstructorAdd) stepData4 : null;
                            if (priceConstructorAdd4 == null || (string = priceConstructorAdd4.getText1()) == null) {
                                string = "";
                            }
                            twoTextItem11.text2 = string;
                            arrayList.add(twoTextItem11);
                        }
                        // last() cannot throw here because rows 1 to 7 are always added. For
                        // example, with towel and freezing data but no accessAdd or guestVisit,
                        // the list has 9 rows and row 11 is the last.
                        Object last = CollectionsKt.last(arrayList);
                        // Every element added is a TwoTextItem, so this cast succeeds whenever the
                        // list is non-empty.
                        TwoTextItem twoTextItem12 = last instanceof TwoTextItem ? (TwoTextItem) last : null;
                        if (twoTextItem12 != null) {
                            // The final row gets isFirst, the counterpart of isLast on the first
                            // row, named as the code names it.
                            twoTextItem12.isFirst = true;
                        }
                        if (twoTextItem12 != null) {
                            // The same object is put back at the last index, so the list's
                            // contents and order stay as built.
                            arrayList.set(arrayList.size() - 1, twoTextItem12);
                        }
                        // Replacing items after the old rows were detached keeps the adapter
                        // holding only the rows that render draws next.
                        menuAdapter.items = arrayList;
                        FragmentConstructorBinding fragmentConstructorBinding48 = constructorFragment.binding;
                        Intrinsics.checkNotNull(fragmentConstructorBinding48);
                        LinearLayout linearLayout = fragmentConstructorBinding48.rvFinal;
                        Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.rvFinal");
                        LayoutInflater layoutInflater = constructorFragment.getLayoutInflater();
                        Intrinsics.checkNotNullExpressionValue(layoutInflater, "layoutInflater");
                        // The rows are inflated with the fragment's layout inflater into rvFinal.
                        // This must follow the items assignment, or the old rows would be drawn
                        // again.
                        menuAdapter.render(layoutInflater, linearLayout);
                        return;
                    // Unmapped ordinals and a null step land here and change nothing on screen.
                    default:
                        return;
                }
            // Price branch. The value is cast to MembershipPriceItemInfo, and a value of another
            // type throws ClassCastException here.
            default:
                // Stays null unless the first schedule entry carries a percent discount.
                Integer percentDiscount = null;
                MembershipPriceItemInfo membershipPriceItem2 = (MembershipPriceItemInfo) obj;
                int i10 = ConstructorFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(constructorFragment, "this$0");
                // A null price item leaves every price view as it was, including priceLayout's
                // visibility.
                if (membershipPriceItem2 != null) {
                    float f = 0.0f;
                    float f2 = 0.0f;
                    // A null schedule skips the loop, so both sums stay 0 and the price and full
                    // price are shown as zero.
                    Iterable<MembershipPriceItemPaymentSchedule> iterable = membershipPriceItem2.getPaymentSchedule();
                    if (iterable != null) {
                        for (MembershipPriceItemPaymentSchedule membershipPriceItemPaymentSchedule : iterable) {
                            Float amountDiscount = membershipPriceItemPaymentSchedule != null ? membershipPriceItemPaymentSchedule.getAmountDiscount() : null;
                            // Null entries and null fields count as 0. For example, entries
                            // (amountDiscount 900, amount 1000) and (amountDiscount null, amount
                            // 500) give f = 900 and f2 = 1500.
                            f += amountDiscount == null ? 0.0f : amountDiscount.floatValue();
                            Float amount = membershipPriceItemPaymentSchedule != null ? membershipPriceItemPaymentSchedule.getAmount() : null;
                            f2 += amount == null ? 0.0f : amount.floatValue();
                        }
                    }
                    FragmentConstructorBinding fragmentConstructorBinding49 = constructorFragment.binding;
                    Intrinsics.checkNotNull(fragmentConstructorBinding49);
                    // The price block is shown for every non-null price item, whether or not a
                    // discount exists.
                    fragmentConstructorBinding49.priceLayout.setVisibility(View.VISIBLE);
                    FragmentConstructorBinding fragmentConstructorBinding50 = constructorFragment.binding;
                    Intrinsics.checkNotNull(fragmentConstructorBinding50);
                    Object[] objArr = new Object[1];
                    // requireContext throws IllegalStateException if the fragment is not attached
                    // to a context when the price arrives.
                    Context requireContext = constructorFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                    // priceText shows f, the sum of the discounted amounts, and totalText (the amount
                    // paid) f plus each chosen addition's price, a quantitative one times its count. The
                    // undiscounted sum f2 appears only in fullPriceText, and only when a discount
                    // exists.
                    objArr[0] = PriceFormatter.formatPrice(f, requireContext, false);
                    fragmentConstructorBinding50.priceText.setText(constructorFragment.getString(R.string.currency_string, objArr));
                    FragmentConstructorBinding fragmentConstructorBinding51 = constructorFragment.binding;
                    Intrinsics.checkNotNull(fragmentConstructorBinding51);
                    Object[] objArr2 = new Object[1];
                    Context requireContext2 = constructorFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext()");
                    // The total starts from the schedule sum f and grows only by the enabled
                    // additions.
                    float total = f;
                    // priceItems is read at the moment the price arrives. A null list adds
                    // nothing, so the total then equals f.
                    List<PriceConstructorAdd> additions = constructorFragment.viewModel.priceItems.getValue();
                    if (additions != null) {
                        for (PriceConstructorAdd addition : additions) {
                            if (addition.enabled) {
                                // Only Boolean.TRUE counts as quantitative, so a null flag
                                // multiplies by 1. For example, f = 900 plus an enabled
                                // quantitative addition of 100 with count 3 (300) and an enabled
                                // addition of 50 with a null flag (50) gives a total of 1250,
                                // while a disabled addition adds 0.
                                total += addition.getPrice() * (Boolean.TRUE.equals(addition.getQuantitative()) ? addition.count : 1);
                            }
                        }
                    }
                    objArr2[0] = PriceFormatter.formatPrice(total, requireContext2, false);
                    fragmentConstructorBinding51.totalText.setText(constructorFragment.getString(R.string.currency_string, objArr2));
                    // An empty discount list hides both the discount block and the full price and
                    // ends here, so only priceText and totalText change.
                    if (membershipPriceItem2.getDiscountList().isEmpty()) {
                        FragmentConstructorBinding fragmentConstructorBinding52 = constructorFragment.binding;
                        Intrinsics.checkNotNull(fragmentConstructorBinding52);
                        fragmentConstructorBinding52.discountLayout.setVisibility(View.GONE);
                        FragmentConstructorBinding fragmentConstructorBinding53 = constructorFragment.binding;
                        Intrinsics.checkNotNull(fragmentConstructorBinding53);
                        fragmentConstructorBinding53.fullPriceText.setVisibility(View.GONE);
                        return;
                    }
                    FragmentConstructorBinding fragmentConstructorBinding54 = constructorFragment.binding;
                    Intrinsics.checkNotNull(fragmentConstructorBinding54);
                    // From here on at least one discount name exists, so the discount block and
                    // the full price are both shown.
                    fragmentConstructorBinding54.discountLayout.setVisibility(View.VISIBLE);
                    FragmentConstructorBinding fragmentConstructorBinding55 = constructorFragment.binding;
                    Intrinsics.checkNotNull(fragmentConstructorBinding55);
                    Object[] objArr3 = new Object[1];
                    ArrayList<MembershipPriceItemPaymentSchedule> paymentSchedule = membershipPriceItem2.getPaymentSchedule();
                    if (paymentSchedule != null) {
                        // getOrNull gives null for an empty schedule, so the percentage is taken
                        // only from the first entry, never from later ones.
                        MembershipPriceItemPaymentSchedule firstPayment = (MembershipPriceItemPaymentSchedule) CollectionsKt.getOrNull(paymentSchedule, 0);
                        if (firstPayment != null) {
                            Float percent = firstPayment.getPercentDiscount();
                            if (percent != null) {
                                // The cast truncates toward zero, so 12.9 becomes 12.
                                percentDiscount = (int) percent.floatValue();
                            }
                        }
                    }
                    // When no percentage was found, null is what is passed to the
                    // constructor_discount format.
                    objArr3[0] = percentDiscount;
                    fragmentConstructorBinding55.discountText.setText(constructorFragment.getString(R.string.constructor_discount, objArr3));
                    FragmentConstructorBinding fragmentConstructorBinding56 = constructorFragment.binding;
                    Intrinsics.checkNotNull(fragmentConstructorBinding56);
                    // Only the first discount name is shown. The list is non-empty here, so
                    // getOrNull returns an element.
                    fragmentConstructorBinding56.discountName.setText((CharSequence) CollectionsKt.getOrNull(membershipPriceItem2.getDiscountList(), 0));
                    FragmentConstructorBinding fragmentConstructorBinding57 = constructorFragment.binding;
                    Intrinsics.checkNotNull(fragmentConstructorBinding57);
                    fragmentConstructorBinding57.fullPriceText.setVisibility(View.VISIBLE);
                    FragmentConstructorBinding fragmentConstructorBinding58 = constructorFragment.binding;
                    Intrinsics.checkNotNull(fragmentConstructorBinding58);
                    Object[] objArr4 = new Object[1];
                    Context requireContext3 = constructorFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext3, "requireContext()");
                    // The full price uses f2, the sum of the schedule's amount fields, formatted
                    // in the same way as the other two prices.
                    objArr4[0] = PriceFormatter.formatPrice(f2, requireContext3, false);
                    ((TextView) fragmentConstructorBinding58.fullPriceText).setText(constructorFragment.getString(R.string.currency_string, objArr4));
                    return;
                }
                // Reached only when the price item is null.
                return;
        }
    }
}
