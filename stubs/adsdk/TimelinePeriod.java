/* Stand-in for the media player's timeline period (a value that the timeline fills). */
package adsdk;

public class TimelinePeriod {
}
