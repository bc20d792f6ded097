/* Stand-in for the SDK's obfuscated message that a3_2 builds: a name, a code, a long and a double. */
package i4;

public final class b3_2 {
    private String name;
    private String code;
    private long longValue;
    private double doubleValue;

    public static b3_2 w() {
        return new b3_2();
    }

    public static void A(b3_2 message, String name) {
        message.name = name;
    }

    public static void B(b3_2 message, String code) {
        message.code = code;
    }

    public static void D(b3_2 message, long value) {
        message.longValue = value;
    }

    public static void F(b3_2 message, double value) {
        message.doubleValue = value;
    }
}
