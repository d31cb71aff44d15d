/*
 * sign collects the endpoint's query parameters into a sorted map, adds the session token, and
 * hands them with wssUri's host and path to presign. presign adds the X-Amz fields, builds the
 * canonical request and string to sign, derives the key through signingKey, and returns the query
 * with the signature. sign then joins that query to wssUri's scheme, authority and path, using the
 * time of the call.
 */
package com.quanotra.cloud.core.webrtc;

import com.amazonaws.auth.AWSSessionCredentials;

import java.net.URI;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.TreeMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * AWS Signature Version 4 for a query string (a presigned URL): the signaling channel's websocket
 * URL, signed with the viewer's session credentials for the Kinesis Video service.
 */
public class AwsV4Signer {

    private static final String ALGORITHM = "AWS4-HMAC-SHA256";
    private static final String SERVICE = "kinesisvideo";
    /**
     * X-Amz-Expires: the URL is accepted for 299 seconds from X-Amz-Date.
     */
    private static final int EXPIRES_SECONDS = 299;

    private AwsV4Signer() {
    }

    /**
     * Signs uri (the endpoint with its own query parameters) for the host and path of wssUri.
     */
    public static URI sign(URI uri, AWSSessionCredentials credentials, URI wssUri, String region) {
        Map<String, String> query = new TreeMap<>();
        if (uri.getRawQuery() != null) {
            for (String pair : uri.getRawQuery().split("&")) {
                int equals = pair.indexOf('=');
                // Splits at the first '=', so "a=b=c" gives key a and value "b=c"; a pair without
                // '=' makes substring throw. Values are decoded here so presign encodes each
                // exactly once.
                query.put(decode(pair.substring(0, equals)), decode(pair.substring(equals + 1)));
            }
        }
        // Replaces any token already in uri's query; a null token is dropped later in presign.
        query.put("X-Amz-Security-Token", credentials.getSessionToken());
        String signed = presign("GET", wssUri, query, credentials.getAWSAccessKeyId(), credentials.getAWSSecretKey(),
                region, SERVICE, new Date(), EXPIRES_SECONDS, hex(sha256("")));
        // Same empty-path rule as presign, so the URL carries exactly the path that was signed.
        String path = wssUri.getRawPath() == null || wssUri.getRawPath().isEmpty() ? "/" : wssUri.getRawPath();
        return URI.create(wssUri.getScheme() + "://" + wssUri.getRawAuthority() + path + "?" + signed);
    }

    /**
     * The signed query string: the given parameters plus the X-Amz ones, in canonical order, and
     * the signature last.
     */
    static String presign(String method, URI uri, Map<String, String> parameters, String accessKey, String secretKey,
            String region, String service, Date date, int expiresSeconds, String payloadHash) {
        String dateTime = format("yyyyMMdd'T'HHmmss'Z'", date);
        String day = dateTime.substring(0, 8);
        String scope = day + "/" + region + "/" + service + "/aws4_request";
        Map<String, String> query = new TreeMap<>(parameters);
        query.put("X-Amz-Algorithm", ALGORITHM);
        query.put("X-Amz-Credential", accessKey + "/" + scope);
        query.put("X-Amz-Date", dateTime);
        query.put("X-Amz-Expires", String.valueOf(expiresSeconds));
        query.put("X-Amz-SignedHeaders", "host");
        query.values().removeIf(value -> value == null);
        StringBuilder canonicalQuery = new StringBuilder();
        for (Map.Entry<String, String> entry : query.entrySet()) {
            if (canonicalQuery.length() > 0) {
                canonicalQuery.append('&');
            }
            canonicalQuery.append(encode(entry.getKey())).append('=').append(encode(entry.getValue()));
        }
        String path = uri.getRawPath() == null || uri.getRawPath().isEmpty() ? "/" : uri.getRawPath();
        String canonicalRequest = method + "\n" + path + "\n" + canonicalQuery + "\n"
                + "host:" + uri.getHost() + (uri.getPort() > 0 ? ":" + uri.getPort() : "") + "\n\n"
                + "host\n" + payloadHash;
        String stringToSign = ALGORITHM + "\n" + dateTime + "\n" + scope + "\n" + hex(sha256(canonicalRequest));
        byte[] signingKey = signingKey(secretKey, day, region, service);
        // The signature goes after the sorted query because it is not part of what was signed.
        return canonicalQuery + "&X-Amz-Signature=" + hex(hmac(signingKey, stringToSign));
    }

    static byte[] signingKey(String secretKey, String day, String region, String service) {
        // Each HMAC output keys the next step: the secret with the AWS4 prefix, then day, region,
        // service and aws4_request, so the key only fits that day and scope.
        byte[] key = hmac(("AWS4" + secretKey).getBytes(StandardCharsets.UTF_8), day);
        key = hmac(key, region);
        key = hmac(key, service);
        return hmac(key, "aws4_request");
    }

    private static String format(String pattern, Date date) {
        // A new SimpleDateFormat per call, since instances are not thread-safe; UTC and Locale.US
        // give the fixed ASCII form the scope needs.
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(date);
    }

    /** RFC 3986 encoding as SigV4 wants it: only unreserved characters stay. */
    static String encode(String value) {
        // Example: "a b*~" comes out of URLEncoder as "a+b*%7E" and ends as "a%20b%2A~".
        return URLEncoder.encode(value, StandardCharsets.UTF_8).replace("+", "%20").replace("*", "%2A").replace("%7E", "~");
    }

    private static String decode(String value) {
        return URLDecoder.decode(value, StandardCharsets.UTF_8);
    }

    private static byte[] hmac(byte[] key, String data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key, "HmacSHA256"));
            return mac.doFinal(data.getBytes(StandardCharsets.UTF_8));
        } catch (GeneralSecurityException e) {
            // Every Java platform must provide HmacSHA256 and SHA-256, so the checked exception is
            // rethrown unchecked.
            throw new IllegalStateException(e);
        }
    }

    private static byte[] sha256(String data) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(data.getBytes(StandardCharsets.UTF_8));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    static String hex(byte[] bytes) {
        StringBuilder hex = new StringBuilder();
        for (byte b : bytes) {
            // Lower case, no separators; %02x on a byte gives its unsigned value, so -1 becomes ff
            // and a 32-byte digest becomes 64 characters.
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }
}
