/*
 * Loads the customer service list from the bundled JSON asset on an AsyncTask and reports the
 * result on the main thread through the callback. The parsed list is kept in a static field that
 * each load replaces, so all callers share the latest list. An empty list is reported as
 * ERROR_EMPTY_LIST rather than as success.
 */
package com.bellavio.aeon.customer.ui.other.service.customerServiceUtils;

import android.content.Context;
import android.os.AsyncTask;

import com.google.gson.Gson;
import com.bellavio.aeon.customer.ui.other.model.ModelCustomerService;
import com.bellavio.aeon.customer.utils.data.FileUtils;

import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CustomerServiceUtils {

    /**
     * Starts empty, so onFail is what a caller gets until a load has filled it.
     */
    private static List<ModelCustomerService> listServices = new ArrayList<>();
    public static final int ERROR_EMPTY_LIST = 1;

    public interface GetCustomerServiceCallBack {

        void onSuccess(List<ModelCustomerService> listServiceModel);

        void onFail(int codeError);
    }

    public static void getListServices(Context context, GetCustomerServiceCallBack callBack) {
        new AsyncTask<Object, Void, Void>() {
            @Override
            protected Void doInBackground(Object... objects) {
                getListServices((Context) objects[0]);
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                // Runs on the main thread after doInBackground has assigned the list.
                if (listServices.isEmpty()) {
                    callBack.onFail(ERROR_EMPTY_LIST);
                    return;
                }
                callBack.onSuccess(listServices);
            }
        }.execute(context);
    }

    private static void getListServices(Context context) {
        Reader reader = FileUtils.getReaderFromAsset(context, "customer_service_demo.json");
        try {
            // Arrays.asList returns a fixed-size list backed by the parsed array, so callers
            // cannot add or remove items.
            listServices = Arrays.asList(new Gson().fromJson(reader, ModelCustomerService[].class));
        } finally {
            try {
                // A failure while closing is ignored; the list has already been assigned by then.
                reader.close();
            } catch (IOException ignored) {
            }
        }
    }
}
