package app.teltevan.core.billing;

/**
 * The products sold in Play: the two subscription plans and the SMS pack (SMS_2, two dollars of
 * SMS credit). The dollar amounts are the list prices the analytics events report.
 */
public enum Sku {
    SUBSCRIBE_MONTHLY("subscribe_monthly", "subs", 4.99),
    SUBSCRIBE_YEARLY("subscribe_yearly", "subs", 39.99),
    SMS_2("sms_2", "inapp", 2.0);

    private final String productId;
    private final String productType;
    private final double dollars;

    Sku(String productId, String productType, double dollars) {
        this.productId = productId;
        this.productType = productType;
        this.dollars = dollars;
    }

    public String getProductId() {
        return productId;
    }

    /** "subs" or "inapp", as Play's product details query takes it. */
    public String getProductType() {
        return productType;
    }

    public double getDollars() {
        return dollars;
    }
}
