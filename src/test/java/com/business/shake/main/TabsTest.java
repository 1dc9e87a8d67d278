/*
 * Exercises the six tabs of the main screen. Each tab must load rows from the stub server, and a
 * tap on a view inside a row must start the right screen. openRow switches tab through the tab
 * group's generated id and waits for the tab fragment to show a matching view. It then clears
 * earlier intents and returns the one the click starts; opens reduces that intent to a class name.
 * rows counts list items without headers or footers, which is what the paging assertions compare.
 * The first test also seeds what the tabs need and checks paging and pull-to-refresh on 最新; the
 * second checks paging on the follows tab.
 */
package com.business.shake.main;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.business.shake.AppTestBase;
import com.business.shake.MainActivity;
import com.business.shake.base.MainBaseFragment;
import com.business.shake.detail.VoiceDetailActivity;
import com.business.shake.mine.MineActivity;
import com.business.shake.network.model.Voices;
import com.business.shake.network.respone.LoginResponse;
import com.business.shake.ui.PicActivity;
import com.business.shake.user.UserManager;
import com.leqtech.musicCustomer.R;
import com.melvonex.tab.TabViewGroup;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import stub.server.AppServer;

/** The six tabs through FragmentTabManager: each loads from the server, rows open their screens; paging and pull-down. */
public class TabsTest extends AppTestBase {
    /**
     * Local media file uploaded as every voice, review and answer these tests create.
     */
    static final String VOICE = "stubs/media/seed/voice1.wav";

    static MainBaseFragment tab(MainActivity main, int index) {
        // Tab fragments are tagged with their tab index appended; the lookup is null until the tab
        // has been shown.
        return (MainBaseFragment) main.getSupportFragmentManager().findFragmentByTag("fragment_tag_" + index);
    }

    /** Opens the tab, waits for its rows, clicks the first view with the id in them and returns what it started. */
    static Intent openRow(MainActivity main, int index, int id) {
        // Tab buttons get ids TAB_ID_BASE + index, so index 0 is the first tab.
        assertTrue(main.findViewById(TabViewGroup.TAB_ID_BASE + index).performClick());
        // The fragment may not exist yet and its rows arrive from the server, so both are awaited
        // before the click.
        waitUntil(() -> tab(main, index) != null && tab(main, index).listView.findViewById(id) != null);
        shadowOf(main).clearNextStartedActivities();
        assertTrue(tab(main, index).listView.findViewById(id).performClick());
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(main).getNextStartedActivity();
    }

    static String opens(MainActivity main, int index, int id) {
        return openRow(main, index, id).getComponent().getClassName();
    }

