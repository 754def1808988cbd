/*
 * Pairs a billing result with the product details list that came with it. Equality, hashing and
 * the string form use both fields, so instances with equal parts compare equal.
 */
package app.billing;

import java.util.ArrayList;
import java.util.List;

import runtime.Intrinsics;

public final class ProductDetailsResult {
    public final BillingResult billingResult;
    public final List productDetailsList;

    /**
     * Only the billing result is passed to Intrinsics.i. The list reference is stored as given and
     * may be null.
     */
    public ProductDetailsResult(BillingResult billingResult, ArrayList productDetailsList) {
        Intrinsics.i(billingResult, "billingResult");
        this.billingResult = billingResult;
        this.productDetailsList = productDetailsList;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ProductDetailsResult)) {
            return false;
        }
        ProductDetailsResult other = (ProductDetailsResult)o;
        BillingResult otherBillingResult = other.billingResult;
        if (!Intrinsics.c(this.billingResult, otherBillingResult)) {
            return false;
        }
        // The lists are compared with Intrinsics.c, the same call used for the billing results.
        if (!Intrinsics.c(this.productDetailsList, other.productDetailsList)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times the result's hash plus the list's hash, with 0 for a null list. For
        // example, hashes 2 and 5 give 67.
        int hash = this.billingResult.hashCode() * 31;
        List productDetailsList = this.productDetailsList;
        return hash + (productDetailsList == null ? 0 : productDetailsList.hashCode());
    }

    @Override
    public final String toString() {
        return "ProductDetailsResult(billingResult=" + this.billingResult + ", productDetailsList=" + this.productDetailsList + ")";
    }
}
