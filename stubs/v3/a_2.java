/* Stand-in for the SDK's obfuscated safe-parcelable base: play-services-basement's AbstractSafeParcelable. */
package v3;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public abstract class a_2 extends AbstractSafeParcelable {
}
