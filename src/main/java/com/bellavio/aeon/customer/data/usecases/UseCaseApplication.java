/*
 * Adds nothing to BaseUseCase; it exposes only the shared operations.
 */
package com.bellavio.aeon.customer.data.usecases;

public interface UseCaseApplication extends BaseUseCase {
}
