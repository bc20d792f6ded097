/* Stand-in for the ad SDK's string helper: appends the parts to the builder and returns the text. */
package strings;

public final class StringConcat {
    public static String join(StringBuilder builder, String... parts) {
        for (String part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }
}
