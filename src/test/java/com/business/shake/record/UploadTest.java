/*
 * Drives the upload flows end to end through Robolectric against AppServer, checking each screen
 * by the toasts it shows and the intents it starts. The file() and picked() helpers fake a file
 * picker's answer: a sized file in the app's external cache and a result intent carrying its path
 * under "file_path", fed back with receiveResult. One test walks source choice and size limits,
 * one publishes a voice and finds it on the home tab and in the user's works, and one edits a
 * voice already on the server. verifiedUsersMain has AppServer verify the current user before
 * MainActivity is built, because the drawer only shows the upload and works entries to verified
 * users.
 */
package com.business.shake.record;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.business.shake.AppTestBase;
import com.business.shake.MainActivity;
import com.business.shake.base.MainBaseFragment;
import com.business.shake.dialog.CateSelectDialog;
import com.business.shake.network.model.Voices;
import com.business.shake.play.VoicePlayer;
import com.business.shake.select.FileSelectActivity;
import com.business.shake.ui.CropActivity;
import com.business.shake.ui.MyVoiceActivity;
import com.business.shake.ui.RecorderActivity;
import com.business.shake.ui.UpdateVoiceActivity;
import com.business.shake.ui.UploadActivity;
import com.business.shake.ui.UploadEditActivity;
import com.business.shake.user.UserManager;
import com.leqtech.musicCustomer.R;
import com.melvonex.JsonUtils;
import com.melvonex.NumberPicker;
import com.melvonex.tab.TabViewGroup;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.RandomAccessFile;

import stub.server.AppServer;

