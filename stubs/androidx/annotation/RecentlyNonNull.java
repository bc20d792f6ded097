/* Stand-in for AndroidX's RecentlyNonNull annotation (not in annotation 1.1.0): marks a value as not null. */
package androidx.annotation;

public @interface RecentlyNonNull {
}
