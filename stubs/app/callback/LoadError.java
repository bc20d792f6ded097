/* Stand-in for the ad SDK's load error: the placeholder loads never fail, so it carries nothing. */
package app.callback;

public class LoadError {
}
