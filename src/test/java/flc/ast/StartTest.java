package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;


import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import flc.ast.activity.HomeActivity;
import flc.ast.activity.SelectAlbumActivity;
import flc.ast.fragment.IdFragment;
import stark.common.basic.utils.FastClickUtil;

/** The README's start: the launcher comes up with the ID tab and its entries, and its screen is written as a PNG. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherShowsIdTabAndOpensTheAlbum() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();

        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.flContainer) instanceof IdFragment);
        ViewGroup entries = home.findViewById(R.id.llEntries);
        assertEquals(18, entries.getChildCount());

        View root = home.getWindow().getDecorView();
        Bitmap screen = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(screen));
        try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        // The app drops a tap within half a second of the last one, which an earlier test may have made.
        FastClickUtil.isFastClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        entries.getChildAt(7).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(SelectAlbumActivity.class.getName(), next.getComponent().getClassName());
    }
}
