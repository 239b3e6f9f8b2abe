/*
 * Wraps a list of CenterServiceModel entries. The field starts null, and the setter stores the
 * caller's list itself, not a copy.
 */
package com.renvovia.ekhidmat.models.feedback;

import java.util.ArrayList;

public class ServicesListModel {

    public ArrayList<CenterServiceModel> servicesList;

    public ArrayList<CenterServiceModel> getServicesList() {
        return servicesList;
    }

    public void setServicesList(ArrayList<CenterServiceModel> servicesList) {
        this.servicesList = servicesList;
    }
}
