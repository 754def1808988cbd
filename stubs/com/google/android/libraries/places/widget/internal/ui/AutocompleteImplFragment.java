package com.google.android.libraries.places.widget.internal.ui;

import androidx.fragment.app.Fragment;

/**
 * Stands in for the Places SDK's inner autocomplete fragment, which the served Places 6.0.2 no
 * longer holds. MainActivity only names the class, to let it use fragment tags under strict mode.
 */
public class AutocompleteImplFragment extends Fragment {
}
