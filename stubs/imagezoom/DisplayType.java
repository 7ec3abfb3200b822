// Stand-in for the image-editing library's zoom display type (package `imagezoom`), the argument of
// ImageViewTouch.setDisplayType. The callers only ever ask for FIT_TO_SCREEN.
package imagezoom;

public enum DisplayType {
    /** Scale the bitmap uniformly to fit the view and centre it. */
    FIT_TO_SCREEN
}
