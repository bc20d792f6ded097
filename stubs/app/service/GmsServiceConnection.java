/* Stand-in for the SDK's own service connection type, which ConnectionTracker leaves untracked. */
package app.service;

import android.content.ServiceConnection;

public interface GmsServiceConnection extends ServiceConnection {
}
