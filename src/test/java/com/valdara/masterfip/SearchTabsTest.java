/*
 * Robolectric tests that drive the main screen's three tabs through their fragments: the classic
 * brand, model and year cascade that fills a price card, the filter form that opens a results
 * list, and the favourites list. setUp opens MainActivity through AppHost and waits until the
 * classic fragment is attached, so each test can use it at once. Helpers find fragments by type in
 * the support fragment manager and read spinner rows as text whether the adapter holds cursors or
 * plain objects. searchGol2012 runs one fixed classic search that the price card, rating and
 * favourites tests build on, and listed() opens the results screen for a captured intent.
 */
package com.valdara.masterfip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import ads.AdsHolder;
import app.renlera.ui.ClassicSearchFragment;
import com.valdara.masterfip.classes.searchableSpinner.SearchableListDialog;
import app.renlera.ui.FilterSearchFragment;

@RunWith(RobolectricTestRunner.class)
public class SearchTabsTest {

    /**
     * main() reads the current instance from this controller, so after recreate() every lookup
     * reaches the new activity rather than the old one.
     */
    private ActivityController<MainActivity> controller;

    @Before
    public void setUp() throws Exception {
        controller = AppHost.openMain();
        // The wait matters because tests call classic() straight away, and it returns null until
        // the fragment manager holds the classic fragment.
        AppHost.waitFor(() -> classic() != null);
    }

    private MainActivity main() {
        return controller.get();
    }

