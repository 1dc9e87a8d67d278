/*
 * Queries the device's MediaStore for images, videos or audio and turns each row into a
 * SelectItem. Each load method wraps its query method in an Observable that runs the query once
 * per subscription, on whatever thread subscribes. The query emits one full list with onNext or a
 * Throwable with onError, and none of them calls onCompleted. Image and audio items point uri at
 * the file itself, while videos prefer a thumbnail file found by a second query per row.
 */
package com.business.shake.select;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import rx.Observable;
import rx.Subscriber;

import com.melvonex.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MediaLoader {
	public static Observable<List<SelectItem>> loadImages(final Context context) {
		// Nothing is queried until the lambda passed to Observable.create is invoked with an emitter.
		return Observable.create(emitter -> queryImages(context, emitter));
	}


	/**
	 * Builds one item per external image row from its DATA column; isImage is set so the item is
	 * marked as a picture.
	 */
	static void queryImages(Context context, Subscriber emitter) {
		String img = MediaStore.Images.Media._ID;
		String imgName = MediaStore.Images.Media.DISPLAY_NAME;
		String path = MediaStore.Images.Media.DATA;
		String pathName = MediaStore.Images.Media.TITLE;
		String sort = MediaStore.Images.Media.DISPLAY_NAME;
		String[] projections = {img, imgName, path, pathName, sort};
		ArrayList<SelectItem> result = new ArrayList<SelectItem>();
		ContentResolver resolver = context.getContentResolver();
		Cursor cursor = null;
		try {
			cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projections, null,
					null, null);
			if (cursor == null) {
				emitter.onError(new Throwable("读取失败，请检查权限"));
				ToastUtil.show(context, "读取失败，请检查权限");
			} else {
				if (cursor.moveToFirst()) {
					do {
						String imgPath = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
						SelectItem media = new SelectItem();
						media.path = imgPath;
						media.uri = Uri.fromFile(new File(imgPath)).toString();
						media.isImage = true;
						result.add(media);
					} while (cursor.moveToNext());
				}
				cursor.close();
			}
		} catch (Exception e) {
			// Any exception during the query or the row walk closes the cursor and reports one
			// generic error instead of a partial list. For example, a null DATA value makes new
			// File throw.
			if (cursor != null) {
				cursor.close();
			}
			emitter.onError(new Throwable("读取失败，请检查权限"));
			return;
		}
		emitter.onNext(result);
	}

	public static Observable<List<SelectItem>> loadVideos(final Context context) {
		return Observable.create(emitter -> queryVideos(context, emitter));
	}

	/**
	 * Lists external videos, using DISPLAY_NAME as the title. For each row it runs a second query
	 * on the video thumbnails table, matched by video_id, to find a thumbnail file.
	 */
	static void queryVideos(Context context, Subscriber emitter) {
		String vId = MediaStore.Video.Media._ID;
		String videoName = MediaStore.Video.Media.DISPLAY_NAME;
		String path = MediaStore.Video.Media.DATA;
		String pathName = MediaStore.Video.Media.TITLE;
		String sort = MediaStore.Video.Media.DISPLAY_NAME;
		String[] videoProjections = {vId, videoName, path, pathName, sort,};
		//视频缩略图路径
		String path1 = MediaStore.Video.Thumbnails.DATA;
		String vId1 = MediaStore.Video.Thumbnails.VIDEO_ID;
		String[] thumbnailColumns = {path1, vId1};
		ContentResolver resolver = context.getContentResolver();
		ArrayList<SelectItem> result = new ArrayList<SelectItem>();
		Cursor videoCursor = null;
		Cursor thumbnailCursor = null;
		try {
			videoCursor = resolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
					videoProjections, null, null, null);
			if (videoCursor == null) {
				emitter.onError(new Throwable("读取失败，请检查权限"));
				return;
			}
			if (videoCursor.moveToFirst()) {
				do {
					String videoPath = videoCursor.getString(videoCursor.getColumnIndex(MediaStore.Video.Media
							.DATA));
					String videoTitle = videoCursor.getString(videoCursor.getColumnIndex(MediaStore.Video.Media
							.DISPLAY_NAME));
					SelectItem item = new SelectItem();
					item.path = videoPath;
					item.isImage = false;
					item.title = videoTitle;
					String videoId = videoCursor.getString(videoCursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID));
					thumbnailCursor = resolver.query(MediaStore.Video.Thumbnails
							.EXTERNAL_CONTENT_URI, thumbnailColumns, "video_id=?", new String[]{videoId}, null);
					// Only the first matching thumbnail row is used; with no row, thumbnailPath
					// stays null.
					if (thumbnailCursor != null && thumbnailCursor.moveToFirst()) {
						item.thumbnailPath = thumbnailCursor.getString(thumbnailCursor.getColumnIndexOrThrow(MediaStore.Video.Thumbnails.DATA));
					}
					if (TextUtils.isEmpty(item.thumbnailPath)) {
						item.uri = Uri.fromFile(new File(videoPath)).toString();
					} else {
						item.uri = Uri.fromFile(new File(item.thumbnailPath)).toString();
					}
					// Closed per row and reset to null so the catch block never closes the same
					// cursor twice.
					if (thumbnailCursor != null) {
						thumbnailCursor.close();
						thumbnailCursor = null;
					}
					result.add(item);
				} while (videoCursor.moveToNext());
			}
			videoCursor.close();
		} catch (Exception e) {
			if (thumbnailCursor != null) {
				thumbnailCursor.close();
			}
			if (videoCursor != null) {
				videoCursor.close();
			}
			emitter.onError(new Throwable("读取失败，请检查权限"));
			return;
		}
		emitter.onNext(result);
	}

	public static Observable<List<SelectItem>> loadAudios(final Context context) {
		return Observable.create(emitter -> queryAudios(context, emitter));
	}

	/**
	 * Lists external audio rows, keeping only those whose DISPLAY_NAME ends in mp3. Each kept row
	 * becomes an item whose uri points at the audio file.
	 */
	static void queryAudios(Context context, Subscriber emitter) {
		String vId = MediaStore.Audio.Media._ID;
		String videoName = MediaStore.Audio.Media.DISPLAY_NAME;
		String path = MediaStore.Audio.Media.DATA;
		String pathName = MediaStore.Audio.Media.TITLE;
		String sort = MediaStore.Audio.Media.DISPLAY_NAME;
		String[] videoProjections = {vId, videoName, path, pathName, sort,};
		//视频缩略图路径
		String path1 = MediaStore.Video.Thumbnails.DATA;
		String vId1 = MediaStore.Video.Thumbnails.VIDEO_ID;
		String[] thumbnailColumns = {path1, vId1};
		ContentResolver resolver = context.getContentResolver();
		ArrayList<SelectItem> result = new ArrayList<SelectItem>();
		Cursor videoCursor = null;
		try {
			videoCursor = resolver.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
					videoProjections, null, null, null);
			if (videoCursor == null) {
				emitter.onError(new Throwable("读取失败，请检查权限"));
				return;
			}
			if (videoCursor.moveToFirst()) {
				do {
					String audioPath = videoCursor.getString(videoCursor.getColumnIndex(MediaStore.Audio.Media
							.DATA));
					String videoTitle = videoCursor.getString(videoCursor.getColumnIndex(MediaStore.Audio.Media
							.DISPLAY_NAME));
					// endsWith is case-sensitive, so track.mp3 passes while track.MP3 and
					// track.m4a are skipped. A null or empty name is skipped before the check.
					if (!TextUtils.isEmpty(videoTitle) && videoTitle.endsWith("mp3")) {
						SelectItem item = new SelectItem();
						item.path = audioPath;
						item.uri = Uri.fromFile(new File(item.path)).toString();
						item.isImage = false;
						item.title = videoTitle;
						result.add(item);
					}
				} while (videoCursor.moveToNext());
			}
			videoCursor.close();
		} catch (Exception e) {
			if (videoCursor != null) {
				videoCursor.close();
			}
			emitter.onError(new Throwable("读取失败，请检查权限"));
			return;
		}
		// Reached only after the cursor closed normally; emits the list once, possibly empty.
		emitter.onNext(result);
	}
}
