/*
 * Contract for reading a bus location by code, either once or by following the document, with
 * results delivered asynchronously through the success and error methods of
 * GetBusLocationCallback.
 */
package com.bellavio.aeon.customer.data.helpers.network.firebase;

import com.bellavio.aeon.customer.data.helpers.network.response.bus.MyBusLocationResponse;

public interface MyCloudFirestore {

    void getBusLocationByCode(String busCode, GetBusLocationCallback getBusCallback);

    void followBusLocationByCode(String code, boolean isListening, GetBusLocationCallback getBusCallback);

    interface GetBusLocationCallback {

        void onGetBusLocationSuccess(MyBusLocationResponse busResponse);

        void onGetBusLocationError(Exception databaseError);
    }
}
