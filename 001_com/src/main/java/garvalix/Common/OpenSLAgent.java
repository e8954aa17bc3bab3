/*
 * Opens a 48 kHz stereo 16-bit PCM output and plays byte chunks on it. begin creates and starts an
 * AudioTrack, play writes to it, and stop stops and releases it. Whenever no AudioTrack exists,
 * the native init, write and uninit take its place.
 */
package garvalix.Common;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.Build;

public class OpenSLAgent {
    private AudioTrack mAudioTrack = null;

    public int begin() {

        int ret = -1;
        String model = Build.MODEL;

        // The switch is on a fixed literal that never equals "native", so only the default branch
        // runs.
        switch ("android_api") {
            case "native":
                if (model.equalsIgnoreCase("Nexus 5")) {
                    int m_out_buf_size = AudioTrack.getMinBufferSize(48000, AudioFormat.CHANNEL_OUT_STEREO, AudioFormat.ENCODING_PCM_16BIT);
                    mAudioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, 48000, AudioFormat.CHANNEL_OUT_STEREO, AudioFormat.ENCODING_PCM_16BIT,
                            m_out_buf_size, AudioTrack.MODE_STREAM);
                    mAudioTrack.play();
                    ret = 0;
                } else if (model.equalsIgnoreCase("XT1085")) {
                    int m_out_buf_size = AudioTrack.getMinBufferSize(48000, AudioFormat.CHANNEL_OUT_STEREO, AudioFormat.ENCODING_PCM_16BIT);
                    mAudioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, 48000, AudioFormat.CHANNEL_OUT_STEREO, AudioFormat.ENCODING_PCM_16BIT,
                            m_out_buf_size, AudioTrack.MODE_STREAM);
                    mAudioTrack.play();
                    ret = 0;
                } else if (model.equalsIgnoreCase("M578C")) {
                    int m_out_buf_size = AudioTrack.getMinBufferSize(48000, AudioFormat.CHANNEL_OUT_STEREO, AudioFormat.ENCODING_PCM_16BIT);

                    mAudioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, 48000, AudioFormat.CHANNEL_OUT_STEREO, AudioFormat.ENCODING_PCM_16BIT,
                            m_out_buf_size, AudioTrack.MODE_STREAM);
                    mAudioTrack.play();
                    ret = 0;
                } else {
                    ret = init();
                }
                break;
            default:
                // The buffer is the smallest size AudioTrack accepts for this format, and play
                // starts output at once, so later writes are heard without another call.
                int m_out_buf_size = AudioTrack.getMinBufferSize(48000, AudioFormat.CHANNEL_OUT_STEREO, AudioFormat.ENCODING_PCM_16BIT);

                mAudioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, 48000, AudioFormat.CHANNEL_OUT_STEREO, AudioFormat.ENCODING_PCM_16BIT,
                        m_out_buf_size, AudioTrack.MODE_STREAM);
                mAudioTrack.play();
                ret = 0;
                break;
        }
        return ret;
    }

    public int stop() {
        int ret = -1;
        if (mAudioTrack != null) {
            mAudioTrack.stop();
            mAudioTrack.release();
            ret = 0;
        } else {
            // Without an AudioTrack, the result of the native uninit is returned; with one, stop
            // returns 0.
            ret = uninit();
        }
        return ret;
    }

    public int play(byte[] buf) { // android sdk 写
        // Returns 0 whenever an AudioTrack exists, so AudioPlayer always drops the chunk after
        // that call. Only the native write can report -1 and make the caller keep the chunk.
        int ret = 0;
        if (mAudioTrack != null) {
            mAudioTrack.write(buf, 0, buf.length);
            mAudioTrack.flush();
        } else {
            ret = write(buf); // 调用 opensles c++写
        }
        return ret;
    }

    private native int init();

    private native int uninit();

    private native int write(byte[] data);
}
