/* Stand-in for the media player's clip settings of a media entry. */
package adsdk;

public class ClipSettings {
}
