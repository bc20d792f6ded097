package app.ui;

/** Attribute ids of a styleable. */
public final class Attrs {
   /**
    * One-element array, so any index read from it must be 0.
    */
   public static final int[] attrIds = {2130968997};
}
