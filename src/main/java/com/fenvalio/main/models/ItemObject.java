/*
 * Holds one display row of an order: an id plus five strings that are already formatted, such as a
 * money total or "Cartons: 3". The holder itself does no formatting or arithmetic.
 */
package com.fenvalio.main.models;

public class ItemObject {
    /**
     * OrderSummaryFragment passes the OrderItem's id here.
     */
    private long id;
    private String itemName;
    private String itemTotal;
    private String cartons;
    private String piecesTotal;
    private String cartonCost;

    /**
     * Stores the arguments as given, with no checks, so null strings stay null.
     */
    public ItemObject(long id, String itemName, String itemTotal, String cartons, String piecesTotal, String cartonCost) {
        this.id = id;
        this.itemName = itemName;
        this.itemTotal = itemTotal;
        this.cartons = cartons;
        this.piecesTotal = piecesTotal;
        this.cartonCost = cartonCost;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getItemTotal() {
        return itemTotal;
    }

    public void setItemTotal(String itemTotal) {
        this.itemTotal = itemTotal;
    }

    public String getCartons() {
        return cartons;
    }

    public void setCartons(String cartons) {
        this.cartons = cartons;
    }

    public String getPiecesTotal() {
        return piecesTotal;
    }

    public void setPiecesTotal(String piecesTotal) {
        this.piecesTotal = piecesTotal;
    }

    public String getCartonCost() {
        return cartonCost;
    }

    public void setCartonCost(String cartonCost) {
        this.cartonCost = cartonCost;
    }
}
