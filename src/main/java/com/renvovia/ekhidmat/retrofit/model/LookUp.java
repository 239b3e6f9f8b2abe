/*
 * Describes one lookup row with an ID, a required-document name, a mandatory flag, ServiceID,
 * Title and a checked flag, all with plain accessors and Java serialization.
 */
package com.renvovia.ekhidmat.retrofit.model;

import java.io.Serializable;

public class LookUp implements Serializable {
    public int ID;
    public String RequireDocumentName;
    /**
     * Its accessors are named isMandatory and setMandatory, so tools that derive property names
     * from methods see "mandatory" rather than the field name IsMandatory.
     */
    public boolean IsMandatory;
    public int ServiceID;
    public String Title;
    /**
     * False in every new instance; it changes only through setChecked or a direct write to the
     * field.
     */
    public boolean checked;

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public int getID() {
        return ID;
    }

    public String getRequireDocumentName() {
        return RequireDocumentName;
    }

    public int getServiceID() {
        return ServiceID;
    }

    public String getTitle() {
        return Title;
    }

    public boolean isMandatory() {
        return IsMandatory;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public void setMandatory(boolean mandatory) {
        IsMandatory = mandatory;
    }

    public void setRequireDocumentName(String requireDocumentName) {
        RequireDocumentName = requireDocumentName;
    }

    public void setServiceID(int serviceID) {
        ServiceID = serviceID;
    }

    public void setTitle(String title) {
        Title = title;
    }
}
