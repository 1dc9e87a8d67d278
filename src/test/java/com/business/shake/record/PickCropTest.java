/*
 * Exercises the file picker against a media store held in memory and the crop screen against a
 * real PNG. MediaStoreProvider keeps every inserted row with its table URI, and query returns only
 * rows of the asked table. A single "column=?" selection is matched against its first argument,
 * which is how video thumbnails are found by video id. Tests register it under the media store
 * authority, fill it through the ContentResolver with insert, and open the picker with select;
 * pickFirst then chooses the grid's first entry and returns the path it handed back. The crop test
 * checks that the result is a JPEG with a square image.
 */
package com.business.shake.record;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.business.shake.AppTestBase;
import com.business.shake.select.FileSelectActivity;
import com.business.shake.ui.CropActivity;
import com.bumptech.glide.request.Request;
import com.leqtech.musicCustomer.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

public class PickCropTest extends AppTestBase {
    /**
     * The host's media store, filled through the ContentResolver: rows listed back by table, "column=?" selections.
     * (Robolectric's own FakeMediaProvider lists every table's rows for each table and has no video thumbnails.)
     */
    public static class MediaStoreProvider extends ContentProvider {
        /**
         * Each entry is {table Uri, ContentValues}, in insertion order, which is also the order
         * query returns rows in.
         */
        final List<Object[]> rows = new ArrayList<>();

        @Override public boolean onCreate() { return true; }
        /**
         * Returns the table URI itself rather than a per-row URI.
         */
        @Override public Uri insert(Uri uri, ContentValues values) { rows.add(new Object[]{uri, values}); return uri; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            for (Object[] row : rows) {
                ContentValues values = (ContentValues) row[1];
                // Skips rows from other tables, and with a selection such as "video_id=?" and args
                // {"4"} keeps only rows whose video_id is "4".
                if (!row[0].equals(uri) || (selection != null && !args[0].equals(values.getAsString(selection.replace("=?", ""))))) continue;
                Object[] out = new Object[projection.length];
                // Columns not present in a row come back as null in the cursor.
                for (int i = 0; i < out.length; i++) out[i] = values.get(projection[i]);
                cursor.addRow(out);
            }
            return cursor;
        }
        /**
         * getType, delete and update are inert: nothing the tests drive needs them.
         */
        @Override public String getType(Uri uri) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    static void insert(Uri table, String... pairs) {
        ContentValues values = new ContentValues();
        // Arguments are taken as column, value pairs, e.g. "_id", "1", "_data",
        // "/sdcard/DCIM/a.jpg" gives two columns.
        for (int i = 0; i < pairs.length; i += 2) values.put(pairs[i], pairs[i + 1]);
        RuntimeEnvironment.getApplication().getContentResolver().insert(table, values);
    }

    /**
     * The table URI and MIME type are what the picker uses to choose its media kind and title.
     */
    static FileSelectActivity select(Uri table, String type) {
        return Robolectric.buildActivity(FileSelectActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FileSelectActivity.class).setDataAndType(table, type)).setup().get();
    }

    /** Waits for the grid, picks the first entry and returns the file_path handed back. */
    static String pickFirst(FileSelectActivity select, int expectedCount) {
        GridView grid = select.findViewById(R.id.grid_view);
        // The count is only checked after the grid has filled, since loading finishes off the main
        // thread.
        waitUntil(() -> grid.getAdapter().getCount() > 0);
        assertEquals(expectedCount, grid.getAdapter().getCount());
        // Clicking position 0 should finish the picker with RESULT_OK and the path in the
        // "file_path" extra.
        grid.performItemClick(null, 0, 0);
        ShadowActivity shadow = shadowOf(select);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        return shadow.getResultIntent().getStringExtra("file_path");
    }

    @Test
    public void picksImagesAudioAndVideoFromTheMediaStore() {
        // Registering under MediaStore.AUTHORITY routes every media store URI to this provider for
        // the test.
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
        insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "_id", "1", "_data", "/sdcard/DCIM/a.jpg");
        insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, "_id", "2", "_data", "/sdcard/Music/a.wav", "_display_name", "a.wav");
        insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, "_id", "3", "_data", "/sdcard/Music/b.mp3", "_display_name", "b.mp3");
        insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "_id", "4", "_data", "/sdcard/DCIM/c.mp4", "_display_name", "c.mp4");
        // The thumbnail row is tied to the video by video_id "4", the video row's _id.
        insert(MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI, "video_id", "4", "_data", "/sdcard/DCIM/.thumbnails/c.jpg");

        FileSelectActivity images = select(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        assertEquals("选择图片", ((TextView) images.findViewById(R.id.nav_title)).getText().toString());
        assertEquals("/sdcard/DCIM/a.jpg", pickFirst(images, 1));
        // Two audio rows are stored but the grid must hold one, the .mp3.
        assertEquals("/sdcard/Music/b.mp3", pickFirst(select(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, "audio/*"), 1));
        assertEquals("/sdcard/DCIM/c.mp4", pickFirst(select(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "video/*"), 1));
    }

    /** A media store that refuses the app, as when storage permission is denied. */
    public static class RefusingMediaStore extends MediaStoreProvider {
        /**
         * Every query throws, whatever the table, so the picker's error path is reached on its
         * first read.
         */
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            throw new SecurityException("Permission Denial");
        }
    }

    @Test
    public void saysReadingFailedWithoutAMediaStore() {
        Robolectric.setupContentProvider(RefusingMediaStore.class, MediaStore.AUTHORITY);
        select(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, "audio/*");
        // The picker shows the refusal as a toast rather than crashing.
        waitUntil(() -> "读取失败，请检查权限".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void cropsThePictureToAJpeg() throws Exception {
        // A 600 × 800 red PNG is written to the external cache as the picked picture.
        File picture = new File(RuntimeEnvironment.getApplication().getExternalCacheDir(), "picked.png");
        Bitmap bitmap = Bitmap.createBitmap(600, 800, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        CropActivity crop = Robolectric.buildActivity(CropActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CropActivity.class).putExtra("uri_path", picture.getPath())).setup().get();
        ImageView view = crop.findViewById(R.id.crop_view);
        // The crop view's tag holds the image request, so cropping is only pressed after the image
        // has finished loading.
        waitUntil(() -> !((Request) view.getTag()).isRunning());
        click(crop, R.id.okay);
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        Intent result = shadowOf(crop).getResultIntent();
        // The result marks itself as cropped.
        assertTrue(result.getBooleanExtra("iscrop", false));
        byte[] head = new byte[2];
        try (FileInputStream in = new FileInputStream(result.getStringExtra("file_path"))) {
            assertEquals(2, in.read(head));
        }
        // A JPEG file starts with bytes 0xFF 0xD8, so the first two bytes tell the output was
        // re-encoded from the PNG.
        assertTrue("JPEG start of image", (head[0] & 0xff) == 0xff && (head[1] & 0xff) == 0xd8);
        Bitmap cropped = BitmapFactory.decodeFile(result.getStringExtra("file_path"));
        // A 600 × 800 source must come back with equal width and height.
        assertEquals("the square crop window", cropped.getWidth(), cropped.getHeight());
    }
}
