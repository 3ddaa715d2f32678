/*
 * Static flags and arrays shared program-wide; both arrays are final and start empty.
 */
package com.soldaNix.greatenews;

public class shared {
    public static final String[] addeda =  {};

        public static boolean swipeToRefresh = true;
        public static boolean areass = true;


    public static final String[] sea ={};


    public static String ntrtynjs = "";

    public static boolean multipleWindows =false;
}