    static int rows(ListView list) {
        // getCount includes header and footer views: 10 items with one header and one footer count
        // 12, and this returns 10.
        return list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    static void pullDown(View view) {
        long t = SystemClock.uptimeMillis();
        // One downward drag at x 100: down at y 100, moves to 200 and 700, up at 700, all with the
        // same timestamp. Each event is recycled after dispatch because obtain takes it from a
        // pool.
        for (int[] step : new int[][]{{MotionEvent.ACTION_DOWN, 100}, {MotionEvent.ACTION_MOVE, 200}, {MotionEvent.ACTION_MOVE, 700}, {MotionEvent.ACTION_UP, 700}}) {
            MotionEvent event = MotionEvent.obtain(t, t, step[0], 100, step[1], 0);
            view.dispatchTouchEvent(event);
            event.recycle();
        }
    }

    @Test
    public void sixTabsLoadTheirListsPageRefreshAndOpenRows() {
        // What the seed lacks: 8 more voices (11 in all), a sound review, a follow, an answered question.
        LoginResponse me = loginNewUser("13906060021");
        // Eight voices added to the three seeded ones make 11, one more than a page of 10, so page
        // 2 of 最新 holds exactly one row.
        for (int i = 0; i < 8; i++) await(netApi().sendVoice("Song " + i, "", "1", "", VOICE, "audio/mp3", 1));
        String someVoice = null;
        // The seeded voice with this title receives the sound review; someVoice stays null if no
        // listed voice matches.
        for (Voices v : await(netApi().getFirstNew(1, 20)).voices) if ("Morning song".equals(v.title)) someVoice = v.id;
        await(netApi().commentPost(3, someVoice, VOICE, "1"));
        await(netApi().followOrNot(AppServer.userIdByPhone("13800000001")));
        await(netApi().makeOrder(AppServer.userIdByPhone("13800000003"), "Sing me a line?"));
        // The order is answered by logging in as the user it was made to, then the new user's
        // login is restored so the tabs are seen as that user.
        relogin("13800000003", "seed1234");
        await(netApi().backOrder(await(netApi().getAnswers(2, 1, 10)).orders.get(0).id, "1", VOICE));
        UserManager.getInstance().saveLoginResponse(me);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(VoiceDetailActivity.class.getName(), opens(main, 0, R.id.item_view));   // 推荐
        assertEquals(MineActivity.class.getName(), opens(main, 0, R.id.item_head));
        // The ad pager's images can arrive after the rows, so they are awaited before one is
        // tapped.
        waitUntil(() -> tab(main, 0).listView.findViewById(R.id.image) != null); // the ad pager
        assertEquals(PicActivity.class.getName(), opens(main, 0, R.id.image));
        assertEquals(VoiceDetailActivity.class.getName(), opens(main, 1, R.id.item_view));   // 最新
        assertEquals(MineActivity.class.getName(), opens(main, 2, R.id.item_view));          // 发现
        ListView found = tab(main, 2).listView;
        // In 发现, each row holding a grid must have laid out one child per adapter item.
        for (int i = 0; i < found.getChildCount(); i++) {
            AdapterView<?> grid = found.getChildAt(i).findViewById(R.id.grid_view);
            if (grid != null) assertEquals(grid.getAdapter().getCount(), grid.getChildCount());
        }
        assertEquals(MineActivity.class.getName(), opens(main, 3, R.id.user_head));          // 约单
        assertEquals(VoiceDetailActivity.class.getName(), opens(main, 4, R.id.sound_group)); // 声评
        assertEquals(MineActivity.class.getName(), opens(main, 5, R.id.user_head));          // 关注
        assertEquals(VoiceDetailActivity.class.getName(), opens(main, 5, R.id.item_view));

        // 最新 pages 10 at a time: scrolling to the end loads page 2; pulling down reloads page 1.
        MainBaseFragment newest = tab(main, 1);
        main.findViewById(TabViewGroup.TAB_ID_BASE + 1).performClick();
        waitUntil(() -> true);
        // The first page holds 10 rows; selecting the last row reaches the end, which loads page 2
        // and brings the count to 11.
        assertEquals(10, rows(newest.listView));
        newest.listView.setSelection(9);
        waitUntil(() -> rows(newest.listView) == 11);
        // The list goes back to the top first, so that the drag is taken as a pull-to-refresh.
        newest.listView.setSelection(0);
        waitUntil(() -> newest.listView.getFirstVisiblePosition() == 0);
        pullDown(newest.mAutoListView);
        assertTrue(newest.mAutoListView.isRefreshing());
        waitUntil(() -> !newest.mAutoListView.isRefreshing());
        // Refreshing reloads page 1 only, so the 11th row that came from page 2 is dropped.
        assertEquals(10, rows(newest.listView));
    }

    @Test
    public void followsTabAppendsItsSecondPage() {
        List<String> followed = new ArrayList<>();
        // Three seeded users (phones ending 1 to 3) plus eight new ones make 11 follows, one more
        // than a page.
        for (int i = 1; i <= 3; i++) followed.add(AppServer.userIdByPhone("1380000000" + i));
        for (int i = 1; i <= 8; i++) followed.add(loginNewUser("1390606010" + i).user.id);
        // Each loginNewUser leaves that user logged in, so this last one is the follower when the
        // follows are made.
        loginNewUser("13906060110");
        for (String id : followed) await(netApi().followOrNot(id));

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(TabViewGroup.TAB_ID_BASE + 5).performClick();
        // The follows tab loads 10 rows first; reaching the last row appends the 11th.
        waitUntil(() -> tab(main, 5) != null && rows(tab(main, 5).listView) == 10);
        tab(main, 5).listView.setSelection(9);
        waitUntil(() -> rows(tab(main, 5).listView) == 11);
    }
}
