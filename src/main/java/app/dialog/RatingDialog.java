/*
 * Rating prompt built on BaseDialog: its layout has a later button that only closes the dialog and
 * a rating bar whose touch listener opens the store page.
 */
package app.dialog;

import android.content.Context;
import android.widget.RatingBar;
import android.widget.TextView;

import com.valdara.masterfip.R;

public class RatingDialog extends BaseDialog {

	@Override
	public void initView() {
		layoutId = R.layout.avaliacao_app;
		view = inflater.inflate(R.layout.avaliacao_app, null);
		final TextView btn_mais_tarde = (TextView) view.findViewById(R.id.bt_mais_tarde);
		final RatingBar ratingBar = (RatingBar) view.findViewById(R.id.ratingBar);

		btn_mais_tarde.setOnClickListener(new LaterClickListener(this));
		// Uses a touch listener rather than a rating listener, so any release on the bar counts,
		// whatever rating it shows.
		ratingBar.setOnTouchListener(new RatingTouchListener(this));
	}

	public RatingDialog(Context context, DialogHost host) {
		super(context, host);
	}
}
