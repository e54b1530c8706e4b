/*
 * Declares a getter and setter pair for each field of an order item, covering identifiers, text,
 * counts and costs; implementing classes supply the storage, and each setter takes the same type
 * its getter returns.
 */
package io.realm;

public interface OrderItemRealmProxyInterface {
    public long realmGet$id();
    public void realmSet$id(long value);
    public String realmGet$description();
    public void realmSet$description(String value);
    public int realmGet$item_id();
    public void realmSet$item_id(int value);
    public double realmGet$total_cost();
    public void realmSet$total_cost(double value);
    public long realmGet$order_id();
    public void realmSet$order_id(long value);
    public String realmGet$item_name();
    public void realmSet$item_name(String value);
    public int realmGet$cartons();
    public void realmSet$cartons(int value);
    public int realmGet$pieces();
    public void realmSet$pieces(int value);
    /**
     * Unit and total cost are both doubles, and the interface itself does not tie either one to
     * the carton and piece counts.
     */
    public double realmGet$unit_cost();
    public void realmSet$unit_cost(double value);
}
