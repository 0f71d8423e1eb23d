/*
 * Runs HttpTask against a local MockWebServer over HTTPS and checks request building, response
 * caching and the plain-HTTP case. setUp creates a throwaway localhost certificate and makes the
 * default HttpsURLConnection socket factory trust it, so the task's connections accept the server.
 * The run helper executes a task, waits for its background work, then idles the main looper so
 * that onComplete has filled in the result before it is read.
 */
package com.beldavel.LLActivity.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.beldavel.LLActivity.LLActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;

@RunWith(RobolectricTestRunner.class)
public class HttpTaskTest {
    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        Robolectric.buildActivity(LLActivity.class).setup();
        HeldCertificate localhost = new HeldCertificate.Builder().addSubjectAlternativeName("localhost").build();
        server = new MockWebServer();
        // The false argument means no proxy tunnel, so the server speaks TLS directly.
        server.useHttps(new HandshakeCertificates.Builder().heldCertificate(localhost).build().sslSocketFactory(), false);
        server.start();
        // Set as the default factory so that connections HttpTask opens on its own trust the test
        // certificate.
        HttpsURLConnection.setDefaultSSLSocketFactory(
                new HandshakeCertificates.Builder().addTrustedCertificate(localhost.certificate()).build().sslSocketFactory());
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private static List<Object> run(HttpRequest request) throws Exception {
        // Two slots: the response code, then the body, both written by onComplete.
        final Object[] result = new Object[2];
        HttpTask task = new HttpTask().setCompleteListener(new HttpTask.OnCompleteListener() {
            @Override
            public void onComplete(int responseCode, String response) {
                result[0] = responseCode;
                result[1] = response;
            }
        });
        // get waits for the background work; the idle below then runs anything the task posted to
        // the main looper.
        task.execute(request).get();
        shadowOf(Looper.getMainLooper()).idle();
        return Arrays.asList(result);
    }

    private String url(String path) {
        return server.url(path).toString();
    }

    @Test
    public void requestCarriesQueryHeadersAndBody() throws Exception {
        server.enqueue(new MockResponse().setBody("ok"));
        server.enqueue(new MockResponse().setBody("ok"));
        Map<String, String> options = new LinkedHashMap<>();
        options.put("a", "1");
        options.put("b", "2");
        // Needs escaping; the expected path shows UTF-8 form encoding, where space becomes +, &
        // becomes %26, = becomes %3D and é becomes %C3%A9.
        options.put("q", "a b&c=\u00e9");

        run(new HttpRequest(url("/get"), options, Collections.singletonMap("X-Game", "demo"), null, 5000, 5000));
        // A base URL ending in ? still yields a single ? before the options, and the body makes
        // this request a POST.
        run(new HttpRequest(url("/post?"), options, null, "payload".getBytes(StandardCharsets.UTF_8), -1, -1));

        RecordedRequest get = server.takeRequest();
        assertEquals("GET", get.getMethod());
        assertEquals("/get?a=1&b=2&q=a+b%26c%3D%C3%A9", get.getPath());
        assertEquals("demo", get.getHeader("X-Game"));
        // HttpTask adds this platform header on its own; the test never supplies it.
        assertEquals("android", get.getHeader("platform"));
        RecordedRequest post = server.takeRequest();
        assertEquals("POST", post.getMethod());
        assertEquals("/post?a=1&b=2&q=a+b%26c%3D%C3%A9", post.getPath());
        assertEquals("payload", post.getBody().readUtf8());
    }

    @Test
    public void okBodyIsCachedForNotModifiedAndErrorsAreNot() throws Exception {
        server.enqueue(new MockResponse().setBody("fresh data"));
        server.enqueue(new MockResponse().setResponseCode(304));
        server.enqueue(new MockResponse().setResponseCode(304));
        server.enqueue(new MockResponse().setResponseCode(500).setBody("server error"));
        server.enqueue(new MockResponse().setResponseCode(304));

        assertEquals(Arrays.asList(200, "fresh data\n"), run(new HttpRequest(url("/data"), null, null, null, -1, -1)));
        assertEquals(Arrays.asList(304, "fresh data\n"), run(new HttpRequest(url("/data"), null, null, null, -1, -1)));
        assertEquals(Arrays.asList(304, ""), run(new HttpRequest(url("/other"), null, null, null, -1, -1)));
        assertEquals(Arrays.asList(500, "server error\n"), run(new HttpRequest(url("/broken"), null, null, null, -1, -1)));
        assertEquals(Arrays.asList(304, ""), run(new HttpRequest(url("/broken"), null, null, null, -1, -1)));
    }

    @Test
    public void plainHttpGivesNull() throws Exception {
        // A plain http URL gives a null body; the response code is not checked here.
        assertNull(run(new HttpRequest("http://localhost:" + server.getPort() + "/", null, null, null, -1, -1)).get(1));
    }
}
