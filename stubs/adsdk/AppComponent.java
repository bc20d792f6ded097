/* Stand-in for the ad SDK's application component (held by AdRequestBuilder and handed to the graph). */
package adsdk;

public class AppComponent {
}
