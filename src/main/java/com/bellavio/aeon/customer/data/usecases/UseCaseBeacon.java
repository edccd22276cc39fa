/*
 * Sends beacon uuid, major and minor values, with no callback for any result.
 */
package com.bellavio.aeon.customer.data.usecases;

public interface UseCaseBeacon extends BaseUseCase {
    void sendBeacon(String uuid, String major, String minor);
}
