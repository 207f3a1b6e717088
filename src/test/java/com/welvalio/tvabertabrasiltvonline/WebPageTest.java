/*
 * Checks the web pages that show channels in R.id.webView: the address each loads at start and on
 * back, the spinner, arrow and VIP hint, and full-screen video through the page's WebChromeClient.
 * Pages are built with open, and lastUrl reads what the web view last loaded.
 */
package com.welvalio.tvabertabrasiltvonline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import activity.Activity_tv02;

@RunWith(RobolectricTestRunner.class)
public class WebPageTest {

    /**
     * Prefix of the channel addresses; the channel name follows it.
     */
    private static final String MT = "https://stream-signal.example/player3/ch.php?canal=";

    private static <T extends Activity> T open(Class<T> page) {
        return Robolectric.buildActivity(page).setup().get();
    }

    private static String lastUrl(Activity page) {
        return shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl();
    }

    @Test
    public void eachPageLoadsItsOwnChannelAtStartAndOnBack() throws Exception {
        // Activity45 to 47 start on a video-portal address, and neighbouring pages differ.
        String[] given = {lastUrl(open(Activity45.class)), lastUrl(open(Activity46.class)), lastUrl(open(Activity47.class))};
        for (String url : given) {
            assertTrue(url, url.startsWith("https://video-portal.example/v.php?video="));
        }
        assertNotEquals(given[0], given[1]);
        assertNotEquals(given[1], given[2]);
        String[] backs = {"bobosp", "cinemax", "hbo"};
        Class<?>[] pages = {Activity45.class, Activity46.class, Activity47.class};
        for (int i = 0; i < pages.length; i++) {
            Activity page = open(pages[i].asSubclass(Activity.class));
            page.onBackPressed();
            assertEquals(MT + backs[i], lastUrl(page));
        }
        // The step jumps from 40 straight to 50, so pages 28 to 40 and 50 are visited, and the
        // loop ends at 51.
        for (int n = 28; n <= 50; n = n == 40 ? 50 : n + 1) {
            Activity page = open(Class.forName("com.welvalio.tvabertabrasiltvonline.Activity" + n).asSubclass(Activity.class));
            // Loads canal plus its own number at start, and that is still the last address after
            // back.
            assertEquals(MT + "canal" + n, lastUrl(page));
            page.onBackPressed();
            assertEquals(MT + "canal" + n, lastUrl(page));
        }
    }

    @Test
    public void spinnerHidesOnLoadAndBackShowsTheArrowThenTheVipHintThatOpensTheVipArea() {
        Activity30 page = open(Activity30.class);
        // A dialog with this hint is shown as soon as the page opens.
        assertTrue(Screens.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains("Clique em tela cheia, antes de iniciar..."));
        View aviso = page.findViewById(R.id.aviso);
        View seta = page.findViewById(R.id.seta);
        assertEquals(View.GONE, seta.getVisibility());
        WebView web = page.findViewById(R.id.webView);
        View spinner = page.findViewById(R.id.progressbar);
        assertEquals(View.VISIBLE, spinner.getVisibility());
        shadowOf(web).getWebViewClient().onPageFinished(web, lastUrl(page));
        assertEquals(View.GONE, spinner.getVisibility());

        // When the web view can't go back, back shows the arrow and keeps the VIP hint hidden.
        shadowOf(web).setCanGoBack(false);
        page.onBackPressed();
        assertEquals(View.VISIBLE, seta.getVisibility());
        assertEquals(View.GONE, aviso.getVisibility());

        // When it can go back, back shows the hint and a dialog. Tapping VIP yields an intent for
        // Activity_tv02.
        shadowOf(web).setCanGoBack(true);
        page.onBackPressed();
        assertEquals(View.VISIBLE, aviso.getVisibility());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(Activity_tv02.class.getName(), Screens.tap(page, "VIP").getComponent().getClassName());
    }

    @Test
    public void fullScreenVideoCoversTheWindowAndItsEndRestoresTheFlags() {
        Activity45 page = open(Activity45.class);
        FrameLayout decor = (FrameLayout) page.getWindow().getDecorView();
        // Sets a known flag first, so that its return can be checked after the video ends.
        decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);
        WebChromeClient chrome = shadowOf((WebView) page.findViewById(R.id.webView)).getWebChromeClient();
        // No poster until a custom view is shown.
        assertNull(chrome.getDefaultVideoPoster());
        View video = new View(page);
        final boolean[] hidden = {false};
        // The array lets the lambda record that the callback ran.
        chrome.onShowCustomView(video, () -> hidden[0] = true);
        assertSame(decor, video.getParent());
        assertEquals(3846, decor.getSystemUiVisibility());
        Bitmap poster = chrome.getDefaultVideoPoster();
        assertNotNull(poster);
        assertEquals(64, poster.getWidth());

        // Ending removes the view, puts back the earlier flags and calls the callback.
        chrome.onHideCustomView();
        assertNull(video.getParent());
        assertEquals(View.SYSTEM_UI_FLAG_LOW_PROFILE, decor.getSystemUiVisibility());
        assertTrue(hidden[0]);
    }
}
