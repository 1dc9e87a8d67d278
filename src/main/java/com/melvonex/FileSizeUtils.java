/*
 * Measures the byte size of a file or, recursively, of a directory tree. It returns the size
 * either as a number in a chosen unit or as text with a unit suffix. Both public methods walk the
 * path through getDirLength and getFileLength, and both treat any failure as size 0. Units step by
 * 1024.
 */
package com.melvonex;

import java.io.File;
import java.io.FileInputStream;

public class FileSizeUtils {
	/************************** 单位常量 ***********************/
	public static final int UNIT_B = 1;
	public static final int UNIT_KB = 2;
	public static final int UNIT_MB = 3;
	public static final int UNIT_GB = 4;

	/*************************** 获取文件大小的方法 *****************************/
	/** 获取文件大小，unit指定计量单位，如KB，MB */
	public static double getFileSize(String filePath, int unit) {
		File file = new File(filePath);
		long length = 0;
		// Any exception during the walk discards the partial sum, so the result is 0.
		try {
			if (file.isDirectory()) {
				length = getDirLength(file);
			} else {
				length = getFileLength(file);
			}
		} catch (Exception e) {
			e.printStackTrace();
			android.util.Log.e("获取文件大小", "获取失败!");
		}
		return convertSize(length, unit);
	}

	/** 获取文件大小 */
	public static String getFormattedFileSize(String filePath) {
		File file = new File(filePath);
		long length = 0;
		try {
			if (file.isDirectory()) {
				length = getDirLength(file);
			} else {
				length = getFileLength(file);
			}
		} catch (Exception e) {
			e.printStackTrace();
			android.util.Log.e("获取文件大小", "获取失败!");
		}
		return formatSize(length);
	}

	private static long getFileLength(File file) throws Exception {
		long size = 0;
		if (file.exists()) {
			FileInputStream fis = null;
			// Opening the stream makes an unreadable file throw here, and the caller's catch then
			// turns the whole total into 0.
			fis = new FileInputStream(file);
			// length() returns the full byte count as a long.
			try {
				size = file.length();
			} finally {
				fis.close();
			}
		} else {
			// When the path does not exist, an empty file is created there and the size counts as
			// 0. If the parent folder is missing, createNewFile throws and the total again becomes
			// 0.
			file.createNewFile();
			android.util.Log.e("获取文件大小", "文件不存在!");
		}
		return size;
	}

	private static long getDirLength(File f) throws Exception {
		long size = 0;
		// listFiles returns null for a directory that cannot be listed; the loop then throws and
		// the public caller reports 0.
		File flist[] = f.listFiles();
		for (int i = 0; i < flist.length; i++) {
			if (flist[i].isDirectory()) {
				size = size + getDirLength(flist[i]);
			} else {
				size = size + getFileLength(flist[i]);
			}
		}
		return size;
	}

	/**
	 * Picks the largest unit the size reaches, so 1536 gives 1.50KB and 5242880 gives 5.00MB. Zero
	 * is special-cased because the pattern would print .00B. The default locale sets the decimal
	 * separator here.
	 */
	private static String formatSize(long fileS) {
		java.text.DecimalFormat df = new java.text.DecimalFormat("#.00");
		String formatFileSize = "";
		if (fileS == 0) {
			return "0B";
		} else if (fileS < 1024) {
			formatFileSize = df.format((double) fileS) + "B";
		} else if (fileS < 1048576) {
			formatFileSize = df.format((double) fileS / 1024) + "KB";
		} else if (fileS < 1073741824) {
			formatFileSize = df.format((double) fileS / 1048576) + "MB";
		} else {
			formatFileSize = df.format((double) fileS / 1073741824) + "GB";
		}
		return formatFileSize;
	}

	private static double convertSize(long fileS, int unit) {
		// US symbols keep '.' as the decimal separator, so Double.valueOf can parse the rounded
		// text under any default locale. For example, 1536 bytes in UNIT_KB becomes "1.50" and
		// then 1.5.
		java.text.DecimalFormat df = new java.text.DecimalFormat("#.00",
				new java.text.DecimalFormatSymbols(java.util.Locale.US));
		double convertedFileS = 0;
		// A unit code outside the four constants matches no case and returns 0.
		switch (unit) {
		case UNIT_B:
			convertedFileS = Double.valueOf(df.format((double) fileS));
			break;
		case UNIT_KB:
			convertedFileS = Double.valueOf(df.format((double) fileS / 1024));
			break;
		case UNIT_MB:
			convertedFileS = Double
					.valueOf(df.format((double) fileS / 1048576));
			break;
		case UNIT_GB:
			convertedFileS = Double.valueOf(df
					.format((double) fileS / 1073741824));
			break;
		}
		return convertedFileS;
	}
}
