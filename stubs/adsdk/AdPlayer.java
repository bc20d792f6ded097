/* Stand-in for the ad SDK's player. */
package adsdk;

public interface AdPlayer {
    void setEnabled(boolean enabled);
}
