package items;

import java.io.Serializable;

/**
 * A model row of a spinner: its _id, its mode_id and its name. The prompt row has no ids.
 */
public class ModelItem implements Serializable {
    public final String id;
    public final String modeId;
    public final String name;

    public ModelItem(String name) {
        this(null, null, name);
    }

    public ModelItem(String id, String modeId, String name) {
        this.id = id;
        this.modeId = modeId;
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
