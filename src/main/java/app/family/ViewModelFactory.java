/*
 * Creates one of four list view models, chosen by the kind code and each built from the same
 * application and list. create also checks that the requested class is that kind's view model
 * class or one of its supertypes, and throws IllegalArgumentException for any other class.
 */
package app.family;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.gym.list.GymListViewModel;
import app.picker.ListPickerViewModel;
import app.selection.SelectionListViewModel;

import java.util.ArrayList;

public final class ViewModelFactory implements ViewModelProvider.Factory {
    // Selects which view model this factory creates.
    public final int kind;
    public final Application application;
    /**
     * Raw list passed unchanged to whichever view model is created; its element type is not
     * checked here.
     */
    public final ArrayList userList;

    public ViewModelFactory(Application application2, ArrayList arrayList, int kind) {
        this.kind = kind;
        // Every branch stores the same two values, so kind only matters later in create; kind 0
        // takes the default branch here.
        switch (kind) {
            case 1:
                this.application = application2;
                this.userList = arrayList;
                return;
            case 2:
                this.application = application2;
                this.userList = arrayList;
                return;
            case 3:
                this.application = application2;
                this.userList = arrayList;
                return;
            default:
                this.application = application2;
                this.userList = arrayList;
                return;
        }
    }

    @Override
    public final ViewModel create(Class cls) {
        switch (this.kind) {
            case 0:
                // isAssignableFrom accepts the exact class or any supertype, so a request for
                // ViewModel.class also gets FamilyAccountPickerViewModel.
                if (cls.isAssignableFrom(FamilyAccountPickerViewModel.class)) {
                    return new FamilyAccountPickerViewModel(this.application, this.userList);
                }
                throw new IllegalArgumentException("unknown view model");
            case 1:
                if (cls.isAssignableFrom(GymListViewModel.class)) {
                    return new GymListViewModel(this.application, this.userList);
                }
                throw new IllegalArgumentException("unknown view model");
            case 2:
                if (cls.isAssignableFrom(SelectionListViewModel.class)) {
                    return new SelectionListViewModel(this.application, this.userList);
                }
                throw new IllegalArgumentException("unknown view model");
            // Any kind other than 0, 1 or 2, including negative values, builds a
            // ListPickerViewModel.
            default:
                if (cls.isAssignableFrom(ListPickerViewModel.class)) {
                    return new ListPickerViewModel(this.application, this.userList);
                }
                throw new IllegalArgumentException("unknown view model");
        }
    }
}
