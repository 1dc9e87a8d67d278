/*
 * Records mono 16 kHz 16-bit microphone audio and feeds it to a Lame encoder writing to
 * outputFile. start opens an AudioRecord and launches a writer thread. That thread reads samples
 * and passes them to the encoder while recording is true and paused is false. pause and release
 * end that loop and free the AudioRecord. A start after pause resumes into the same encoder
 * without re-initialising it. stop saves the file, leaving the save to the writer thread if that
 * thread is still running.
 */
package com.business.shake.record2;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import com.javen.lame.Lame;

import java.io.File;

public class Mp3Recorder {
    private File outputFile;//输出地址
    private int sampleRate = 16000;//设置音频采样率
    private Lame encoder = null;//音频编码器

    private AudioRecord audioRecord = null;// 声音记录对象
    private int minBufferSize = 0;//缓冲区大小
    private short[] pcmBuffer;// 声音的缓冲区
    private boolean recording = false;//录音状态，录音中为true，否则为false
    boolean finished = false;
    int encodeResult = -1;
    /**
     * Volatile because the writer thread polls this flag to leave its loop while another thread
     * sets it.
     */
    private volatile boolean paused = false;
    boolean saveOnStop = false;//写入线程运行中时请求保存，由写入线程结束后保存
    boolean writerActive = false;//写入线程是否正在运行

    public Mp3Recorder() {
        encoder = new Lame();
        minBufferSize = AudioRecord.getMinBufferSize(sampleRate,//16K
                CHANNEL_CONFIGURATION_MONO,// 声道设置
                AUDIO_ENCODING);// 编码制式
    }

    public File getFile() {
        return outputFile;
    }

    public void setFile(File file) {
        this.outputFile = file;
    }

    /**
     * 开始录音
     */
    public int start() {
        if (outputFile == null) {
            return -1;
        }

        // Only a fresh recording initialises the encoder. After pause, paused is still true here,
        // so the existing encoder keeps appending to the same file.
        if (!paused) {
            encodeResult = encoder.initEncoder(sampleRate, outputFile.getAbsolutePath());
            if (encodeResult != 0) return encodeResult;
        }
        paused = false;
        audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC,// 麦克风
                sampleRate,//16K
                AudioFormat.CHANNEL_CONFIGURATION_MONO,//单声道
                AUDIO_ENCODING,//编码相关
                minBufferSize);//缓冲区
        //pcm音频数组
        pcmBuffer = new short[minBufferSize];
        audioRecord.startRecording();
        // A first read of zero or less is treated as missing permission. The record is then
        // released and an exception is thrown.
        int read = audioRecord.read(pcmBuffer, 0, pcmBuffer.length);
        if (read <= 0) {
            audioRecord.stop();
            audioRecord.release();
            audioRecord = null;
            throw new RuntimeException("录音权限不够");
        }
        recording = true;//打开录音状态开关
        paused = false;
        startEncodingThread();
        return 0;
    }

    /**
     * 暂停录音
     */
    public void pause() {
        // paused is set before taking the monitor because the writer thread holds it for its whole
        // loop. Setting the flag ends that loop, which frees the lock.
        paused = true;

        synchronized (this) {
            if (recording && audioRecord != null) {
                audioRecord.stop();
                audioRecord.release();
                audioRecord = null;
            }
        }
    }

    /**
     * 保存录音文件
     */
    public void stop() {
        // If the writer thread is still running, the save is left to it and happens after its loop
        // ends.
        if (writerActive) {
            saveOnStop = true;
        } else {
            encoder.save();
        }
    }

    public void release() {
        if (recording && audioRecord != null) {//正在录音
            paused = false;
            recording = false;
            audioRecord.stop();
            audioRecord.release();
        }

        paused = false;
        recording = false;
    }

    /**
     * 边录音边写入文件的线程
     */
    private void startEncodingThread() {
        new Thread(new Runnable() {
            public void run() {
                writerActive = true;
                synchronized (Mp3Recorder.this) {
                    //循环等待
                    while (recording && !paused) {//如果录音没有暂停则这个线程一直处于循环等待
                        if (!recording) {//录音结束，跳出
                            break;
                        }
                        if (audioRecord == null) break;
                        // Only the number of samples actually read is passed to the encoder, so a
                        // short read writes no stale samples.
                        int read = audioRecord.read(pcmBuffer, 0, pcmBuffer.length);
                        if (read > 0) {
                            encoder.writeBuffer(pcmBuffer, read);
                        }
                    }
                }

                if (saveOnStop) {
                    encoder.save();
                    saveOnStop = false;
                }
                writerActive = false;
            }
        }).start();

    }


    private final static int AUDIO_ENCODING = AudioFormat.ENCODING_PCM_16BIT;//采样相关
    private final static int CHANNEL_CONFIGURATION_MONO = AudioFormat.CHANNEL_IN_MONO;

    public int getMaxAmplitude() {
        return encoder.getMaxAmplitude();
    }
}
