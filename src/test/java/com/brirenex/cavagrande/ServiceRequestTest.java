/*
 * Runs ServiceRequest against a local HttpServer that each test starts on a free port of
 * 127.0.0.1. The /greet handler records every request's method and form in bodies, then answers
 * with JSON whose greeting is "hello " plus the decoded value after the first '=', or with plain
 * while that is set. GreetRequest sends every request to that server through the static base,
 * which startServer sets before any test runs, and turns each reply into its greeting string.
 * Result gathers callback results, and await runs the Robolectric main looper until they arrive.
 * The tests cover cache policies, cache round trips of multibyte text, non-JSON replies, uploads
 * read in chunks and fields without a value.
 */
package com.brirenex.cavagrande;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.brirenex.cavagrande.util.CachePolicy;
import com.brirenex.cavagrande.util.HttpMethod;
import com.brirenex.cavagrande.util.RequestListener;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ServiceRequestTest {

    /**
     * Static because the static GreetRequest reads it in buildUri; startServer rewrites it with
     * each test's new port.
     */
    static String base;
    HttpServer server;
    /**
     * Filled on the server's handler thread and read on the test thread, so the handler adds to it
     * under the list's own lock.
     */
    final List<String> bodies = new ArrayList<>();
    /** A reply that is not JSON, sent instead of the greeting while set. */
    String plain;

    /** A request to the test server whose reply is parsed to its "greeting". */
    static class GreetRequest extends ServiceRequest {
        /**
         * The "greet" passed to super becomes the path of every request, and a null who gives a
         * field without a value.
         */
        GreetRequest(String who) {
            super("greet");
            addParam("who", who);
        }

        @Override
        protected URI buildUri(String url) {
            return URI.create(base + "/" + url);
        }

        /**
         * Both this and shouldCache answer true, so whether a reply is stored or read is left to
         * the CachePolicy, which the first test checks.
         */
        @Override
        protected boolean isCached(String url, List<BasicNameValuePair> params) {
            return true;
        }

        @Override
        protected Object parse(JSONObject response) {
            // optString gives an empty string when a reply has no "greeting".
            return response == null ? null : response.optString("greeting");
        }

        @Override
        protected boolean shouldCache() {
            return true;
        }

        @Override
        protected JSONObject transform(JSONObject response) {
            return response;
        }
    }

    static class Result extends RequestListener<String> {
        final List<String> results = new ArrayList<>();

        @Override
        public void onResult(String result) {
            results.add(result);
        }
    }

    @Before
    public void startServer() throws Exception {
        // Hands the Robolectric application to the code under test before any request is built.
        AppContext.setContext(RuntimeEnvironment.getApplication());
        // Port 0 lets the system pick a free port, and a backlog of 0 takes the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/greet", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            // A GET carries the form in its query.
            String form = body.isEmpty() ? exchange.getRequestURI().getRawQuery() : body;
            synchronized (bodies) {
                bodies.add(exchange.getRequestMethod() + " " + form);
            }
            // For "who=ann" the text after the first '=' gives {"greeting":"hello ann"}; for "who"
            // indexOf returns -1, so the substring starts at 0 and the reply is "hello who".
            byte[] reply = (plain != null ? plain : "{\"greeting\":" + JSONObject.quote("hello " + URLDecoder.decode(form.substring(form.indexOf('=') + 1), "UTF-8")) + "}")
                    .getBytes(StandardCharsets.UTF_8);
            // The declared length matches the bytes written below.
            exchange.sendResponseHeaders(200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
        // Read after start so it carries the port the system chose.
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    /**
     * Polls up to 500 times, 10 ms apart (about 5 s), idling the main looper so callbacks posted
     * there run; on timeout it returns quietly and the next assertion fails.
     */
    private static void await(Result listener, int count) throws InterruptedException {
        for (int i = 0; i < 500 && listener.results.size() < count; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
    }

    @Test
    public void formPostReachesServerAndOnlyCachingPoliciesServeCachedReplies() throws Exception {
        Result posted = new Result();
        new GreetRequest("ann").execute(CachePolicy.WEB_NO_CACHE, posted);
        await(posted, 1);
        assertEquals("[hello ann]", posted.results.toString());
        // The default method is POST, with the form in the body.
        assertEquals("[POST who=ann]", bodies.toString());
        assertNull("WEB_NO_CACHE writes no cache", new GreetRequest("ann").load(CachePolicy.CACHE));

        Result fetched = new Result();
        new GreetRequest("bob").execute(CachePolicy.WEB, fetched);
        await(fetched, 1);
        assertEquals("[hello bob]", fetched.results.toString());

        // With the server gone, the cache is the only source for the loads below.
        server.stop(0);
        for (CachePolicy policy : new CachePolicy[]{CachePolicy.CACHE, CachePolicy.CACHE_OR_WEB, CachePolicy.CACHE_AND_WEB}) {
            assertEquals(policy.name(), "hello bob", new GreetRequest("bob").load(policy));
        }
        // Only the posts for ann and bob ever reached the server.
        assertEquals(2, bodies.size());
    }

    @Test
    public void cachedRepliesComeBackWholeAndANonJsonReplyIsWrappedAndPassedOverInTheCache() throws Exception {
        // More than 1024 bytes, an "é" across the 1024th.
        String name = "é".repeat(600);
        Result fetched = new Result();
        new GreetRequest(name).execute(CachePolicy.WEB, fetched);
        await(fetched, 1);
        // Compared by length: on a host whose default charset is not UTF-8, each byte of an "é"
        // reads as one character either way.
        assertEquals(fetched.results.get(0).length(), ((String) new GreetRequest(name).load(CachePolicy.CACHE)).length());

        // The quote and backslash must survive being wrapped into JSON; fetchJson hands the page
        // back under "result" with a newline after it that the server never sent.
        plain = "Down for \"maintenance\" \\ back soon";
        URI uri = URI.create(base + "/greet");
        assertEquals(plain + "\n", new GreetRequest("cy").fetchJson(uri, CachePolicy.WEB).getString("result"));
        // The stored page is no JSON: the web answers instead.
        plain = null;
        assertEquals("hello cy", new GreetRequest("cy").load(CachePolicy.CACHE_OR_WEB));
    }

    @Test
    public void anUploadSendsEachByteReadAndAGetSendsAFieldWithoutValueAsPostDoes() throws Exception {
        String photo = "0123456789".repeat(300);
        // A stream that hands out at most 1000 bytes a read, as a pipe or socket may.
        ByteArrayInputStream stream = new ByteArrayInputStream(photo.getBytes(StandardCharsets.UTF_8)) {
            @Override
            public synchronized int read(byte[] b, int off, int len) {
                // 3000 bytes therefore take at least three reads, and the assertion below needs
                // all of them between the part's header and the boundary.
                return super.read(b, off, Math.min(len, 1000));
            }
        };
        new GreetRequest("dan").setFile("photo.jpg", "file", stream).load(CachePolicy.WEB_NO_CACHE);
        assertTrue(bodies.get(0).contains("\r\n\r\n" + photo + "\r\n--"));

        // A null who sends the field as "who", with no '='; the GET below sends the same in its
        // query and gets "hello who".
        new GreetRequest(null).load(CachePolicy.WEB_NO_CACHE);
        GreetRequest get = new GreetRequest(null);
        get.httpMethod = HttpMethod.GET;
        assertEquals("hello who", get.load(CachePolicy.WEB_NO_CACHE));
        // Index 0 is the upload, so the two requests without a value come next.
        assertEquals("[POST who, GET who]", bodies.subList(1, 3).toString());
    }
}
