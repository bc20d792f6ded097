/* Stand-in for the ad SDK's set of click listeners: dispatch hands each listener to the action. */
package adsdk;

import java.util.HashSet;
import java.util.function.Consumer;

public class AdListenerSet extends HashSet<AdClickListener> {
    public void dispatch(Consumer<AdClickListener> action) {
        forEach(action);
    }
}
