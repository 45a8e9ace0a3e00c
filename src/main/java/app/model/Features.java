/*
 * Wraps the list of available feature sections and can persist it to the app's private storage
 * under the AvailableFeatures cache file name. saveToFile turns the list into a string through
 * PriceFormatter.toJson and writes it in one pass, while equals, hashCode and toString all rest on
 * the same single field.
 */
package app.model;

import android.app.Application;
import android.content.Context;

import app.models.time.FormatHelper;
import app.models.time.CacheFileName;
import util.PriceFormatter;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.ArrayList;

public final class Features {

    @SerializedName(value = "availableFeatures")
    private ArrayList<AvailableSection> availableFeatures = null;

    public final ArrayList<AvailableSection> getAvailableFeatures() {
        return this.availableFeatures;
    }

    /**
     * Does nothing when availableFeatures is null, but an empty list is still written. It
     * replaces any earlier file under the AvailableFeatures cache name.
     */
    public final void saveToFile(Application application) {
        if (this.availableFeatures != null) {
            CacheFileName cacheFileName = CacheFileName.AvailableFeatures;
            ArrayList<AvailableSection> availableFeatures = this.availableFeatures;
            String json = PriceFormatter.toJson(availableFeatures);
            // MODE_PRIVATE truncates the file and keeps it to this app, and try-with-resources
            // closes the writer even when write throws; a failed open or write is caught and
            // dropped, so callers get no signal and may find no file or an incomplete one.
            try (OutputStreamWriter fileWriter = new OutputStreamWriter(application.openFileOutput(cacheFileName.getValue(), Context.MODE_PRIVATE))) {
                fileWriter.write(json);
                fileWriter.close();
            } catch (IOException ignored) {
            }
        }
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof Features)) return false;
        Features that = (Features) object;
        if (!Intrinsics.areEqual(this.availableFeatures, that.availableFeatures)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        ArrayList<AvailableSection> availableFeatures = this.availableFeatures;
        // A null list hashes to 0, matching equals, which treats two null lists as equal.
        return availableFeatures == null ? 0 : availableFeatures.hashCode();
    }

    @Override
    public final String toString() {
        return FormatHelper.close(new StringBuilder("Features(availableFeatures="), this.availableFeatures, ')');
    }
}
