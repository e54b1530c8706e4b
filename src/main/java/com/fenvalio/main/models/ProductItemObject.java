/*
 * The descriptive strings are fixed at construction, while quantity alone can change through
 * setQuantity. This lets the same object carry a carton count edited after it was built.
 */
package com.fenvalio.main.models;

/**
 * Display row for one product. id is the product's item_id; quantity is the cartons typed in.
 */
public class ProductItemObject {
    private int id;
    private String name;
    private String url;
    private String price;
    private String sku;
    /**
     * Starts at the constructor value and changes only through setQuantity. No bound is checked,
     * so a zero or negative count is stored as given.
     */
    private int quantity;

    public ProductItemObject(int id, String name, String url, String price, String sku, int quantity) {
        this.id = id;
        this.name = name;
        this.url = url;
        this.price = price;
        this.sku = sku;
        this.quantity = quantity;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public String getPrice() {
        return price;
    }

    public String getSku() {
        return sku;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }
}
