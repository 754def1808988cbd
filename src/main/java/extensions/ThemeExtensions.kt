package extensions

import android.content.Context
import android.util.TypedValue
import androidx.annotation.AttrRes

/** The colour the context's theme gives the attribute, or 0 when the theme does not set it. */
fun Context.getThemeColor(@AttrRes attr: Int): Int {
	val value = TypedValue()
	return if (theme.resolveAttribute(attr, value, true)) value.data else 0
}
