package com.quanotra.cloud.core.webrtc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.amazonaws.auth.BasicSessionCredentials;

import org.junit.Test;

import java.net.URI;
import java.util.Date;
import java.util.TreeMap;

/** SigV4 against the examples of AWS's own documentation. */
public class AwsV4SignerTest {

    @Test
    public void signingKeyMatchesTheDocumentedDerivation() {
        assertEquals("f4780e2d9f65fa895f9c67b32ce1baf0b0d8a43505a000a1a9e090d414db404d",
                AwsV4Signer.hex(AwsV4Signer.signingKey("wJalrXUtnFEMI/K7MDENG+bPxRfiCYEXAMPLEKEY", "20120215", "us-east-1", "iam")));
    }

    @Test
    public void presignedUrlMatchesTheDocumentedS3Example() {
        String query = AwsV4Signer.presign("GET", URI.create("https://examplebucket.s3.amazonaws.com/test.txt"), new TreeMap<>(),
                "AKIAIOSFODNN7EXAMPLE", "wJalrXUtnFEMI/K7MDENG/bPxRfiCYEXAMPLEKEY", "us-east-1", "s3",
                new Date(1369353600000L), 86400, "UNSIGNED-PAYLOAD");
        assertEquals("X-Amz-Algorithm=AWS4-HMAC-SHA256&X-Amz-Credential=AKIAIOSFODNN7EXAMPLE%2F20130524%2Fus-east-1%2Fs3%2Faws4_request"
                + "&X-Amz-Date=20130524T000000Z&X-Amz-Expires=86400&X-Amz-SignedHeaders=host"
                + "&X-Amz-Signature=aeeed9bbccd4d02ee5c0109b86d86835f995330da4c265957d157751f604d404", query);
    }

    @Test
    public void theSignalingUrlKeepsItsParametersAndCarriesTheSessionToken() {
        URI signed = AwsV4Signer.sign(URI.create("wss://signal.example/path?X-Amz-ChannelARN=arn:aws:kinesisvideo:us-west-2:1:channel/c/1&X-Amz-ClientId=viewer"),
                new BasicSessionCredentials("AKID", "secret", "token/+="), URI.create("wss://signal.example/path"), "us-west-2");
        String query = signed.getRawQuery();
        assertEquals("/path", signed.getPath());
        assertTrue(query, query.startsWith("X-Amz-Algorithm=AWS4-HMAC-SHA256&X-Amz-ChannelARN=arn%3Aaws%3Akinesisvideo%3Aus-west-2%3A1%3Achannel%2Fc%2F1"
                + "&X-Amz-ClientId=viewer&X-Amz-Credential=AKID%2F"));
        assertTrue(query, query.contains("%2Fus-west-2%2Fkinesisvideo%2Faws4_request&X-Amz-Date="));
        assertTrue(query, query.contains("&X-Amz-Expires=299&X-Amz-Security-Token=token%2F%2B%3D&X-Amz-SignedHeaders=host&X-Amz-Signature="));
    }
}
