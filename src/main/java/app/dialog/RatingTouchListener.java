/*
 * On a finger release over the rating bar, opens the store page for this app's package, saves a
 * flag in the AVALIACAO_APP preferences and dismisses the dialog.
 */
package app.dialog;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;

import com.valdara.masterfip.MyApplication;

public final class RatingTouchListener implements View.OnTouchListener {

	public final RatingDialog dialog;

	public RatingTouchListener(final RatingDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		if ((MotionEvent.ACTION_UP == event.getAction())) {
			String packageName = dialog.view.getContext().getPackageName();
			dialog.context.startActivity(
					new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
			SharedPreferences sharedPref = MyApplication.instance.getSharedPreferences("AVALIACAO_APP",
					Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = sharedPref.edit();
			editor.putBoolean("CINCO_ESTRELAS", true);
			// commit writes synchronously, before the dialog closes.
			editor.commit();

			dialog.dialog.dismiss();
		}
		// Returning true consumes every touch, so the rating bar itself never handles it.
		return true;
	}
}
