package app.teltevan.ui.gallery;

/**
 * Injector type of GalleryActivity: the component that injects it implements this, and the generated Hilt
 * base casts its component to it.
 */
public interface GalleryListener {
}
