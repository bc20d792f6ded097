/* Stand-in for the media player's media entry. */
package adsdk;

public final class MediaEntry {
    public MediaEntry(String id, ClipSettings clipSettings, PlaybackSource source, LiveSettings liveSettings, EntryMetadata metadata) {
    }
}
