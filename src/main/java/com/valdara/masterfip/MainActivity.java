package com.valdara.masterfip;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.billing.BillingManager;
import app.billing.ListenerHolder;

import app.renlera.db.InterstitialAdManager;

import com.valdara.masterfip.appVersao.DetectorVersao;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

import app.renlera.FavoritesAsyncTask;
import app.renlera.ReferenceTableCheckTask;
import app.renlera.ui.ClassicSearchFragment;
import fragments.FavoritesFragment;
import app.renlera.ui.FilterSearchFragment;

import app.dialog.AboutDialog;
import app.ui.CancelDialogListener;
import app.ui.ConfirmDialogListener;
import app.ui.LayoutInflaterProvider;
import app.ui.PluginHostActivity;
import app.ui.TabPageChangeListener;

import ads.AdsHolder;
import ads.BannerAdLoader;
import util.Logger;
import crashlog.ErrorReporter;

import java.io.Serializable;

/**
 * Hosts the three search tabs, the side drawer and the Google Play purchase that removes ads. It
 * receives purchase events through ListenerHolder.PurchaseListener.
 */
public class MainActivity extends PluginHostActivity implements NavigationView.OnNavigationItemSelectedListener, ListenerHolder.PurchaseListener {
	/**
	 * Gerenciador das propagandas de tela cheia
	 */
	public InterstitialAdManager adManager;

	/**
	 * Gerencia as compras no GooglePlay
	 */
	public BillingManager billingHelper;

	/**
	 * Menu de configurações (do topo)
	 */
	public Menu optionsMenu;

	public RadioGroup classicGroup;
	public RadioGroup filterGroup;
	public ViewGroup.LayoutParams classicLayoutParams;
	public int classicHeight, filterHeight, selectedPage;

	/**
	 * Container inferior da publicidade da aba de "filtro"
	 */
	public LinearLayout filterBannerAnchor;

	/**
	 * Container inferior da publicidade da aba "Tabela clássica"
	 */
	public LinearLayout classicBannerAnchor;

	/**
	 * Container inferior da publicidade da aba "Favoritos"
	 */
	public LinearLayout favoritesBannerAnchor;

