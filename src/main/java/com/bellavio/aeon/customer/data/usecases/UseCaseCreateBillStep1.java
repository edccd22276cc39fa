/*
 * Adds no operations of its own, so only what BaseUseCase declares is available.
 */
package com.bellavio.aeon.customer.data.usecases;

public interface UseCaseCreateBillStep1 extends BaseUseCase {


}
