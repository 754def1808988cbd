package app.teltevan.ui.anti_theft

import android.view.View
import app.teltevan.ui.base.BaseBottomSheetDialogFragment

/** A bottom sheet whose content is a compose view: createContentView makes the sheet's view. */
abstract class BaseComposeFragment : BaseBottomSheetDialogFragment() {

    abstract fun createContentView(): View

    override fun createDialogView(): View = createContentView()
}
