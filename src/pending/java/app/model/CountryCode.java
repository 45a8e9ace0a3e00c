package app.model;

import mf.i_2;

public final class CountryCode {

    @b9.b_2("code")
    private final String code;

    @b9.b_2("mask")
    private final String mask;

    /**
     * The only constructor fixes code to "+7" and a mask with ten '#' positions; both fields are
     * final and have no setters.
     */
    public CountryCode() {
        this.code = "+7";
        this.mask = "(###)###-##-##";
    }

    public final String getCode() {
        return this.code;
    }

    public final String getMask() {
        return this.mask;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CountryCode)) {
            return false;
        }
        CountryCode obj2 = (CountryCode) obj;
        return i_2.b(this.code, obj2.code) && i_2.b(this.mask, obj2.mask);
    }

    public int hashCode() {
        return this.mask.hashCode() + (this.code.hashCode() * 31);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("CountryCode(code=");
        sb.append(this.code);
        sb.append(", mask=");
        return androidx.fragment.app.n.h(sb, this.mask, ')');
    }
}
