/* Stand-in for the ad SDK's client settings: one instance whose flags answer each flag's own value. */
package adsdk;

public final class ClientSettings {
    public static final ClientSettings instance = new ClientSettings();

    public final Flags flags = new Flags();

    public static final class Flags {
        public <T> T get(Flag<T> flag) {
            return flag.value;
        }
    }
}
