/*
 * Empty serializable marker returned when the success dialog's button is pressed.
 */
package com.bellavio.aeon.customer.ui.popup.model;

import java.io.Serializable;

public class SuccessModel implements Serializable {
}
