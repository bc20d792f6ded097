/* Stand-in for the media player's timeline. */
package adsdk;

public abstract class MediaTimeline {
    public abstract boolean isEmpty();

    public abstract Object getUid(int periodIndex);

    public abstract TimelinePeriod getPeriod(int periodIndex, TimelinePeriod period, boolean setIds);

    public abstract int indexOf(Object uid);
}
