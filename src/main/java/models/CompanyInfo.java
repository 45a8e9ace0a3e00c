package models;

/** The company shown on the sign-in screen. */
public final class CompanyInfo {
    private final String name;

    public CompanyInfo(String name) {
        this.name = name;
    }

    public String getName() { return name; }
}
