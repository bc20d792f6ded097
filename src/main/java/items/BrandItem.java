package items;

import java.io.Serializable;

/**
 * A brand row of a spinner: its _id, its marc_id and its name. The prompt row has no ids.
 */
public class BrandItem implements Serializable {
    public final String id;
    public final String marcId;
    public final String name;

    public BrandItem(String name) {
        this(null, null, name);
    }

    public BrandItem(String id, String marcId, String name) {
        this.id = id;
        this.marcId = marcId;
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
