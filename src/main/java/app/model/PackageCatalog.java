/*
 * A catalog as Gson reads it: a list of photo strings and a list of package items. Two catalogs
 * are equal when both lists match. Either list may be null, and hashCode counts a null list as 0.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public final class PackageCatalog {

    @SerializedName("photoList")
    private ArrayList<String> photoList;

    @SerializedName("packageList")
    private ArrayList<PackageConstructorItem> packageList;

    public final ArrayList<PackageConstructorItem> getPackageList() {
        return this.packageList;
    }

    public final ArrayList<String> getPhotoList() {
        return this.photoList;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof PackageCatalog)) {
            return false;
        }
        PackageCatalog that = (PackageCatalog) object;
        // Lists compare element by element and in order, so the same items in a different order
        // make two catalogs unequal.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.photoList, that.photoList)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.packageList, that.packageList)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        ArrayList<String> photos = this.photoList;
        // Example: a null photoList and an empty packageList give 0 * 31 + 1 = 1, since an empty
        // ArrayList hashes to 1.
        int hash = (photos == null ? 0 : photos.hashCode()) * 31;
        ArrayList<PackageConstructorItem> packages = this.packageList;
        return hash + (packages != null ? packages.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // The text starts with PackageConstructor( rather than the class name.
        return app.models.time.FormatHelper.close(new StringBuilder("PackageConstructor(photoList=").append(this.photoList)
                .append(", packageList="), this.packageList, ')');
    }
}
