// Stands in for com.google.android.material.snackbar.Snackbar under the name the recovery tool gave
// it (snackbar.Snackbar).
package snackbar

typealias Snackbar = com.google.android.material.snackbar.Snackbar
