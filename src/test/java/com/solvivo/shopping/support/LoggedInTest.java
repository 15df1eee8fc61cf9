package com.solvivo.shopping.support;

import org.junit.Before;

/** A screen test with the seed merchant logged in. */
public abstract class LoggedInTest extends ServerTest {
    @Before
    public void logIn() {
        TestServer.logIn();
    }
}
