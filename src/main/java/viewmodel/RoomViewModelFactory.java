/*
 * Builds a RoomListViewModel for ViewModelProvider from the application, gym id and room type kept
 * in its final fields. Any other requested class is refused with an IllegalArgumentException.
 */
package viewmodel;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.model.RoomType;
import app.roomlist.RoomListViewModel;

/** Makes the room list view model of a gym and room type (room picker). */
public final class RoomViewModelFactory implements ViewModelProvider.Factory {
    public final Application application;
    public final String gymId;
    public final RoomType roomType;

    public RoomViewModelFactory(Application application, String gymId, RoomType roomType) {
        this.application = application;
        this.gymId = gymId;
        this.roomType = roomType;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // isAssignableFrom is true for RoomListViewModel and for any of its supertypes, ViewModel
        // included. So a request for any of those classes gets the room list view model, and the
        // cast to T holds.
        if (modelClass.isAssignableFrom(RoomListViewModel.class)) {
            return (T) new RoomListViewModel(application, gymId, roomType);
        }
        throw new IllegalArgumentException("unknown view model");
    }
}
