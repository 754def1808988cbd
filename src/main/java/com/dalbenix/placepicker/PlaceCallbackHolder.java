package com.dalbenix.placepicker;

/**
 * Carries the selection handler into the callback binder registered in onPlaceSelected.
 */
public final class PlaceCallbackHolder {
    public final PlaceSelectionHandler listener;

    public PlaceCallbackHolder(PlaceSelectionHandler listener) {
        this.listener = listener;
    }
}
