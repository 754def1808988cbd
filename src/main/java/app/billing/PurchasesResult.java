/*
 * Pairs a billing result with its purchase list as a value type. Equality, hashing and the string
 * form all use both fields.
 */
package app.billing;

import java.util.List;

import runtime.Intrinsics;

public final class PurchasesResult {
    public final BillingResult billingResult;
    public final List purchasesList;

    /**
     * Both arguments go through Intrinsics.i before they are stored. Unlike ProductDetailsResult,
     * hashCode reads the list with no null check.
     */
    public PurchasesResult(BillingResult billingResult, List purchasesList) {
        Intrinsics.i(billingResult, "billingResult");
        Intrinsics.i(purchasesList, "purchasesList");
        this.billingResult = billingResult;
        this.purchasesList = purchasesList;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PurchasesResult)) {
            return false;
        }
        PurchasesResult other = (PurchasesResult)o;
        BillingResult otherBillingResult = other.billingResult;
        if (!Intrinsics.c(this.billingResult, otherBillingResult)) {
            return false;
        }
        if (!Intrinsics.c(this.purchasesList, other.purchasesList)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times the result's hash plus the list's hash. For example, hashes 3 and 4
        // give 97.
        int hash = this.billingResult.hashCode() * 31;
        return this.purchasesList.hashCode() + hash;
    }

    @Override
    public final String toString() {
        return "PurchasesResult(billingResult=" + this.billingResult + ", purchasesList=" + this.purchasesList + ")";
    }
}
