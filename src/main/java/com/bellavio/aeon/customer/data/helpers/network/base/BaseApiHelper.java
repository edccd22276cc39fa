package com.bellavio.aeon.customer.data.helpers.network.base;

import android.os.Handler;
import android.os.Looper;

import com.bellavio.aeon.customer.data.DataCallBack;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

import okhttp3.OkHttpClient;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Base of the Retrofit helpers: builds the client interface C on provideHost() with Gson, and
 * sends calls through the callback wrapper that handle() gives.
 *
 * @param <C> Retrofit interface of the back end
 */
public abstract class BaseApiHelper<C> {

    /**
     * Results reach the callbacks on the main thread, on a device as under Robolectric (where
     * Retrofit does not detect Android by itself).
     */
    private static final Executor MAIN_THREAD = command -> new Handler(Looper.getMainLooper()).post(command);

    private final OkHttpClient okHttpClient;
    private C client;

    public BaseApiHelper(OkHttpClient okHttpClient) {
        this.okHttpClient = okHttpClient;
    }

    /**
     * Base url of the back end, ending with "/".
     */
    protected abstract String provideHost();

    /**
     * Retrofit interface class of the back end.
     */
    protected abstract Class<C> provideClient();

    /**
     * Wraps the data callback into the Retrofit callback of this back end.
     */
    protected abstract <R> ApiCallback handle(DataCallBack<R> dataCallBack);

    /**
     * Headers sent with a request made for the given login token.
     */
    protected abstract HashMap<String, Object> getHeaders(String token);

    /**
     * Lenient Gson, so a plain-text body can still be read as a String.
     */
    protected Gson provideGson() {
        return new GsonBuilder().setLenient().create();
    }

    /**
     * The client is built on first use and kept until resetClient.
     */
    protected synchronized C getClient() {
        if (client == null) {
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(provideHost())
                    .addConverterFactory(GsonConverterFactory.create(provideGson()))
                    .client(okHttpClient)
                    .callbackExecutor(MAIN_THREAD)
                    .build();
            client = retrofit.create(provideClient());
        }
        return client;
    }

    /**
     * Drops the built client, so the next request builds it again (e.g. after the host changed).
     */
    public synchronized void resetClient() {
        client = null;
    }

    /**
     * Sends the call asynchronously; its result goes to the data callback through handle().
     */
    @SuppressWarnings("unchecked")
    protected <R> void processRequest(Call<R> call, DataCallBack<R> dataCallBack) {
        call.enqueue(handle(dataCallBack));
    }

    /**
     * Turns a param object into query parameters: its JSON fields (by their serialized names)
     * with null fields left out; nested values are sent as their JSON text.
     */
    protected HashMap<String, String> getParams(Object param) {
        HashMap<String, String> params = new HashMap<>();
        if (param == null) return params;
        JsonElement tree = new Gson().toJsonTree(param);
        if (!tree.isJsonObject()) return params;
        JsonObject object = tree.getAsJsonObject();
        for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
            JsonElement value = entry.getValue();
            if (value == null || value.isJsonNull()) continue;
            params.put(entry.getKey(), value.isJsonPrimitive() ? value.getAsString() : value.toString());
        }
        return params;
    }
}
