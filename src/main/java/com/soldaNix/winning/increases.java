/*
 * Retrofit service with one GET request for info.php, returning a Call of experience.
 */
package com.soldaNix.winning;

import com.soldaNix.twinning.experience;

import retrofit2.Call;
import retrofit2.http.GET;

public interface increases {

    @GET("info.php")
    Call<experience> getInfo();

}
