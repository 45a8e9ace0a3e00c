/*
 * Three constants that Gson matches by their exact names in JSON.
 */
package app.model;

public enum CertificateType {
    withoutDiscount,
    withDiscount,
    onlyDiscount
}
