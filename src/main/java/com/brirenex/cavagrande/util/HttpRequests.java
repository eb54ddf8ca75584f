/*
 * Sends JSON requests over HTTP and runs background work for the app. request builds a GET or POST
 * with the Apache client, answers from or stores to a file in the app cache directory keyed by an
 * MD5 of the request, and marks results with a cavagrande_cache flag; upload streams one file plus
 * text fields as a multipart POST through HttpURLConnection. execute hands a BackgroundRequest and
 * RequestListener to a RequestTask, and the connectivity methods register a receiver that reports
 * isOnline to a listener. The static client, context and cookie store are created lazily and
 * shared by every request that uses them.
 */
package com.brirenex.cavagrande.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;

import com.brirenex.cavagrande.AppContext;
import com.brirenex.cavagrande.Logger;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.CookieStore;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.client.protocol.ClientContext;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.impl.client.BasicCookieStore;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;
import org.json.JSONException;
import org.json.JSONObject;

public class HttpRequests {
    /**
     * Created by createClient on the first shared use and reused after that.
     */
    static HttpClient sharedClient;
    /**
     * Parent context for every request; it holds the cookie store, so cookies carry over from one
     * request to the next.
     */
    static HttpContext httpContext;
    static CookieStore cookieStore;
    /**
     * Receiver from the latest registerConnectivity call; null once unregisterConnectivity has
     * run.
     */
    static BroadcastReceiver connectivityReceiver = null;
    /**
     * Used only to number requests in log lines; each request call takes the current value and
     * then increments it.
     */
    private static long requestCount = 0;

    private static String readStream(final InputStream is) throws IOException {
        final BufferedReader bri = new BufferedReader(new InputStreamReader(is));
        final StringBuilder sb = new StringBuilder();

        // Every line gets a trailing newline, so line endings come out as \n: a reply "a\r\nb"
        // becomes "a\nb\n". Bytes are decoded with the platform default charset.
        for (String line = bri.readLine(); line != null; line = bri.readLine()) {
            sb.append(line).append("\n");
        }

        return sb.toString();
    }

    /**
     * false gives a fresh client on each call; true gives the one shared client, built on the
     * first such call.
     */
    private static HttpClient createClient(final boolean useSharedClient) {
        if (!useSharedClient) {
            return new DefaultHttpClient();
        } else {
            if (sharedClient == null) {
                sharedClient = new DefaultHttpClient();
            }

            return sharedClient;
        }
    }

    /**
     * Returns the server's reply parsed as JSON, or null when any step fails, including a reply
     * that is not JSON or a null fields list. The file part is always labelled image/jpeg.
     */
    public static JSONObject upload(final URI uri, final InputStream iStream,
                                    final String fileName, final String fileFieldName,
                                    final List<NameValuePair> fields, final ProgressListener progressListener) {
        final String crlf = "\r\n";
        final String twoHyphens = "--";
        // The boundary includes the current time, so it differs between uploads; parts start with
        // --boundary and the body ends with --boundary--.
        final String boundary = "*****" + Long.toString(System.currentTimeMillis()) + "*****";
        final String multipartType = "multipart/form-data";
        final String charset = "utf-8";
        final String mimeType = "image/jpeg";
        final String fieldContentType = "text/plain; charset=" + charset;

        HttpURLConnection con = null;
        try {
            final URL url = uri.toURL();
            con = (HttpURLConnection) url.openConnection();
            con.setDoInput(true);
            con.setDoOutput(true);
            con.setUseCaches(false);
            con.setRequestMethod("POST");
            con.setRequestProperty("Connection", "Keep-Alive");
            con.setRequestProperty("ENCTYPE", multipartType);
            con.setRequestProperty("Content-Type", multipartType + "; charset=" + charset + "; boundary=" + boundary);

            final DataOutputStream outputStream = new DataOutputStream(con.getOutputStream());
            outputStream.writeBytes(twoHyphens + boundary + crlf);
            outputStream.writeBytes("Content-Disposition: form-data; name=\"" + fileFieldName + "\"; filename=\"" + fileName + "\"" + crlf);
            outputStream.writeBytes("Content-Type: " + mimeType + crlf);
            outputStream.writeBytes("Content-Transfer-Encoding: binary" + crlf);
            outputStream.writeBytes(crlf);

            int bufferSize;
            int bytesRead;
            int bytesAvailable;

            bytesAvailable = iStream.available();

            // Each read takes at most 1 MiB, sized from available(); the loop ends once a read
            // yields no bytes.
            bufferSize = Math.min(bytesAvailable, 1 * 1024 * 1024);
            byte[] buffer = new byte[bufferSize];

            bytesRead = iStream.read(buffer, 0, bufferSize);

            long totalRead = 0;
            while (bytesRead > 0) {
                outputStream.write(buffer, 0, bytesRead);
                totalRead += bytesRead;

                if (progressListener != null) {
                    // Progress is the fraction of getTotalSize sent so far: 512 KiB of a 2 MiB
                    // file gives 0.25.
                    progressListener.onProgress((float) totalRead / (float) progressListener.getTotalSize());
                }

                bytesAvailable = iStream.available();
                bufferSize = Math.min(bytesAvailable, 1 * 1024 * 1024);
                bytesRead = iStream.read(buffer, 0, bufferSize);
            }

            outputStream.writeBytes(crlf);

            for (final NameValuePair nvp : fields) {
                outputStream.writeBytes(twoHyphens + boundary + crlf);
                outputStream.writeBytes("Content-Disposition: form-data; name=\"" + nvp.getName() + "\"" + crlf);
                outputStream.writeBytes("Content-Type: " + fieldContentType + crlf);
                outputStream.writeBytes(crlf);
                // writeBytes keeps only the low byte of each char, so the UTF-8 bytes are first
                // turned into one char each; "é" goes out as the two bytes C3 A9.
                outputStream.writeBytes(new String(nvp.getValue().getBytes("UTF-8"), "iso-8859-1"));
                outputStream.writeBytes(crlf);
            }

            outputStream.writeBytes(twoHyphens + boundary + twoHyphens + crlf);

            // The reply body is read before the response code is fetched, and it is parsed
            // whatever that code is.
            final InputStream inputStream = con.getInputStream();
            final String responseString = readStream(inputStream);

            iStream.close();
            inputStream.close();

            outputStream.flush();
            outputStream.close();

            final int serverResponseCode = con.getResponseCode();
            final String serverResponseMessage = con.getResponseMessage();
            Log.i("uploadFile", "HTTP Response is : " + serverResponseMessage + ": " + serverResponseCode);
            Log.i("response", responseString);

            return new JSONObject(responseString);
        } catch (MalformedURLException ex) {
            ex.printStackTrace();
            Log.e("Upload file to server", "error: " + ex.getMessage(), ex);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("Upload file Exception", "Exception : " + e.getMessage(), e);
        } finally {
            // Also after an error status or a failed write, the connection goes with its streams.
            if (con != null) {
                con.disconnect();
            }
        }

        return null;
    }

