/*
 * Models a chain record parsed by Gson, with twelve fields bound to JSON keys plus two plain
 * public fields, active and gyms. The nested ChainLoader reads cached copies back: it opens a file
 * in the app's private storage named by a CacheFileName value, joins its lines into one string and
 * parses it with the shared Gson instance from ApiRequestKt. A missing or unreadable file becomes
 * an empty string, which Gson turns into null, so callers get null rather than an exception.
 * equals and hashCode cover only the twelve annotated fields.
 */
package app.model;

import app.models.time.FormatHelper;

import android.app.Application;
import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import hammer.system.onsport.network.ApiRequestKt;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

import app.models.time.CacheFileName;
import kotlin.jvm.internal.Intrinsics;

public final class Chain {
    /**
     * Holds static helpers only. Each method opens its own file, so they can be called in any
     * order, and each returns whatever Gson builds from that file's text.
     */
    public static final class ChainLoader {

        // Reads the cached chain file; a missing or unreadable file is parsed as an empty string.
        public static Chain loadChain(Context context) {
            Gson gson = ApiRequestKt.getGson();
            CacheFileName fileName = CacheFileName.Chain;
            String json;
            try {
                // openFileInput reads from the app's private files under the name held in the
                // CacheFileName value. A missing file throws FileNotFoundException, a kind of
                // IOException, which the catch below handles.
                FileInputStream fileInputStream = context.openFileInput(fileName.getValue());
                if (fileInputStream != null) {
                    InputStreamReader inputStreamReader = new InputStreamReader(fileInputStream);
                    BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
                    StringBuilder stringBuilder = new StringBuilder();
                    // Lines are joined with no separator, so line breaks are dropped; JSON allows
                    // whitespace between tokens, so the parsed result is not changed by this.
                    while (true) {
                        String line = bufferedReader.readLine();
                        if (line == null) {
                            break;
                        }
                        stringBuilder.append(line);
                    }
                    fileInputStream.close();
                    json = stringBuilder.toString();
                } else {
                    json = "";
                }
            } catch (IOException e) {
                json = "";
            }
            // Gson returns null for empty input, so a missing file yields a null Chain; text that
            // is present but malformed makes fromJson throw instead.
            return (Chain) gson.fromJson(json, Chain.class);
        }

        /**
         * Follows the same read-and-parse steps as loadChain, but for the AvailableFeatures cache
         * file and taking an Application rather than any Context.
         */
        public static ArrayList loadAvailableSections(Application application) {
            Gson gson = ApiRequestKt.getGson();
            CacheFileName fileName = CacheFileName.AvailableFeatures;
            String json;
            try {
                FileInputStream fileInputStream = application.openFileInput(fileName.getValue());
                if (fileInputStream != null) {
                    InputStreamReader inputStreamReader = new InputStreamReader(fileInputStream);
                    BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
                    StringBuilder stringBuilder = new StringBuilder();
                    while (true) {
                        String line = bufferedReader.readLine();
                        if (line == null) {
                            break;
                        }
                        stringBuilder.append(line);
                    }
                    fileInputStream.close();
                    json = stringBuilder.toString();
                } else {
                    json = "";
                }
            } catch (IOException e) {
                json = "";
            }
            // The target type comes from AvailableSectionsTypeToken. As above, an absent file
            // yields null rather than an empty list, and the raw ArrayList cast leaves any element
            // checks to the caller.
            return (ArrayList) gson.fromJson(json, new AvailableSectionsTypeToken().getType());
        }
    }

    @SerializedName("code")
    private Integer code;

    @SerializedName("name")
    private String name;

    @SerializedName("type")
    private String type;

    @SerializedName("host")
    private String host;

    @SerializedName("holdingCode")
    private Integer holdingCode;

    @SerializedName("loyaltyProgram")
    private RewardType loyaltyProgram;

    @SerializedName("countryCode")
    private CountryCode countryCode;

    @SerializedName("currencySymbol")
    private String currencySymbol;

    /**
     * Gson fills this from a JSON array, matching each string against the SerializedName values of
     * AvailableSection.
     */
    @SerializedName("availableSections")
    private ArrayList<AvailableSection> availableSections;

    @SerializedName("rules")
    private String rules;

    @SerializedName("pdn")
    private String pdn;

    @SerializedName("offer")
    private String offer;
    /**
     * active and gyms carry no SerializedName and are left out of equals, hashCode and toString,
     * so two chains that differ only in these fields compare equal.
     */
    public boolean active;

    /** The chain's clubs, once loaded. */
    public ArrayList<Gym> gyms;

