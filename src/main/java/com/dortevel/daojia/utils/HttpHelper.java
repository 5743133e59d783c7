/*
 * Issues HTTP requests for the app: a multipart upload through the Apache client, and a form POST
 * and a file download through HttpURLConnection. Every URL first passes through resolve, which can
 * point the fixed hosts at a server named by a system property. postForm keeps its connection,
 * writer and reader in fields that readResponse and closeConnection then use, so calls on one
 * instance must not overlap. Depending on the method, failures come back as sentinel strings, as
 * false, or as thrown exceptions.
 */
package com.dortevel.daojia.utils;

import android.text.TextUtils;

import com.dortevel.daojia.executor.InterruptUtil;
import com.dortevel.daojia.executor.TaskCancelException;

import java.io.BufferedInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.TimeoutException;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.ByteArrayBuffer;
import org.apache.http.util.EncodingUtils;
import org.apache.http.util.EntityUtils;

public class HttpHelper {
    /**
     * Body of the latest postForm response, which readResponse also returns.
     */
    private String responseText;
    private BufferedInputStream reader;
    private DataOutputStream outputStream;

    /**
     * Set by postForm and closed by closeConnection together with reader and outputStream.
     */
    private HttpURLConnection connection;

    /**
     * The shop's fixed addresses go to the server named by the system property daojia.server
     * (scheme, host and port) when it is set.
     */
    public static String resolve(String url) {
        String server = System.getProperty("daojia.server");
        // The pattern is anchored at the start and matches only an http or https prefix naming one
        // of two fixed hosts, so the path and query are kept and any other URL passes through
        // unchanged.
        return server == null ? url : url.replaceFirst("^https?://203\\.0\\.113\\.(10|95)", server);
    }

    /**
     * Returns the body on HTTP 200, and the string "805" on an encoding error, a non-200 status or
     * any exception during execution, so callers must tell "805" apart from a real body.
     */
    public static String postMultipart(String url,
            HashMap<String, String> params,
            HashMap<String, File> fileParams) {
        String responseText;
        HttpClient httpClient = new DefaultHttpClient();
        HttpPost httpPost = new HttpPost(resolve(url));

        MultipartEntity multipartEntity = new MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE);

        // Both maps must be non-null; each entry becomes one text part or file part.
        if (params.size() > 0) {
            for (String key : params.keySet()) {
                try {
                    multipartEntity.addPart(key,
                            new StringBody(params.get(key), Charset.forName("UTF-8")));
                } catch (UnsupportedEncodingException e) {
                    return "805";
                }
            }
        }
        if (fileParams.size() > 0) {
            for (String key : fileParams.keySet()) {
                multipartEntity.addPart(key, new FileBody(fileParams.get(key)));
            }
        }

        httpPost.setEntity(multipartEntity);

