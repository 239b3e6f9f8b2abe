/*
 * Holds a list of metropolitan entries that Gson fills from a service reply. Each entry has an
 * account, bank, description, ID, notification and title. Callers read the list through
 * getCollection and insert entries with addElement.
 */
package com.renvovia.ekhidmat.models.wclfeeCalculator;

import java.io.Serializable;
import java.util.ArrayList;

public class MetropolitanList implements Serializable {
    /**
     * Stays null until setCollection runs or Gson finds a JSON key spelled exactly like this name,
     * capital letter included.
     */
    public ArrayList<MetroPolitanCollection> Collection;

    /**
     * Because of the wildcard return type, callers can read items but cannot add non-null items
     * through it, so inserts go through addElement.
     */
    public ArrayList<? extends MetroPolitanCollection> getCollection() {
        return Collection;
    }

    public void setCollection(ArrayList<MetroPolitanCollection> collection) {
        this.Collection = collection;
    }



    /**
     * The field names are capitalised on purpose: Gson maps JSON keys to fields by exact name, so
     * renaming a field leaves it unfilled.
     */
    public static class MetroPolitanCollection implements Serializable {
        public String AccountNo;
        public String BankName;
        public String Description;
        public Integer MetropolitanID;
        public Object Notification;

        public String Title;

        public String getAccountNo() {
            return AccountNo;
        }

        public void setAccountNo(String accountNo) {
            AccountNo = accountNo;
        }

        public String getBankName() {
            return BankName;
        }

        public void setBankName(String bankName) {
            BankName = bankName;
        }

        public String getDescription() {
            return Description;
        }

        public void setDescription(String description) {
            Description = description;
        }

        public Integer getMetropolitanID() {
            return MetropolitanID;
        }

        public void setMetropolitanID(Integer metropolitanID) {
            MetropolitanID = metropolitanID;
        }

        public Object getNotification() {
            return Notification;
        }

        public void setNotification(Object notification) {
            Notification = notification;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String title) {
            Title = title;
        }
    }

    /**
     * Inserts at index and shifts later items right, so index 0 on a three-item list puts model
     * first. Throws if Collection is null or index is below 0 or above size.
     */
    public void addElement(MetroPolitanCollection model,int index) {
        Collection.add(index,model);
    }
}
