package app.locker;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.lifecycle.Observer;

import com.nfg.wpushkinsky.R;

import java.util.ArrayList;

import app.binding.LockerFragmentBinding;
import app.model.Locker;
import app.models.time.ItemAdapter;
import hammer.system.onsport.navigation.FragmentType;
import kotlin.jvm.internal.Intrinsics;

/**
 * Same pattern as LockerObserver, but kind 0 fills the rented list and its background. Any other
 * kind expects a Locker.
 */
public final class RentedLockerObserver implements Observer {

    public RentedLockerObserver(LockerFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object value) {
        switch (this.kind) {
            case 0:
                ArrayList<Locker> lockers = (ArrayList) value;
                Intrinsics.checkNotNullParameter(this.owner, "this$0");
                // A null list keeps the old adapter and an empty list clears it; both give the section
                // fully rounded corners. A non-empty list gets bottom-only rounding to match the
                // first row's top rounding.
                if (lockers != null && lockers.size() > 0) {
                    LockerFragmentBinding listBinding = owner.binding;
                    if (listBinding == null) {
                        // This always throws; the throw null after it only satisfies the compiler.
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Set the adapter with the list of lockers.
                    listBinding.rentedList.setAdapter(new ItemAdapter(lockers, R.layout.item_locker, new LockerItemBinder(this.owner)));
                    LockerFragmentBinding binding = owner.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Set the background of the list section.
                    binding.rentedBackground.setBackground(AppCompatResources.getDrawable(owner.requireContext(), R.drawable.background_rounded16_bottom));
                } else {
                    LockerFragmentBinding binding = owner.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    if (lockers != null) {
                        binding.rentedList.setAdapter(new ItemAdapter(lockers, R.layout.item_locker, new LockerItemBinder(this.owner)));
                    }
                    // Set the background of the list section.
                    binding.rentedBackground.setBackground(AppCompatResources.getDrawable(owner.requireContext(), R.drawable.background_rounded16));
                }
                return;
            default:
                Locker locker = (Locker) value;
                Intrinsics.checkNotNullParameter(this.owner, "this$0");
                // The locker's contents are not used here; any non-null value opens LockerRent,
                // and null never does.
                if (locker != null) {
                    // Start the locker rent screen.
                    owner.navigateTo(FragmentType.LockerRent);
                }
                return;
        }
    }

    public final int kind;
    public final LockerFragment owner;
}
