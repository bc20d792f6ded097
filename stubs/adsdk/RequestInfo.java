/* Stand-in for the ad SDK's request info (set on AdRequestBuilder and handed to the graph). */
package adsdk;

public class RequestInfo {
}
