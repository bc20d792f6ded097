/* Stand-in for the media player's period id: the period uid and the ad group indices. */
package adsdk;

public class PeriodId {
    public Object uid;
    public int groupIndex;
    public int indexInGroup;
    public int nextGroupIndex;
}
