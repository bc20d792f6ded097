package com.valdara.masterfip;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import app.renlera.FipeDatabase;

/**
 * Gerencia o recebimento de notificações de mensagens firebase
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {
    /**
     * Método chamado quando uma nova mensagem é recebida
     * @param remoteMessage -- mensagem do servidor
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        /**
         * Recupera todos o conteúdo da requisição
         */
        // A message without a link is read as an empty link; each other key absent from the data
        // payload yields null.
        String link = remoteMessage.getData().containsKey("link") ? remoteMessage.getData().get("link") : "";
        String title = remoteMessage.getData().get("title");
        String body = remoteMessage.getData().get("body");
        String icon = remoteMessage.getData().get("icon");
        String largeIcon = remoteMessage.getData().get("largeIcon");
        String activity = remoteMessage.getData().get("activity");
        String codigoMensagem = remoteMessage.getData().get("codigo_mensagem");

        try {
            /**
             * Verifica se é uma solicitação para atualizar a tabela de preços.
             */
            if (codigoMensagem != null && codigoMensagem.equals("atualizacao_tabela_mes")) {
                String nomeTabela = remoteMessage.getData().get("tabela_referencia");
                int tabelaAtual = FipeDatabase.getReferenceTableId();
                String nomeAtual = String.valueOf(tabelaAtual);

                /**
                 * A tabela já é a mais atualizada, ignora a mensagem
                 */
                if (nomeAtual.equals(nomeTabela)) {
                    return;
                }
            }

            // Every other message, and an update for a different table, is shown.
            showNotification(link, title, body, icon, largeIcon, activity);
        } catch (Exception e) {
            Log.e("RECEBIMENTO_NOTIFICACAO", e.getMessage());
        }
    }

    /**
     * Monta e exibe a notificação, abrindo o link ou a activity indicada
     */
    public void showNotification(String link, String title, String body, String icon, String largeIcon, String activity) {
        Intent intent;

        /**
         * Verifica se o link não é uma chamada para uma activity
         */
        if (!link.equals("") && !link.startsWith("http")) {
            intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(link));
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        } else {
            try {
                // Otherwise the activity key names a class in this package, for example
                // "SearchActivity" resolves to com.valdara.masterfip.SearchActivity. An http link
                // travels to it as the "link" extra.
                intent = new Intent(this, Class.forName("com.valdara.masterfip." + activity));
                if (!link.equals("") && link.startsWith("http")) {
                    //posiciona no array bundle o link para o destino
                    intent.putExtra("link", link);
                }
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
                // An unknown activity name produces no notification.
                return;
            }
        }

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Se for API 26 (ou superior) é preciso criar um canal
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            // Creating a channel with an existing id does not change its importance after the
            // first creation.
            NotificationChannel channel = new NotificationChannel("my_channel_id_01", "Notificação MasterFIPE", NotificationManager.IMPORTANCE_HIGH);
            channel.setDescription("Canal de comunicação MasterFIPE");
            channel.enableLights(true);
            channel.setLightColor(Color.RED);
            channel.enableVibration(true);
            notificationManager.createNotificationChannel(channel);

        }

        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "my_channel_id_01");
        builder.setAutoCancel(true);
        // These defaults drive sound, vibration and lights below API 26. From API 26 the channel
        // settings apply.
        builder.setDefaults(Notification.DEFAULT_ALL);
        builder.setColor(getResources().getColor(R.color.color_primary_500));
        builder.setWhen(System.currentTimeMillis());
        builder.setSmallIcon(R.drawable.ic_icone_notificacao);
        builder.setContentIntent(pendingIntent);
        builder.setContentTitle(title);
        NotificationCompat.BigTextStyle bigText = new NotificationCompat.BigTextStyle();
        bigText.bigText(body);
        builder.setStyle(bigText);
        builder.setContentText(body);


        if (icon != null && !icon.equals("")) {
            // getIdentifier returns 0 when no drawable has that name; the default icon then stays.
            int smallIconId = getResources().getIdentifier(icon, "drawable", getPackageName());
            if (smallIconId != 0) builder.setSmallIcon(smallIconId);
        }

        if (largeIcon != null && !largeIcon.equals("")) {
            Bitmap bm = BitmapFactory.decodeResource(getResources(), getResources().getIdentifier(largeIcon, "drawable", getPackageName()));
            builder.setLargeIcon(bm);
        }

        // The fixed id 1 makes each new notification replace the previous one.
        notificationManager.notify(1, builder.build());
    }
}
