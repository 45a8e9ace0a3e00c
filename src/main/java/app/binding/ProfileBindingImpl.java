/*
 * Fills the activity-details screen of a registered visit from an ActivityDetailsViewModel and
 * routes its clicks back to it. The constructor passes the views found by id to ProfileBinding,
 * tags the root and marks the first pass dirty. setViewModel, invalidateAll and onFieldChange set
 * dirty bits and request a rebind. executeBindings later takes the bits under the lock to choose
 * which views to refresh. Six IndexedClickListener instances carry fixed ids into onItemClick,
 * which reads the view model's current event and sets its LiveData or calls its methods.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import app.activitydetails.ActivityDetailsViewModel;
import app.listeners.IndexedClickListener;
import app.model.Employee;
import app.model.Event;
import app.model.Room;
import app.model.SimpleData;
import app.models.time.DateTime;
import hammer.system.onsport.navigation.FragmentType;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.imageview.ShapeableImageView;
import com.nfg.wpushkinsky.BR;
import com.nfg.wpushkinsky.R;

/** The binding the mapper makes for fragment_user_activity_details_new: ProfileBinding with its views found by id (a view the layout lacks stays null), and the visit it shows. */
public class ProfileBindingImpl extends ProfileBinding implements IndexedClickListener.ItemClickCallback {
    /**
     * Guarded by this; it starts at -1, but the constructor's invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = -1;
    /**
     * Each listener is built with this binding and a fixed id, and onItemClick switches on that
     * id.
     */
    private final IndexedClickListener callback1 = new IndexedClickListener(this, 1);
    private final IndexedClickListener callback2 = new IndexedClickListener(this, 2);
    private final IndexedClickListener callback3 = new IndexedClickListener(this, 3);
    private final IndexedClickListener callback4 = new IndexedClickListener(this, 4);
    private final IndexedClickListener callback5 = new IndexedClickListener(this, 5);
    private final IndexedClickListener callback6 = new IndexedClickListener(this, 6);

