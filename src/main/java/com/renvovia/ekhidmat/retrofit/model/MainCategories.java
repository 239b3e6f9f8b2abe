/*
 * Holds a category's image name, English and Urdu names, type, a count and an ArrayList of
 * SubCategoriesMenu entries, with getters and setters that just return and store each value.
 * Because SubCategoriesMenu and ArrayList are both Serializable, a whole category and its nested
 * entries go through Java serialization together.
 */
package com.renvovia.ekhidmat.retrofit.model;

import java.io.Serializable;
import java.util.ArrayList;

public class MainCategories implements Serializable {

    public String image_name;
    public String name_en;
    public String name_urdu;
    public String type;

    public int getCount() {
        return count;
    }

    public String getImage_name() {
        return image_name;
    }

    public ArrayList<SubCategoriesMenu> getInner_services() {
        return inner_services;
    }

    public String getName_en() {
        return name_en;
    }

    public String getName_urdu() {
        return name_urdu;
    }

    public String getType() {
        return type;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setImage_name(String image_name) {
        this.image_name = image_name;
    }

    public void setInner_services(ArrayList<SubCategoriesMenu> inner_services) {
        this.inner_services = inner_services;
    }

    public void setName_en(String name_en) {
        this.name_en = name_en;
    }

    public void setName_urdu(String name_urdu) {
        this.name_urdu = name_urdu;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Not derived from inner_services; nothing here keeps it equal to that list's size.
     */
    public int count;
    /**
     * Null until set; the getter returns this same list, so changes made through it affect this
     * object.
     */
    public ArrayList<SubCategoriesMenu> inner_services;


}
