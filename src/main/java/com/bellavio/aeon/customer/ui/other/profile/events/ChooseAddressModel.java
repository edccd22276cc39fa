package com.bellavio.aeon.customer.ui.other.profile.events;

import com.bellavio.aeon.customer.ui.address.model.District;
import com.bellavio.aeon.customer.ui.address.model.Province;
import com.bellavio.aeon.customer.ui.address.model.Ward;

import java.io.Serializable;

/**
 * The address picked in the province, district and ward pickers. A level not yet picked is null.
 * It is handed back through dismiss listeners, posted as an event and saved in bundles.
 */
public class ChooseAddressModel implements Serializable {
    public Province province;
    public District district;
    public Ward ward;

    public ChooseAddressModel(Province province, District district, Ward ward) {
        this.province = province;
        this.district = district;
        this.ward = ward;
    }
}
