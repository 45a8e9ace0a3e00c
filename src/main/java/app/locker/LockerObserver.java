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
 * Shared observer. Kind 0 expects an ArrayList of Locker, and any other kind expects a
 * FragmentType. Each cast must match the LiveData being observed.
 */
public final class LockerObserver implements Observer {

    public LockerObserver(LockerFragment owner, int kind) {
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
                // fully rounded corners. A non-empty list gets bottom-only rounding, which pairs
                // with the top-rounded first row set in LockerItemBinder.
                if (lockers != null && lockers.size() > 0) {
                    LockerFragmentBinding listBinding = owner.binding;
                    if (listBinding == null) {
                        // throwUninitializedPropertyAccessException always throws; the throw null
                        // after it only satisfies the compiler.
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Set the adapter with the list of lockers.
                    listBinding.lockersList.setAdapter(new ItemAdapter(lockers, R.layout.item_locker, new LockerItemBinder(this.owner)));

                    LockerFragmentBinding binding = owner.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Set the background of the list section.
                    binding.lockersBackground.setBackground(AppCompatResources.getDrawable(owner.requireContext(), R.drawable.background_rounded16_bottom));
                } else {
                    LockerFragmentBinding binding = owner.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    if (lockers != null) {
                        binding.lockersList.setAdapter(new ItemAdapter(lockers, R.layout.item_locker, new LockerItemBinder(this.owner)));
                    }
                    // Set the background of the list section.
                    binding.lockersBackground.setBackground(AppCompatResources.getDrawable(owner.requireContext(), R.drawable.background_rounded16));
                }
                return;
            default:
                FragmentType fragmentType = (FragmentType) value;
                Intrinsics.checkNotNullParameter(this.owner, "this$0");
                // A null value is ignored, so resetting the LiveData to null does not navigate.
                if (fragmentType != null) {
                    // Navigate to the requested screen.
                    owner.navigateTo(fragmentType);
                }
                return;
        }
    }

    public final int kind;
    public final LockerFragment owner;
}
