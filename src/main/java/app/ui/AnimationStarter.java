/*
 * Runnable that starts the ImageView's background animation; the background must be an
 * AnimationDrawable, or run throws ClassCastException, and the activity argument is not kept.
 */
package app.ui;

import android.graphics.drawable.AnimationDrawable;
import android.widget.ImageView;

import com.valdara.masterfip.AtualizarTabelaActivity;

/**
 * Inicia a animação do fundo da ImageView.
 */
public class AnimationStarter implements Runnable {
    public final ImageView imageView;

    public AnimationStarter(AtualizarTabelaActivity activity, ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public void run() {
        ((AnimationDrawable) imageView.getBackground()).start();
    }
}
