/*
 * Bus map contract: load the map for a line and direction, fetch the MQTT configuration, and
 * submit a review from a CreateReviewParam.
 */
package com.bellavio.aeon.customer.data.usecases;

import com.bellavio.aeon.customer.data.DataCallBack;
import com.bellavio.aeon.customer.data.helpers.network.param.bus.CreateReviewParam;
import com.bellavio.aeon.customer.data.helpers.network.response.bus.BusMapResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.bus.CreateReviewResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.mqtt.MQTTConfigResponse;

public interface UseCaseBusMap extends BaseUseCase {
    void getBusMap(String lineId, int direction, DataCallBack<BusMapResponse> callback);

    void getMqttConfig(DataCallBack<MQTTConfigResponse> callback);

    /**
     * Same signature as addReview in UseCaseBusWriteReview, so one implementation serves both.
     */
    void addReview(CreateReviewParam param, DataCallBack<CreateReviewResponse> callback);
}