    /**
     * Returns the reply as JSON, with cavagrande_cache true when served from the cache and false
     * when fetched; it returns null only when the policy is CACHE and nothing usable is cached.
     * Any failure, checked or not, is rethrown unchanged.
     */
    public static JSONObject request(final boolean shouldCache,
                                     final HttpMethod httpMethod,
                                     final URI uri, final List<BasicNameValuePair> fields,
                                     String body, final CachePolicy cachePolicy, final boolean useSharedClient) {
        try {
            final long id = requestCount;
            requestCount++;

            // A null fields list becomes an empty list and a null body becomes an empty string, so
            // no later step checks for null.
            List<BasicNameValuePair> params = fields;
            if (params == null) {
                params = new ArrayList<>();
            }

            if (body == null) {
                body = "";
            }

            String logStr = "Id: " + id + " Send: " + uri.toString();
            // With no body the fields are logged as a query string, such as "?a=1&b=2&"; with a
            // body, only the body is logged.
            if (body.isEmpty()) {
                logStr += logStr.contains("?") ? "&" : "?";
                for (final BasicNameValuePair param : params) {
                    logStr += param.getName() + "=" + (param.getValue() == null ? "" : URLEncoder.encode(param.getValue(), "UTF-8")) + "&";
                }
            } else {
                logStr += " Body: " + body;
            }

            Logger.info(logStr);

            HttpRequestBase httpRequest;

            if (httpMethod == HttpMethod.POST) {
                final HttpPost post = new HttpPost(uri);
                // An empty body sends the fields form-encoded; a non-empty body is sent as raw
                // UTF-8 bytes and the fields are not sent.
                if (body.isEmpty()) {
                    post.setEntity(new UrlEncodedFormEntity(params, "UTF-8"));
                } else {
                    post.setEntity(new ByteArrayEntity(body.getBytes("UTF-8")));
                }

                httpRequest = post;
            } else {
                String url = uri.getScheme() + "://" + uri.getRawAuthority() + uri.getRawPath();

                final String query = uri.getRawQuery();

                boolean firstParam = true;
                for (final BasicNameValuePair param : params) {
                    // A field without a value is sent as its bare name, as the POST form does.
                    url += (firstParam ? "?" : "&") + param.getName() + (param.getValue() == null ? "" : "=" + URLEncoder.encode(param.getValue(), "UTF-8"));
                    firstParam = false;
                }

                if (query != null) {
                    url += (firstParam ? "?" : "&") + query;
                }

                httpRequest = new HttpGet(new URI(url));
            }

            // The key covers the request line (method, URI and protocol) plus either the field
            // list or the body, so the same URI with other POST fields or another body maps to a
            // different cache file.
            final String md5Key = DeviceUtils.md5(httpRequest.getRequestLine() + "/" + (body.isEmpty() ? params.toString() : body));

            final Context context = AppContext.getContext();

            JSONObject result;

            // Unless online with a web-only policy, try the cached response first
            if (!((cachePolicy == CachePolicy.WEB_NO_CACHE || cachePolicy == CachePolicy.WEB) && isOnline())) {
                // Cache files sit directly in the app cache directory, each named by its hex key.
                final File cacheFile = new File(context.getCacheDir().getAbsolutePath() + "/" + md5Key);
                if (cacheFile.exists()) {
                    Logger.info("Id: " + id + " Getting from cache ");
                    final FileInputStream fileInputStream = new FileInputStream(cacheFile);
                    try {
                        // Read back as the reply was read, so the text is the one written.
                        final String in = readStream(fileInputStream);
                        result = new JSONObject(in);

                        // The flag is added after parsing, so the stored text stays as the server
                        // sent it.
                        result.put("cavagrande_cache", true);
                        return result;
                    } catch (final Exception ignored) {
                        // A cached copy that cannot be read or parsed counts as none.
                    } finally {
                        fileInputStream.close();
                    }
                }

                // Only CACHE stops here when nothing usable is cached; other policies go to the
                // network even while offline.
                if (cachePolicy == CachePolicy.CACHE) {
                    return null;
                }
            }

            final InputStream inputStream;
            // Requests run in parallel, so each gets its own context; the shared one under it keeps the cookies.
            final HttpResponse response = createClient(useSharedClient).execute(httpRequest, new BasicHttpContext(getHttpContext()));
            inputStream = response.getEntity().getContent();

            final String in = readStream(inputStream);

            inputStream.close();

            // The body is read and, unless the policy is WEB_NO_CACHE, cached whatever its HTTP
            // status; writing replaces any earlier file under the same key.
            if (cachePolicy != CachePolicy.WEB_NO_CACHE) {
                final File cacheFile = new File(context.getCacheDir().getAbsolutePath() + "/" + md5Key);

                final FileOutputStream fileOutputStream = new FileOutputStream(cacheFile);
                fileOutputStream.write(in.getBytes());
                fileOutputStream.flush();
                fileOutputStream.close();
            }

            Logger.debug("Id: " + id + " Response: " + in);

            // A reply that is not a JSON object, arrays included, is wrapped as a string: the text
            // OK is read as "OK\n" and becomes {"result":"OK\n"}.
            try {
                result = new JSONObject(in);
            } catch (JSONException e) {
                result = new JSONObject("{ \"result\" : " + JSONObject.quote(in) + " }");
            }

            result.put("cavagrande_cache", false);

            return result;
        } catch (final Throwable t) {
            // Throwables leave unwrapped, so callers can receive checked exceptions such as
            // IOException that the signature does not declare.
            throw sneakyThrow(t);
        }
    }

