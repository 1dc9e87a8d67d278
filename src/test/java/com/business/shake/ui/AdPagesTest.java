/*
 * Clicks every page of the home screen's ad pager and sorts the started intents into a picture
 * page and a web page. Each is then opened to check its title, and that the picture page got the
 * ad image's URL on AppServer and the web page loaded the URL it was given.
 */
package com.business.shake.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.business.shake.AppTestBase;
import com.business.shake.MainActivity;
import com.leqtech.musicCustomer.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import stub.server.AppServer;

public class AdPagesTest extends AppTestBase {

    @Test
    public void adPagerOpensPictureAndWebPages() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The ad view is looked up each time because it is not there until the ads load.
        waitUntil(() -> main.findViewById(R.id.ad_content) != null && main.findViewById(R.id.ad_content).isShown());
        ViewGroup pager = (ViewGroup) main.findViewById(R.id.view_pager);
        // Earlier start requests are cleared so each getNextStartedActivity below belongs to one
        // ad click.
        shadowOf(main).clearNextStartedActivities();
        Intent pic = null, web = null;
        for (int i = 0; i < pager.getChildCount(); i++) {
            pager.getChildAt(i).findViewById(R.id.image).performClick();
            waitUntil(() -> true);
            Intent next = shadowOf(main).getNextStartedActivity();
            // Any ad that does not open PicActivity counts as the web one, so with more pages a
            // later one overwrites web or pic.
            if (next.getComponent().getClassName().equals(PicActivity.class.getName())) pic = next;
            else web = next;
        }

        PicActivity picPage = Robolectric.buildActivity(PicActivity.class, pic).setup().get();
        assertEquals("Welcome", ((TextView) picPage.findViewById(R.id.nav_title)).getText().toString());
        // The picture page gets the full image URL, AppServer's media base plus the seeded path.
        assertEquals(AppServer.mediaUrl() + "seed/ad1.png", pic.getStringExtra("path"));

        WebActivity webPage = Robolectric.buildActivity(WebActivity.class, web).setup().get();
        assertEquals("快视频", ((TextView) webPage.findViewById(R.id.nav_title)).getText().toString());
        // The web page loads exactly the "url" extra the ad click passed.
        assertEquals(web.getStringExtra("url"), shadowOf((WebView) webPage.findViewById(R.id.web_view)).getLastLoadedUrl());
    }
}