        int statusCode = -1;
        try {
            HttpResponse httpResponse = httpClient.execute(httpPost);
            statusCode = httpResponse.getStatusLine().getStatusCode();
            AppLogger.printSystemOut("上传响应码======>" + statusCode);
            if (statusCode == HttpStatus.SC_OK) {
                HttpEntity httpEntity = httpResponse.getEntity();
                responseText = EntityUtils.toString(httpEntity, "utf-8");
            } else {
                responseText = "805";
            }
        } catch (Exception e) {
            responseText = "805";
            e.printStackTrace();
        } finally {
            try {
                // Runs whatever the outcome of execute, releasing the multipart entity and ending
                // the request.
                multipartEntity.consumeContent();
                httpPost.abort();
            } catch (UnsupportedOperationException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return responseText;
    }

    private String readResponse() throws IOException, TimeoutException
    {
        // Only status 200 is read; any other status closes the connection and yields the literal
        // "error" as an ordinary return value.
        if(connection.getResponseCode() == HttpStatus.SC_OK)
        {
            reader = new BufferedInputStream(connection.getInputStream());
            ByteArrayBuffer byteArrayBuffer = new ByteArrayBuffer(1024);
            Thread thread = Thread.currentThread();
            // Reads one byte per pass and calls throwIfInterrupted between bytes; at end of stream
            // the collected bytes are decoded as UTF-8 and the connection is closed.
            do
            {
                int data = reader.read();
                if(data == -1)
                {
                    responseText = EncodingUtils.getString(byteArrayBuffer.toByteArray(), "UTF-8");
                    closeConnection();
                    return responseText;
                }
                InterruptUtil.throwIfInterrupted(thread);
                byteArrayBuffer.append(data);
            } while(true);
        } else
        {
            closeConnection();
            return "error";
        }
    }

    /**
     * Joins entries as key=encoded value separated by &, in HashMap iteration order, so {a: "x y"}
     * gives "a=x+y"; an entry whose encoding throws, such as one with a null value, is skipped,
     * and an empty map yields "".
     */
    private String buildQuery(HashMap<String, String> params) {
        Iterator iterator = params.keySet().iterator();
        StringBuffer stringBuffer = new StringBuffer();
        do
        {
            if(!iterator.hasNext())
                break;
            try
            {
                String key = (String)iterator.next();
                stringBuffer.append(key + "=" + URLEncoder.encode(params.get(key), "utf-8") + "&");
            }
            catch(Exception exception)
            {
                exception.printStackTrace();
            }
        } while(true);
        // Drops the trailing & left by the loop, so "a=1&b=2&" becomes "a=1&b=2".
        return stringBuffer.length() == 0 ? "" : stringBuffer.toString().substring(0, stringBuffer.length() - 1);
    }

    private void closeConnection() throws IOException
    {
        // Closes the reader, the writer and the connection in that order, skipping any that are
        // null.
        if(reader!= null)
            reader.close();
        if(outputStream!= null)
            outputStream.close();
        if(connection!= null)
            connection.disconnect();
    }

    /**
     * timeout is in milliseconds and covers both connecting and reading; checkCurrentThread runs
     * before connecting, before writing and before reading, and a SocketTimeoutException is
     * rethrown as TimeoutException.
     */
    public String postForm(String url,int timeout, HashMap<String, String> params) throws IOException, TimeoutException, TaskCancelException {
        try {
            InterruptUtil.checkCurrentThread();
            connection = (HttpURLConnection) new URL(resolve(url)).openConnection();
            connection.setDoOutput(true);
            connection.setDoInput(true);
            connection.setUseCaches(false);
            connection.setConnectTimeout(timeout);
            connection.setReadTimeout(timeout);
            connection.setRequestMethod("POST");
            connection.connect();
            InterruptUtil.checkCurrentThread();
            outputStream = new DataOutputStream(connection.getOutputStream());
            // writeBytes keeps only the low byte of each char, which loses nothing here because
            // URLEncoder output is ASCII.
            outputStream.writeBytes(buildQuery(params));
            outputStream.flush();
            InterruptUtil.checkCurrentThread();
            return readResponse();
        }catch (SocketTimeoutException e){
            throw new TimeoutException(e.getMessage());
        }
    }

    /**
     * Downloads into a temp file beside the target and renames it on success; returns false for an
     * empty target path or a non-200 status, and rethrows URL and IO errors.
     */
    public boolean downloadFile(String downloadUrl,String targetFilePath) throws IOException {
        boolean downloadSucc = true;
        File tempFile = null;

        if(!TextUtils.isEmpty(targetFilePath)){

            // The temp name swaps the extension for .temp: "/d/app.apk" becomes "/d/app.temp", and
            // a path with no dot, such as "/d/app", becomes "/d/app.temp".
            int dot = targetFilePath.lastIndexOf(".");
            String extension = targetFilePath.substring(dot < 0 ? targetFilePath.length() : dot,
                    targetFilePath.length());
            tempFile = new File(dot < 0 ? targetFilePath + ".temp" : targetFilePath.replace(extension,".temp"));
            // Removes a leftover temp file from an earlier attempt so the new download starts
            // empty.
            if(tempFile.exists())
                tempFile.delete();

            OutputStream outputStream = null;
            HttpURLConnection urlConnection = null;
            try{
                URL url = new URL(resolve(downloadUrl));
                urlConnection = (HttpURLConnection) url.openConnection();
                urlConnection.setRequestMethod("GET");
                urlConnection.setDoInput(true);
                urlConnection.connect();
                if(urlConnection.getResponseCode() == HttpStatus.SC_OK){
                    InputStream inputStream = urlConnection.getInputStream();
                    tempFile.createNewFile();
                    outputStream = new FileOutputStream(tempFile) ;
                    byte[] buffer = new byte[1024];
                    int len = 0;
                    while ((len = inputStream.read(buffer)) != -1) {
                        outputStream.write(buffer, 0, len);
                    }
                    outputStream.flush();
                }else{
                    tempFile.delete();
                    downloadSucc = false;
                }
            }catch (MalformedURLException e) {
                throw e;
            }catch (IOException e) {
                throw e;
            }finally{
                if (urlConnection != null) {
                    urlConnection.disconnect();// closes the input stream too
                }
                try {
                    outputStream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Reached only when nothing was thrown; on success the temp file is renamed onto the
            // target.
            if(downloadSucc){
                tempFile.renameTo(new File(targetFilePath));
            }else{
                tempFile.delete();
            }
        }else{
            downloadSucc = false;
        }
        return downloadSucc;
    }
}
