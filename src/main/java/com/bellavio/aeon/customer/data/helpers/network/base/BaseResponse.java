/*
 * Empty Serializable base type, so response subclasses can be serialized.
 */
package com.bellavio.aeon.customer.data.helpers.network.base;

import java.io.Serializable;

public class BaseResponse implements Serializable {

}
