/* Stand-in for the ad SDK's interstitial load callback under the name the app imports: an i3.b_2, so i3.a_2.a(...) takes it. */
package app.loader;

public abstract class AdLoadCallback extends i3.b_2 {
}
