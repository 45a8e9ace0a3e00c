// Written from its caller (ObserverDispatcher kind 28, which opens the details of a picked service).
package model;

import java.util.ArrayList;

import app.model.ServiceEntry;

/** A service picked in a services list: its entries go to the service details screen. */
public final class ServiceDetailsEvent {
    private final ArrayList<ServiceEntry> entries;

    public ServiceDetailsEvent(ArrayList<ServiceEntry> entries) {
        this.entries = entries;
    }

    public final ArrayList<ServiceEntry> getEntries() {
        return entries;
    }
}
