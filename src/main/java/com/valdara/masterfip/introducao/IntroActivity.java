/*
 * Runs a six-slide introduction on top of the AppIntro library and then hands off to SplashScreen.
 * onCreate adds the slides in call order, each with a title, description, image, background colour
 * and text colours. It then hides the skip button and status bar, enables the progress button and
 * sets the depth page animation. Pressing done or skip finishes this activity and starts
 * SplashScreen, and the back key is swallowed.
 */
package com.valdara.masterfip.introducao;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.valdara.masterfip.R;
import com.valdara.masterfip.SplashScreen;
import com.github.paolorotolo.appintro.AppIntro;
import com.github.paolorotolo.appintro.AppIntroFragment;

/**
 * The slides, buttons and navigation come from AppIntro, so this class only supplies content,
 * options and what happens when the intro ends.
 */
public class IntroActivity extends AppIntro {

    @Override
    public void onDonePressed(Fragment currentFragment) {
        // The super call runs first so the library's own done handling happens before this
        // activity leaves.
        super.onDonePressed(currentFragment);

        // Vai para a SplashScreen
        Intent i = new Intent(getApplicationContext(), SplashScreen.class);

        // finish only marks the activity for destruction after this callback returns, so
        // startActivity below still runs. Because the intro is removed from the back stack,
        // pressing back on SplashScreen does not return here.
        finish();
        startActivity(i);

    }

    /**
     * This path matches onDonePressed, even though showSkipButton(false) in onCreate hides the
     * skip button.
     */
    @Override
    public void onSkipPressed(Fragment currentFragment) {
        super.onSkipPressed(currentFragment);

        // The intent names SplashScreen explicitly, so the application context is enough to
        // resolve it.
        Intent i = new Intent(getApplicationContext(), SplashScreen.class);

        // Finishing before starting keeps the same ordering as onDonePressed, so neither exit
        // leaves the intro on the back stack.
        finish();
        startActivity(i);
    }

    @Override
    public void onSlideChanged(Fragment oldFragment, Fragment newFragment) {
        // This method only delegates to the library and adds no per-slide behaviour.
        super.onSlideChanged(oldFragment, newFragment);
    }

    /**
     * Because super.onBackPressed is never called, the default back handling never runs and the
     * back key has no effect while the intro is shown. Leaving is only possible through the done
     * or skip handlers above.
     */
    @Override
    public void onBackPressed() {
        // VAZIO
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate runs before any addSlide call so the AppIntro base activity is set up
        // before slides and options are applied. The slides then appear in the order of the
        // addSlide calls, and the last one tells the user what happens after pressing the done
        // button.
        super.onCreate(savedInstanceState);

        // SLIDE - 1
        addSlide(AppIntroFragment.newInstance("Bem-vindo!",
                                              null,
                                              "Veja agora as principais funcionalidades do MasterFipe!",
                                              null,
                                              R.drawable.ic_logo_masterfipe_grande,
                                              getResources().getColor(R.color.intro_slide_1),
                                              getResources().getColor(R.color.color_white),
                                              getResources().getColor(R.color.color_white)
        ));

        // SLIDE - 2
        addSlide(AppIntroFragment.newInstance("Funciona\n100% OFF-LINE",
                                              null,
                                              "Totalmente OFF-LINE!\nNão precisa de conexão para manusear o App!",
                                              null,
                                              R.drawable.ic_baixar_banco_de_dados,
                                              getResources().getColor(R.color.intro_slide_2),
                                              getResources().getColor(R.color.color_white),
                                              getResources().getColor(R.color.color_white)
        ));

        // SLIDE - 3
        addSlide(AppIntroFragment.newInstance("Sempre\nAtualizado!",
                                              null,
                                              "O Banco de dados é atualizado SEMPRE que houver atualizações. Tudo de forma automática!",
                                              null,
                                              R.drawable.ic_sempre_atualizado,
                                              getResources().getColor(R.color.intro_slide_3),
                                              getResources().getColor(R.color.color_white),
                                              getResources().getColor(R.color.color_white)
        ));

        // SLIDE - 4
        addSlide(AppIntroFragment.newInstance("Favoritos!",
                                              null,
                                              "\"Favorite\" os veículos de maior interesse e acompanhe os preços na aba \"Favoritos\". Mais praticidade pra você!",
                                              null,
                                              R.drawable.ic_favoritos_intro,
                                              getResources().getColor(R.color.intro_slide_4),
                                              getResources().getColor(R.color.color_white),
                                              getResources().getColor(R.color.color_white)
        ));

        // SLIDE - 5
        addSlide(AppIntroFragment.newInstance("Busca\nAvançada!",
                                              null,
                                              "Uma busca INTELIGENTE! Busque por palavras chaves e encontre o automóvel em segundos! Muito simples!",
                                              null,
                                              R.drawable.ic_busca_avancada_intro,
                                              getResources().getColor(R.color.intro_slide_5),
                                              getResources().getColor(R.color.color_white),
                                              getResources().getColor(R.color.color_white)
        ));

        // SLIDE - 6
        addSlide(AppIntroFragment.newInstance("Vamos\nCOMEÇAR!",
                                              null,
                                              "Assim que clicar em \"PRONTO\" iremos atualizar o seu banco de dados.\nÉ o único momento que você vai precisar de acesso à internet!",
                                              null,
                                              R.drawable.ic_computador_intro,
                                              getResources().getColor(R.color.intro_slide_6),
                                              getResources().getColor(R.color.color_white),
                                              getResources().getColor(R.color.color_white)
        ));

        // MOSTRAR O PULAR?
        showSkipButton(false);

        // HABILITA O "PROSEGUIR"
        setProgressButtonEnabled(true);

        // APAGA A BARRA DE STATUS
        showStatusBar(false);

        // ANIMAÇÃO
        setDepthAnimation();
    }

}
