/** Stand-in for the CC (bokecc) video SDK player: a plain Android MediaPlayer (the CC video service is not reachable here). */
package com.bokecc.sdk.mobile.play;

import android.media.MediaPlayer;

public class DWMediaPlayer extends MediaPlayer {
}
