/*
 * Plays a stream of compressed audio frames. Callers push frames through onAudioData into a
 * bounded queue, and a decoder thread turns each one into PCM with a MediaCodec AAC decoder. A 10
 * ms timer then hands the oldest PCM chunk to an OpenSLAgent. Each queue has its own lock, and a
 * semaphore gets one permit per queued frame so the decoder thread sleeps while no input arrives.
 * start must run before stop, because stop uses the timer, thread and agent that start creates.
 */
package garvalix.Common;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.SystemClock;

import garvalix.SurfacePlayer;

import com.garretix.sdk.common.DataCenter;

import java.io.DataInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.Semaphore;

public class AudioPlayer {

    OpenSLAgent mAg;
    DataInputStream inputStream = null;
    private long curTime = 0;
    private int tmpFSize = 0;
    private int size = 0;
    private Object mListAudioLock = new Object();
    private Timer mTimer;
    private Thread mTOutputAudio = null;
    boolean mStop = false;
    private Object mAudioBufLock = new Object();
    private ArrayList<byte[]> mAudioBuf = new ArrayList<byte[]>();
    /**
     * Permits can outnumber queued frames once old frames are dropped; getNextAudioData then
     * returns null and the decoder only drains output.
     */
    final Semaphore semp_audio = new Semaphore(0);
    private List<MediaData> mListData = new ArrayList<MediaData>();

