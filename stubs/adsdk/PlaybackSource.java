/* Stand-in for the media player's playback source of a media entry. */
package adsdk;

import android.net.Uri;

import java.util.List;

public final class PlaybackSource {
    public PlaybackSource(Uri uri, List streamKeys, List subtitles) {
    }
}
