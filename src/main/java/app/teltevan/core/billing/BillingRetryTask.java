package app.teltevan.core.billing;

import rg.d_2;

// kind 0 clears the pending launch flag; any other kind retries the connection with a doubled delay
public final class BillingRetryTask implements Runnable {
    /**
     * Picks the action run performs; see the class comment.
     */
    public final int kind;
    public final BillingRepository repository;

    public BillingRetryTask(BillingRepository billingRepository, int kind) {
        this.kind = kind;
        this.repository = billingRepository;
    }

    @Override
    public final void run() {
        int i = this.kind;
        BillingRepository billingRepository = this.repository;
        switch (i) {
            case 0:
                d_2.i(billingRepository, "this$0");
                billingRepository.billingFlowLaunched = false;
                return;
            default:
                d_2.i(billingRepository, "this$0");
                // Stops retrying once setup has finished; otherwise each retry doubles the delay,
                // so 1s gives 2s, then 4s.
                if (!billingRepository.billingSetupFinished) {
                    billingRepository.reconnectDelay *= 2;
                    billingRepository.startConnection();
                    return;
                }
                return;
        }
    }
}
