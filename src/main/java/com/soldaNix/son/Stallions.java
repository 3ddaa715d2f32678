/*
 * Startup screen that asks a server which screen to open next. If the device has a connected
 * network, askServer fetches an experience object through the increases interface built from
 * Jaffnaa's Retrofit instance. The class_name it returns picks one of four activities, or shows a
 * toast for any other value, and this activity then finishes. When offline, or when the reply is
 * not HTTP 200 or has no body, the goforit layout simply stays on screen.
 */
package com.soldaNix.son;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.soldaNix.R;
import com.soldaNix.Results.Jaffnaa;
import com.soldaNix.twinning.experience;
import com.soldaNix.twinning.routine;
import com.soldaNix.winning.Seriea99DetailActivity;
import com.soldaNix.winning.increases;

import java.net.HttpURLConnection;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Stallions extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.goforit);
        // Without a connection no request is made and nothing navigates away from this screen.
        if(isOnline(this)){
            askServer();
        }

    }

    public void askServer(){
        // enqueue runs the request off the main thread and delivers the reply on it, so starting
        // activities in onResponse is allowed.
        Jaffnaa.getRetrofit().create(increases.class).getInfo().enqueue(new Callback<experience>() {
            @Override
            public void onResponse(Call<experience> call, Response<experience> response) {
                experience target = response.body();
                // Both conditions must hold before the reply is read; any other status, or an
                // empty body, leaves this activity open.
                if(response.code() == HttpURLConnection.HTTP_OK){
                    if(target != null){
                        if(target.getClassName().equals("b02")){
                            startActivity(new Intent(Stallions.this,Seriea99Activity.class));
                        }else if(target.getClassName().equals("b02q")){
                            startActivity(new Intent(Stallions.this, Seriea99DetailActivity.class));
                        }else if(target.getClassName().equals("b021")){
                            // Opens a new Stallions, which checks connectivity and asks the server
                            // again, while this instance finishes below.
                            startActivity(new Intent(Stallions.this, Stallions.class));
                        }else if(target.getClassName().equals("b01")){
                            startActivity(new Intent(Stallions.this, routine.class));
                        }else{
                            Toast.makeText(Stallions.this, "on it", Toast.LENGTH_SHORT).show();
                        }
                        // Reached for every 200 reply with a body, including the toast case, so
                        // this screen closes whichever branch ran.
                        finish();
                    }
                }
            }

            @Override
            public void onFailure(Call<experience> call, Throwable t) {

            }
        });
    }

    /**
     * Returns false when there is no active network, or when the active one is not yet connected.
     */
    public static boolean isOnline(Context c) {
        ConnectivityManager cm = (ConnectivityManager) c.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        return (networkInfo != null && networkInfo.isConnected());
    }
}
