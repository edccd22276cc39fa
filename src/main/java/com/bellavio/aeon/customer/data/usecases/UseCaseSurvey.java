/*
 * Exposes one synchronous getter that returns the user id as an int.
 */
package com.bellavio.aeon.customer.data.usecases;

public interface UseCaseSurvey extends BaseUseCase {
    int getUserId();
}
