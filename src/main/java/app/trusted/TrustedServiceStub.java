package app.trusted;

import android.os.Binder;

import androidx.browser.trusted.TrustedWebActivityService;

import c.b_2;

// Binder stub that accepts calls only from the verified Trusted Web Activity provider.
public final class TrustedServiceStub extends b_2 {
    public final TrustedWebActivityService service;

    public TrustedServiceStub(TrustedWebActivityService trustedWebActivityService) {
        this.service = trustedWebActivityService;
    }

    /**
     * When service.b is not -1, only a binder caller whose uid equals it gets through; any other
     * caller gets a SecurityException.
     */
    public final void checkCallerUid() {
        if (this.service.b != -1) {
            if (Binder.getCallingUid()!=this.service.b) {
                throw new SecurityException("Caller is not verified as Trusted Web Activity provider.");
            }
            return;
        }
        this.service.getPackageManager().getPackagesForUid(Binder.getCallingUid());
        this.service.c();
        // Without a verified uid this path always fails.
        throw null;
    }
}
