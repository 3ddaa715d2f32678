/*
 * Gson maps the JSON key class_name onto the field; getClassName returns null when the key is
 * missing.
 */
package com.soldaNix.twinning;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class experience implements Serializable {
    @SerializedName("class_name")
    private String class_name;

    public String getClassName(){
        return class_name;
    }
}
