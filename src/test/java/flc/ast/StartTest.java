/*
 * Starts the launcher through TestSupport and checks its first page and its number of entries. It
 * then draws the window's decor view into a bitmap and writes it to a PNG file. Last, it taps one
 * entry and checks which activity that tap asked for.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import java.io.FileOutputStream;

import org.junit.Test;

import flc.ast.activity.HomeActivity;
import flc.ast.activity.SelectAlbumActivity;
import flc.ast.fragment.IdFragment;

/** The README's start: the launcher comes up with the ID tab and its entries, and its screen is written as a PNG. */
public class StartTest extends TestSupport {

    @Test
    public void launcherShowsIdTabAndOpensTheAlbum() throws Exception {
        HomeActivity home = home();
        assertTrue(page(home) instanceof IdFragment);
        // Eighteen entries, indexes 0 to 17; BeautyCameraTest opens the last, 17, as the beauty
        // camera.
        assertEquals(18, ((ViewGroup) home.findViewById(R.id.llEntries)).getChildCount());

        View root = home.getWindow().getDecorView();
        Bitmap screen = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(screen));
        // The path is relative to the test's working directory; FileOutputStream throws if the
        // target folder does not exist.
        try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        // started() only reads the queued Intent, so the album screen itself is never built here.
        click(entry(home, 7));
        assertEquals(SelectAlbumActivity.class.getName(), started().getComponent().getClassName());
    }
}
