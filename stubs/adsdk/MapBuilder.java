/* Stand-in for the ad SDK's map builder: puts entries and builds the map. */
package adsdk;

import com.google.android.gms.internal.ads.j7_2;

public final class MapBuilder<K, V> {
    private final j7_2<K, V> map = new j7_2<>();

    public MapBuilder(int expectedSize) {
    }

    public MapBuilder<K, V> put(K key, V value) {
        map.put(key, value);
        return this;
    }

    public j7_2<K, V> build() {
        return map;
    }
}
