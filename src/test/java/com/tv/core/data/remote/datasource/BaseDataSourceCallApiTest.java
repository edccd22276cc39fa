/*
 * Unit tests feed BaseDataSource.callApi a FakeCall whose execute() either returns a prepared
 * Retrofit reply or throws a prepared IOException. Each test then checks which ApiResponse subtype
 * comes back, along with its code, message and data. The helper call() builds error replies from a
 * raw okhttp response with a chosen status and reason phrase plus a JSON error body. The code and
 * message are therefore traceable to those two inputs alone.
 */
package com.tv.core.data.remote.datasource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.tv.core.data.remote.response.ApiResponse;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.ResponseBody;
import okio.Timeout;

import org.junit.Test;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * callApi sets the codes the bill, point-history and ticket screens branch on: 500/502 give the
 * connection message, 401 the expired-token one, a 200 without a body still counts as a sent bill,
 * a failure before any reply is 204, and the error body's "msg" wins over the HTTP reason.
 */
public class BaseDataSourceCallApiTest {

    /**
     * JUnit 4 creates a new test-class instance for each test method, so every test gets its own
     * BaseDataSource.
     */
    private final BaseDataSource source = new BaseDataSource();

    @Test
    public void okReplyIsSuccessButOkWithoutBodyIsErrorWithCode200() {
        ApiResponse<String> ok = source.callApi(new FakeCall<>(Response.success("bills"), null), null);
        assertTrue(ok instanceof ApiResponse.Success);
        assertEquals("bills", ok.getData());

        // Response.success(null) carries status 200 but a null body. callApi reports that as an
        // Error that keeps code 200, not as a Success with null data.
        ApiResponse<String> empty = source.callApi(new FakeCall<String>(Response.success(null), null), null);
        assertTrue(empty instanceof ApiResponse.Error);
        assertEquals(Integer.valueOf(200), empty.getCode());
    }

    @Test
    public void serverAndAuthFailuresKeepTheirHttpCodes() {
        // The 502 body "<html>" is not JSON, so this also checks that an unreadable error body
        // still gives the HTTP code.
        assertEquals(Integer.valueOf(502), call(502, "Bad Gateway", "<html>").getCode());
        assertEquals(Integer.valueOf(500), call(500, "Server Error", "{\"msg\":\"boom\"}").getCode());
        ApiResponse<String> expired = call(401, "Unauthorized", "{\"msg\":\"Token expired\"}");
        assertTrue(expired instanceof ApiResponse.Error);
        assertEquals(Integer.valueOf(401), expired.getCode());
        assertEquals("Token expired", expired.getMessage());
    }

    @Test
    public void errorBodyMsgWinsOverReasonWhichIsTheFallback() {
        ApiResponse<String> withMsg = call(400, "Bad Request", "{\"msg\":\"Bill already sent\"}");
        assertEquals("Bill already sent", withMsg.getMessage());
        assertEquals(Integer.valueOf(400), withMsg.getCode());

        // These are the fallback cases. A body without "msg" ({"code":7}) and one whose "msg" is
        // empty both give the reason phrase.
        assertEquals("Bad Request", call(400, "Bad Request", "{\"code\":7}").getMessage());
        assertEquals("Not Found", call(404, "Not Found", "{\"msg\":\"\"}").getMessage());
    }

    @Test
    public void failureBeforeAnyReplyIsCode204WithTheFailureText() {
        // The IOException is thrown from execute(), so no Response exists. Code 204 is therefore
        // supplied by callApi, and the message is the exception's text.
        ApiResponse<String> failed = source.callApi(
                new FakeCall<String>(null, new IOException("Failed to connect")), null);
        assertTrue(failed instanceof ApiResponse.Error);
        assertEquals(Integer.valueOf(204), failed.getCode());
        assertEquals("Failed to connect", failed.getMessage());
        assertNull(failed.getData());
    }

    private ApiResponse<String> call(int code, String reason, String errorJson) {
        // Response.error(body, raw) lets the reason phrase be chosen, which Response.error(code,
        // body) does not. Retrofit rejects a raw response that is successful, so code must be 400
        // or above.
        okhttp3.Response raw = new okhttp3.Response.Builder()
                .code(code).message(reason).protocol(Protocol.HTTP_1_1)
                .request(new Request.Builder().url("http://localhost/bill").build())
                .build();
        ResponseBody body = ResponseBody.create(MediaType.parse("application/json"), errorJson);
        return source.callApi(new FakeCall<String>(Response.error(body, raw), null), null);
    }

    /** A Call that answers execute() with a set reply or throws a set failure. */
    private static final class FakeCall<T> implements Call<T> {
        private final Response<T> reply;
        private final IOException failure;

        FakeCall(Response<T> reply, IOException failure) {
            this.reply = reply;
            this.failure = failure;
        }

        /**
         * A set failure takes precedence over the reply. Otherwise the same reply object is
         * returned on every call.
         */
        @Override public Response<T> execute() throws IOException {
            if (failure != null) throw failure;
            return reply;
        }
        /**
         * If callApi went the asynchronous way, this throw would make the test fail rather than
         * hang or pass unchecked.
         */
        @Override public void enqueue(Callback<T> callback) { throw new UnsupportedOperationException(); }
        @Override public boolean isExecuted() { return false; }
        @Override public void cancel() { }
        @Override public boolean isCanceled() { return false; }
        /**
         * The clone keeps the same reply and failure, so a call made on a clone behaves exactly
         * like the original.
         */
        @Override public Call<T> clone() { return new FakeCall<>(reply, failure); }
        @Override public Request request() { return new Request.Builder().url("http://localhost/bill").build(); }
        @Override public Timeout timeout() { return Timeout.NONE; }
    }
}