	/**
	 * Método onCreate() da activity
	 * 
	 * @param savedInstanceState
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		// verifica se for o primeiro acesso do usuário
		SharedPreferences prefs = getSharedPreferences("PRIMEIRO_ACESSO", Context.MODE_PRIVATE);
		// The key defaults to true, so a device with no saved preference is treated as a first
		// access.
		Boolean isFirstAccess = prefs.getBoolean("PRIMEIRO", true);

		// On first access only the dialog is built. Toolbar, billing, tabs and ads are set up only
		// in the else branch, so fields such as billingHelper stay null for this instance.
		if (isFirstAccess) {
			// é o primeiro acesso do usuário
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setMessage("A empresa Lumora agradece você por baixar nosso aplicativo. Vamos agora baixar o banco de dados da FIPE.\n\nTamanho aproximado de 2MB. Recomendamos a utilização de uma rede WiFi. Obrigado!");
			builder.setTitle("Obrigado por baixar!");

			// define o botão Ok
			builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialogo, int id) {
					dialogo.cancel();

					// inicia a activity de atualização de tabela
					Intent intent = new Intent(getApplicationContext(), AtualizarTabelaActivity.class);
					startActivity(intent);
				}
			});

			// cria o dialog
			AlertDialog alertDialog = builder.create();
			// With the dialog not cancelable, the user can leave only through Ok, which opens the
			// table update activity.
			alertDialog.setCancelable(false);
			alertDialog.show();
		} else {
			Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
			toolbar.setTitle("");
			setSupportActionBar(toolbar);

			// object that helds the purchase process
			billingHelper = new BillingManager(this, this);

			// The connection is opened before any purchase can be launched from the remove-ads
			// dialog. It is closed in onDestroy.
			billingHelper.startConnection();

			DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
			ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
			drawer.addDrawerListener(toggle);
			toggle.syncState();

			// insere a tag Ad
			NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
			Menu nav_Menu = navigationView.getMenu();
			// The nav_mais_app item must have a LinearLayout as its action view, otherwise this
			// cast or findItem fails.
			LinearLayout linearLayout = (LinearLayout) nav_Menu.findItem(R.id.nav_mais_app).getActionView();
			linearLayout.setGravity(Gravity.CENTER_VERTICAL);
			TextView tx = new TextView(this);
			tx.setTypeface(null, Typeface.BOLD);
			tx.setTextColor(getResources().getColor(R.color.color_white));
			tx.setBackground(ContextCompat.getDrawable(this, R.drawable.background_badge_menu));
			// Padding is in pixels, while setTextSize(float) takes scaled pixels (sp).
			tx.setPadding(10, 2, 10, 2);
			tx.setTextSize(12);
			tx.setText("Ad");
			linearLayout.addView(tx);

			// verifica se tem nova versão
			DetectorVersao.check(this);

			// atualiza o nav view
			NavigationView nv = (NavigationView) findViewById(R.id.nav_view);
			nv.setNavigationItemSelectedListener(this);

			// insere o gerenciador de abas
			SectionsPagerAdapter mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());
			ViewPager mViewPager = (ViewPager) findViewById(R.id.view_pager);
			mViewPager.setAdapter(mSectionsPagerAdapter);

			// define qual é a aba padrão
			mViewPager.setCurrentItem(1);
			// A limit of 2 around any page covers all three pages, so no tab fragment is destroyed
			// while swiping.
			mViewPager.setOffscreenPageLimit(2);

			// verifica qual é a aba selecionada no momento
			// e exibe somente o banner na aba correta
			updateBannerVisibility(mViewPager.getCurrentItem());

			// The listener is attached after setCurrentItem, so the starting page fires no
			// callback. The direct updateBannerVisibility call above handles the first tab.
			mViewPager.addOnPageChangeListener(new TabPageChangeListener(this, mViewPager));

			//inicializa o layout
			TabLayout tabLayout = (TabLayout) findViewById(R.id.tab_layout);
			tabLayout.setupWithViewPager(mViewPager);

			/****************************************************
			 * RadioGroup para selecionar se o veículo é moto ou automovel
			 * ***************************************************/
			classicGroup = (RadioGroup) findViewById(R.id.rg_tipo_automovel_classica);
			filterGroup = (RadioGroup) findViewById(R.id.rg_tipo_automovel_filtro);
			// The sum is meaningful only if the XML sets a fixed height, since MATCH_PARENT and
			// WRAP_CONTENT are -1 and -2. For example, 120 px with a top and bottom padding of 8 gives 136.
			classicHeight = classicGroup.getLayoutParams().height + classicGroup.getPaddingTop() + classicGroup.getPaddingBottom();
			filterHeight = filterGroup.getLayoutParams().height + filterGroup.getPaddingTop() + filterGroup.getPaddingBottom();
			// getLayoutParams returns the view's own params object, so later edits through this
			// field act on classicGroup.
			classicLayoutParams = classicGroup.getLayoutParams();

			/**
			 * Carrega as publicidades
			 */
			if (MyApplication.adsEnabled) {
				AdsHolder.load(this);
			} else {
				// optionsMenu may not exist yet during onCreate. onCreateOptionsMenu therefore
				// hides the item again.
				hideRemoveAdsItems();
			}

			/**
			 * Gerenciador das propagandas de tela cheia
			 * **/
			this.adManager = new InterstitialAdManager(this);

