/*
 * Describes one bank loan offer parsed by Gson: uid and name, three levels of description text, a
 * photo link, a list of loan details and a list of input fields. The getters hand out the stored
 * lists themselves, so a caller that changes a returned ArrayList changes this object. equals and
 * hashCode cover all eight fields, so two loans are equal only when every field matches.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

// ДТО кредита из банка
public final class BankLoan {

    // Поля ввода
    @SerializedName("inputFields")
    private ArrayList<InputField> inputFields;

    // Детали кредита
    @SerializedName("details")
    private ArrayList<BankLoanDetails> details;
    // Ссылка на фото
    @SerializedName("photo")
    private String photo;
    // Дополнительное описание
    @SerializedName("addDescription")
    private String addDescription;
    // Описание
    @SerializedName("description")
    private String description;
    // Краткое описание
    @SerializedName("shortDescription")
    private String shortDescription;
    // Имя
    @SerializedName("name")
    private String name;
    // Идентификатор
    @SerializedName("uid")
    private String uid;

    public final String getDescription() {
        return description;
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    public final ArrayList<BankLoanDetails> getDetails() {
        return details;
    }

    public final ArrayList<InputField> getInputFields() {
        return inputFields;
    }

    public final String getName() {
        return name;
    }

    public final String getPhoto() {
        return photo;
    }

    @Override
    public final boolean equals(Object that) {
        if (this == that) {
            return true;
        }
        if (!(that instanceof BankLoan)) {
            return false;
        } else {
            BankLoan thatBankLoan = (BankLoan) that;
            // Fields are checked in reverse declaration order, uid first; Intrinsics.areEqual
            // counts null as equal only to null, and both lists compare element by element in
            // order through ArrayList.equals.
            if (!Intrinsics.areEqual(this.uid, thatBankLoan.uid)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.name, thatBankLoan.name)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.shortDescription, thatBankLoan.shortDescription)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.description, thatBankLoan.description)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.addDescription, thatBankLoan.addDescription)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.photo, thatBankLoan.photo)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.details, thatBankLoan.details)) {
                return false;
            }
            return Intrinsics.areEqual(this.inputFields, thatBankLoan.inputFields);
        }
    }

    public final String getShortDescription() {
        return shortDescription;
    }

    public final String getUid() {
        return uid;
    }

    @Override
    public final int hashCode() {
        // The first seven fields are read without a null check, so uid, name, all three
        // descriptions, photo and details must be set before hashing; only inputFields may be
        // null, and then it adds 0. Each step multiplies the running value by 31 before adding the
        // next field's hash.
        int result = this.uid.hashCode();
        result = 31 * result + this.name.hashCode();
        result = 31 * result + this.shortDescription.hashCode();
        result = 31 * result + this.description.hashCode();
        result = 31 * result + this.addDescription.hashCode();
        result = 31 * result + this.photo.hashCode();
        result = 31 * result + this.details.hashCode();
        result *= 31;
        ArrayList<InputField> inputFields = this.inputFields;
        return result + (inputFields == null ? 0 : inputFields.hashCode());
    }

    @Override
    public final String toString() {
        // Prints every field, including both full lists, in the same order equals checks them.
        return "BankLoan(uid=" + this.uid + ", name=" + this.name + ", shortDescription=" + this.shortDescription + ", description=" + this.description + ", addDescription=" + this.addDescription + ", photo=" + this.photo + ", details=" + this.details + ", inputFields=" + this.inputFields + ')';
    }
}
