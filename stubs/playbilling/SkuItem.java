/* Stand-in for the billing library's product entry of a details query. */
package playbilling;

public final class SkuItem {
    public final String sku;

    public SkuItem(String sku) {
        this.sku = sku;
    }
}
