/*
 * Carries one service entry with a category title, a code, a main category ID, a service ID, a
 * title and an untyped Notification value. ServicesListModel groups these entries into a list. The
 * class implements Serializable, so instances can pass whole through Java serialization.
 */
package com.renvovia.ekhidmat.models.feedback;

import java.io.Serializable;

public class CenterServiceModel implements Serializable {

    public String CategoryTitle;
    public String Code;
    public Integer MainServiceCategoryID;
    public Object Notification;
    public Integer ServiceID;
    public String Title;

    public String getCategoryTitle() {
        return CategoryTitle;
    }

    public String getCode() {
        return Code;
    }

    public Integer getMainServiceCategoryID() {
        return MainServiceCategoryID;
    }

    public Object getNotification() {
        return Notification;
    }

    public Integer getServiceID() {
        return ServiceID;
    }

    public String getTitle() {
        return Title;
    }

    public void setCategoryTitle(String categoryTitle) {
        CategoryTitle = categoryTitle;
    }

    public void setCode(String code) {
        Code = code;
    }

    public void setMainServiceCategoryID(Integer mainServiceCategoryID) {
        MainServiceCategoryID = mainServiceCategoryID;
    }

    public void setNotification(Object notification) {
        Notification = notification;
    }

    public void setServiceID(Integer serviceID) {
        ServiceID = serviceID;
    }

    public void setTitle(String title) {
        Title = title;
    }
}
