package com.fenvalio.main.models;

/**
 * Display row for one delivery line. The fourth constructor argument is what getCartonCost()
 * returns.
 */
public class OrderProductObject {
    private long id;
    private String itemName;
    private String itemTotal;
    private String cartonCost;

    public OrderProductObject(long id, String itemName, String itemTotal, String cartonCost) {
        this.id = id;
        this.itemName = itemName;
        this.itemTotal = itemTotal;
        this.cartonCost = cartonCost;
    }

    public long getId() {
        return id;
    }

    public String getItemName() {
        return itemName;
    }

    public String getCartonCost() {
        return cartonCost;
    }
}
