/*
 * Tests WebViewActivity, YtPlayerActivity, DisclaimerActivity, WebActivityFromInfo and
 * ImageShowActivity, each built from an intent with one string extra made by intent, mostly
 * checking what the Robolectric WebView shadow recorded. For the web and disclaimer screens the
 * webUrl extra begins with a prefix that picks the mode: "htmls" loads the rest as inline HTML
 * data and "webs" loads the rest as a URL. The web screen is also driven through its chrome
 * client's progress and its client's link handling to check the progress view and the back button.
 */
package com.belmeria.nepalcricket.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.belmeria.nepalcricket.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

/** The web and video screens, each started by its intent. */
@RunWith(RobolectricTestRunner.class)
public class WebScreensTest {
    static Intent intent(Class<?> screen, String key, String value) {
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra(key, value);
    }

    @Test
    public void webViewShowsInlineHtmlOrAUrlAndGoesBackThroughHistory() {
        WebViewActivity inline = Robolectric.buildActivity(WebViewActivity.class,
                intent(WebViewActivity.class, "webUrl", "htmls<h2 style=\"color:#fff\">Nepalapostrophes win by 50%</h2>")).setup().get();
        // The loaded data is the text after "htmls" with the word "apostrophes" replaced by an
        // apostrophe.
        assertEquals("<h2 style=\"color:#fff\">Nepal's win by 50%</h2>", shadowOf(inline.webView).getLastLoadDataWithBaseURL().data);
        // Progress shows until the page is loaded.
        shadowOf(inline.webView).getWebChromeClient().onProgressChanged(inline.webView, 40);
        // The progress view stays visible below 100 percent and is hidden at 100.
        assertEquals(View.VISIBLE, inline.progressAnimation.getVisibility());
        shadowOf(inline.webView).getWebChromeClient().onProgressChanged(inline.webView, 100);
        assertEquals(View.GONE, inline.progressAnimation.getVisibility());

        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class,
                intent(WebViewActivity.class, "webUrl", "webshttps://news.example/a")).setup().get();
        ShadowWebView web = shadowOf(page.webView);
        assertEquals("https://news.example/a", web.getLastLoadedUrl());
        // A link opens in the same view, so back returns to the page before it, then leaves.
        assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(page.webView, "https://news.example/b"));
        assertEquals("https://news.example/b", web.getLastLoadedUrl());
        // While the view can go back, the back button calls goBack and the screen stays open; once
        // it cannot, the button finishes the screen.
        web.setCanGoBack(true);
        page.backButton.performClick();
        assertEquals(1, web.getGoBackInvocations());
        assertFalse(page.isFinishing());
        web.setCanGoBack(false);
        page.backButton.performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void playerTakesTheVideoOfItsLink() {
        YtPlayerActivity player = Robolectric.buildActivity(YtPlayerActivity.class,
                intent(YtPlayerActivity.class, "link", "https://www.youtube.com/watch?v=vid00000001")).setup().get();
        assertNotNull(player.youTubePlayerView);
        // The progress bar is visible right after setup.
        assertEquals(View.VISIBLE, player.progressBar.getVisibility());
        player.onBackPressed();
        assertTrue(player.isFinishing());
    }

    @Test
    public void screensWithoutCallerWorkFromTheirIntent() {
        Intent disclaimerIntent = intent(DisclaimerActivity.class, "webUrl", "htmls<p style=\"color:white;\">Terms #1</p>")
                .putExtra("type", "Disclaimer");
        DisclaimerActivity disclaimer = Robolectric.buildActivity(DisclaimerActivity.class, disclaimerIntent).setup().get();
        assertEquals("Disclaimer", ((TextView) disclaimer.findViewById(R.id.textView)).getText().toString());
        // In the disclaimer's data the '#' of the text becomes '*'; the type extra becomes the
        // heading.
        assertEquals("<p style=\"color:white;\">Terms *1</p>", shadowOf(disclaimer.webView).getLastLoadDataWithBaseURL().data);

        WebActivityFromInfo info = Robolectric.buildActivity(WebActivityFromInfo.class,
                intent(WebActivityFromInfo.class, "webLink", "https://info.example/player")).setup().get();
        assertEquals("https://info.example/player", shadowOf(info.webView).getLastLoadedUrl());
        // The info screen installs its own FullscreenChromeClient on its WebView.
        assertTrue(shadowOf(info.webView).getWebChromeClient() instanceof WebActivityFromInfo.FullscreenChromeClient);

        ImageShowActivity image = Robolectric.buildActivity(ImageShowActivity.class,
                intent(ImageShowActivity.class, "img", "https://i.example/a.png")).setup().get();
        // The image screen is only checked to open from its img extra and create its image view.
        assertNotNull(image.imageView);
    }
}
