/*
 * Declares no methods of its own, so it exposes only what BaseUseCase declares.
 */
package com.bellavio.aeon.customer.data.usecases;

public interface UseCasePopupFilterGiftCart extends BaseUseCase {
}
