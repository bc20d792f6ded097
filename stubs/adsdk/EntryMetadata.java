/* Stand-in for the media player's entry metadata, with its DEFAULT. */
package adsdk;

public final class EntryMetadata {
    public static final EntryMetadata DEFAULT = new EntryMetadata();
}
