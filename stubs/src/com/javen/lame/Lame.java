// Stand-in for com.javen.lame.Lame (a native LAME MP3 encoder binding): encodes 16-bit mono PCM into an MP3 file with
// the served Java port of LAME (de.sciss.jump3r). One instance can make one file after another.
package com.javen.lame;

import de.sciss.jump3r.lowlevel.LameEncoder;

import java.io.BufferedOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import javax.sound.sampled.AudioFormat;

public class Lame {
    private static final int BITRATE_KBPS = 32;

    private LameEncoder encoder;
    private OutputStream out;
    private byte[] mp3Buffer;
    private int maxAmplitude;

    /** Opens path for a new MP3 of mono 16-bit PCM at sampleRate; 0 on success, -1 on failure. */
    public synchronized int initEncoder(int sampleRate, String path) {
        closeQuietly();
        try {
            encoder = new LameEncoder(new AudioFormat(sampleRate, 16, 1, true, false), BITRATE_KBPS,
                    LameEncoder.CHANNEL_MODE_MONO, LameEncoder.QUALITY_MIDDLE, false);
            mp3Buffer = new byte[encoder.getMP3BufferSize()];
            out = new BufferedOutputStream(new FileOutputStream(path));
            maxAmplitude = 0;
            return 0;
        } catch (Exception e) {
            closeQuietly();
            return -1;
        }
    }

    /** Encodes the first n samples of pcm and appends them to the file; returns the MP3 bytes written, -1 on failure. */
    public synchronized int writeBuffer(short[] pcm, int n) {
        if (encoder == null) {
            return -1;
        }
        byte[] bytes = new byte[n * 2];
        for (int i = 0; i < n; i++) {
            short sample = pcm[i];
            bytes[2 * i] = (byte) sample;
            bytes[2 * i + 1] = (byte) (sample >> 8);
            int amplitude = Math.abs((int) sample);
            if (amplitude > maxAmplitude) {
                maxAmplitude = amplitude;
            }
        }
        try {
            int written = 0;
            int chunk = encoder.getPCMBufferSize();
            for (int offset = 0; offset < bytes.length; offset += chunk) {
                int encoded = encoder.encodeBuffer(bytes, offset, Math.min(chunk, bytes.length - offset), mp3Buffer);
                out.write(mp3Buffer, 0, encoded);
                written += encoded;
            }
            return written;
        } catch (Exception e) {
            return -1;
        }
    }

    /** Flushes the last frames and closes the file; 0 on success, -1 on failure. */
    public synchronized int save() {
        if (encoder == null) {
            return -1;
        }
        try {
            int encoded = encoder.encodeFinish(mp3Buffer);
            out.write(mp3Buffer, 0, encoded);
            out.flush();
            return 0;
        } catch (Exception e) {
            return -1;
        } finally {
            closeQuietly();
        }
    }

    /** The largest sample magnitude written since the last call. */
    public synchronized int getMaxAmplitude() {
        int amplitude = maxAmplitude;
        maxAmplitude = 0;
        return amplitude;
    }

    private void closeQuietly() {
        if (out != null) {
            try {
                out.close();
            } catch (IOException ignored) {
            }
        }
        if (encoder != null) {
            encoder.close();
        }
        out = null;
        encoder = null;
    }
}
