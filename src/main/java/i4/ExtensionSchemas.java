/*
 * Holds two y5_2 schemas: a is always a z5_2, and b is made by reflection from
 * com.google.protobuf.ExtensionSchemaFull.
 */
package i4;

public final class ExtensionSchemas {
    public static final y5_2<?> a = new z5_2();
    public static final y5_2<?> b;

    static {
        // stays null when the class cannot be loaded
        y5_2<?> schema = null;
        try {
            // Any exception, whether from loading the class or building the instance, is
            // swallowed.
            schema = (y5_2) Class.forName("com.google.protobuf.ExtensionSchemaFull").getDeclaredConstructor().newInstance();
        } catch (Exception unused) {
        }
        b = schema;
    }
}