    /**
     * Returns the first attached fragment that is an instance of type, or null when none is; if
     * two match, the one earlier in the manager's list wins.
     */
    private <T> T fragment(Class<T> type) {
        for (Object f : main().getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        return null;
    }

    private ClassicSearchFragment classic() {
        return fragment(ClassicSearchFragment.class);
    }

    private static List<String> rows(Spinner spinner) {
        List<String> rows = new ArrayList<>();
        // getAdapter() is checked on each step, so a spinner without an adapter yields an empty
        // list instead of throwing.
        for (int i = 0; spinner.getAdapter() != null && i < spinner.getAdapter().getCount(); i++) {
            Object item = spinner.getAdapter().getItem(i);
            // Cursor rows give their anmo_tx_nome column and any other item its toString();
            // getColumnIndexOrThrow makes a cursor without that column fail the test rather than
            // read another column.
            rows.add(item instanceof Cursor ? ((Cursor) item).getString(((Cursor) item).getColumnIndexOrThrow("anmo_tx_nome")) : item.toString());
        }
        return rows;
    }

    /** Volkswagen, Gol 1.0, 2012 Gasolina in the classic order. */
    private ClassicSearchFragment searchGol2012() throws Exception {
        ClassicSearchFragment f = classic();
        // Positions count the prompt row at 0, so 2 is the second real brand, 1 the first model
        // and 2 the second year.
        AppHost.choose(f.brandSpinner, 2);
        AppHost.choose(f.modelSpinner, 1);
        AppHost.choose(f.yearSpinner, 2);
        // The code arrives asynchronously, so this returns only once it shows, letting callers
        // read the card without waiting themselves.
        AppHost.waitFor(() -> f.codeView.getText().toString().equals("005340-6"));
        return f;
    }

    @Test
    public void classicSearchFillsThePriceCard() throws Exception {
        ClassicSearchFragment f = classic();
        // Each vehicle type reloads the brand spinner, so the two assertions below see different
        // lists from the same spinner.
        AppHost.click(main().findViewById(R.id.rb_moto_classica));
        assertEquals(List.of("Escolha uma marca...", "Honda"), rows(f.brandSpinner));
        AppHost.click(main().findViewById(R.id.rb_carro_classica));
        assertEquals(List.of("Escolha uma marca...", "Fiat", "Volkswagen"), rows(f.brandSpinner));
        assertFalse(f.modelSpinner.isEnabled());

        AppHost.click(f.brandSpinner);
        // Clicking the spinner opens a searchable dialog fragment under the tag searchable;
        // setQuery with false filters its list without submitting.
        SearchableListDialog brands = (SearchableListDialog) main().getSupportFragmentManager().findFragmentByTag("searchable");
        ((SearchView) brands.getDialog().findViewById(R.id.search)).setQuery("volks", false);
        AppHost.settle();
        ListView found = brands.getDialog().findViewById(R.id.listItems);
        assertEquals(1, found.getAdapter().getCount());
        // Row 0 of the filtered list must map back to position 2 in the full brand list, not to
        // position 0, as the next assertion checks.
        found.performItemClick(null, 0, 0);
        AppHost.settle();
        assertEquals(2, f.brandSpinner.getSelectedItemPosition());
        assertTrue(f.modelSpinner.isEnabled());
        assertEquals(List.of("Escolha um modelo...", "Gol 1.0", "Golf 2.0"), rows(f.modelSpinner));
        AppHost.choose(f.modelSpinner, 1);
        // The year rows only exist after a model is chosen, so the order of these steps follows
        // the cascade.
        assertEquals(List.of("Escolha o ano...", "2015 Gasolina", "2012 Gasolina"), rows(f.yearSpinner));
        AppHost.choose(f.yearSpinner, 2);
        AppHost.waitFor(() -> f.codeView.getText().toString().equals("005340-6"));
        assertEquals("005340-6", f.codeView.getText().toString());
        // endsWith ignores whatever text precedes the amount and checks only the formatted price.
        assertTrue(f.priceView.getText().toString().endsWith("30.000,00"));

        // a detail that arrives after the screen has gone is dropped
        controller.pause().stop().destroy();
        // VehicleDetailTask is an inner class, so it is created on f; the test has no assertion
        // after it and passes as long as settling the late delivery throws nothing.
        f.new VehicleDetailTask("100", null, null).execute();
        AppHost.settle();
    }

    @Test
    public void reversedOrderIsSavedAndThePromptClearsTheSearch() throws Exception {
        ClassicSearchFragment f = classic();
        // Swapping the order moves the year spinner into the first container, which the next
        // assertion finds by looking for spinner_anos inside container_ll_primeiro.
        AppHost.click(main().findViewById(R.id.bt_trocarOrdem));
        LinearLayout first = main().findViewById(R.id.container_ll_primeiro);
        assertNotNull(first.findViewById(R.id.spinner_anos));

        // In reversed order a brand enables the year spinner and leaves models disabled; year row
        // 2 then fills the models, and model row 2 gives a different code and price than the
        // classic search.
        AppHost.choose(f.brandSpinner, 2);
        assertFalse(f.modelSpinner.isEnabled());
        assertEquals(List.of("Escolha o ano...", "2015 Gasolina", "2012 Gasolina"), rows(f.yearSpinner));
        AppHost.choose(f.yearSpinner, 2);
        assertEquals(List.of("Escolha um modelo...", "Gol 1.0", "Golf 2.0"), rows(f.modelSpinner));
        AppHost.choose(f.modelSpinner, 2);
        AppHost.waitFor(() -> f.codeView.getText().toString().equals("005310-4"));
        assertTrue(f.priceView.getText().toString().endsWith("60.000,00"));

        // Choosing the prompt row resets the cascade: both dependent spinners are disabled, the
        // year adapter is empty and the code returns to all zeros.
        AppHost.choose(f.brandSpinner, 0);
        assertFalse(f.modelSpinner.isEnabled());
        assertFalse(f.yearSpinner.isEnabled());
        assertEquals(0, f.yearSpinner.getAdapter().getCount());
        assertEquals("000000-0", f.codeView.getText().toString());

        controller.recreate();
        // recreate builds a new fragment, so the wait compares against the old f; the reversed
        // flag and layout on that new fragment show the order survives recreation.
        AppHost.waitFor(() -> classic() != null && classic() != f);
        assertTrue(classic().orderReversed);
        assertNotNull(((LinearLayout) main().findViewById(R.id.container_ll_primeiro)).findViewById(R.id.spinner_anos));
    }

    @Test
    public void interstitialOnTheSecondAndEverySixthSearch() throws Exception {
        ClassicSearchFragment f = classic();
        // The interstitial manager must hold a loaded ad before the searches, otherwise nothing
        // could be shown at any count.
        AppHost.waitFor(() -> AdsHolder.interstitial.ad != null);
        List<Integer> shownAt = new ArrayList<>();
        for (int search = 1; search <= 12; search++) {
            // Any growth in shown dialogs during one search records that search number, so twelve
            // searches must show at 2, 6 and 12 and nowhere else.
            int before = ShadowDialog.getShownDialogs().size();
            f.loadVehicleDetail("100", null, null);
            AppHost.settle();
            if (ShadowDialog.getShownDialogs().size() > before) shownAt.add(search);
        }
        assertEquals(List.of(2, 6, 12), shownAt);
    }

    @Test
    public void priceCardOptions() throws Exception {
        searchGol2012();
        AppHost.click(main().findViewById(R.id.opcao_grafico));
        // The chart option starts GraficoActivity with the vehicle id 100 in ANMO_ID.
        Intent chart = AppHost.next();
        assertEquals(GraficoActivity.class.getName(), chart.getComponent().getClassName());
        assertEquals("100", chart.getStringExtra("ANMO_ID"));

        AppHost.click(main().findViewById(R.id.opcao_visualizar));
        Intent images = AppHost.next();
        assertEquals(VisualizarActivity.class.getName(), images.getComponent().getClassName());
        // The image screen is built from the captured intent and must load an image search whose
        // query joins brand, model and year with plus signs.
        VisualizarActivity screen = Robolectric.buildActivity(VisualizarActivity.class, images).setup().get();
        assertEquals("https://www.google.com.br/search?q=Volkswagen+Gol+1.0+2012+Gasolina&tbm=isch",
                shadowOf((android.webkit.WebView) screen.findViewById(R.id.webView_visualizar)).getLastLoadedUrl());
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, building the screen again must show the alert titled Imagens.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Robolectric.buildActivity(VisualizarActivity.class, images).setup();
        assertEquals("Imagens", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());

        AppHost.click(main().findViewById(R.id.opcao_compartilhar));
        Intent share = AppHost.next();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        // Sharing goes through a chooser, so the text sits in the wrapped EXTRA_INTENT; it must
        // start with the vehicle description and contain its price.
        String text = ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.startsWith("Volkswagen Gol 1.0 2012 Gasolina") && text.contains("30.000,00"));

        ImageView star = main().findViewById(R.id.iv_opcao_favoritar);
        // The resource id the star drawable came from shows the favourite state; each click
        // toggles it, and settle lets the change apply before the check.
        assertEquals(R.drawable.ic_star_border_black, shadowOf(star.getDrawable()).getCreatedFromResId());
        AppHost.click(main().findViewById(R.id.opcao_favoritar));
        AppHost.settle();
        assertEquals(R.drawable.ic_star_checked, shadowOf(star.getDrawable()).getCreatedFromResId());
        AppHost.click(main().findViewById(R.id.opcao_favoritar));
        AppHost.settle();
        assertEquals(R.drawable.ic_star_border_black, shadowOf(star.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void ratingPromptAtMostEveryTwoDaysAndNeverAfterTheStore() throws Exception {
        searchGol2012();
        View favourite = main().findViewById(R.id.opcao_favoritar);
        int before = ShadowDialog.getShownDialogs().size();
        AppHost.click(favourite);
        AppHost.settle();
        // The first favourite click shows the rating dialog; the second, right after, shows
        // nothing because it falls inside the two-day window.
        assertEquals(before + 1, ShadowDialog.getShownDialogs().size());
        AppHost.click(favourite);
        AppHost.settle();
        assertEquals(before + 1, ShadowDialog.getShownDialogs().size());

        android.content.SharedPreferences prefs = MyApplication.instance.getSharedPreferences("AVALIACAO_APP", Context.MODE_PRIVATE);
        // Backdating LAST_TIME by 172800000 ms (2 days) plus 60000 ms (1 minute) puts it just past
        // the window, so the next click prompts again.
        prefs.edit().putLong("LAST_TIME", System.currentTimeMillis() - 172800000L - 60000L).commit();
        AppHost.click(favourite);
        AppHost.settle();
        assertEquals(before + 2, ShadowDialog.getShownDialogs().size());

        // Even with LAST_TIME at 0, far outside the window, the CINCO_ESTRELAS flag keeps the
        // prompt from showing.
        prefs.edit().putLong("LAST_TIME", 0L).putBoolean("CINCO_ESTRELAS", true).commit();
        AppHost.click(favourite);
        AppHost.settle();
        assertEquals(before + 2, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void filterSearchListsTheMatchingRows() throws Exception {
        ViewPager pager = main().findViewById(R.id.view_pager);
        // Page 0 is the filter tab; settle lets its fragment attach before the lookup.
        pager.setCurrentItem(0);
        AppHost.settle();
        FilterSearchFragment f = fragment(FilterSearchFragment.class);
        assertEquals(List.of("Todas as marcas", "Fiat", "Volkswagen"), rows(f.brandSpinner));
        Spinner years = f.getView().findViewById(R.id.spinner_anos);
        assertEquals(List.of("Todos os anos", "Zero kil\u00f4metro"), rows(years).subList(0, 2));
        // After the two fixed rows comes the year after the current calendar year, so this
        // expectation follows the clock.
        assertEquals(String.valueOf(java.util.Calendar.getInstance().get(java.util.Calendar.YEAR) + 1), rows(years).get(2));

        EditText min = f.getView().findViewById(R.id.preco_minimo);
        EditText max = f.getView().findViewById(R.id.preco_maximo);
        min.setText("2500000");
        max.setText("5000000");
        // The price fields may format their input, but stripping every non-digit must give back
        // exactly the digits typed.
        assertTrue(min.getText().toString(), min.getText().toString().replaceAll("[^0-9]", "").equals("2500000"));
        AppHost.choose(f.brandSpinner, 2);
        AppHost.click(f.getView().findViewById(R.id.bt_buscar_simples));
        Intent results = AppHost.next();
        Bundle params = results.getBundleExtra("PARAMS");
        // The typed digits count cents: 2500000 arrives as 25000 and 5000000 as 50000 in the
        // PARAMS bundle.
        assertEquals(25000, params.getInt("PRECO_MIN"));
        assertEquals(50000, params.getInt("PRECO_MAX"));
        assertEquals(List.of("100", "101"), listed(results));

        min.setText("");
        max.setText("");
        AppHost.choose(f.brandSpinner, 0);
        AppHost.click(f.getView().findViewById(R.id.bt_buscar_simples));
        // Clearing both prices and choosing the prompt brand row removes every filter, so all four
        // rows are listed in this order.
        assertEquals(List.of("200", "100", "101", "110"), listed(AppHost.next()));
    }

    /** The ano_modelo ids the results screen lists for the intent. */
    private static List<String> listed(Intent intent) throws Exception {
        // Builds the results screen from the intent and waits for its adapter, because rows load
        // asynchronously.
        ListResultActivity screen = Robolectric.buildActivity(ListResultActivity.class, intent).setup().get();
        ListView list = screen.findViewById(R.id.list_resultado);
        AppHost.waitFor(() -> list.getAdapter() != null);
        List<String> ids = AppHost.ids(list);
        // The count label must agree with the ids read: one id reads "1 resultado", any other
        // count the plural, such as "4 resultados".
        assertEquals(ids.size() + (ids.size() == 1 ? " resultado" : " resultados"),
                ((TextView) screen.findViewById(R.id.tv_qtd_resultado)).getText().toString());
        return ids;
    }

    @Test
    public void favouritesTabListsTheFavourites() throws Exception {
        ViewPager pager = main().findViewById(R.id.view_pager);
        pager.setCurrentItem(2);
        TextView count = main().findViewById(R.id.tv_qtd_favorito);
        // The count label fills asynchronously, so the test waits for any text before reading the
        // empty-list message.
        AppHost.waitFor(() -> count.getText().length() > 0);
        assertEquals("Você não possui nenhum favorito!", count.getText().toString());

        pager.setCurrentItem(1);
        // Page 1 is the classic tab; starring the searched vehicle there must refresh page 2 to
        // one row and "1 favorito".
        searchGol2012();
        AppHost.click(main().findViewById(R.id.opcao_favoritar));
        pager.setCurrentItem(2);
        AppHost.waitFor(() -> count.getText().toString().equals("1 favorito"));
        assertEquals("1 favorito", count.getText().toString());
        assertEquals(1, ((ListView) main().findViewById(R.id.list_favoritos)).getAdapter().getCount());
    }

    @Test
    public void switchingTabsShowsThatTabsSelectorAndBanner() throws Exception {
        ViewPager pager = main().findViewById(R.id.view_pager);
        pager.setCurrentItem(0);
        AppHost.settle();
        // Each page shows its own vehicle type selector and banner anchor and hides those of the
        // other pages.
        assertEquals(View.VISIBLE, main().findViewById(R.id.rg_tipo_automovel_filtro).getVisibility());
        assertEquals(View.GONE, main().findViewById(R.id.rg_tipo_automovel_classica).getVisibility());
        assertEquals(View.VISIBLE, main().findViewById(R.id.ll_banner_anchor_aba_filtro).getVisibility());
        assertEquals(View.GONE, main().findViewById(R.id.ll_banner_anchor_aba_classica).getVisibility());
        pager.setCurrentItem(2);
        AppHost.settle();
        assertEquals(View.VISIBLE, main().findViewById(R.id.ll_banner_anchor_aba_favoritos).getVisibility());
        assertEquals(View.GONE, main().findViewById(R.id.ll_banner_anchor_aba_filtro).getVisibility());
    }
}
