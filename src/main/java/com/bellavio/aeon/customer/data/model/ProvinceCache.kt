package com.bellavio.aeon.customer.data.model

import com.bellavio.aeon.customer.ui.address.model.Province

/**
 * The province list defaults to empty rather than null.
 */
class ProvinceCache (
    var provinces: List<Province> = ArrayList()
)
