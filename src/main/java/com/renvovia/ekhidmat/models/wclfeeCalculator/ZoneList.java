/*
 * Holds a list of zones, each with a title, ID, square-foot rate and notification, that Gson fills
 * from a zone reply. Reads go through getCollection and inserts go through addElement.
 */
package com.renvovia.ekhidmat.models.wclfeeCalculator;

import java.io.Serializable;
import java.util.ArrayList;

public class ZoneList implements Serializable {

    /**
     * Null until set, or until Gson fills it from a reply whose key matches this name exactly.
     */
    public ArrayList<ZoneCollection> Collection;

    public ArrayList<? extends ZoneCollection> getCollection() {
        return Collection;
    }

    public void setCollection(ArrayList<ZoneCollection> collection) {
        this.Collection = collection;
    }

    public static class ZoneCollection implements Serializable {
        public Object Notification;
        /**
         * Boxed, so a rate missing from the reply stays null, and unboxing it for arithmetic
         * throws.
         */
        public Integer SquareFeetRate;
        public String Title;
        public Integer ZoneID;

        public Object getNotification() {
            return Notification;
        }

        public void setNotification(Object notification) {
            Notification = notification;
        }

        public Integer getSquareFeetRate() {
            return SquareFeetRate;
        }

        public void setSquareFeetRate(Integer squareFeetRate) {
            SquareFeetRate = squareFeetRate;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String title) {
            Title = title;
        }

        public Integer getZoneID() {
            return ZoneID;
        }

        public void setZoneID(Integer zoneID) {
            ZoneID = zoneID;
        }
    }

    /**
     * Uses the same insert rule as the metropolitan list: Collection must be non-null and index
     * must be from 0 to size.
     */
    public void addElement(ZoneCollection model,int index) {
        Collection.add(index,model);
    }

}