public class UploadTest extends AppTestBase {
    /** A file of the given length on the device: zeros, sparse, so big ones cost nothing. */
    static File file(String name, long length) throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getExternalCacheDir(), name);
        try (RandomAccessFile out = new RandomAccessFile(f, "rw")) {
            // setLength fixes the size exactly, so the size checks see precisely the bytes asked
            // for, such as 11L << 20 = 11,534,336.
            out.setLength(length);
        }
        return f;
    }

    static Intent picked(File file) {
        // The picker and crop results are read from the "file_path" extra, so every fake result is
        // built here.
        return new Intent().putExtra("file_path", file.getPath());
    }

    /**
     * The main screen of a new user whom the operators have verified (upload and works are drawer entries of verified
     * users), once the drawer shows them; phone null: the user already logged in.
     */
    static MainActivity verifiedUsersMain(String phone) {
        // With a phone a fresh user is logged in first; with null the user who is already logged
        // in is verified.
        if (phone != null) loginNewUser(phone);
        AppServer.verifyUser(UserManager.getInstance().getUser().id);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The upload entry becomes visible only after the screen learns the user is verified, so
        // it is polled for rather than asserted right after setup.
        waitUntil(() -> main.findViewById(R.id.left_upload).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, main.findViewById(R.id.left_works).getVisibility());
        return main;
    }

    @Test
    public void choosesASourceFromTheDrawer() throws Exception {
        MainActivity main = verifiedUsersMain("13909090001");
        click(main, R.id.left_upload);
        UploadActivity upload = open(main, UploadActivity.class);

        click(upload, R.id.media);
        Intent pick = shadowOf(upload).getNextStartedActivityForResult().intent;
        assertEquals(FileSelectActivity.class.getName(), pick.getComponent().getClassName());
        assertEquals("audio/*", pick.getType());
        // A path that does not exist is rejected before any size check, with the missing-file
        // toast.
        shadowOf(upload).receiveResult(pick, Activity.RESULT_OK, picked(new File("/nowhere/a.mp3")));
        assertEquals("文件不存在，请重新选择", ShadowToast.getTextOfLatestToast());
        // 11 << 20 is 11 MiB, one over the 10M audio limit the toast names.
        shadowOf(upload).receiveResult(pick, Activity.RESULT_OK, picked(file("big.mp3", 11L << 20)));
        assertEquals("音频文件最大10M，请重新选择", ShadowToast.getTextOfLatestToast());

        click(upload, R.id.video);
        pick = shadowOf(upload).getNextStartedActivityForResult().intent;
        assertEquals("video/*", pick.getType());
        // 46 MiB is just over the 45M video limit, while 44 MiB below is accepted.
        shadowOf(upload).receiveResult(pick, Activity.RESULT_OK, picked(file("big.mp4", 46L << 20)));
        assertEquals("视频文件最大45M，请重新选择", ShadowToast.getTextOfLatestToast());
        shadowOf(upload).receiveResult(pick, Activity.RESULT_OK, picked(file("small.mp4", 44L << 20)));
        // An accepted pick starts UploadEditActivity with type 1 for the video source and finishes
        // UploadActivity, which is why a new one is built below for the record button.
        Intent edit = shadowOf(upload).getNextStartedActivity();
        assertEquals(UploadEditActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(1, edit.getIntExtra("type", -1));
        assertTrue(upload.isFinishing());

        upload = Robolectric.buildActivity(UploadActivity.class).setup().get();
        click(upload, R.id.recode);
        assertEquals(RecorderActivity.class.getName(), shadowOf(upload).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void publishesAVoiceWithACoverThatThenShowsInMyWorks() throws Exception {
        loginNewUser("13909090002");
        File voice = file("take.mp3", 20000);
        // The media player is told this file lasts 7000 ms with no preparation delay, so the edit
        // screen shows 00:07 and the server stores a length of "7" (7000 / 1000).
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(voice.getPath()), new ShadowMediaPlayer.MediaInfo(7000, 0));
        UploadActivity upload = Robolectric.buildActivity(UploadActivity.class).setup().get();
        click(upload, R.id.media);
        shadowOf(upload).receiveResult(shadowOf(upload).getNextStartedActivityForResult().intent, Activity.RESULT_OK, picked(voice));
        UploadEditActivity edit = open(upload, UploadEditActivity.class);
        TextView time = edit.findViewById(R.id.play_time);
        waitUntil(() -> "00:07".equals(time.getText().toString()));
        click(edit, R.id.play_button);
        waitUntil(() -> VoicePlayer.getInstance().isPlaying());
        assertTrue(edit.findViewById(R.id.play_button).isSelected());

        // With no title entered, next stops at the name check, before the cover or upload.
        click(edit, R.id.next);
        assertEquals("请输入作品名称", ShadowToast.getTextOfLatestToast());

        click(edit, R.id.add_photo);
        Intent pick = shadowOf(edit).getNextStartedActivityForResult().intent;
        assertEquals("image/*", pick.getType());
        File photo = file("photo.jpg", 100);
        shadowOf(edit).receiveResult(pick, Activity.RESULT_OK, picked(photo));
        // A picked photo is not used directly; it goes to CropActivity, and only the crop result,
        // marked with "iscrop", becomes the cover.
        Intent crop = shadowOf(edit).getNextStartedActivityForResult().intent;
        assertEquals(CropActivity.class.getName(), crop.getComponent().getClassName());
        assertEquals(photo.getPath(), crop.getStringExtra("uri_path"));
        shadowOf(edit).receiveResult(crop, Activity.RESULT_OK, picked(file("cropped.jpg", 300)).putExtra("iscrop", true));

        ((EditText) edit.findViewById(R.id.voice_name)).setText("我的第一首");
        ((EditText) edit.findViewById(R.id.voice_content)).setText("试音");
        click(edit, R.id.next);
        // The upload finishes asynchronously; the edit screen closes only after the server accepts
        // it, and then shows the success toast.
        waitUntil(edit::isFinishing);
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());

        // The same user is verified now, after uploading, so the main screen built here shows the
        // works entry.
        MainActivity main = verifiedUsersMain(null);
        // The tab id is TAB_ID_BASE plus the tab index, so + 1 selects the second tab, whose
        // fragment is tagged "fragment_tag_1".
        click(main, TabViewGroup.TAB_ID_BASE + 1);
        Voices newest = first((MainBaseFragment) main.getSupportFragmentManager().findFragmentByTag("fragment_tag_1"));
        assertEquals("我的第一首", newest.title);
        assertEquals("7", newest.length);
        // The cover picked above must reach the server, so the newest voice carries a non-empty
        // picture.
        assertFalse(newest.pic.isEmpty());
        click(main, R.id.left_works);
        MyVoiceActivity works = open(main, MyVoiceActivity.class);
        // The user's works list must start with the same voice the home tab shows as newest.
        assertEquals(newest.id, first((MainBaseFragment) works.getSupportFragmentManager().findFragmentById(R.id.content_layout)).id);
    }

    @Test
    public void editsAPublishedVoiceWhenTheHostStartsIt() throws Exception {
        loginNewUser("13909090003");
        // The voice is put on the server through the API, not the UI, so only the edit screen is
        // under test.
        await(netApi().sendVoice("旧名", "", "7", null, file("old.mp3", 20000).getPath(), "audio/mp3", 1));
        // A new user has only this voice, so it is the first row of their list.
        Voices mine = await(netApi().soundList(1, 10)).voices.get(0);
        // The screen is started as a host would start it, with the voice as JSON under "voices",
        // and fills its fields from that.
        UpdateVoiceActivity edit = Robolectric.buildActivity(UpdateVoiceActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                UpdateVoiceActivity.class).putExtra("voices", JsonUtils.toJson(mine))).setup().get();
        EditText name = edit.findViewById(R.id.voice_name);
        assertEquals("旧名", name.getText().toString());
        name.setText("");
        click(edit, R.id.next);
        assertEquals("请输入作品名称", ShadowToast.getTextOfLatestToast());
        name.setText("新名");
        click(edit, R.id.next);
        // Name is checked before category, so clearing the name gives the name toast first, and a
        // category is needed even when editing.
        assertEquals("请选择作品分类", ShadowToast.getTextOfLatestToast());

        click(edit, R.id.cate_group);
        // The category dialog may open only after categories load, so it is polled for.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof CateSelectDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((NumberPicker) dialog.findViewById(R.id.number)).setValue(1);
        dialog.findViewById(R.id.complete).performClick();
        // Running the main looper lets the dialog's completion update the category label before it
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("配音", ((TextView) edit.findViewById(R.id.cate_id)).getText().toString());
        click(edit, R.id.next);
        waitUntil(edit::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        mine = await(netApi().soundList(1, 10)).voices.get(0);
        assertEquals("新名", mine.title);
        assertEquals("2", mine.categorys_id);
    }

    /** The first row of a voice list once it has loaded. */
    static Voices first(MainBaseFragment fragment) {
        ListView list = fragment.listView;
        // Header views count as children, so the list has loaded only when it has more children
        // than headers; the first data row sits at the header count.
        waitUntil(() -> list.getChildCount() > list.getHeaderViewsCount());
        return (Voices) list.getItemAtPosition(list.getHeaderViewsCount());
    }
}
