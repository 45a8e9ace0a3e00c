/*
 * Gson-read product entry with a name, photo, price, short description, uid and package list,
 * exposed only through getters. The class defines no equals or hashCode, so two items compare by
 * identity.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

public final class ProductItem {
    @SerializedName("name")
    private String name;
    /**
     * Elements are typed Object, so Gson fills them with its generic forms such as maps, lists,
     * strings and doubles.
     */
    @SerializedName("packageList")
    private ArrayList<Object> packageList;
    @SerializedName("photo")
    private String photo;
    /**
     * Price is a boxed Float, so a missing price reads as null.
     */
    @SerializedName("price")
    private Float price;
    @SerializedName("shortDescription")
    private String shortDescription;
    @SerializedName("uid")
    private String uid;

    public final String getName() {
        return this.name;
    }

    public final ArrayList<Object> getPackageList() {
        return this.packageList;
    }

    public final String getPhoto() {
        return this.photo;
    }

    public final Float getPrice() {
        return this.price;
    }

    public final String getShortDescription() {
        return this.shortDescription;
    }

    public final String getUid() {
        return this.uid;
    }
}
