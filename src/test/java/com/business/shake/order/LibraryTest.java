/*
 * Covers the 我的订单 screen and buying downloads from a voice's page. Before each test the SD card is
 * marked mounted and the local download and play-history tables are emptied, since both outlive a
 * test in the shared database; after it the player is reset. buy taps the download button,
 * confirms the 2 NB notice and returns the order screen it opened. menu and firstRow wait for the
 * grid and list contents that load asynchronously. The tests cover the menu lists, charging and
 * refusing downloads, a failed download, and the downloads screen with progress and play-all.
 */
package com.business.shake.order;

import static com.business.shake.order.MyOrdersTest.*;
import static com.business.shake.order.ReviewsTest.*;
import static org.junit.Assert.*;

import android.os.Environment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.business.shake.AppTestBase;
import com.business.shake.base.CAPP;
import com.business.shake.base.MainBaseFragment;
import com.business.shake.detail.VoiceDetailActivity;
import com.business.shake.download.DownloadManager;
import com.business.shake.download.database.VoiceDatabase;
import com.business.shake.download.database.VoiceDownloadDao;
import com.business.shake.download.database.VoiceInfo;
import com.business.shake.network.respone.LoginResponse;
import com.business.shake.play.VoicePlayer;
import com.business.shake.ui.DownLoadOrderActivity;
import com.business.shake.ui.OrderActivity;
import com.business.shake.ui.OrderListActivity;
import com.leqtech.musicCustomer.R;
import com.melvonex.tab.TabViewGroup;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;

import stub.server.AppServer;

/** 我的订单 menu (liked, bought, downloads, recently played) and buying a download from a voice's page. */
public class LibraryTest extends AppTestBase {

