/* Stand-in for the ad SDK's obfuscated mediation config (an argument of mediation e_2 only). */
package d4;

public class jq {
}
