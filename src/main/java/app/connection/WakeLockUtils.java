package app.connection;

import android.os.PowerManager;
import android.os.Process;
import android.text.TextUtils;

import androidx.annotation.RecentlyNonNull;

@Deprecated
public class WakeLockUtils {
  // The second argument is not used; the tag is built from the pid and the lock's identity hash.
  @RecentlyNonNull
  public static String createWakeLockTag(@RecentlyNonNull PowerManager.WakeLock wakeLock, @RecentlyNonNull String hashCode) {
    // Example: pid 1234 and hash 5 give 1234 << 32 | 5 = 5299989643269.
    long pid = Process.myPid();
    // A negative hash sign-extends and overwrites the pid bits.
    int identityHash = System.identityHashCode(wakeLock);

    String hashPart = String.valueOf(pid << 32 | identityHash);
    String extra = TextUtils.isEmpty(null) ? "" : null;
    extra = String.valueOf(extra);
    // extra is always empty here, so the tag is the number alone.
    if (extra.length() != 0) {
      return hashPart.concat(extra);
    }
    return new String(hashPart);
  }
}
