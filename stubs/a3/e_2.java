/* Stand-in for the ad SDK's ad request and its builder: carries nothing, the placeholder ads need no targeting. */
package a3;

public class e_2 {
    public e_2(a_2 builder) {
    }

    public static class a_2 {
    }
}
