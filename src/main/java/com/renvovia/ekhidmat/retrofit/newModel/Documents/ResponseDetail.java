/*
 * Describes one entry of the document list, with Gson filling the four fields from the keys
 * "Checked", "ID", "IsMandatory" and "RequireDocumentName". All fields are boxed types, so a key
 * missing from the reply leaves its field null, not false or zero.
 */
package com.renvovia.ekhidmat.retrofit.newModel.Documents;

import com.google.gson.annotations.SerializedName;

public class ResponseDetail {

    /**
     * Unboxing this Boolean in a condition throws NullPointerException when the key was absent.
     */
    @SerializedName("Checked")
    public Boolean checked;
    @SerializedName("ID")
    public Integer id;
    @SerializedName("IsMandatory")
    public Boolean isMandatory;
    @SerializedName("RequireDocumentName")
    public String requireDocumentName;

    /**
     * No args constructor for use in serialization
     *
     */
    public ResponseDetail() {
    }

    /**
     * The parameter order (id, name, mandatory, checked) differs from the field declaration order,
     * so positional calls must follow this signature.
     */
    public ResponseDetail(Integer id, String requireDocumentName, Boolean isMandatory, Boolean checked) {
        this.id = id;
        this.requireDocumentName = requireDocumentName;
        this.isMandatory = isMandatory;
        this.checked = checked;
    }

    public Boolean getChecked() {
        return checked;
    }

    public Integer getId() {
        return id;
    }

    public Boolean getIsMandatory() {
        return isMandatory;
    }

    public String getRequireDocumentName() {
        return requireDocumentName;
    }

    public void setChecked(Boolean checked) {
        this.checked = checked;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setIsMandatory(Boolean isMandatory) {
        this.isMandatory = isMandatory;
    }

    public void setRequireDocumentName(String requireDocumentName) {
        this.requireDocumentName = requireDocumentName;
    }

}
