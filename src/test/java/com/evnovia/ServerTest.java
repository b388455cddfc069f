package com.evnovia;

import org.junit.BeforeClass;

import stubserver.ApiStubServer;

/**
 * Base of the job tests: starts the local API server once and points the app's API base URL at it before the
 * Application (and with it the DI graph) starts.
 */
public abstract class ServerTest {
    protected static ApiStubServer server;

    @BeforeClass
    public static void startServer() {
        if (server == null) {
            server = ApiStubServer.start(0);
        }
        System.setProperty("api.base.url", server.baseUrl());
    }
}
