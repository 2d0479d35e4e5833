// Stand-in for io.vov.vitamio.MediaPlayer (Vitamio SDK, not served): its listener types and info
// codes; it plays nothing.
package io.vov.vitamio;

public class MediaPlayer {

    public static final int MEDIA_INFO_BUFFERING_START = 701;
    public static final int MEDIA_INFO_BUFFERING_END = 702;

    public interface OnPreparedListener {
        void onPrepared(MediaPlayer mp);
    }

    public interface OnInfoListener {
        boolean onInfo(MediaPlayer mp, int what, int extra);
    }

    public void setPlaybackSpeed(float speed) {
    }
}
