package app.dialog.actions;

/**
 * Receives the answer of the plan list / discount-code request (LicenseChecker): the status
 * ("ok", "nok" or "netghate" when offline), the four plan SKUs and image links, the user id,
 * the RSA key, the discount result type and the sale banner flag and link.
 */
public interface ResultCallback {
    void onResult(String status, String sku1, String sku2, String sku3, String sku4, String link1, String link2,
            String link3, String link4, String userId, String rsa, String type, String imgSaleShow, String linkSale);
}