    /** A phone with its SD card in, and no downloads or play history on it. */
    @Before
    public void cardInAndEmptyLocalTables() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        VoiceDatabase db = VoiceDatabase.getInstance(CAPP.getAppContext());
        // Deleting with null where-clause removes every row, so each test starts without downloads
        // or history.
        db.getWritableDatabase().delete(VoiceDatabase.TABLE_DOWNLOAD, null, null);
        db.getWritableDatabase().delete(VoiceDatabase.TABLE_READ, null, null);
    }

    @After
    public void playerStopped() {
        VoicePlayer.getInstance().reset();
    }

    /** 下载 on the voice's page, then 确定 on the 2 NB notice. */
    static OrderActivity buy(VoiceDetailActivity page) {
        // The download button opens OrderActivity with an alert about the 2 NB charge; its
        // positive button confirms.
        click(page.findViewById(R.id.detail_coll));
        OrderActivity order = open(page, OrderActivity.class);
        assertEquals("下载成功，系统自动扣除2NB。",
                Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        return order;
    }

    /** The menu's grid cell (a shown one: ButterKnife takes the next click once the clicked view has posted). */
    static View menu(OrderActivity library, int cell) {
        GridView grid = library.findViewById(R.id.grid_view);
        // The grid's four cells are laid out asynchronously, so all of them are awaited before one
        // is returned.
        waitUntil(() -> grid.getChildCount() == 4);
        return grid.getChildAt(cell).findViewById(R.id.item_group);
    }

    static View firstRow(FragmentActivity screen) {
        // List screens host a MainBaseFragment in R.id.content, whose rows load from the server.
        ListView list = ((MainBaseFragment) screen.getSupportFragmentManager().findFragmentById(R.id.content)).listView;
        waitUntil(() -> list.getChildCount() > 0);
        return list.getChildAt(0);
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void menuListsLikedBoughtAndRecentlyPlayed() throws Exception {
        LoginResponse singer = loginNewUser("13910300002");
        AppServer.verifyUser(singer.user.id);
        loginNewUser("13910300001");
        // A new user orders from the verified singer, and the singer answers with a three-byte
        // file.
        await(netApi().makeOrder(singer.user.id, "Hum a tune"));
        relogin("13910300002", PASSWORD);
        String order = await(netApi().getAnswers(2, 1, 10)).orders.get(0).id;
        File mp3 = File.createTempFile("answer", ".mp3");
        Files.write(mp3.toPath(), new byte[] {1, 2, 3});
        assertTrue(await(netApi().backOrder(order, "3", mp3.getPath())).isSuccess());

        loginNewUser("13910300003");
        paidRecharge();
        // A third user pays to hear the answer, which puts it in 已买. Collecting the song puts it
        // in 喜欢, and playing it puts it in recent play history.
        assertTrue(await(netApi().listenAnswer(order)).isSuccess());
        String song = morningSong();
        await(netApi().collectionVoice(song));
        click(detail(song).get().findViewById(R.id.play_button));

        OrderActivity library = fromDrawer(R.id.left_order, OrderActivity.class).get();
        // Cell 0 opens the liked list, cell 1 the bought list, cell 3 the recently played list.
        click(menu(library, 0));
        OrderListActivity liked = open(library, OrderListActivity.class);
        assertEquals("喜欢", ((TextView) liked.findViewById(R.id.nav_title)).getText().toString());
        assertEquals("A short hum at dawn", text(firstRow(liked), R.id.item_title));

        click(menu(library, 1));
        OrderListActivity bought = open(library, OrderListActivity.class);
        assertEquals("Hum a tune", text(firstRow(bought), R.id.item_title));
        click(firstRow(bought).findViewById(R.id.item_view));
        assertNotNull(awaitNext(bought, VoiceDetailActivity.class));

        click(menu(library, 3));
        OrderReadActivity recent = open(library, OrderReadActivity.class);
        ListView read = recent.findViewById(R.id.list_view);
        waitUntil(() -> read.getChildCount() == 1);
        assertEquals("A short hum at dawn", text(read.getChildAt(0), R.id.item_title));
    }

    @Test
    public void downloadIsChargedOnceSavedAndRefusedForOwnWorkOrWithoutStorage() {
        String song = morningSong();
        loginNewUser("13910300004");
        VoiceDetailActivity page = detail(song).get();
        // With no NB yet, the first purchase is refused with a toast.
        buy(page);
        waitUntil(() -> "NB余额不足，请先充值".equals(ShadowToast.getTextOfLatestToast()));

        paidRecharge();
        OrderActivity order = buy(page);
        awaitNext(order, DownLoadOrderActivity.class);
        // After a recharge the purchase leads to the downloads screen, the file is saved with
        // content, and the balance drops to 58.
        waitUntil(() -> VoiceDownloadDao.getInstance(page).isDownloaded(song));
        assertTrue(new File(VoiceDownloadDao.getInstance(page).getVoicePath(song)).length() > 0);
        assertEquals("58", await(netApi().money()).money.NB);

        // A second tap is not charged: a toast says it is already downloaded and the downloads
        // screen opens.
        click(page.findViewById(R.id.detail_coll));
        OrderActivity again = open(page, OrderActivity.class);
        assertEquals("已经下载过", ShadowToast.getTextOfLatestToast());
        assertNotNull(awaitNext(again, DownLoadOrderActivity.class));

        // With the card removed, buying another voice is refused with a toast.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        String other = await(netApi().getFirstNew(1, 10)).voices.get(1).id;
        buy(detail(other).get());
        waitUntil(() -> "内存卡不可用,不能下载".equals(ShadowToast.getTextOfLatestToast()));

        // The voice's owner may not download their own work.
        relogin("13800000001", "seed1234");
        click(detail(song).get().findViewById(R.id.detail_coll));
        assertEquals("不能下载自己的作品", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void failedDownloadLeavesTheDownloadingList() {
        VoiceInfo gone = new VoiceInfo();
        gone.setId("gone");
        gone.setUrl("seed/gone.wav");
        boolean[] finished = new boolean[1];
        // The listener records that the download has finished and is removed afterwards, so it
        // does not stay on the singleton.
        DownloadManager.OnFinishListener listener = () -> finished[0] = true;
        DownloadManager.getInstance().addFinishListener(listener);
        DownloadManager.getInstance().download(gone);
        waitUntil(() -> finished[0]);
        DownloadManager.getInstance().removeFinishListener(listener);
        // A failed download leaves the downloading list empty and is not recorded as downloaded.
        assertTrue(DownloadManager.getInstance().getDownloading().isEmpty());
        assertFalse(VoiceDownloadDao.getInstance(CAPP.getAppContext()).isDownloaded("gone"));
    }

    @Test
    public void downloadsScreenShowsProgressThenPlaysAll() {
        String song = morningSong();
        loginNewUser("13910300005");
        paidRecharge();
        VoiceDetailActivity page = detail(song).get();
        // holdMedia holds this file's transfer so that each mediaStep advances it: after the first
        // step the row reads 50%, and after the second the row leaves the list.
        AppServer.holdMedia("seed/voice1.wav");
        OrderActivity order = buy(page);
        DownLoadOrderActivity downloads = open(order, DownLoadOrderActivity.class);
        click(downloads.findViewById(TabViewGroup.TAB_ID_BASE + 1));
        // Fragment 1 of the downloads screen is the in-progress list; fragment 0 is the finished
        // list.
        ListView going = downloads.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.list_view);
        waitUntil(() -> going.getChildCount() == 1);
        AppServer.mediaStep();
        waitUntil(() -> "50%".equals(text(going.getChildAt(0), R.id.download_progress)));
        AppServer.mediaStep();
        waitUntil(() -> going.getChildCount() == 0);

        click(downloads.findViewById(TabViewGroup.TAB_ID_BASE));
        View done = downloads.getSupportFragmentManager().getFragments().get(0).getView();
        waitUntil(() -> "播放全部(共1首)".equals(text(done, R.id.play_all)));
        String path = VoiceDownloadDao.getInstance(page).getVoicePath(song);
        // The saved file's path is registered as a 1000 ms clip, so play-all can start it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(1000, 0));
        click(done.findViewById(R.id.play_all));
        waitUntil(() -> VoicePlayer.getInstance().isPlaying());
        // The player keys downloaded voices as "voice" plus the voice id.
        assertTrue(VoicePlayer.getInstance().isCurrent("voice" + song));
        assertEquals("A short hum at dawn", ((TextView) downloads.findViewById(R.id.title)).getText().toString());
        click(downloads.findViewById(R.id.play_button));
        assertTrue(VoicePlayer.getInstance().isPaused());
        // The download button on this screen refuses a voice already on the card.
        click(downloads.findViewById(R.id.down_load));
        assertEquals("已经下载过", ShadowToast.getTextOfLatestToast());
    }
}