    public ArrayList<AvailableSection> getAvailableSections() {
        return availableSections;
    }

    public Integer getCode() {
        return code;
    }

    public CountryCode getCountryCode() {
        return countryCode;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public Integer getHoldingCode() {
        return holdingCode;
    }

    /**
     * Eleven fields go through Intrinsics.areEqual, which treats two nulls as equal and otherwise
     * calls equals. loyaltyProgram alone is compared with !=, so both sides must hold the same
     * object or both be null.
     */
    @Override
    public boolean equals(Object other) {
        if(this==other) return true;
        if(!(other instanceof Chain)) return false;
        Chain chain = (Chain) other;
        if(!Intrinsics.areEqual(this.type,chain.type)) return false;
        if(!Intrinsics.areEqual(this.code,chain.code)) return false;
        if(!Intrinsics.areEqual(this.name,chain.name)) return false;
        if(!Intrinsics.areEqual(this.host,chain.host)) return false;
        if(!Intrinsics.areEqual(this.holdingCode,chain.holdingCode)) return false;
        if(this.loyaltyProgram!=chain.loyaltyProgram) return false;
        if(!Intrinsics.areEqual(this.countryCode,chain.countryCode)) return false;
        if(!Intrinsics.areEqual(this.currencySymbol,chain.currencySymbol)) return false;
        if(!Intrinsics.areEqual(this.availableSections,chain.availableSections)) return false;
        if(!Intrinsics.areEqual(this.rules,chain.rules)) return false;
        if(!Intrinsics.areEqual(this.pdn,chain.pdn)) return false;
        if(!Intrinsics.areEqual(this.offer,chain.offer)) return false;
        return true;
    }

    public String getName() {
        return name;
    }

    public String getOffer() {
        return offer;
    }

    public String getPdn() {
        return pdn;
    }

    /**
     * Folds the same twelve fields in the same order as equals: each step adds a field's hash, 0
     * for null, then multiplies by 31. With every field null except offer = "a", all earlier steps
     * stay 0 and the result is 97.
     */
    @Override
    public int hashCode() {
        String type = this.type;
        int i = (type == null ? 0 : type.hashCode()) * 31;
        Integer code = this.code;
        int i2 = (i + (code == null ? 0 : code.hashCode())) * 31;
        String name = this.name;
        int i3 = (i2 + (name == null ? 0 : name.hashCode())) * 31;
        String host = this.host;
        int i4 = (i3 + (host == null ? 0 : host.hashCode())) * 31;
        Integer holdingCode = this.holdingCode;
        int i5 = (i4 + (holdingCode == null ? 0 : holdingCode.hashCode())) * 31;
        RewardType rewardType = this.loyaltyProgram;
        int i6 = (i5 + (rewardType == null ? 0 : rewardType.hashCode())) * 31;
        CountryCode countryCode = this.countryCode;
        int i7 = (i6 + (countryCode == null ? 0 : countryCode.hashCode())) * 31;
        String currencySymbol = this.currencySymbol;
        int i8 = (i7 + (currencySymbol == null ? 0 : currencySymbol.hashCode())) * 31;
        ArrayList<AvailableSection> sections = this.availableSections;
        int i9 = (i8 + (sections == null ? 0 : sections.hashCode())) * 31;
        String rules = this.rules;
        int i10 = (i9 + (rules == null ? 0 : rules.hashCode())) * 31;
        String pdn = this.pdn;
        int i11 = (i10 + (pdn == null ? 0 : pdn.hashCode())) * 31;
        String offer = this.offer;
        return i11 + (offer != null ? offer.hashCode() : 0);
    }
    public String getRules() {
        return rules;
    }
    /**
     * Lists the fields in the order equals checks them; the last field and the closing parenthesis
     * are passed to FormatHelper.close, whose string is returned.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("Chain(type=");
        sb.append(this.type);
        sb.append(", code=");
        sb.append(this.code);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", host=");
        sb.append(this.host);
        sb.append(", holdingCode=");
        sb.append(this.holdingCode);
        sb.append(", loyaltyProgram=");
        sb.append(this.loyaltyProgram);
        sb.append(", countryCode=");
        sb.append(this.countryCode);
        sb.append(", currencySymbol=");
        sb.append(this.currencySymbol);
        sb.append(", availableSections=");
        sb.append(this.availableSections);
        sb.append(", rules=");
        sb.append(this.rules);
        sb.append(", pdn=");
        sb.append(this.pdn);
        sb.append(", offer=");
        return FormatHelper.close(sb, this.offer, ')');
    }
}
