/*
 * Holds one gym as Gson reads it from JSON, with value equality across all fifteen serialized
 * fields and conversions to lighter list and picker records. The nested GymStorage keeps gym
 * choices as JSON in the app's private files. saveGym writes a chosen gym and seeds the main-gym
 * file on first use. readGym reads a gym back and falls back to the main-gym file when the
 * requested file is missing or cannot be parsed. saveGymList overwrites the cached list file, and
 * every file error is swallowed, so a failure shows up only as a null read or a file left
 * unwritten.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import android.app.Application;
import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import hammer.system.onsport.network.ApiRequestKt;

import app.models.time.CacheFileName;

import util.PriceFormatter;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.ArrayList;

public final class Gym {

    /**
     * GymStorage has no fields, so this shared instance holds no state; its methods are static and
     * can also be called through the class.
     */
    public static final GymStorage storage = new GymStorage();

    @SerializedName("uid")
    private String uid;

    @SerializedName("name")
    private String name;

    @SerializedName("address")
    private String address;

    @SerializedName("segment")
    private Segment segment;

    @SerializedName("coords")
    private Coords coords;

    @SerializedName("phone")
    private String phone;

    @SerializedName("photo")
    private String photo;

    @SerializedName("photos")
    private ArrayList<String> photos;

    @SerializedName("departments")
    private ArrayList<Department> departments;

    @SerializedName("metro")
    private ArrayList<Object> metro;

    @SerializedName("hasAccess")
    private Boolean hasAccess;

    @SerializedName("state")
    private String state;

    @SerializedName("additional")
    private ArrayList<GymAdditionalInfo> additional;

    @SerializedName("type")
    private TrainingFormat type;

    @SerializedName("order")
    private Integer order;

    /**
     * Returns the stored list itself rather than a copy, so changes made by a caller change this
     * gym and its equals and hashCode results.
     */
    public final ArrayList<GymAdditionalInfo> getAdditional() {
        return this.additional;
    }

    public final String getAddress() {
        return this.address;
    }

    public final Coords getCoords() {
        return this.coords;
    }

    public final ArrayList<Department> getDepartments() {
        return this.departments;
    }

    public final String getName() {
        return this.name;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof Gym)) {
            return false;
        }
        Gym that = (Gym) object;
        // Fields are checked one by one in declaration order with Intrinsics.areEqual, where two
        // nulls are equal and anything else uses equals; the first difference returns false.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.uid, that.uid)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.name, that.name)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.address, that.address)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.segment, that.segment)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.coords, that.coords)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.phone, that.phone)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.photo, that.photo)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.photos, that.photos)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.departments, that.departments)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.metro, that.metro)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.hasAccess, that.hasAccess)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.state, that.state)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.additional, that.additional)) {
            return false;
        }
        // type is an enum, so identity comparison is exact and two null types count as equal.
        if (this.type != that.type) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.order, that.order)) {
            return false;
        }
        return true;
    }

    public final Integer getOrder() {
        return this.order;
    }

    public final String getPhoto() {
        return this.photo;
    }

    public final ArrayList<String> getPhotos() {
        return this.photos;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in the same order equals checks them, with multiplier 31 and null
        // counted as 0 from address onward, so equal gyms always hash alike. The name step goes
        // through FormatHelper.hashStep, which receives the running hash and the multiplier.
        int hash = this.uid.hashCode() * 31;
        hash = app.models.time.FormatHelper.hashStep(this.name, hash, 31);
        hash = (hash + (this.address == null ? 0 : this.address.hashCode())) * 31;
        hash = (hash + (this.segment == null ? 0 : this.segment.hashCode())) * 31;
        hash = (hash + (this.coords == null ? 0 : this.coords.hashCode())) * 31;
        hash = (hash + (this.phone == null ? 0 : this.phone.hashCode())) * 31;
        hash = (hash + (this.photo == null ? 0 : this.photo.hashCode())) * 31;
        hash = (hash + (this.photos == null ? 0 : this.photos.hashCode())) * 31;
        hash = (hash + (this.departments == null ? 0 : this.departments.hashCode())) * 31;
        hash = (hash + (this.metro == null ? 0 : this.metro.hashCode())) * 31;
        hash = (hash + (this.hasAccess == null ? 0 : this.hasAccess.hashCode())) * 31;
        hash = (hash + (this.state == null ? 0 : this.state.hashCode())) * 31;
        hash = (hash + (this.additional == null ? 0 : this.additional.hashCode())) * 31;
        hash = (hash + (this.type == null ? 0 : this.type.hashCode())) * 31;
        Integer num = this.order;
        return hash + (num != null ? num.hashCode() : 0);
    }

    public final Segment getSegment() {
        return this.segment;
    }

    public final String getState() {
        return this.state;
    }

    public final String getUid() {
        return this.uid;
    }

    /**
     * The access flag comes from the caller, not from this gym's hasAccess field, so the list item
     * can show an access state that differs from the parsed one.
     */
    public final ListItem toListItem(Boolean hasAccess) {
        return new ListItem(this.uid, this.name, hasAccess, DataType.gyms, 1972);
    }

    /**
     * Builds the same uid and name pair as toSimpleData, and both return a new SimpleData on each
     * call.
     */
    public final SimpleData toSummary() {
        return new SimpleData(this.uid, this.name);
    }

    @Override
    public final String toString() {
        return "Gym(uid=" + this.uid + ", name=" + this.name + ", address=" + this.address + ", segment=" + this.segment + ", coords=" + this.coords + ", phone=" + this.phone + ", photo=" + this.photo + ", photos=" + this.photos + ", departments=" + this.departments + ", metro=" + this.metro + ", hasAccess=" + this.hasAccess + ", state=" + this.state + ", additional=" + this.additional + ", type=" + this.type + ", order=" + this.order + ")";
    }

    /** The gym as a picker entry: its uid and name. */
    public final SimpleData toSimpleData() {
        return new SimpleData(this.uid, this.name);
    }

    /**
     * Static helpers for the gym cache files. Each method takes a Context and goes through
     * openFileInput or openFileOutput, so every file lives in the app's internal files directory.
     */
    public static final class GymStorage {
        // Falls back to the main gym file when the requested file yields no gym.
        public static SimpleData readGym(Context context, CacheFileName fileName) {
            BufferedReader bufferedReader;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fileName, "fileName");
            // Starts empty so that a missing or unreadable file still reaches the parser, and Gson
            // returns null for empty input, which sends control to the fallback below.
            String json = "";
            Gson gson = ApiRequestKt.getGson();
            FileInputStream stream = null;
            try {
                // openFileInput throws FileNotFoundException, an IOException, when the file is
                // absent; the catch swallows it and json stays empty.
                stream = context.openFileInput(fileName.getValue());
                if (stream != null) {
                    bufferedReader = new BufferedReader(new InputStreamReader(stream));
                    kotlin.jvm.internal.Ref.ObjectRef lineRef = new kotlin.jvm.internal.Ref.ObjectRef<>();
                    StringBuilder sb = new StringBuilder();
                    // Line breaks are dropped as the lines are joined, which is harmless because
                    // JSON needs no whitespace between tokens.
                    while (true) {
                        String line = bufferedReader.readLine();
                        lineRef.element = line;
                        if (line == null) {
                            break;
                        }
                        sb.append(line);
                    }
                    // Closing here and again in finally does no harm, since closing an already
                    // closed stream has no effect.
                    stream.close();
                    json = sb.toString();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(json, "stringBuilder.toString()");
                }
            } catch (IOException e) {
            } finally {
                // Runs on both paths, so the stream is released even when readLine throws partway
                // through the file.
                closeQuietly(stream);
            }
            SimpleData simpleData = null;
            try {
                // Malformed content raises JsonParseException, which is swallowed and leaves
                // simpleData null, the same outcome as an empty or missing file.
                simpleData = (SimpleData) gson.fromJson(json, SimpleData.class);
            } catch (JsonParseException e) {
            }
            if (simpleData != null) {
                return simpleData;
            }
            // Fallback: the same read and parse is repeated against the MainGym file. When
            // fileName already is MainGym, that file is simply read a second time with the same
            // result.
            Gson mainGson = ApiRequestKt.getGson();
            CacheFileName mainFileName = CacheFileName.MainGym;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mainFileName, "fileName");
            String mainJson = "";
            FileInputStream mainStream = null;
            try {
                mainStream = context.openFileInput(mainFileName.getValue());
                if (mainStream != null) {
                    bufferedReader = new BufferedReader(new InputStreamReader(mainStream));
                    kotlin.jvm.internal.Ref.ObjectRef mainLineRef = new kotlin.jvm.internal.Ref.ObjectRef<>();
                    StringBuilder mainSb = new StringBuilder();
                    while (true) {
                        String line = bufferedReader.readLine();
                        mainLineRef.element = line;
                        if (line == null) {
                            break;
                        }
                        mainSb.append(line);
                    }
                    mainStream.close();
                    mainJson = mainSb.toString();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(mainJson, "stringBuilder.toString()");
                }
            } catch (IOException e) {
            } finally {
                closeQuietly(mainStream);
            }
            SimpleData mainGym = null;
            try {
                mainGym = (SimpleData) mainGson.fromJson(mainJson, SimpleData.class);
            } catch (JsonParseException e) {
            }
            if (mainGym != null) {
                return mainGym;
            }
            // Reached only when neither the requested file nor the main-gym file held a parseable
            // gym.
            return null;
        }

        // The main gym file is only written when it does not exist yet.
        public static void saveGym(Context context, SimpleData gym, CacheFileName fileName) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(gym, "gym");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fileName, "fileName");
            CacheFileName mainFileName = CacheFileName.MainGym;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mainFileName, "fileName");
            // The path is built under getFilesDir, where openFileOutput also writes. The main-gym
            // file is therefore filled with the first gym ever saved, and later calls skip this
            // block.
            if (!new File(context.getFilesDir().toString() + "/" + mainFileName.getValue()).exists()) {
                String json = PriceFormatter.toJson(gym);
                OutputStreamWriter outputStreamWriter = null;
                try {
                    // MODE_PRIVATE replaces any earlier content of the file and keeps it readable
                    // only by this app.
                    outputStreamWriter = new OutputStreamWriter(context.openFileOutput(mainFileName.getValue(), Context.MODE_PRIVATE));
                    outputStreamWriter.write(json);
                    // The explicit close flushes the writer's buffer into the file; the close in
                    // finally has no effect after this and only releases the stream when write
                    // threw.
                    outputStreamWriter.close();
                } catch (IOException e) {
                } finally {
                    closeQuietly(outputStreamWriter);
                }
            }
            // Always writes the gym to the requested file. When fileName is MainGym, this
            // overwrites the main-gym file even if it already existed, and on first use the same
            // file is written twice.
            String json2 = PriceFormatter.toJson(gym);
            OutputStreamWriter outputStreamWriter2 = null;
            try {
                outputStreamWriter2 = new OutputStreamWriter(context.openFileOutput(fileName.getValue(), Context.MODE_PRIVATE));
                outputStreamWriter2.write(json2);
                outputStreamWriter2.close();
            } catch (IOException e) {
            } finally {
                closeQuietly(outputStreamWriter2);
            }
        }

        /**
         * Replaces the whole cached gym list. Opening in MODE_PRIVATE truncates the file first, so
         * a failed write is ignored but does not keep the earlier list.
         */
        public static void saveGymList(Application context, ArrayList gymList) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(gymList, "gymList");
            CacheFileName fileName = CacheFileName.GymList;
            // The list is serialized before the file is opened, so the file is only truncated once
            // there is JSON ready to write. gymList is a raw ArrayList, and its elements are
            // serialized as they are.
            String json = PriceFormatter.toJson(gymList);
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fileName, "fileName");
            OutputStreamWriter outputStreamWriter = null;
            try {
                // Truncates the list file as it opens it, so a write that fails halfway leaves a
                // partial or empty file.
                outputStreamWriter = new OutputStreamWriter(context.openFileOutput(fileName.getValue(), Context.MODE_PRIVATE));
                outputStreamWriter.write(json);
                outputStreamWriter.close();
            } catch (IOException e) {
            } finally {
                closeQuietly(outputStreamWriter);
            }
        }

        /**
         * The null guard is needed because the stream or writer stays null when opening the file
         * threw. Errors on close are dropped because by then the read or write has already
         * finished or already failed.
         */
        private static void closeQuietly(Closeable closeable) {
            if (closeable != null) {
                try {
                    closeable.close();
                } catch (IOException e) {
                }
            }
        }
    }
}
