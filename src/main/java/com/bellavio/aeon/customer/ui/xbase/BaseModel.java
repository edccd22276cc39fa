package com.bellavio.aeon.customer.ui.xbase;

import java.io.Serializable;

/**
 * Base of screen models. Serializable, so models can travel in fragment bundles.
 */
public class BaseModel implements Serializable {
}
