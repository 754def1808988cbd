package app.teltevan.ui.dialog;

/**
 * Type the generated component is cast to when injecting LegalAdviceDialogFragment.
 */
public interface LegalAdviceDialogComponent {
}
