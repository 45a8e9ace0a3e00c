package app.locker;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.nfg.wpushkinsky.R;

import java.io.IOException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import hammer.system.onsport.navigation.FragmentType;
import hammer.system.onsport.navigation.HostActivity;
import stub.MemberSession;
import stub.StandIn;

@RunWith(RobolectricTestRunner.class)
public class LockerFragmentTest {

    @Before
    public void signIn() throws IOException {
        MemberSession.signIn();
    }

    /** J33: what the member rents, lockers and safes in their own lists, each with its club. */
    @Test
    public void listsTheRentedLockersAndSafes() {
        HostActivity host = MemberSession.host(FragmentType.LockerList, new Bundle());
        LockerFragment lockers = (LockerFragment) host.getSupportFragmentManager().findFragmentById(R.id.container);
        StandIn.await(() -> MemberSession.row(lockers.binding.rentedList, 0) != null);
        View locker = MemberSession.row(lockers.binding.lockersList, 0);
        assertEquals("Locker 12", ((TextView) locker.findViewById(R.id.title)).getText().toString());
        assertEquals("North Central", ((TextView) locker.findViewById(R.id.description)).getText().toString());
        View safe = MemberSession.row(lockers.binding.rentedList, 0);
        assertEquals("Safe 3", ((TextView) safe.findViewById(R.id.title)).getText().toString());
        assertEquals("North Riverside", ((TextView) safe.findViewById(R.id.description)).getText().toString());
    }
}
