/* Stand-in for the media player's playback state. */
package adsdk;

public interface PlaybackState {
    MediaTimeline getTimeline();

    int getCurrentPeriodIndex();

    boolean isPlayingAd();

    long getPosition();

    int getCurrentGroupIndex();

    int getCurrentIndexInGroup();
}
