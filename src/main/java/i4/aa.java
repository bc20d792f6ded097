/*
 * Declares two boolean queries, a and zza, for implementers.
 */
package i4;

public interface aa {
    boolean a();

    boolean zza();
}
