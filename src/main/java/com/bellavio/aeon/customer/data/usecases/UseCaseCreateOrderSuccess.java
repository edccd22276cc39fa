/*
 * Adds no operations beyond those inherited from BaseUseCase.
 */
package com.bellavio.aeon.customer.data.usecases;

public interface UseCaseCreateOrderSuccess extends BaseUseCase {


}
