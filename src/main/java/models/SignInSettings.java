package models;

/**
 * The links shown under the sign-in button (terms, privacy policy, offer agreement) and the
 * company that runs the chain.
 */
public final class SignInSettings {
    private final String termsUrl;
    private final String privacyUrl;
    private final String agreementUrl;
    private final CompanyInfo companyInfo;

    public SignInSettings(String termsUrl, String privacyUrl, String agreementUrl, CompanyInfo companyInfo) {
        this.termsUrl = termsUrl;
        this.privacyUrl = privacyUrl;
        this.agreementUrl = agreementUrl;
        this.companyInfo = companyInfo;
    }

    public String getTermsUrl() { return termsUrl; }
    public String getPrivacyUrl() { return privacyUrl; }
    public String getAgreementUrl() { return agreementUrl; }
    public CompanyInfo getCompanyInfo() { return companyInfo; }
}
