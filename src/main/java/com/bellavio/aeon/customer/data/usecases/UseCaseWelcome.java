/*
 * Saves a language value, with a flag that marks whether it is an update.
 */
package com.bellavio.aeon.customer.data.usecases;

public interface UseCaseWelcome extends BaseUseCase {
    void saveLanguage(String value, boolean isUpdate);
}