    public ProfileBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root,
                (FrameLayout) root.findViewById(R.id.container),
                (MaterialButton) root.findViewById(R.id.primaryButton),
                (MaterialButton) root.findViewById(R.id.secondaryButton),
                (MaterialButton) root.findViewById(R.id.tertiaryButton),
                (ConstraintLayout) root.findViewById(R.id.contentLayout),
                (Chip) root.findViewById(R.id.chip1),
                (Chip) root.findViewById(R.id.chip2),
                (Chip) root.findViewById(R.id.chip3),
                (Chip) root.findViewById(R.id.chip4),
                (Chip) root.findViewById(R.id.chip5),
                (Chip) root.findViewById(R.id.chip6),
                (Chip) root.findViewById(R.id.chip7),
                (ImageView) root.findViewById(R.id.avatarImage),
                (ShapeableImageView) root.findViewById(R.id.photoImage),
                (TextView) root.findViewById(R.id.nameText),
                (TextView) root.findViewById(R.id.emailText),
                (TextView) root.findViewById(R.id.phoneText),
                (TextView) root.findViewById(R.id.addressText),
                (TextView) root.findViewById(R.id.statusText));
        // Stores the binding in the root's tag so DataBindingUtil can look it up from the view.
        setRootTag(root);
        // Sets only the first-pass bit 0x2, which is in every mask below, so the first
        // executeBindings attaches the click listeners and refreshes both blocks.
        invalidateAll();
    }

    @Override
    public void setViewModel(ActivityDetailsViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // ORs in 0x1 so pending loading or event bits are kept; both data masks in
            // executeBindings include 0x1.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any pending bits are replaced by 0x2. Every block in
            // executeBindings covers 0x2, so nothing is lost.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the viewModel variable is accepted; any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((ActivityDetailsViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // 0 is viewModel.loading, 1 is viewModel.eventInfo; each marks its own bit dirty.
        if (fieldId != BR._all || localFieldId > 1) {
            return false;
        }
        // Example: a loading change with fieldId BR._all and localFieldId 0 gives bit 0x4. A
        // specific property id, or a localFieldId of 2 or more, is ignored and returns false.
        synchronized (this) {
            mDirtyFlags |= localFieldId == 0 ? 0x4L : 0x8L;
        }
        return true;
    }

    /** Clicks: 1 the cancel button, 2 the gym, 3 the trainer, 4 the service name, 5 pay, 6 book again. */
    @Override
    public void onItemClick(View view, int callbackId) {
        ActivityDetailsViewModel viewModel = this.viewModel;
        if (viewModel == null) {
            return;
        }
        // Read once before the branches, so every branch that needs the event sees this same
        // value.
        Event event = viewModel.eventInfo.getValue();
        if (callbackId == 1) {
            viewModel.flag.setValue(Boolean.TRUE);
        } else if (callbackId == 2) {
            viewModel.showLoading();
        } else if (callbackId == 3) {
            viewModel.selectedCategory.setValue(FragmentType.EmployeeDetails);
        } else if (callbackId == 5) {
            viewModel.payRegistration();
        } else if (callbackId == 6 && event != null) {
            // Book again needs the first service's first entry; without one nothing happens.
            app.model.EventService first = event.getServiceList() != null && !event.getServiceList().isEmpty() ? event.getServiceList().get(0) : null;
            // For id 6, this guard checks that each step in the chain below is non-null and that
            // the entry list has an element.
            if (first == null || first.getService() == null || first.getService().getEntryList() == null || first.getService().getEntryList().isEmpty()) {
                return;
            }
            viewModel.selectedItem.setValue(event.getServiceList().get(0).getService().getEntryList().get(0));
        } else if (event != null && event.getServiceList() != null && !event.getServiceList().isEmpty()) {
            // Reached by id 4, and by id 6 when the event is null. It sets service to the first
            // service only when the event has a non-empty service list, so id 6 with no event does
            // nothing.
            viewModel.service.setValue(event.getServiceList().get(0));
        }
    }

    /**
     * Dirty bits: 0x1 view model, 0x2 first pass, 0x4 loading, 0x8 event. The event gives the gym,
     * the start, the trainer, the room and duration chips and whether cancel shows; the service
     * name, age chip, status and photo are set by ActivityDetailsObserver.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Bits are copied and cleared under the lock, so a change arriving during the rebind
            // sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ActivityDetailsViewModel viewModel = this.viewModel;
        boolean notLoading = false;
        // 0x7 covers the view model, first-pass and loading bits.
        if ((dirtyFlags & 0x7L) != 0) {
            ObservableBoolean loading = viewModel != null ? viewModel.loading : null;
            // Local field 0 tracks loading, so its changes come back through onFieldChange as 0x4;
            // a null observable drops the registration.
            updateRegistration(0, loading);
            notLoading = viewModel != null && !loading.get();
            // The cancel listener is set here with clickable tied to notLoading, so cancel cannot
            // be tapped while loading or without a view model.
            ViewBindingAdapter.setOnClick(primaryButton, callback1, notLoading);
        }
        // 0xb covers the view model, first-pass and event bits; a loading change alone does not
        // refresh these views.
        if ((dirtyFlags & 0xbL) != 0) {
            LiveData<Event> eventInfo = viewModel != null ? viewModel.eventInfo : null;
            // Local field 1 follows eventInfo, and its updates return through onFieldChange as
            // 0x8.
            updateLiveDataRegistration(1, eventInfo);
            Event event = eventInfo != null ? eventInfo.getValue() : null;
            SimpleData gym = event != null ? event.getGym() : null;
            Employee employee = event != null ? event.getEmployee() : null;
            Room room = event != null ? event.getRoom() : null;
            DateTime start = event != null ? event.getStartDate() : null;
            String roomName = room != null ? room.getName() : null;
            TextViewBindingAdapter.setText(emailText, gym != null ? gym.getName() : null);
            // The start is shown as hours:minutes, then the day, month name and year.
            TextViewBindingAdapter.setText(phoneText, start != null ? start.format("HH:mm d MMMM yyyy") : null);
            TextViewBindingAdapter.setText(statusText, employee != null ? employee.getReversedFullName() : null);
            TextViewBindingAdapter.setText(chip2, roomName);
            chip2.setVisibility(roomName == null || roomName.isEmpty() ? View.GONE : View.VISIBLE);
            // A null event gives 0 minutes in the duration chip.
            TextViewBindingAdapter.setText(chip3, chip3.getResources().getString(R.string.schedule_details_minute, event != null ? event.getDuration() : 0));
            // Cancel shows only for a registration the server still lets the user cancel.
            primaryButton.setVisibility(event != null && event.getCanCancel() ? View.VISIBLE : View.GONE);
            // Pay shows while a service of the visit is unpaid; "Book again" for a personal
            // training whose service names its entry.
            boolean debt = false;
            boolean entry = false;
            // A null event or service list loops over an empty list, leaving both flags false.
            for (app.model.EventService service : event != null && event.getServiceList() != null ? event.getServiceList() : new java.util.ArrayList<app.model.EventService>()) {
                debt |= service.getDebt();
                entry |= service.getService() != null && service.getService().getEntryList() != null && !service.getService().getEntryList().isEmpty();
            }
            secondaryButton.setVisibility(debt ? View.VISIBLE : View.GONE);
            // entry can only be true after the loop has run over a real list, so event is non-null
            // when getDocType is reached.
            tertiaryButton.setVisibility(entry && event.getDocType() == app.model.ClientKind.personal ? View.VISIBLE : View.GONE);
        }
        // The other five listeners are attached only on the first pass; they read the view model
        // only when clicked, so data changes need no reattachment.
        if ((dirtyFlags & 0x2L) != 0) {
            emailText.setOnClickListener(callback2);
            statusText.setOnClickListener(callback3);
            addressText.setOnClickListener(callback4);
            secondaryButton.setOnClickListener(callback5);
            tertiaryButton.setOnClickListener(callback6);
        }
    }
}
