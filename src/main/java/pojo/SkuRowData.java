package pojo;

/**
 * One product row of the shop, as the billing client described it.
 */
public class SkuRowData {
    private String sku;
    private String title;
    private String price;
    private String description;
    private String type;

    public SkuRowData(String sku, String title, String price, String description, String type) {
        this.sku = sku;
        this.title = title;
        this.price = price;
        this.description = description;
        this.type = type;
    }

    public String getPrice() {
        return price;
    }
}
