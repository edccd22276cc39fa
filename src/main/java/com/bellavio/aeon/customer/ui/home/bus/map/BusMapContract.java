/*
 * Defines the calls between the bus map screen and its presenter. The view requests a line's map
 * data by line code and direction type, the MQTT connection settings, and listeners on Firestore
 * documents. Each request has matching result callbacks on the view: success and error for map
 * data and MQTT config, returnBusLocation for a single bus position, and
 * registerBusLocationSuccess for the listener registrations created.
 */
package com.bellavio.aeon.customer.ui.home.bus.map;

import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.ListenerRegistration;
import com.bellavio.aeon.customer.data.helpers.network.response.bus.BusMapResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.mqtt.MQTTConfigResponse;
import com.bellavio.aeon.customer.ui.home.bus.model.Bus;
import com.bellavio.aeon.customer.ui.xbase.BaseContract;
import com.bellavio.aeon.customer.ui.xbase.BasePresenter;
import com.bellavio.aeon.customer.ui.xbase.BaseView;

import java.util.List;

public class BusMapContract extends BaseContract {

    public interface View extends BaseView {

        void onGetBusMapSuccess(BusMapResponse data);

        void onGetBusMapError(String message);

        void onGetMqttConfigSuccess(MQTTConfigResponse data);

        void onGetMqttConfigError(String message);

        void returnBusLocation(Bus item);

        void registerBusLocationSuccess(List<ListenerRegistration> data);
    }

    public interface Presenter<V extends View> extends BasePresenter<V> {

        void getBusMap(String busLineCode, int type);

        void getMqttConfig();

        void registerBusLocation(List<DocumentReference> documentRefs);
    }
}
