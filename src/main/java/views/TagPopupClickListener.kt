/*
 * Shows a focusable popup holding the given text when a tag view is clicked, and marks that tag
 * view as selected. Dismissal is handed to TagDismissListener with the tag view. When an outer
 * listener is given, popup clicks go through a DialogClickListener that also holds the popup. The
 * clicked view's screen position is passed, with the popup, to PopupPositionListener, which is
 * attached as the popup content's layout-change listener.
 */
package views

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.View.OnClickListener
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.appcompat.widget.AppCompatTextView
import app.nedze.R
import app.teltevan.ui.dialog.DialogClickListener
import app.teltevan.ui.view.TagView

class TagPopupClickListener constructor(
    private val tagView: TagView,
    private val text: String,
    private val clickListener: OnClickListener?
) : OnClickListener {

    override fun onClick(view: View) {
        with(tagView) {
            isSelected = true
            val inflater = LayoutInflater.from(context)
            // The parent is only used to inflate with matching layout params and is not attached.
            // A parent that is not a ViewGroup makes the cast throw.
            val parent = parent as ViewGroup
            val popupView =
                inflater.inflate(R.layout.popup_tagview, parent, /* attachToRoot= */ false)
            // The layout must contain pp_ta_tv_title, or the non-null assertion throws.
            popupView.findViewById<AppCompatTextView>(R.id.pp_ta_tv_title)!!.apply { this.text = this@TagPopupClickListener.text }
            val textPopup = PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, /* focusable= */ true)
            textPopup.setOnDismissListener(TagDismissListener(tagView))
            if (clickListener != null) {
                val popupClickListener = DialogClickListener(
                    8,
                    clickListener,
                    textPopup
                )
                popupView.setOnClickListener(popupClickListener)
            }
            val location = IntArray(2)
            view.getLocationOnScreen(location)
            val popupPositionListener = PopupPositionListener(location, view, tagView, textPopup)
            popupView.addOnLayoutChangeListener(popupPositionListener)
            // The popup content starts INVISIBLE, and nothing in this method makes it visible
            // again.
            popupView.visibility = View.INVISIBLE
            // The popup is placed at the clicked view's top-left screen corner with no gravity
            // offset.
            textPopup.showAtLocation(view, Gravity.NO_GRAVITY, location[0], location[1])
        }
    }
}
