/*
 * Plain stand-in for the EpMedia video editor's EpDraw: an image laid over the video at x, y in
 * video pixels, scaled to width x height and turned by rotate degrees about its centre.
 */
package VideoHandle;

public class EpDraw {
    public final String picPath;
    public final int x;
    public final int y;
    public final float width;
    public final float height;
    public double rotate;

    // isAnimation would loop an animated image; the callers only draw still PNGs.
    public EpDraw(String picPath, int x, int y, float width, float height, boolean isAnimation) {
        this.picPath = picPath;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public void setRotate(double rotate) {
        this.rotate = rotate;
    }
}
