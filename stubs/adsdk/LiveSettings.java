/* Stand-in for the media player's live settings of a media entry. */
package adsdk;

public class LiveSettings {
}