    /**
     * Errors from unregistering, such as a receiver that is no longer registered, are ignored;
     * clearing the field makes a second call do nothing.
     */
    public static void unregisterConnectivity(final Context context) {
        if (connectivityReceiver != null) {
            try {
                context.unregisterReceiver(connectivityReceiver);
            } catch (final Exception ignored) { }
            connectivityReceiver = null;
        }
    }

    /**
     * The receiver fires on every CONNECTIVITY_CHANGE broadcast. Only the newest receiver is kept
     * in the field, so unregisterConnectivity removes that one.
     */
    public static void registerConnectivity(final Context context, final ConnectivityListener connectivityListener) {
        connectivityReceiver = new ConnectivityReceiver(connectivityListener);
        final IntentFilter intentFilter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
        context.registerReceiver(connectivityReceiver, intentFilter);
    }

    /**
     * Uses the WEB_NO_CACHE policy when no policy is given.
     */
    public static void execute(final RequestListener requestListener, final BackgroundRequest backgroundRequest) {
        execute(requestListener, backgroundRequest, CachePolicy.WEB_NO_CACHE);
    }

    /**
     * The policy is stored on both objects before the task starts, so load and the listener can
     * read it. backgroundRequest must be non-null, since RequestTask calls load on it.
     */
    public static void execute(final RequestListener requestListener, final BackgroundRequest backgroundRequest, final CachePolicy cachePolicy) {
        if (requestListener != null) {
            requestListener.setCachePolicy(cachePolicy);
        }

        if (backgroundRequest != null) {
            backgroundRequest.setCachePolicy(cachePolicy);
        }

        final RequestTask requestTask = new RequestTask(requestListener, backgroundRequest, cachePolicy);
        // From HONEYCOMB on, the pool executor lets several tasks run in parallel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            requestTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            requestTask.execute();
        }
    }

    /**
     * False when no network is active or when the active one is not connected.
     */
    public static boolean isOnline() {
        final ConnectivityManager connectivityManager = (ConnectivityManager) AppContext.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        final NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * Built once with the cookie store attached; request wraps it in a fresh child context on each
     * call.
     */
    private static HttpContext getHttpContext() {
        if (httpContext == null) {
            httpContext = new BasicHttpContext();
            httpContext.setAttribute(ClientContext.COOKIE_STORE, getCookieStore());
        }

        return httpContext;
    }

    private static CookieStore getCookieStore() {
        if (cookieStore == null) {
            cookieStore = new BasicCookieStore();
        }

        return cookieStore;
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        // At the call site T is inferred as an unchecked type, so the cast is never checked and
        // the original throwable leaves as it is; the RuntimeException return type only lets
        // callers write throw sneakyThrow(t).
        throw (T) thrown;
    }
}
