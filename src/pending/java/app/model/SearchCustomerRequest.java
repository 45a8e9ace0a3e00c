package app.model;

/**
 * Wraps the substring for a customer search. Equality and hash depend on subStr alone.
 */
public final class SearchCustomerRequest {

    @b9.b_2("subStr")
    private final String subStr;

    public SearchCustomerRequest(String subStr) {
        this.subStr = subStr;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof SearchCustomerRequest)) {
            return false;
        }
        return mf.i_2.b(this.subStr, ((SearchCustomerRequest) object).subStr);
    }

    @Override
    public final int hashCode() {
        return this.subStr.hashCode();
    }

    /**
     * Printed as SearchCustomerRequestBody.
     */
    @Override
    public final String toString() {
        return androidx.fragment.app.n.h(new StringBuilder("SearchCustomerRequestBody(subStr="), this.subStr, ')');
    }
}
