/*
 * About screen built on BaseDialog: initView inflates the layout, connects the close, suggestion
 * and error-report buttons to their listeners and sets the version text. sendEmail opens an email
 * chooser whose subject carries the given tag.
 */
package app.dialog;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.valdara.masterfip.R;

public class AboutDialog extends BaseDialog {

	@Override
	public void initView() {
		layoutId = R.layout.sobre_app;
		view = inflater.inflate(R.layout.sobre_app, null);
		ImageView bt_fechar = (ImageView) view.findViewById(R.id.bt_fechar);
		Button btn_sugestao =  view.findViewById(R.id.bt_sugestao);
		Button btn_erro = view.findViewById(R.id.bt_reportar_erro);
		TextView tv_versao = view.findViewById(R.id.tv_versao);

		bt_fechar.setOnClickListener(new AboutClickListener(this, 0));
		btn_sugestao.setOnClickListener(new SuggestionClickListener(this));
		btn_erro.setOnClickListener(new AboutClickListener(this, 1));

		// The version text is a fixed string here.
		tv_versao.setText("v" + "2.2.10");
	}

	public final void sendEmail(String str) {
		Intent intent = new Intent(Intent.ACTION_SENDTO);
		intent.setData(Uri.parse("mailto:" + "contact@acme.example")); // only email apps should handle this
		// The subject is the tag in square brackets followed by the app name; for example, tag
		// ERRO gives a subject starting with [ERRO].
		intent.putExtra(Intent.EXTRA_SUBJECT, "[" + str + "] MasterFipe");
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

		try {
			context.startActivity(Intent.createChooser(intent, "Selecione seu E-mail preferido"));
		} catch (ActivityNotFoundException ex) {
			// When nothing can handle the chooser, a short toast is shown and no exception
			// propagates.
			Toast.makeText(context, "Você não tem um cliente de e-mail instalado.", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * initView runs inside the BaseDialog constructor, before this body.
	 */
	public AboutDialog(Context context, DialogHost host) {
		super(context, host);
	}
}
