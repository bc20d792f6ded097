/* Stand-in for the ad SDK's element iterator. */
package adsdk;

import java.util.Iterator;

public interface ElementIterator<E> extends Iterator<E> {
}
