// R8's names of AppCompat's dialogs in the package g, for the Kotlin files that type a dialog with
// them: j_2 = androidx.appcompat.app.AlertDialog, j0_2 = its base AppCompatDialog (the real
// classes; Java files name them directly).
@file:Suppress("ClassName")

package g

typealias j_2 = androidx.appcompat.app.AlertDialog

typealias j0_2 = androidx.appcompat.app.AppCompatDialog
