/*
 * Checks, under Robolectric, parts that appear inside other screens: the ad controller and its
 * listener, the data-binding layout table, the clear popup and the picture-record adapter. The ad
 * tests collect the SparseArray events that an AdController's callback receives and read them by
 * fixed integer keys. An event reaches only the callback set when it fires, so the order of
 * setting callbacks and firing reports matters. The other tests build each part inside a
 * HomeActivity and use idle or waitFor to let work posted to the main loop finish.
 */
package flc.ast.parts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.util.SparseArray;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBinderMapperImpl;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ImageUtils;
import com.lxj.xpopup.XPopup;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import ads.AdController;
import ads.AdListener;
import ads.BannerAd;
import ads.NativeAd;
import flc.ast.R;
import flc.ast.TestSupport;
import flc.ast.activity.HomeActivity;
import flc.ast.adapter.PicRecordAdapter;
import flc.ast.fragment.IdFragment;
import flc.ast.popup.ClearPopup;

/** The parts no screen of their own shows: ads, the layout-id table, the clear popup, the picture list. */
public class PartsTest extends TestSupport {

    @Test
    public void theHomePagesBannerIsAskedForAndTheNoAdAnswerReachesTheOwner() throws Exception {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).create().start();
        IdFragment page = page(controller.get());
        ViewGroup banner = page.mDataBinding.event1Container;
        // Creating and starting the activity is already enough to put a banner view in the page's
        // container.
        assertTrue(banner.getChildAt(0) instanceof UnifiedBannerView);
        idle();
        // Once the looper has run, the no-ad answer has arrived and the banner view is gone from
        // the container.
        assertEquals(0, banner.getChildCount());

