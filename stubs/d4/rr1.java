/* Stand-in for the ad SDK's obfuscated failure of the ad data processor. */
package d4;

public class rr1 extends Exception {
}
