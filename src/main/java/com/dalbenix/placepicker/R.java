package com.dalbenix.placepicker;

/**
 * The place-picker library's R class. Its resources are built into the app's resource table
 * (one aapt call, package app.nedze), so each field takes the app's id of the same name.
 */
@SuppressWarnings("all")
public final class R {
    private R() {
    }

    public static final class string {
        public static int no_address = app.nedze.R.string.no_address;

        private string() {
        }
    }
}
