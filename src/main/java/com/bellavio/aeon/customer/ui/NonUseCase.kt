/*
 * Memberless use case type, serving as NonPresenter's use case type argument.
 */
package com.bellavio.aeon.customer.ui

import com.bellavio.aeon.customer.data.usecases.BaseUseCase

interface NonUseCase : BaseUseCase {

}
