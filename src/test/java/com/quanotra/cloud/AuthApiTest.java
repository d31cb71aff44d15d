/*
 * Tests the cloud login and logout calls against the local CloudServer, watching the logged-in
 * flag and the stored token. The server is started before each test. The helper cloudError runs a
 * blocking call and returns the CloudException it throws, failing when none comes. CloudApiTest
 * reuses that helper and the account constants.
 */
package com.quanotra.cloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.quanotra.cloud.api.MiVueCloudApi;
import com.quanotra.cloud.api.exception.CloudErrorType;
import com.quanotra.cloud.api.exception.CloudException;
import com.quanotra.cloud.core.TokenManager;
import com.quanotra.stubs.CloudServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AuthApiTest {
    static final String EMAIL = "installer@example.com";
    static final String PASSWORD = "install123";

    @Before
    public void setUp() throws Exception {
        CloudServer.start();
    }

    /**
     * Only CloudException is caught; any other exception passes through and fails the test with
     * its own message.
     */
    static CloudException cloudError(Runnable call) {
        try {
            call.run();
        } catch (CloudException e) {
            return e;
        }
        throw new AssertionError("no CloudException");
    }

    @Test
    public void theTokenIsKeptFromLoginAndClearedByLogout() {
        assertFalse(MiVueCloudApi.AUTH.isLoggedIn());
        MiVueCloudApi.AUTH.loginWithMio(EMAIL, PASSWORD, "udid").blockingGet();
        assertTrue(MiVueCloudApi.AUTH.isLoggedIn());
        // The token the client keeps already carries the Bearer prefix.
        assertTrue(TokenManager.getInstance().getToken().startsWith("Bearer "));

        assertTrue(MiVueCloudApi.AUTH.logout().blockingGet().result);
        assertFalse(MiVueCloudApi.AUTH.isLoggedIn());
        // Logged out, the client refuses a call before it reaches the server.
        assertEquals("please login first.", cloudError(() -> MiVueCloudApi.AUTH.logout().blockingGet()).getMessage());
    }

    @Test
    public void aRefusedLogoutClearsTheTokenToo() throws Exception {
        MiVueCloudApi.AUTH.loginWithMio(EMAIL, PASSWORD, "udid").blockingGet();
        // A restarted server has forgotten every session.
        CloudServer.stop();
        CloudServer.start();
        // The server refuses this logout with the same message the client gives when logged out,
        // yet the client still drops its token.
        assertEquals("please login first.", cloudError(() -> MiVueCloudApi.AUTH.logout().blockingGet()).getMessage());
        assertFalse(MiVueCloudApi.AUTH.isLoggedIn());
    }

    @Test
    public void theErrorEnvelopeBecomesACloudException() {
        CloudException wrongPassword = cloudError(() -> MiVueCloudApi.AUTH.loginWithMio(EMAIL, "wrong", "udid").blockingGet());
        // The message keeps its trailing space exactly as it arrives in the error envelope.
        assertEquals("authorize failed ", wrongPassword.getMessage());
        assertEquals(CloudErrorType.AUTHORIZE_FAILED.getCode(), wrongPassword.getErrorCode());
        assertFalse(MiVueCloudApi.AUTH.isLoggedIn());

        // The second login method, given a token the server does not know, fails with the same
        // message and leaves the client logged out.
        CloudException unknown = cloudError(() -> MiVueCloudApi.AUTH.loginWithFirebase("firebase-token", "udid").blockingGet());
        assertEquals("authorize failed ", unknown.getMessage());
        assertFalse(MiVueCloudApi.AUTH.isLoggedIn());
    }
}
