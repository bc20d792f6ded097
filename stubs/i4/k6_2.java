/* Stand-in for the SDK's obfuscated message base: k registers a class's default instance, q answers the message's numbered methods. */
package i4;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class k6_2<M, B> {
    private static final Map<Class<?>, Object> defaults = new ConcurrentHashMap<>();

    public static <T> void k(Class<T> cls, T defaultInstance) {
        defaults.put(cls, defaultInstance);
    }

    public abstract Object q(int method, Object arg0, Object arg1);
}
