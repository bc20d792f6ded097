/*
 * Declares two operations on a target object at an offset, with shared instances a and b.
 */
package i4;

public abstract class a7_2 {
    public static final a7_2 a = new y6_2();
    public static final a7_2 b = new z6_2();

    public abstract void a(Object target, long offset);

    public abstract <L> void b(Object target, Object source, long offset);
}