    public void start() {
        mAg = new OpenSLAgent();
        mAg.begin();

        mStop = false;
        mTOutputAudio = new Thread(new Runnable() {
            @Override
            public void run() {
                decoderThread();
            }
        });
        mTOutputAudio.start();
        mTimer = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                // Only the oldest chunk is taken, and it is removed only when play does not return
                // -1, so a refused chunk is retried on the next tick.
                byte[] byBuf = null;
                synchronized (mAudioBufLock) {
                    if (mAudioBuf.size() > 0) {
                        byBuf = mAudioBuf.get(0);
                    }
                    if (byBuf != null) {
                        int iRet;
                        iRet = mAg.play(byBuf);
                        if (iRet != -1) {
                            mAudioBuf.remove(0);
                        }
                    }
                }
            }
        };
        // Fires at once and then every 10 ms on the timer's own thread, which is why the PCM list
        // is touched only under mAudioBufLock.
        mTimer.schedule(task, 0, 10);
    }

    public void stop() {
        mStop = true;
        // The extra permit wakes the decoder thread if it is blocked in acquire, so it can see
        // mStop and leave its loop.
        semp_audio.release();
        mTimer.cancel();

        // Waits at most 10 × 20 ms = 200 ms for the decoder thread to end; the agent is stopped
        // after that even if the thread is still alive.
        for (int i = 0; i < 10; i++) {
            try {
                if (mTOutputAudio.isAlive() == false) {
                    break;
                }
            } catch (Exception e) {

            }
            H264Utils.sleep(20);
        }

        mAg.stop();
        mTOutputAudio = null;
    }

    private MediaData getNextAudioData() {
        MediaData data = null;
        synchronized (mListAudioLock) {
            if (mListData.size() > 0) {
                data = mListData.remove(0);
            }
        }
        return data;
    }

    private void addAudioData(final MediaData mediaData) {
        synchronized (mListAudioLock) {
            // At most 5 frames wait at a time: with 5 queued, the first is removed and the new
            // frame becomes the fifth.
            if (mListData.size() >= 5) {
                mListData.remove(0);
            }
            mListData.add(mediaData);
            semp_audio.release();
        }

    }

    public void skip() {
        if (mListData.size() >= 6) {
            while (mListData.size() >= 6) {
                synchronized (mListAudioLock) {
                    mListData.remove(0);
                }
            }
        }
    }

    public void onAudioData(final MediaData mediaData) {
        // In debug builds, bytes are summed over windows of at least 1000 ms. When a window
        // closes, size takes its total, and the current frame's bytes start the next window. For
        // example, 50 frames of 400 bytes in one window leave size at 20000.
        if (SurfacePlayer.DEBUG) {
            if (curTime == 0) {
                curTime = SystemClock.uptimeMillis();
            } else {
                if (SystemClock.uptimeMillis() - curTime >= 1000) {
                    size = tmpFSize;
                    curTime = SystemClock.uptimeMillis();
                    tmpFSize = 0;
                }
            }
            tmpFSize += mediaData.getData().length;
        }
        addAudioData(mediaData);
    }

    private void decoderThread() {
        MediaCodec codec_audio_decode = null;
        try {
            codec_audio_decode = MediaCodec.createDecoderByType("audio/mp4a-latm");
        } catch (IOException e) {
            e.printStackTrace();
        }
        // 48 kHz stereo matches the PCM format OpenSLAgent plays; the null arguments to configure
        // mean no surface and no crypto.
        MediaFormat audioFormat = MediaFormat.createAudioFormat("audio/mp4a-latm", 48000, 2);

        audioFormat.setInteger(MediaFormat.KEY_CHANNEL_COUNT, 2);
        audioFormat.setInteger(MediaFormat.KEY_SAMPLE_RATE, 48000);
        audioFormat.setInteger(MediaFormat.KEY_AAC_PROFILE, 2);
        codec_audio_decode.configure(audioFormat, null, null, 0);

        codec_audio_decode.start();
        boolean first = true;
        while (!mStop) {
            try {
                semp_audio.acquire();
                System.currentTimeMillis();

                MediaData mediaData = getNextAudioData();

                try {
                    if (mediaData != null) {
                        byte[] byBuf = mediaData.getData();
                        ByteBuffer[] inputBuffers = codec_audio_decode.getInputBuffers();

                        // A timeout of -1 blocks until the codec frees an input buffer.
                        int inputBufferIndex = codec_audio_decode.dequeueInputBuffer(-1);
                        if (inputBufferIndex >= 0) {
                            ByteBuffer inputBuffer = inputBuffers[inputBufferIndex];
                            inputBuffer.clear();
                            // skip the 2-byte header of each frame
                            if (inputBuffer.capacity() > byBuf.length - 2) {
                                // A 302-byte frame queues 300 bytes, and only when the buffer
                                // capacity is larger than 300.
                                inputBuffer.put(byBuf, 2, byBuf.length - 2);
                                if (first) {
                                    first = false;
                                    // getTimestemp is passed as the presentation time, which
                                    // MediaCodec reads as microseconds.
                                    codec_audio_decode.queueInputBuffer(inputBufferIndex, 0, byBuf.length - 2,
                                            mediaData.getTimestemp(), 0);
                                } else {
                                    codec_audio_decode.queueInputBuffer(inputBufferIndex, 0, byBuf.length - 2,
                                            mediaData.getTimestemp(), 0);
                                }
                            }

                        }
                    }
                    ByteBuffer[] outputBuffers = codec_audio_decode.getOutputBuffers();

                    MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
                    // A zero timeout polls without blocking, and the loop stops at the first
                    // negative index, which includes format and buffer change notices.
                    int outputBufferIndex = codec_audio_decode.dequeueOutputBuffer(bufferInfo, 0);
                    while (outputBufferIndex >= 0) {
                        ByteBuffer outputBuffer = outputBuffers[outputBufferIndex];
                        // Position and limit cover only the valid PCM bytes, so get copies exactly
                        // bufferInfo.size bytes.
                        outputBuffer.position(bufferInfo.offset);
                        outputBuffer.limit(bufferInfo.offset + bufferInfo.size);
                        final byte[] byOutput = new byte[bufferInfo.size];
                        outputBuffer.get(byOutput);
                        synchronized (mAudioBufLock) {
                            // Keeps at most 6 chunks by dropping the oldest once more than 5 are
                            // held.
                            if (mAudioBuf.size() > 5) {
                                mAudioBuf.remove(0);
                            }
                            mAudioBuf.add(byOutput);
                        }
                        codec_audio_decode.releaseOutputBuffer(outputBufferIndex, false);

                        outputBufferIndex = codec_audio_decode.dequeueOutputBuffer(bufferInfo, 0);
                    }
                } catch (Exception e) {
                    // A decode error is recorded as text in DataCenter, and the loop goes on with
                    // the next frame.
                    DataCenter.getInstance().setAudioDecodeErr(e.toString());
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        try {
            codec_audio_decode.stop();
            codec_audio_decode.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
