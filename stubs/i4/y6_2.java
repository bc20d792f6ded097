/* Stand-in for one of the SDK's obfuscated list field schemas (list fields read by memory offset, which a stand-in has none of). */
package i4;

public final class y6_2 extends a7_2 {
    @Override
    public void a(Object target, long offset) {
    }

    @Override
    public <L> void b(Object target, Object source, long offset) {
    }
}
