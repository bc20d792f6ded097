/* Stand-in for the ad SDK's holder of a player. */
package adsdk;

public class PlayerHolder {
    public Object player;
}
