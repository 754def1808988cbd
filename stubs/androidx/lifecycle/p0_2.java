package androidx.lifecycle;

/**
 * Stands in for InfoDialogFragment's companion object, which R8 merged into a shared class under
 * this name (InfoDialogFragment holds it as kind 25); nothing calls a member of it.
 */
public final class p0_2 {
    public final int kind;

    public p0_2(int kind, int unused) {
        this.kind = kind;
    }
}
