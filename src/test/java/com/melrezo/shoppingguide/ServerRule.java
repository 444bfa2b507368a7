package com.melrezo.shoppingguide;

import android.os.Looper;

import com.melrezo.shoppingguide.network.ApiClient;

import org.junit.rules.ExternalResource;

import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the stand-in API server for a test and points the app at it.
 */
public class ServerRule extends ExternalResource {

    public StubServer server;

    @Override
    protected void before() throws Throwable {
        server = new StubServer("stubs/data.json", 0).start();
        System.setProperty(ApiClient.BASE_URL_PROPERTY, server.baseUrl());
    }

    @Override
    protected void after() {
        server.stop();
        System.clearProperty(ApiClient.BASE_URL_PROPERTY);
    }

    /**
     * Lets the answers under way arrive on the main looper.
     */
    public void settle() throws InterruptedException {
        for (int i = 0; i < 12; i++) {
            Thread.sleep(40);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
