/*
 * An ArrayAdapter that also keeps a vehicle type string given at construction; the adapter itself
 * never reads it.
 */
package items;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * The brands of one vehicle type.
 */
public class BrandAdapter<T> extends ArrayAdapter<T> {
    public final String vehicleType;

    public BrandAdapter(Context context, int resource, List<T> items, String vehicleType) {
        super(context, resource, items);
        this.vehicleType = vehicleType;
    }
}
