/* Stand-in for the ad SDK's obfuscated video controller: y0 sets its video lifecycle callbacks. */
package d4;

import android.os.RemoteException;

public interface cn {
    void y0(ao callbacks) throws RemoteException;
}
