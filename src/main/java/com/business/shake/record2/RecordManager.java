/*
 * Owns one Mp3Recorder through a lazily created singleton and keeps the current recording's path
 * in outputPath. A null path means no recording is under way, so startRecording creates a new .mp3
 * path in a cache folder. A non-null path means a paused recording resumes into the same file.
 * stopAndGetPath and discardRecording end the recording and clear the path.
 */
package com.business.shake.record2;

import android.os.Environment;

import com.business.shake.base.CAPP;

import java.io.File;

public class RecordManager {
    private static RecordManager instance;
    private String outputPath = null;
    private Mp3Recorder recorder;

    private RecordManager() {
        recorder = new Mp3Recorder();
    }

    public static RecordManager getInstance() {
        if (instance == null) {
            instance = new RecordManager();
        }
        return instance;
    }

    //启动录音
    public boolean startRecording() {
        try {
            if (outputPath == null) { //若尚未创建，则生成录音文件路径
                outputPath = createOutputPath();
                if (outputPath == null) {
                    return false;
                }
                recorder.setFile(new File(outputPath));
                // Releasing before start clears paused. start then initialises the encoder for the
                // new file instead of resuming into the old one.
                stopRecorder();
            }
            recorder.start();
            return true;

        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public void prepare() {
    }

    //暂停录音
    public void pauseRecording() {
        if (recorder != null) {
            recorder.pause();
        }
    }

    //停止录音
    public void stopRecorder() {
        recorder.release();//强制结束
    }

    public String stopAndGetPath() {
        stopRecorder();
        // release runs first so the writer loop ends. stop then saves at once, or leaves the save
        // to the writer thread.
        recorder.stop();
        String result = outputPath;
        // Clearing the path makes the next startRecording create a new file; with no recording
        // started, the result is null.
        outputPath = null;
        return result;
    }

    //获取录音路径
    public String getOutputPath() {
        return outputPath;
    }

    //丢弃录音文件
    public void discardRecording() {
        stopRecorder();
        deleteOutputFile();
        outputPath = null;
    }

    //删除录音文件
    private void deleteOutputFile() {
        if (outputPath != null) {
            File file = new File(outputPath);
            if (file.exists()) {
                file.delete();
            }
        }
    }

    // 生成录音文件路径
    private String createOutputPath() {
        String cacheDir = getCacheDirectory("recorder");
        if (cacheDir != null) {
            File folder = new File(cacheDir);
            if (!folder.exists()) {   // 判断目录是否存在
                folder.mkdirs();
            }
            // Files are named by the current time in milliseconds, as <millis>.mp3.
            File audioFile = new File(folder, System.currentTimeMillis() + ".mp3");
            return audioFile.getAbsolutePath();
        } else {
            return null;
        }
    }

    public static String getCacheDirectory(String dirName) {
        File rootCache;
        File internalFile = CAPP.getAppContext().getCacheDir();
        // External cache is preferred when storage is mounted. If that folder is missing, not a
        // directory or not writable, the internal cache is tried. null is returned when neither
        // works.
        if (Environment.MEDIA_MOUNTED.equalsIgnoreCase(Environment.getExternalStorageState())) {
            rootCache = CAPP.getAppContext().getExternalCacheDir();
        } else {
            rootCache = internalFile;
        }
        File fullFile = new File(rootCache, dirName);
        if (!fullFile.exists()) {
            fullFile.mkdirs();
        }

        if (fullFile == null || !fullFile.exists() || !fullFile.isDirectory() || !fullFile.canWrite()) {
            fullFile = new File(CAPP.getAppContext().getCacheDir(), dirName);
            if (!fullFile.exists()) {
                fullFile.mkdirs();
            }

            if (fullFile == null || !fullFile.exists() || !fullFile.isDirectory() || !fullFile.canWrite()) {
                // 当机器没有可以用的存储设备
                fullFile = null;
            }
        }
        if (fullFile != null)
            return fullFile.getAbsolutePath();
        return null;
    }
}
