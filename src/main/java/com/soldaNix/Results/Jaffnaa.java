/*
 * Keeps one lazily built Retrofit client in a static field, set up with a lenient Gson converter,
 * so all callers share it.
 */
package com.soldaNix.Results;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.soldaNix.winning.cool;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class Jaffnaa {

    private Jaffnaa(){}
    private static Retrofit retrofit;
    /**
     * Lenient mode lets the converter accept JSON that strict Gson would reject.
     */
    private static Gson gson = new GsonBuilder().setLenient().create();
    /**
     * Builds one shared Retrofit on first call against cool.baseUrl. Later calls return that same
     * instance.
     */
    public static Retrofit getRetrofit(){
        if (retrofit==null){
            synchronized (Jaffnaa.class){
                // A second check inside the lock stops two threads that both saw null from each
                // building a client.
                if (retrofit==null){
                    retrofit = new Retrofit.Builder()
                            .baseUrl(cool.baseUrl)
                            .addConverterFactory(GsonConverterFactory.create(gson))
                            .build();

                }
            }
        }

        return retrofit;
    }

}
