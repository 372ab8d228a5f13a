/*
 * Shared harness for the app tests. start() runs one HttpServer over the stub folder and records
 * its address in the "airhorn.server" system property, which the app reads as its server setting.
 * idleUntil alternates 10 ms of main-looper time with 10 ms of real sleep, so background network
 * threads make progress, and it fails after 20 real seconds. catalogue() parses the same JSON file
 * the server hands out. awaitAds waits for the application's ad loader and then drains the looper.
 */
package com.obrimex.airhornsound;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.Gson;
import com.obrimex.airhornsound.OtherUtils.MyApplication;
import com.obrimex.airhornsound.OtherUtils.ServerResModel;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Serves stubs/server on 127.0.0.1 (once per JVM) and points the app's server setting at it. */
public final class TestServer {
    public static final Path ROOT = Paths.get("stubs/server");

    public static synchronized String start() throws Exception {
        // The property also serves as the once-per-JVM guard: when it is already set, no server
        // starts and its current value is returned.
        if (System.getProperty("airhorn.server") == null) {
            HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.createContext("/", exchange -> {
                // The path without its leading slash is resolved under ROOT and normalized. The
                // startsWith check then rejects paths that climb out; for example "/../x"
                // normalizes to "stubs/x" and gets a 404.
                Path file = ROOT.resolve(exchange.getRequestURI().getPath().substring(1)).normalize();
                boolean found = file.startsWith(ROOT) && Files.isRegularFile(file);
                byte[] body = found ? Files.readAllBytes(file) : new byte[0];
                // A length of -1 tells HttpServer there is no body, which is used for the 404
                // case.
                exchange.sendResponseHeaders(found ? 200 : 404, found ? body.length : -1);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            });
            server.start();
            System.setProperty("airhorn.server", "http://127.0.0.1:" + server.getAddress().getPort());
        }
        return System.getProperty("airhorn.server");
    }

    /** The served catalogue, as the splash would load it. */
    public static ServerResModel catalogue() throws Exception {
        return new Gson().fromJson(Files.readString(ROOT.resolve("api/airhorn_all_sound.json")), ServerResModel.class);
    }

    /** Runs the main looper (and lets network threads work) until the condition holds. */
    public static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out");
            }
            // Simulated time moves only 10 ms per round, so a one-second delay on the main looper
            // takes about 100 rounds.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
    }

    /** Waits for the app's ad configuration fetch to build the ad cache and its first ads. */
    public static MyApplication awaitAds(MyApplication app) throws InterruptedException {
        idleUntil(() -> app.adLoader != null);
        // A final full idle runs the callbacks posted while the loader was being set up, before
        // the test body starts.
        shadowOf(Looper.getMainLooper()).idle();
        return app;
    }
}
