/*
 * Fills the service details screen from two LiveData streams, chosen by the kind given at
 * construction. Kind 0 takes a Service and updates the photo slider and its page indicator, the
 * pink fallback background, the tag chips, the HTML description and the visibility of the
 * additional-description view. Any other kind takes a Boolean request and, for TRUE, opens a
 * bottom sheet with the loaded service's additional description, then clears the request. Where
 * the owner's binding or viewModel is null, most steps throw UninitializedPropertyAccessException
 * instead of skipping.
 */
package app.servicedetails;

import android.content.Context;
import android.text.Html;
import android.view.View;

import androidx.lifecycle.Observer;

import com.google.android.material.chip.Chip;
import com.nfg.wpushkinsky.R;

import java.util.ArrayList;

import app.dialog.BottomSheetFragment;
import kotlin.collections.CollectionsKt;
import androidx.core.content.ContextCompat;
import app.binding.ServiceDetailsBinding;
import kotlin.jvm.internal.Intrinsics;
import app.model.Service;
import app.model.Tag;
import systems.belsalio.chats_core.utils.ImageExtensionsKt;

public final class TrainingDetailObserver implements Observer {

    /**
     * 0 selects Service updates; any other value selects sheet requests.
     */
    public final int kind;
    /**
     * The fragment whose binding, image adapter and view model are read on every change.
     */
    public final ServiceDetailsFragment owner;

