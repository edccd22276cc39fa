package com.bellavio.aeon.customer.data.helpers.network.param;

import java.io.Serializable;

/**
 * Base param for all request api
 */
public class BaseParam implements Serializable {
    /**
     * Every request param inherits Serializable from here, so subclass fields must stay
     * serializable types. Subclasses rely on this no-arg constructor through their implicit
     * super() call.
     */
    public BaseParam() {
    }
}
