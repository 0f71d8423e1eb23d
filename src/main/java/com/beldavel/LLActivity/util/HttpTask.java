/*
 * Runs one HTTPS request on an AsyncTask worker thread and hands the status code and body to a
 * listener on the UI thread. doInBackground calls getResponseFromServer, which builds the URL,
 * configures the connection through setupConnection, and reads the body through
 * getReaderForResponse. A 200 body is cached in LLCustomPreferences under a key containing the
 * full URL, and a 304 reply returns that cached body. The responseCode field is written on the
 * worker thread and read in onPostExecute.
 */
package com.beldavel.LLActivity.util;

import android.os.AsyncTask;
import android.util.Log;

import com.beldavel.LLActivity.LLActivity;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

public class HttpTask extends AsyncTask<HttpRequest, Void, String> {
    private static final String TAG = HttpTask.class.getSimpleName();

    private static final String POST = "POST";
    private static final String GET  = "GET";
    private static final String RP_PLATFORM = "platform";
    private static final String RP_PLATFORM_VALUE = "android";

    private static final String CACHED_SERVER_RESPONSE_KEY = "CACHED_SERVER_RESPONSE";

    private OnCompleteListener completeListener;

    private int responseCode;

    private String buildUrl(String baseUrl, Map<String, String> option) throws UnsupportedEncodingException {
        StringBuilder result = new StringBuilder();

        if (option != null && !option.isEmpty()) {
            for (String key : option.keySet()) {
                result.append(String.format("&%s=%s", URLEncoder.encode(key, "UTF-8"), URLEncoder.encode(String.valueOf(option.get(key)), "UTF-8")));
            }
            result.deleteCharAt(0);
        }

        if (baseUrl != null) {
            String prefix = (result.length() > 0 && !baseUrl.endsWith("?")) ? (baseUrl + "?") : baseUrl;
            result.insert(0, prefix);
        }

        return result.toString();
    }

    /**
     * A non-200 code reads the error stream, which may be null. In that case null is returned and
     * the caller gets an empty body.
     */
    private BufferedReader getReaderForResponse(HttpsURLConnection connection) throws IOException {
        BufferedReader reader = null;

        int responseCode = connection.getResponseCode();

        if (responseCode == HttpURLConnection.HTTP_OK)
            reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
        else {
            InputStream errorStream = connection.getErrorStream();

            if (errorStream != null) {
                reader = new BufferedReader(new InputStreamReader(errorStream));
            }
        }

        return reader;
    }

    private String getResponseFromServer(HttpRequest request) throws Exception {
        String result;

        if (request == null)
            throw new Exception("Request can't be null");

        String url = buildUrl(request.getBaseUrl(), request.getOptions());

        LLCustomDebug.logDebug(TAG, "Start request to url: " + url);

        BufferedReader reader = null;
        HttpsURLConnection connection = null;

        try {
            URL requestUrl = new URL(url);

            connection = (HttpsURLConnection)requestUrl.openConnection();

            // setupConnection also writes any POST body, so it must run before connect and before
            // the response code is read.
            setupConnection(connection, request);

            connection.connect();

            LLCustomDebug.logDebug(TAG, "Server response received");

            responseCode = connection.getResponseCode();

            // On 304 no body is read. The result is the body cached for this exact URL, including
            // its query, or "" if none is stored.
            if (responseCode == HttpsURLConnection.HTTP_NOT_MODIFIED) {
                LLCustomDebug.logDebug(TAG, "Data not modified, cached server response use.");

                result = LLCustomPreferences.getString(LLActivity.getSelfInstance(), CACHED_SERVER_RESPONSE_KEY.concat(url), "");
            }
            else {
                StringBuilder sb = new StringBuilder();

                reader = getReaderForResponse(connection);

                if (reader != null) {
                    // Every line gets "\n" appended, so a non-empty result ends with a newline.
                    for (String line = ""; (line = reader.readLine()) != null;) {
                        sb.append(line).append("\n");
                    }
                }

                result = sb.toString();

                // Only 200 bodies are cached, while error bodies still reach the listener.
                if (responseCode == HttpsURLConnection.HTTP_OK) {
                    LLCustomPreferences.putString(LLActivity.getSelfInstance(), CACHED_SERVER_RESPONSE_KEY.concat(url), result);
                }
                else
                    LLCustomDebug.logDebug(TAG, "Data not received. Server response code " + responseCode);
            }
        }
        finally {
            if (reader != null)
                reader.close();
            if (connection != null)
                connection.disconnect();
        }

        return result;
    }

    /**
     * The method and fixed-length mode must be set before getOutputStream, which opens the
     * connection. Request headers are applied after the platform header, so a "platform" entry
     * replaces it. Negative timeouts leave the defaults in place.
     */
    private void setupConnection(HttpsURLConnection connection, HttpRequest request) throws IOException {
        connection.setDoInput(true);
        connection.setRequestProperty(RP_PLATFORM, RP_PLATFORM_VALUE);

        if (request.getReadTimeout() >= 0)
            connection.setReadTimeout(request.getReadTimeout());

        if (request.getConnectTimeout() >= 0)
            connection.setConnectTimeout(request.getConnectTimeout());

        Map<String, String> headers = request.getHeaders();
        if (headers != null)
            for (String hKey : headers.keySet())
                connection.setRequestProperty(hKey, headers.get(hKey));

        byte[] postBody = request.getPostBody();

        if (postBody != null && postBody.length != 0) {
            connection.setRequestMethod(POST);
            connection.setDoOutput(true);
            connection.setFixedLengthStreamingMode(postBody.length);

            OutputStream out = new BufferedOutputStream(connection.getOutputStream());

            out.write(postBody);
            out.flush();
            out.close();
        }
        else {
            connection.setRequestMethod(GET);
        }
    }

    @Override
    protected String doInBackground(HttpRequest... params) {
        String result = null;

        if (params != null && params.length > 0) {
            HttpRequest request = params[0];

            try {
                result = getResponseFromServer(request);
            }
            catch (Exception e) {
                LLCustomDebug.logDebug(TAG, "Error getting data from server:\n" + Log.getStackTraceString(e));
            }
        }

        LLCustomDebug.logDebug(TAG, "Query result: " + result);

        return result;
    }

    @Override
    protected void onPostExecute(String serverResponse) {
        // After a failure serverResponse is null, and responseCode holds whatever was read before
        // the failure, or 0 if nothing was.
        if (completeListener != null)
            completeListener.onComplete(responseCode, serverResponse);
    }

    public HttpTask setCompleteListener(OnCompleteListener listener) {
        this.completeListener = listener;
        return this;
    }

    public interface OnCompleteListener {
        void onComplete(int responseCode, String response);
    }
}
