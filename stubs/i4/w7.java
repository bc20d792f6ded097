/* Stand-in for the SDK's obfuscated raw message info (default instance, field info, objects). */
package i4;

public final class w7 {
    public w7(Object defaultInstance, String info, Object[] objects) {
    }
}
