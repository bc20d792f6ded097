/*
 * Records ServiceConnection objects bound through this tracker so that unbind can release them.
 * bind passes the context's class name to bindWithLogging. bindWithLogging gives up when the
 * target package is flagged stopped, stores each non-GmsServiceConnection in connections, calls
 * Context.bindService, and removes the entry again when binding returns false or throws. unbind
 * unbinds the stored delegate, ignores the usual unbind exceptions and drops the entry.
 * getInstance lazily creates one shared tracker under the static lock.
 */
package app.connection;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.wrappers.Wrappers;

import java.util.NoSuchElementException;
import java.util.concurrent.ConcurrentHashMap;

import javax.annotation.Nullable;

import app.service.GmsServiceConnection;

/** Keeps track of service bindings so they can be unbound again safely. */
public class ConnectionTracker {
  /**
   * Guards only the creation of instance in getInstance.
   */
  public static final Object lock = new Object();

  /**
   * Maps a tracked connection to the one handed to bindService; bindWithLogging stores each
   * connection as its own value and never stores a GmsServiceConnection.
   */
  @RecentlyNonNull
  public ConcurrentHashMap<ServiceConnection, ServiceConnection> connections = new ConcurrentHashMap<>();

  /**
   * Volatile so that the unlocked null check in getInstance sees a fully built tracker.
   */
  @Nullable
  public static volatile ConnectionTracker instance;

  public boolean bind(@RecentlyNonNull Context context, @RecentlyNonNull Intent bindIntent, @RecentlyNonNull ServiceConnection connection, int flags) {
    String className = context.getClass().getName();
    return bindWithLogging(context, className, bindIntent, connection, flags, true);
  }

  @SuppressLint("UntrackedBindService")
  public void unbind(@RecentlyNonNull Context context, @RecentlyNonNull ServiceConnection connection) {
    boolean flag = connection instanceof GmsServiceConnection;
    // GmsServiceConnection instances and connections with no entry are unbound as given; the
    // caught exceptions are swallowed, so unbinding a connection that isn't bound returns quietly.
    if (flag || !connections.containsKey(connection)) {
      try {
        context.unbindService(connection);
        return;
      } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException exception) {
        return;
      }
    }
    try {
      ServiceConnection delegate = connections.get(connection);
      try {
        context.unbindService(delegate);
      } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException exception) {
        // ignore...
      }
    } finally {
      // Runs even if unbindService throws something not caught above, so the entry is always gone
      // when unbind returns or throws.
      connections.remove(connection);
    }
  }

  @SuppressLint("UntrackedBindService")
  public final boolean bindWithLogging(
    Context context,
    String localClassName,
    Intent bindIntent,
    ServiceConnection connection,
    int flags,
    boolean isBound
  ) {
    ServiceConnection delegate;
    ServiceConnection previous;
    ComponentName componentName = bindIntent.getComponent();
    if (componentName != null) {
      String str = componentName.getPackageName();
      try {
        // A package the package manager can't find throws NameNotFoundException, which is ignored,
        // so the bind is still attempted.
        ApplicationInfo applicationInfo = Wrappers.packageManager(context).getApplicationInfo(str, 0);
        // A set FLAG_STOPPED bit makes the bind fail without calling bindService.
        if ((applicationInfo.flags & ApplicationInfo.FLAG_STOPPED) != 0) {
          Log.w("ConnectionTracker", "Attempted to bind to a service in a STOPPED package.");
          return false;
        }
      } catch (PackageManager.NameNotFoundException exception) {
        // ignore...
      }
    }

    delegate = connection;
    if (!(delegate instanceof GmsServiceConnection)) {
      previous = connections.putIfAbsent(connection, connection);
      if (previous != null && connection != previous) {
        Log.w(
          "ConnectionTracker",
          String.format(
           "Duplicate binding with the same ServiceConnection: %s, %s, %s.",
           connection, localClassName, bindIntent.getAction())
        );
      }
    }

    boolean bound = false;
    try {
      bound = context.bindService(bindIntent, delegate, flags);
    } catch (Throwable throwable) {
      if (!(connection instanceof GmsServiceConnection)) {
        // The two-argument remove deletes the entry only while it still maps this connection to
        // itself.
        connections.remove(connection, connection);
      }
      throw throwable;
    }
    // A false result means nothing was bound, so the entry is dropped and a later unbind treats
    // the connection as untracked.
    if (!bound && !(connection instanceof GmsServiceConnection)) {
      connections.remove(connection, connection);
    }
    return bound;
  }

  @RecentlyNonNull
  public static ConnectionTracker getInstance() {
    // Double-checked locking: the second check inside the lock stops two threads that both saw
    // null from creating two trackers.
    if (instance == null) {
      synchronized (lock) {
        if (instance == null) {
          instance = new ConnectionTracker();
        }
      }
    }
    ConnectionTracker tracker = instance;
    com.google.android.gms.common.internal.Preconditions.checkNotNull(tracker);
    return tracker;
  }
}