        List<SparseArray<Object>> events = new ArrayList<>();
        // A separate controller on a bare FrameLayout keeps its events apart from the page's own.
        AdController owner = new AdController(controller.get(), new FrameLayout(controller.get()));
        owner.callback = params -> events.add(params);
        owner.loadBanner();
        owner.loadNative();
        idle();
        // One idle lets both requests answer, one event each, so there are two.
        assertEquals(2, events.size());
        for (SparseArray<Object> error : events) {
            // Both requests fail with the same AdError code under the same key.
            assertEquals(5004, ((AdError) error.get(-99999985)).getErrorCode());
        }
    }

    /** The SDK's other reports, made as the SDK would make them. */
    @Test
    public void adListenerRelaysTheSdksReports() {
        HomeActivity activity = home();
        AdController owner = new AdController(activity, new FrameLayout(activity));
        // A receive report with no bannerView set leaves bannerAd null, and with no callback set
        // nothing is recorded.
        new AdListener(owner, 0).onADReceive();
        assertNull(owner.bannerAd);

        List<SparseArray<Object>> events = new ArrayList<>();
        owner.callback = params -> events.add(params);
        owner.bannerView = new UnifiedBannerView(activity, AdController.POS_ID, new AdListener(owner, 0));
        AdListener banner = new AdListener(owner, 0);
        banner.onADReceive();
        // The BannerAd wraps the controller's own bannerView, as the assertSame below checks.
        BannerAd received = (BannerAd) events.get(0).get(50005);
        assertEquals(60008, events.get(0).get(-99999987));
        assertSame(owner.bannerView, received.bannerView);

        // Banner events go to the received ad's own callback, once someone sets it.
        banner.onADClicked();
        List<SparseArray<Object>> adEvents = new ArrayList<>();
        received.callback = params -> adEvents.add(params);
        banner.onADExposure();
        banner.onADClicked();
        banner.onADClosed();
        banner.onADLeftApplication();
        List<Object> codes = new ArrayList<>();
        for (SparseArray<Object> event : adEvents) {
            codes.add(event.get(-99999987));
            // Every banner event carries an entry under this key as well as its code.
            assertTrue(event.indexOfKey(-99999985) >= 0);
        }
        assertEquals(Arrays.asList(60009, 60004, 60006, 60012), codes);

        // A native load hands on its first ad only; an empty load reports nothing.
        NativeUnifiedADData first = new NativeUnifiedADData() { };
        // The listener built with 1 handles native loads, and of the two ads only the first is
        // passed on.
        new AdListener(owner, 1).onADLoaded(Arrays.asList(first, new NativeUnifiedADData() { }));
        new AdListener(owner, 1).onADLoaded(Collections.emptyList());
        // That is the banner receive plus one native load; the empty load added nothing.
        assertEquals(2, events.size());
        assertEquals(60000, events.get(1).get(-99999987));
        NativeAd ad = (NativeAd) events.get(1).get(50005);
        assertSame(first, ad.nativeData);
        // The ad and its holder point to each other.
        assertSame(ad, ad.holder.ad);
    }

    @Test
    public void layoutIdsForTheirTags() {
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        assertEquals(R.layout.activity_ve_audio_player, mapper.getLayoutId("layout/activity_ve_audio_player_0"));
        assertEquals(R.layout.layout_ve_top_title, mapper.getLayoutId("layout/layout_ve_top_title_0"));
        assertEquals(R.layout.popup_clear_style, mapper.getLayoutId("layout/popup_clear_style_0"));
        // A tag with no layout maps to 0 rather than failing.
        assertEquals(0, mapper.getLayoutId("layout/no_such_layout_0"));
    }

    @Test
    public void clearPopupShowsItsLabelAndRoutesItsButtons() {
        HomeActivity activity = home();
        int[] confirmed = {0};
        ClearPopup popup = new ClearPopup(activity);
        // The label text is set before the popup is shown so that its view displays it.
        popup.text = "Clear these 2 pictures?";
        popup.setListener(() -> confirmed[0]++);
        new XPopup.Builder(activity).asCustom(popup).show();
        assertEquals("Clear these 2 pictures?", ((TextView) popup.findViewById(R.id.tvPopupLabel)).getText().toString());

        popup.findViewById(R.id.tvPopupCancel).performClick();
        // A popup with no parent has been dismissed; cancel closes it without calling the
        // listener.
        assertNull(popup.getParent());
        assertEquals(0, confirmed[0]);
        // The same popup can be shown again after it is dismissed.
        new XPopup.Builder(activity).asCustom(popup).show();
        popup.findViewById(R.id.tvPopupConfirm).performClick();
        assertNull(popup.getParent());
        assertEquals(1, confirmed[0]);
    }

    @Test
    public void picRecordAdapterShowsEachFileAsAPicture() throws Exception {
        HomeActivity activity = home();
        List<File> files = new ArrayList<>();
        for (int color : new int[]{Color.RED, Color.BLUE}) {
            Bitmap picture = Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888);
            picture.eraseColor(color);
            // File names come from the colour int (Color.RED is -65536), so the two files differ.
            File file = new File(activity.getFilesDir(), color + ".png");
            ImageUtils.save(picture, file, Bitmap.CompressFormat.PNG);
            files.add(file);
        }
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        PicRecordAdapter adapter = new PicRecordAdapter();
        list.setAdapter(adapter);
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(list);
        adapter.setList(files);
        idle();

        ImageView[] images = new ImageView[2];
        for (int i = 0; i < 2; i++) {
            images[i] = list.getChildAt(i).findViewById(R.id.ivImage);
        }
        // Images load after binding, so the test waits until both rows show a bitmap.
        waitFor(() -> images[0].getDrawable() instanceof BitmapDrawable && images[1].getDrawable() instanceof BitmapDrawable);
        // Pixel (5, 5) lies inside the solid 60 by 60 picture, so any scaling still gives its
        // colour.
        assertEquals(Color.RED, shown(images[0]).getPixel(5, 5));
        assertEquals(Color.BLUE, shown(images[1]).getPixel(5, 5));
    }
}