			//inicia a task para verificar se há nova tabela fipe
			new ReferenceTableCheckTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		}
	}

	/**
	 * Método que carrega o menu de opções.
	 * 
	 * @param menu
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		// The menu is kept so hideRemoveAdsItems can reach the toolbar item later.
		this.optionsMenu = menu;

		if(!MyApplication.adsEnabled)
			this.hideRemoveAdsItems();

		return true;
	}

	/**
	 * Este método é chamado quando toda a aplicação sai de segundo plano.
	 */
	@Override
	public void onResume() {
		super.onResume();

		ViewPager mViewPager = (ViewPager) findViewById(R.id.view_pager);
		// A new task runs on every return to the foreground, so the favorites tab picks up changes
		// made elsewhere.
		FavoritesAsyncTask uploadFavoritesTask = new FavoritesAsyncTask(mViewPager);
		uploadFavoritesTask.execute();

		/**
		 * verifica se tem de exibir publicidade
		 */
		if (MyApplication.adsEnabled) {
			AdsHolder.load(this);

			// Anchors are looked up again on each resume. Each one present gets its own ad unit id
			// below.
			filterBannerAnchor = (LinearLayout) findViewById(R.id.ll_banner_anchor_aba_filtro);
			classicBannerAnchor = (LinearLayout) findViewById(R.id.ll_banner_anchor_aba_classica);
			favoritesBannerAnchor = (LinearLayout) findViewById(R.id.ll_banner_anchor_aba_favoritos);

			if (filterBannerAnchor != null)
				BannerAdLoader.show(this, "ca-app-pub-0000000000000000/0000000001", filterBannerAnchor);

			if (classicBannerAnchor != null)
				BannerAdLoader.show(this, "ca-app-pub-0000000000000000/0000000002", classicBannerAnchor);

			if (favoritesBannerAnchor != null)
				BannerAdLoader.show(this, "ca-app-pub-0000000000000000/0000000003", favoritesBannerAnchor);
		}
	}

	/**
	 * Cria dinamicamente o dialog que exibe a mensagem de compra do serviço de
	 * remover publicidade.
	 */
	public void showRemoveAdsDialog() {
		// cria o alert dialog
		AlertDialog.Builder removeAdsDialog = new AlertDialog.Builder(this);

		// configura o dialog
		removeAdsDialog.setMessage("Esta opção permite que você remova todas as propagandas (Banners e tela cheia) de modo definitivo do aplicativo!\n\nDessa forma você estará ajudando na manutenção dos serviços a na qualidade do App\n\nA Lumora agradece!").setTitle("Remover propagandas!").setIcon(R.drawable.ic_remove_ads_preto);

		// listener para o botão YES
		removeAdsDialog.setPositiveButton("Remover TODAS", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int id) {
				dialog.cancel();

				try {
					// The product id must match the in-app product registered on Google Play. A
					// failure is only logged, and the dialog is already closed.
					billingHelper.launchPurchase(MainActivity.this, "remover_propaganda_definitivo");
				} catch (Exception e) {
					String erro = "Houve uma falha ao iniciar o processo de compra. Verifique se o seu GooglePlay está funcionando e tente novamente.";
					Log.e("MainActivity", "Falha ao iniciar o serviço de remoção de propaganda.", e);
					Logger.log(erro);
				}
			}
		});

		// listener para o botão cancelar
		removeAdsDialog.setNegativeButton("Cancelar", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int id) {
				dialog.cancel();
			}
		});

		// cria o dialog e exibe
		AlertDialog eaDialog = removeAdsDialog.create();
		eaDialog.show();
	}

	/**
	 * Método chamado pela library de compras; não executa nenhuma ação
	 */
	@Override
	public void onSetupFinished() {

	}

	/**
	 * Método chamado pela library após o usuário consumir/'reclamar' o produto em questão
	 */
	@Override
	public void onAcknowledged() {
		//altera a flag para false;
		MyApplication.adsEnabled = false;

		//limpa o procedimento
		this.recreate();
	}

	/**
	 * Método chamado pela library caso ocorra algum ERRO de compra
	 * @param code
	 */
	@Override
	public void onError(int code) {

	}

	/***
	 * Classe de gerenciamento de abas
	 */
	public class SectionsPagerAdapter extends FragmentPagerAdapter implements Serializable {
		/**
		 * FragmentPagerAdapter calls getItem only when the pager has no fragment for a position.
		 * Each tab stores position + 1 under its own key.
		 */
		public SectionsPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int position) {
			Fragment fragment;

			switch (position) {
				case 0:
					fragment = new FilterSearchFragment();
					Bundle args0 = new Bundle();
					args0.putInt("section_number_0", position + 1);
					fragment.setArguments(args0);

					return fragment;
				case 1:
					fragment = new ClassicSearchFragment();
					Bundle args1 = new Bundle();
					args1.putInt("section_number_1", position + 1);
					fragment.setArguments(args1);

					return fragment;
				case 2:
					fragment = new FavoritesFragment();
					Bundle args2 = new Bundle();
					args2.putInt("section_number_3", position + 1);
					fragment.setArguments(args2);

					return fragment;
			}

			// Positions outside 0..2 yield null. getCount keeps the pager from asking for them.
			return null;
		}

		@Override
		public int getCount() {
			// The count must stay in step with the cases in getItem, getPageTitle and
			// updateBannerVisibility.
			return 3;
		}

		@Override
		public CharSequence getPageTitle(int position) {
			switch (position) {
				case 0:
					return "c/ filtro";
				case 1:
					return "clássica";
				case 2:
					return "favoritos";
			}
			return null;
		}
	}

	/**
	 * manipulador do evento de seleção de opção do menu
	 *
	 * @param item
	 *            item do menu selecionado
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();

		/***
		 * Exibe a atividade de pesquisa de preços
		 **/
		if (id == R.id.as_action_search) {
			startActivity(new Intent(this, SearchActivity.class));
		}

		/***
		 * Exibe o box de compra para remover as propagandas
		 */
		if (id == R.id.as_action_remove_propaganda) {
			showRemoveAdsDialog();
		}

		// The superclass result is ignored, so every item is reported as handled.
		super.onOptionsItemSelected(item);
		return true;
	}

	/**
	 * Método que oculta do menu as opções para remover propaganda
	 */
	public final void hideRemoveAdsItems() {
		// Before onCreateOptionsMenu runs there is no menu, so only the drawer item is hidden
		// here.
		if (this.optionsMenu != null) {
			MenuItem item = this.optionsMenu.findItem(R.id.as_action_remove_propaganda);
			// R.menu.main must contain this id, or findItem returns null.
			item.setVisible(false);
		}

		NavigationView nv = (NavigationView) findViewById(R.id.nav_view);

		if (nv != null) {
			nv.getMenu().findItem(R.id.nav_remove_propaganda).setVisible(false);
		}
	}

	/**
	 * Método chamado quando o usuário seleciona um item do menu lateral
	 *
	 * @param item
	 * @return
	 */
	@Override
	public boolean onNavigationItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.nav_remove_propaganda) {
			this.showRemoveAdsDialog();
		} else if (item.getItemId() == R.id.nav_mais_app) {
			new AlertDialog.Builder(this).setTitle("Mais apps").setMessage("Deseja ver um anúncio de outros aplicativos?")
					.setPositiveButton("Ver", new ConfirmDialogListener(this))
					.setNegativeButton("Cancelar", new CancelDialogListener(this)).create().show();
		} else if (item.getItemId() == R.id.nav_sobre) {
			new AboutDialog(this, new LayoutInflaterProvider(this)).show();
		}

		//fecha a gaveta
		DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
		// The drawer closes for every item, not only for the remove-ads entry.
		drawer.closeDrawer(GravityCompat.START);

		return true;
	}

	/**
	 * Atualiza o status de abas com ou sem banner
	 * @param tabIndex
	 */
	public final void updateBannerVisibility(int tabIndex) {
		try {
			// From onCreate this runs before onResume has assigned the anchors, so they are looked
			// up here.
			if (filterBannerAnchor == null)
				filterBannerAnchor = (LinearLayout) findViewById(R.id.ll_banner_anchor_aba_filtro);

			if(classicBannerAnchor == null)
				classicBannerAnchor = (LinearLayout) findViewById(R.id.ll_banner_anchor_aba_classica);

			if(favoritesBannerAnchor == null)
				favoritesBannerAnchor = (LinearLayout) findViewById(R.id.ll_banner_anchor_aba_favoritos);

			switch (tabIndex) {
				case 0:
					filterBannerAnchor.setVisibility(View.VISIBLE);
					classicBannerAnchor.setVisibility(View.GONE);
					break;
				case 1:
					filterBannerAnchor.setVisibility(View.GONE);
					classicBannerAnchor.setVisibility(View.VISIBLE);
					break;
				case 2: {
					filterBannerAnchor.setVisibility(View.GONE);
					classicBannerAnchor.setVisibility(View.GONE);
					favoritesBannerAnchor.setVisibility(View.VISIBLE);
					break;
				}
				default:
					// aba desconhecida: não altera os banners
					return;
			}

			// The favorites banner is hidden on tabs 0 and 1. An unknown index already returned
			// above and leaves all banners unchanged.
			if (tabIndex != 2)
				favoritesBannerAnchor.setVisibility(View.GONE);

		} catch (Exception e) {
			// Any failure, such as a missing anchor view, is reported instead of thrown, so tab
			// switching keeps working.
			ErrorReporter.getInstance().log("[LUMORA] Falha ao selecionar a publicidade da aba correta");
		}
	}

	/**
	 * Fecha a gaveta se estiver aberta; caso contrário, volta normalmente
	 */
	@Override
	public void onBackPressed() {
		DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
		if (drawer.isDrawerOpen(GravityCompat.START)) {
			drawer.closeDrawer(GravityCompat.START);
		} else {
			super.onBackPressed();
		}
	}

	@Override
	public void onDestroy() {
		// billingHelper is null when onCreate took the first-access path.
		if (billingHelper != null)
			billingHelper.endConnection();

		super.onDestroy();
	}
}
