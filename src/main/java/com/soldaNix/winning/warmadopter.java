package com.soldaNix.winning;

import android.os.AsyncTask;
import android.webkit.URLUtil;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/** Asks the server for the file at the given URL and returns the name its Content-Disposition gives, or null. */
public class warmadopter extends AsyncTask<String, Void, String> {

    @Override
    protected String doInBackground(String... urls) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(urls[0]).openConnection();
            connection.setRequestMethod("HEAD");
            String contentDisposition = connection.getHeaderField("Content-Disposition");
            return contentDisposition == null ? null : URLUtil.guessFileName(urls[0], contentDisposition, null);
        } catch (IOException e) {
            return null;
        } finally {
            if (connection != null) connection.disconnect();
        }
    }
}
