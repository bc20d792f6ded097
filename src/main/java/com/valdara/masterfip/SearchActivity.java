package com.valdara.masterfip;

import android.app.Activity;
import android.app.ProgressDialog;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.widget.SearchView;

import ads.BannerAdLoader;
import ui.IResultClicked;
import app.ui.ItemActions;
import app.ui.PluginHostActivity;

/**
 * Search screen whose results are filtered on each keystroke through the adapter's Filter.
 */
public class SearchActivity extends PluginHostActivity implements SearchView.OnQueryTextListener {
    /**
     * <p>Item que dá ação aos resultados da pesquisa</p>
     */
    public ItemActions resultsAdapter;

    /**
     * View de pesquisa
     */
    public SearchView searchView;

    /**
     * Última query realizada
     */
    public String lastQuery;

    /**
     * Search padrão de quando abre a atividade
     */
    public String defaultQuery;

    /**
     * Construtor da classe
     */
    public SearchActivity() {
        super();

        // Marker meaning no default query. onCreate replaces it only when the intent carries
        // extras.
        defaultQuery = "##vazio##";
    }

    /**
     * Usado para mostrar a busca
     *
     * @param menu
     * @return
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the options menu from XML
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_search, menu);

        // se não for um objeto criado, vai dar erro no filtro.
        this.searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
        // With this listener, every keystroke reaches onQueryTextChange and therefore
        // filterResults.
        this.searchView.setOnQueryTextListener(this);

        this.searchView.setQueryHint("\"Golf 2012 2.0\"");

        /**
         * Da o foco, para ja somente precisar começar a digitar
         */
        this.searchView.onActionViewExpanded();

        /**
         * Se não estiver vazio ele ja tem uma query padrão
         */
        if (defaultQuery != "##vazio##") {
            /**
             * Seta a query na view, mas não executa (existem funções para
             * realizar manualmente)
             */
            this.searchView.setQuery(defaultQuery, false);
        }

        // Get the SearchView and set the searchable configuration
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);

        // The searchable configuration is the one declared for this activity.
        this.searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onResume() {
        super.onResume();

        if (MyApplication.adsEnabled) {
            LinearLayout mLinearLayout = (LinearLayout) findViewById(R.id.ll_banner_anchor);

            if (mLinearLayout != null)
                BannerAdLoader.show(this, "ca-app-pub-0000000000000000/0000000004", mLinearLayout);
        }
    }

    /**
     * The text that the default query searches: without one (the marker) every row matches.
     */
    public String defaultSearchText() {
        return defaultQuery.equals("##vazio##") ? "" : defaultQuery;
    }

    /**
     * Usado para filtrar a busca
     *
     * @param query
     * @return
     */
    public boolean filterResults(String query) {
        // evento chamado sempre que uma nova letra é adicionada na search view
        // limpar texto pesquisa

        if (TextUtils.isEmpty(query) && this.resultsAdapter != null) {
            // An empty box re-applies the default query as the filter text.
            this.resultsAdapter.getFilter().filter(defaultSearchText());
            this.lastQuery = "";
        } else {
            // não possuí adapter (não tem resultados por enquanto)
            if (this.resultsAdapter == null) {
                // Until LoadSearchTask assigns the adapter, typing has no effect.
                return true;
            }

            // guarda a última pesquisa realizada
            this.lastQuery = query;
            this.resultsAdapter.getFilter().filter(query);
        }

        // após filtrar o resultado, mudar a visualização por demanda
        this.resultsAdapter.notifyDataSetChanged();

        return true;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // se não possui resultados, ignora o evento
        return filterResults(newText);
    }

    /**
     * Onde inicia quando clicar em um resultado
     *
     * @param query
     * @return
     */
    @Override
    public boolean onQueryTextSubmit(String query) {
        // guarda a última pesquisa realizada
        this.lastQuery = query;

        // Submitting only records the query, since filtering already ran on each change. Returning
        // true stops SearchView from sending its own ACTION_SEARCH intent.
        return true;
    }

    /**
     * Evento executado quando a activity carregar
     *
     * @param savedInstanceState
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);

        ListView lvItemGroup;

        // qual o objeto que deseja tratar click
        lvItemGroup = (ListView) findViewById(R.id.list_group);
        lvItemGroup.setTextFilterEnabled(true);

        /**
         * Verifica se possui algum parâmetro passado via Intent
         */
        Bundle bParam = getIntent().getExtras();

        if (bParam != null) {
            // "GOL 1000" applies only when extras exist without "busca_externa". With no extras
            // the marker stays.
            defaultQuery = bParam.getString("busca_externa", "GOL 1000");
        }

        new LoadSearchTask(this, "prc").execute();
    }

    /**
     * Recebe a busca enviada por uma nova Intent e aplica o filtro
     *
     * @param intent
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Search intents delivered to this running activity arrive here instead of in onCreate.
        if (Intent.ACTION_SEARCH.equals(intent.getAction())) {
            String query = intent.getStringExtra(SearchManager.QUERY);

            // Before the options menu is created there is no SearchView, so the query is dropped.
            if (this.searchView != null) {
                ((EditText) this.searchView.findViewById(R.id.search_src_text)).setText(query);
                filterResults(query);
            }
        }
    }

    public class LoadSearchTask extends AsyncTask<Bundle, Integer, Cursor> {
        public Activity calledActivity;

        public ProgressDialog pd;

        public LoadSearchTask(Activity calledActivity, String sortExpression) {
            this.calledActivity = calledActivity;
        }

        @Override
        public Cursor doInBackground(Bundle... params) {
            return (Cursor) new com.valdara.masterfip.SearchCallable(new SearchState(SearchActivity.this)).call();
        }

        @Override
        public void onPreExecute() {
            // pd is per task, so it is null on the first run of each new task.
            if (pd != null) {
                pd.cancel();
            }

            pd = ProgressDialog.show(calledActivity, "Aguarde", "Carregando dados...");

            super.onPreExecute();
        }

        @Override
        public void onPostExecute(Cursor rsItens) {
            try {
                super.onPostExecute(rsItens);

                ListView lvItemGroup = (ListView) calledActivity.findViewById(R.id.list_group);

                // The adapter is stored on the activity so filterResults can use it from this
                // point on.
                SearchActivity.this.resultsAdapter = new ItemActions(calledActivity,
                        rsItens,
                        R.id.list_group,
                        new SearchCallable(this));

                lvItemGroup.setAdapter(SearchActivity.this.resultsAdapter);

                //fecha a janela
                pd.cancel();
            } catch (Exception e) {
                Log.e("chdebug", e.toString());
            }
        }
    }

    /**
     * The search screen whose default query the background search reads.
     */
    public static class SearchState {
        public final SearchActivity searchActivity;

        public SearchState(SearchActivity searchActivity) {
            this.searchActivity = searchActivity;
        }
    }

    /**
     * Click handler passed to the adapter. Clicking a result does nothing, and the table reference
     * is always null.
     */
    class SearchCallable implements IResultClicked {
        private Object task;

        public SearchCallable(Object task) {
            // vai ser usado a activity de busca
            this.task = task;
        }

        @Override
        public void call(final View view, final String id) {
            // nenhuma ação ao clicar em um resultado
        }

        @Override
        public String getIdTableReference() {
            return null;
        }

        @Override
        public void setIdTableReference(String idTableReference) {

        }
    }
}
