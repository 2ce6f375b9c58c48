/*
 * Checks that WebViewActivity, once started through its static start helper, loads the given URL
 * with mixed content never allowed, shows the given title in its header and finishes when the
 * header's left icon is clicked. The activity is built from the exact intent that start sent, so
 * it receives the same extras a real caller would pass.
 */
package com.lanlevio.camera.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebSettings;
import android.webkit.WebView;


import com.lanlevio.camera.view.widget.CommonHeaderView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    @Test
    public void loadsThePageUnderItsTitleAndBackClosesIt() {
        WebViewActivity.start(RuntimeEnvironment.getApplication(), "http://127.0.0.1/page", "Privacy");
        // getNextStartedActivity pops the intent that start queued on the application's shadow, so
        // the assertions below hold only if that intent carries both the URL and the title.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication())
                .getNextStartedActivity();
        ActivityController<WebViewActivity> controller =
                Robolectric.buildActivity(WebViewActivity.class, intent).setup();
        WebViewActivity activity = controller.get();

        // The shadow WebView records the last URL given to loadUrl, so this confirms that the page
        // load happened during setup.
        assertEquals("http://127.0.0.1/page", shadowOf(activity.mWebView).getLastLoadedUrl());
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, activity.mWebView.getSettings().getMixedContentMode());
        assertEquals("Privacy", activity.mHeaderView.getTitle().toString());
        // The lookup is made inside the header view, so the click reaches the header's own left
        // icon rather than another view with the same id.
        activity.mHeaderView.findViewById(com.lanlevio.camera.R.id.iv_left).performClick();
        assertTrue(activity.isFinishing());
    }
}
