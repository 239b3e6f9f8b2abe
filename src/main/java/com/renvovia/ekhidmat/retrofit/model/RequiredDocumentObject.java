/*
 * Keeps four of LookUp's fields, ID, IsMandatory, RequireDocumentName and checked, with plain
 * accessors, but is not Serializable.
 */
package com.renvovia.ekhidmat.retrofit.model;

public class RequiredDocumentObject {
    public int getID() {
        return ID;
    }

    public boolean isChecked() {
        return checked;
    }

    public boolean isMandatory() {
        return IsMandatory;
    }

    public String getRequireDocumentName() {
        return RequireDocumentName;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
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

    public int ID;
    public boolean IsMandatory;
    public String RequireDocumentName;
    /**
     * False for every new instance until setChecked or a direct write changes it.
     */
    public boolean checked;

}
