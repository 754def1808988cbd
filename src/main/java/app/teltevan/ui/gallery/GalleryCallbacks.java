/*
 * Declares an empty callback interface with no members.
 */
package app.teltevan.ui.gallery;

public interface GalleryCallbacks {
}
