/*
 * Checks three library pieces on their own: ConnectionTracker's record of bound services,
 * VideoController's callback handover and the wake lock tag built by WakeLockUtils. Each test
 * builds what it needs from Robolectric's application and system services, and connection()
 * supplies a service connection whose callbacks do nothing.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.PowerManager;
import android.os.Process;

import app.connection.ConnectionTracker;
import app.connection.WakeLockUtils;

import com.google.android.gms.ads.VideoController;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The library fragments that carry a rule of their own. */
@RunWith(RobolectricTestRunner.class)
public class LibraryFragmentsTest {

    private static ServiceConnection connection() {
        return new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        };
    }

    @Test
    public void connectionTrackerTracksBindsUntilUnboundAndDropsFailedOnes() {
        Application app = RuntimeEnvironment.getApplication();
        ConnectionTracker tracker = ConnectionTracker.getInstance();
        Intent intent = new Intent("app.BIND").setComponent(new ComponentName(app, "app.Service"));
        ServiceConnection bound = connection();

        // A successful bind is recorded under its connection until unbind removes it, and the
        // shadow then lists that connection as unbound.
        assertTrue(tracker.bind(app, intent, bound, Context.BIND_AUTO_CREATE));
        assertTrue(tracker.connections.containsKey(bound));
        tracker.unbind(app, bound);
        assertFalse(tracker.connections.containsKey(bound));
        assertTrue(shadowOf(app).getUnboundServiceConnections().contains(bound));

        // After the action is declared unbindable, bind returns false and the failed connection is
        // not kept.
        shadowOf(app).declareActionUnbindable("app.BIND");
        ServiceConnection failed = connection();
        assertFalse(tracker.bind(app, intent, failed, Context.BIND_AUTO_CREATE));
        assertFalse(tracker.connections.containsKey(failed));
    }

    @Test
    public void videoCallbacksSetBeforeTheControllerAreAppliedWhenItArrives() {
        VideoController video = new VideoController();
        List<d4.ao> applied = new ArrayList<>();
        video.a(new VideoController.VideoLifecycleCallbacks() {
        });
        // The test expects exactly one entry in applied once b runs after the callbacks were
        // handed to a.
        video.b(applied::add);
        assertEquals(1, applied.size());
    }

    @Test
    public void wakeLockTagIsPidAndLockIdentityAndIgnoresTheSecondArgument() {
        PowerManager power = RuntimeEnvironment.getApplication().getSystemService(PowerManager.class);
        PowerManager.WakeLock lock = power.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "test");
        // The tag is the process id shifted into the upper 32 bits, OR-ed with the lock's identity
        // hash; pid 1234 and hash 5 give 1234 × 4294967296 + 5 = 5299989643269.
        String expected = String.valueOf((long) Process.myPid() << 32 | System.identityHashCode(lock));
        assertEquals(expected, WakeLockUtils.createWakeLockTag(lock, "a"));
        // The second argument changes nothing: a and b give the same tag.
        assertEquals(expected, WakeLockUtils.createWakeLockTag(lock, "b"));
    }
}
