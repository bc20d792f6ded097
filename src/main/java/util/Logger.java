package util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.valdara.masterfip.MyApplication;
import com.valdara.masterfip.R;

import java.text.NumberFormat;
import java.util.Locale;

/**
 * Small helpers the screens share: a short toast, the price in Brazilian currency, the icon of a
 * vehicle type and the connection state.
 */
public class Logger {

    public static void log(String message) {
        Toast.makeText(MyApplication.context, message, Toast.LENGTH_SHORT).show();
    }

    public static String formatCurrency(double value) {
        return NumberFormat.getCurrencyInstance(new Locale("pt", "BR")).format(value);
    }

    /**
     * Shows the icon of the vehicle type (the radio button's content description) in the image
     * view with the given id.
     */
    public static void loadIcon(String vehicleType, View root, int imageViewId) {
        ImageView icon = root.findViewById(imageViewId);
        if ("moto".equals(vehicleType)) {
            icon.setImageResource(R.drawable.ic_tipo_moto);
        } else if ("caminhao".equals(vehicleType)) {
            icon.setImageResource(R.drawable.ic_tipo_caminhao);
        } else {
            icon.setImageResource(R.drawable.ic_tipo_carro);
        }
    }

    public static boolean isConnected() {
        ConnectivityManager manager = (ConnectivityManager) MyApplication.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }
}
