// Stand-in for the wheel picker com.she.core.loopview (not served by any registry here).
package com.she.core.loopview;

/**
 * One wheel entry: the object it stands for and the name shown.
 */
public class ItemData<T> {

    private T item;
    private String itemName;

    public T getItem() {
        return item;
    }

    public void setItem(T item) {
        this.item = item;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }
}
