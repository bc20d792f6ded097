/* Stand-in for the ad SDK's task engine that names its tasks. */
package adsdk;

public class NamedTaskEngine extends TaskEngine {
}
