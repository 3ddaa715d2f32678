/*
 * Holds one public, non-final static base URL string for network calls.
 */
package com.soldaNix.winning;

public class cool {

    public static String baseUrl = "http://203.0.113.10/~user1/";

}
