/* Stand-in for the transition library's window identity before API 18: the view's window token. */
package view.compat;

import android.os.IBinder;

import java.util.Objects;

public class WindowIdFromToken implements WindowIdentity {
    private final IBinder token;

    public WindowIdFromToken(IBinder token) {
        this.token = token;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof WindowIdFromToken && Objects.equals(((WindowIdFromToken) obj).token, token);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(token);
    }
}
