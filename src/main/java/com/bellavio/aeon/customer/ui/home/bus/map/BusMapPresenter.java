/*
 * Presenter for the bus map. It asks the use case for a line's map data and for the MQTT settings,
 * and passes each result to the view. It also attaches snapshot listeners to bus documents, so
 * location changes reach the view as Bus objects. Each result callback and snapshot listener
 * checks canDeliver first, so nothing reaches a view that is detached or stopped. The listener
 * registrations are handed to the view, and the presenter keeps no reference to them, so only the
 * view can remove them.
 */
package com.bellavio.aeon.customer.ui.home.bus.map;

import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.ListenerRegistration;
import com.bellavio.aeon.customer.data.DataCallBack;
import com.bellavio.aeon.customer.data.helpers.network.response.bus.BusMapResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.mqtt.MQTTConfigResponse;
import com.bellavio.aeon.customer.data.model.mqtt.MQTTLocation;
import com.bellavio.aeon.customer.data.usecases.UseCaseBusMap;
import com.bellavio.aeon.customer.ui.home.bus.model.Bus;
import com.bellavio.aeon.customer.ui.xbase.BaseAppPresenter;

import java.util.ArrayList;
import java.util.List;

public class BusMapPresenter extends BaseAppPresenter<BusMapContract.View, UseCaseBusMap>
        implements BusMapContract.Presenter<BusMapContract.View> {

    @Override
    public void getBusMap(String busLineCode, int type) {
        // busLineCode and type go to the use case as given. The view gets the whole response on
        // success, or just the message on error.
        getUseCase().getBusMap(busLineCode, type, handleCallBack(false, new DataCallBack<BusMapResponse>() {
            @Override
            public void onSuccess(BusMapResponse response, String message) {
                // The answer comes later than the request, when the view may already be stopped or
                // detached.
                if (canDeliver()) {
                    getView().onGetBusMapSuccess(response);
                }
            }

            @Override
            public void onError(Throwable throwable, String message, int code) {
                if (canDeliver()) {
                    getView().onGetBusMapError(message);
                }
            }
        }));
    }

    /**
     * The map works without live buses, so a failure here shows no message.
     */
    @Override
    public void getMqttConfig() {
        getUseCase().getMqttConfig(handleCallBackSilence(false, new DataCallBack<MQTTConfigResponse>() {
            @Override
            public void onSuccess(MQTTConfigResponse response, String message) {
                if (canDeliver()) {
                    getView().onGetMqttConfigSuccess(response);
                }
            }

            @Override
            public void onError(Throwable throwable, String message, int code) {
                if (canDeliver()) {
                    getView().onGetMqttConfigError(message);
                }
            }
        }));
    }

    /**
     * Listens to each bus document. A document's id is the bus number and its body a location,
     * so each change reaches the view as a Bus, like an MQTT message does.
     */
    @Override
    public void registerBusLocation(List<DocumentReference> documentRefs) {
        // An empty list of documents registers nothing, and the view gets an empty list.
        List<ListenerRegistration> registrations = new ArrayList<>();
        for (DocumentReference documentRef : documentRefs) {
            // Each listener is attached at once; Firestore calls it with the current snapshot and
            // again on every change.
            registrations.add(documentRef.addSnapshotListener((snapshot, error) -> {
                // An error, a null or missing document, or an unavailable view drops this update
                // only; the listener stays registered.
                if (error != null || snapshot == null || !snapshot.exists() || !canDeliver()) {
                    return;
                }
                // Maps the document's fields onto MQTTLocation by name.
                MQTTLocation location = snapshot.toObject(MQTTLocation.class);
                if (location != null) {
                    getView().returnBusLocation(new Bus(snapshot.getId(), location));
                }
            }));
        }
        // Checks only that a view is attached, not that it is running, so a stopped view still
        // receives the registrations.
        if (getView() != null) {
            getView().registerBusLocationSuccess(registrations);
        }
    }

    /**
     * True while a view is attached and not stopped.
     */
    private boolean canDeliver() {
        return getView() != null && !isViewStop();
    }
}
