/*
 * Sets up the update screen and then starts UpdateDownloadTask with this activity.
 */
package com.valdara.masterfip;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import app.renlera.UpdateDownloadTask;
import app.ui.AnimationStarter;
import app.ui.FinishClickListener;
import app.ui.RestartClickListener;

/**
 * Downloads the price base and loads it into the local base, then opens the main screen.
 */
public class AtualizarTabelaActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_atualizar_tabela);

        ImageView animation = findViewById(R.id.iv_atualizando);
        // View.post runs AnimationStarter on the UI thread once the image view is attached, not
        // during onCreate.
        animation.post(new AnimationStarter(this, animation));
        findViewById(R.id.bt_fechar_atualizacao).setOnClickListener(new FinishClickListener(this));
        // Both buttons get their listeners before the task starts, so they already respond while
        // it runs.
        findViewById(R.id.bt_tentar_novamente).setOnClickListener(new RestartClickListener(this));

        // The task is given this activity and begins right after the screen is built.
        new UpdateDownloadTask(this).execute();
    }
}