    public TrainingDetailObserver(ServiceDetailsFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object value) {
        int kind = this.kind;
        ServiceDetailsFragment owner = this.owner;
        switch (kind) {
            case 0: {
                Service serviceInfo = (Service) value;
                int i = ServiceDetailsFragment.initialPage;
                // A null Service changes nothing on screen.
                if (serviceInfo != null) {
                    ArrayList<String> photoList = serviceInfo.getPhotoList();
                    if (photoList != null) {
                        if (!photoList.isEmpty()) {
                            // Only a non-empty list reaches the image adapter.
                            owner.imageAdapter.setItems(photoList);
                            // The page indicator is resized only for two or more photos; a single
                            // photo leaves it as it was.
                            if (photoList.size() > 1) {
                                int size = photoList.size();
                                ServiceDetailsBinding serviceDetailsBinding = owner.binding;
                                if (serviceDetailsBinding != null) {
                                    // The slider width in pixels from its last measure pass.
                                    int measuredWidth = serviceDetailsBinding.photoSlider.getMeasuredWidth();
                                    Context requireContext = owner.requireContext();
                                    // width left per item after (size * 12 - 1) dp of spacing
                                    int convertDpToPixels = (measuredWidth - ImageExtensionsKt.convertDpToPixels(requireContext, ((size * 12) - 1))) / size;
                                    ServiceDetailsBinding serviceDetailsBinding2 = owner.binding;
                                    if (serviceDetailsBinding2 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    // For example, a 1000 px slider with 4 photos reserves 47 dp;
                                    // if that comes to 94 px, each slot is (1000 - 94) / 4 = 226
                                    // px, the remainder dropped by integer division.
                                    float f3 = (float) convertDpToPixels;
                                    serviceDetailsBinding2.pageIndicator.getMIndicatorOptions().setNormalSliderWidth(f3);
                                    // The same value sets the normal slider width and the slider
                                    // height, so both sizes match.
                                    serviceDetailsBinding2.pageIndicator.getMIndicatorOptions().setSliderHeight(f3);
                                    if (serviceDetailsBinding2 != null) {
                                        int size2 = photoList.size();
                                        // The indicator shows one page per photo.
                                        serviceDetailsBinding2.pageIndicator.getMIndicatorOptions().setPageSize(size2);
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            }
                        } else {
                            // An empty photo list shows the pink background instead of photos.
                            ServiceDetailsBinding serviceDetailsBinding3 = owner.binding;
                            if (serviceDetailsBinding3 != null) {
                                View view = serviceDetailsBinding3.backgroundPink;
                                view.setVisibility(View.VISIBLE);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        }
                    }
                    // A missing photo list shows the same background.
                    if (photoList == null) {
                        ServiceDetailsBinding serviceDetailsBinding4 = owner.binding;
                        if (serviceDetailsBinding4 != null) {
                            View view2 = serviceDetailsBinding4.backgroundPink;
                            view2.setVisibility(View.VISIBLE);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                    // getContext is null once the fragment is detached; skipping here keeps
                    // requireContext below from throwing.
                    if (owner.getContext() != null) {
                        // distinct drops duplicates using Tag equality, and the result is sorted
                        // by weight. tagsGroup is cleared first, so each new ServiceInfo replaces
                        // the chips already shown.
                        ServiceDetailsBinding tagsBinding = owner.binding;
                        if (tagsBinding != null) {
                            // With no binding the clearing is skipped, but the loop below throws
                            // on the first tag.
                            tagsBinding.tagsGroup.removeAllViews();
                        }
                        for (Tag tag : CollectionsKt.sortedWith(CollectionsKt.distinct(serviceInfo.getTagList()), (java.util.Comparator<Tag>) new TagNameComparator())) {
                            ServiceDetailsBinding serviceDetailsBinding5 = owner.binding;
                            if (serviceDetailsBinding5 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            Chip chip = null;
                            String tag2 = tag.getTag();
                            // A tag with null text adds no chip.
                            if (tag2 != null) {
                                // Each chip is built on the owner's context, which the check above
                                // has confirmed is present.
                                Chip chip2 = new Chip(owner.requireContext(), null);
                                chip2.setText(tag2);
                                chip2.setChipBackgroundColorResource(R.color.gray4);
                                Context context = chip2.getContext();
                                chip2.setTextColor(ContextCompat.getColor(context, R.color.text));
                                chip2.setTextAppearance(R.style.tv14SemiBold);
                                // The chips only display tags, so they are not clickable.
                                chip2.setClickable(false);
                                chip = chip2;
                            }
                            if (chip != null) {
                                serviceDetailsBinding5.tagsGroup.addView(chip);
                            }
                        }
                    }
                    // The full description is parsed as HTML; flag 0 is
                    // Html.FROM_HTML_MODE_LEGACY. A null or empty description hides the view.
                    if (!(serviceInfo.getFullDescription() == null || serviceInfo.getFullDescription().length() == 0)) {
                        ServiceDetailsBinding serviceDetailsBinding6 = owner.binding;
                        if (serviceDetailsBinding6 != null) {
                            serviceDetailsBinding6.description.setText(Html.fromHtml(serviceInfo.getFullDescription(), 0));
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        ServiceDetailsBinding serviceDetailsBinding7 = owner.binding;
                        if (serviceDetailsBinding7 != null) {
                            serviceDetailsBinding7.description.setVisibility(View.GONE);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                    // Unlike the description, this view is switched both ways on each update.
                    if (serviceInfo.getAddDescription() == null || serviceInfo.getAddDescription().length() == 0) {
                        ServiceDetailsBinding serviceDetailsBinding8 = owner.binding;
                        if (serviceDetailsBinding8 != null) {
                            serviceDetailsBinding8.addDescriptionView.setVisibility(View.GONE);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        ServiceDetailsBinding serviceDetailsBinding9 = owner.binding;
                        if (serviceDetailsBinding9 != null) {
                            serviceDetailsBinding9.addDescriptionView.setVisibility(View.VISIBLE);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                }
                return;
            }
            default: {
                Boolean bool = (Boolean) value;
                int i = ServiceDetailsFragment.initialPage;
                // Only TRUE opens the sheet; null and FALSE return without touching the request,
                // which also ends the second call caused by the reset below.
                if (bool == null || !Intrinsics.areEqual(bool, Boolean.TRUE)) {
                    return;
                }
                TrainingDetailViewModel viewModel = owner.viewModel;
                if (viewModel != null) {
                    // The sheet uses whatever service is loaded now; with no service or no
                    // additional description nothing opens, but the request is still cleared.
                    Service service = viewModel.trainingInfo.getValue();
                    if (service != null) {
                        String addDescription = service.getAddDescription();
                        if (addDescription != null) {
                            // Shown on the child fragment manager under the tag BottomSheetDialog.
                            new BottomSheetFragment(service.getName(), addDescription).show(owner.getChildFragmentManager(), "BottomSheetDialog");
                        }
                    }
                    // Resetting to null consumes the request, so a LiveData that redelivers its
                    // latest value to a new observer, such as after the view is recreated, does
                    // not open the sheet again.
                    viewModel.sheetRequest.setValue(null);
                    return;
                }
                // Reached only when the owner's viewModel was never set.
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
        }
    }
}
