/*
 * Describes one entry of a MainCategories inner_services list: the same image name, English and
 * Urdu names, type and count as a category, plus a file_html string and an int height. Getters and
 * setters only return and store values, and Serializable lets entries go through Java
 * serialization with their parent category.
 */
package com.renvovia.ekhidmat.retrofit.model;

import java.io.Serializable;

public class SubCategoriesMenu implements Serializable {
    public String file_html;

    public String getFile_html() {
        return file_html;
    }

    public int getHeight() {
        return height;
    }

    public String getImage_name() {
        return image_name;
    }

    public String getName_en() {
        return name_en;
    }

    public int getCount() {
        return count;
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

    public void setFile_html(String file_html) {
        this.file_html = file_html;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setImage_name(String image_name) {
        this.image_name = image_name;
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
     * Declaration order does not matter to Java; the int fields height and count read 0 until set.
     */
    public int height;
    public String image_name;
    public String name_en;
    public int count;
    public String name_urdu;

    public String type;

}
