/*
 * Keeps a province, district and ward address tree in static lists, and serves code lookups and
 * selection lists from it. The lookups walk down from province to district to ward and compare
 * codes as integers. The list loaders find the parent by code, or by name when the code is empty.
 * They store its children as the current district or ward list, mark the chosen entry by
 * case-insensitive name, and report through GetAddressCallback. The state is static and shared by
 * every caller, so a ward load depends on the district list left by an earlier district load.
 * listProvince starts empty and is reassigned only by setListProvince, so lookups return null
 * until it holds entries.
 */
package com.bellavio.aeon.customer.data.helpers.local.assets;

import android.content.Context;
import android.text.TextUtils;

import com.bellavio.aeon.customer.ui.address.model.BaseAddress;
import com.bellavio.aeon.customer.ui.address.model.District;
import com.bellavio.aeon.customer.ui.address.model.Province;
import com.bellavio.aeon.customer.ui.address.model.Ward;

import java.util.ArrayList;
import java.util.List;

public class AddressUtils {
    /**
     * Codes handed to GetAddressCallback.onFail: the district loader reports 2 when no province
     * matches, and the ward loader reports 3 when no district matches.
     */
    public static final int ERROR_EMPTY_LIST = 1;
    public static final int ERROR_INVALID_PROVINCE = 2;
    public static final int ERROR_INVALID_DISTRICT = 3;

    /**
     * listDistrict and listWard hold whatever getDistrict or getWard returned for the province or
     * district matched most recently, and each successful load overwrites them.
     */
    private static List<Province> listProvince = new ArrayList<>();
    private static List<District> listDistrict = new ArrayList<>();
    private static List<Ward> listWard = new ArrayList<>();

    /**
     * onSuccess is generic so one callback type can receive provinces, districts or wards; onFail
     * receives one of the error constants above.
     */
    public interface GetAddressCallback {
        <T extends BaseAddress> void onSuccess(List<T> listAddress);

        void onFail(int errorCode);
    }

    public static void getListProvinceWithoutCallBack(Context context) {
    }

    /**
     * Returns null for an empty list or a null or empty code. Both codes are parsed as ints, so
     * "07" matches a province coded "7". A non-numeric code on either side throws
     * NumberFormatException.
     */
    public static Province getProvinceByCode(String provinceCode) {
        if (listProvince == null || listProvince.isEmpty() || provinceCode == null || provinceCode.isEmpty())
            return null;
        for (Province province : listProvince) {
            if (Integer.parseInt(provinceCode) == Integer.parseInt(province.getCode())) {
                return province;
            }
        }
        return null;
    }

    /**
     * provinceCode is not checked here; a null or empty one makes getProvinceByCode return null,
     * so this returns null too.
     */
    public static District getDistrictByCode(String provinceCode, String districtCode) {
        if (listProvince == null || listProvince.isEmpty() || districtCode == null || districtCode.isEmpty())
            return null;
        Province chosenProvince = getProvinceByCode(provinceCode);
        if (chosenProvince == null)
            return null;
        for (District district : chosenProvince.getDistrict()) {
            if (Integer.parseInt(districtCode) == Integer.parseInt(district.getCode())) {
                return district;
            }
        }
        return null;
    }

    /**
     * Chains through getDistrictByCode, which chains through getProvinceByCode, so any failed
     * level yields null.
     */
    public static Ward getWardByCode(String provinceCode, String districtCode, String wardCode) {
        if (listProvince == null || listProvince.isEmpty() || wardCode == null || wardCode.isEmpty())
            return null;
        District chosenDistrict = getDistrictByCode(provinceCode, districtCode);
        if (chosenDistrict == null)
            return null;
        for (Ward ward : chosenDistrict.getWard()) {
            if (Integer.parseInt(wardCode) == Integer.parseInt(ward.getCode())) {
                return ward;
            }
        }
        return null;
    }

    /**
     * Ignores context and chosenProvince and passes the current static list to onSuccess
     * synchronously, even when it is empty; onFail is never called.
     */
    public static void getListProvince(Context context, String chosenProvince, GetAddressCallback callback) {
        callback.onSuccess(listProvince);
    }

    /**
     * With an empty province list this goes through getListProvince, whose callback runs
     * immediately, so the private overload then searches that same empty list and ends in
     * ERROR_INVALID_PROVINCE.
     */
    public static void getListDistrict(Context context, String provinceCode, String provinceName, String chosenDistrict, GetAddressCallback callback) {
        if (listProvince.isEmpty()) {
            getListProvince(context, "", new GetAddressCallback() {
                @Override
                public <T extends BaseAddress> void onSuccess(List<T> listAddress) {
                    // This calls the private four-argument overload, not this method again.
                    getListDistrict(provinceCode, provinceName, chosenDistrict, callback);
                }

                @Override
                public void onFail(int errorCode) {
                    callback.onFail(errorCode);
                }
            });
        } else {
            getListDistrict(provinceCode, provinceName, chosenDistrict, callback);
        }
    }

    /**
     * Unlike getProvinceByCode, matching here uses String.equals, so "07" does not match a
     * province coded "7".
     */
    private static void getListDistrict(String provinceCode, String provinceName, String chosenDistrict, GetAddressCallback callback) {
        for (Province tempProvince : listProvince) {
            boolean isRightProvince;
            if (TextUtils.isEmpty(provinceCode)) {
                //User change data
                String updateProvinceCode = getProvinceCodeByName(provinceName, listProvince);
                isRightProvince = tempProvince.getCode().equals(updateProvinceCode);
            } else {
                //find by old data
                isRightProvince = tempProvince.getCode().equals(provinceCode);
            }
            if (isRightProvince) {
                // getListWard later relies on this list to decide whether districts must be
                // reloaded.
                listDistrict = tempProvince.getDistrict();
                // In a by-name lookup, flags are re-marked only when a chosen name is given, and
                // chosenDistrict must then be non-null. In a by-code lookup setChosenDistrict
                // always runs, so a chosen name that matches nothing clears every flag.
                if (TextUtils.isEmpty(provinceCode))//Update New Data, User change Province
                {
                    if (!chosenDistrict.isEmpty())//Case exist old data user want to update
                    {
                        setChosenDistrict(chosenDistrict);
                    }
                } else {
                    //Update old data, get the chosen district
                    setChosenDistrict(chosenDistrict);
                }

                // Only the first matching province is used; the return skips the failure report
                // below.
                callback.onSuccess(listDistrict);
                return;
            }
        }
        callback.onFail(ERROR_INVALID_PROVINCE);
    }

    public static void getListWard(Context context, String provinceName, String districtCode, String districtName,
                                   String chosenWard, GetAddressCallback callback) {
        if (listDistrict.isEmpty()) {
            // An empty provinceCode forces the by-name match, and an empty chosenDistrict leaves
            // the district flags as they were.
            getListDistrict(context, "", provinceName, "", new GetAddressCallback() {
                @Override
                public <T extends BaseAddress> void onSuccess(List<T> listAddress) {
                    getListWard(districtCode, districtName, chosenWard, callback);
                }

                @Override
                public void onFail(int errorCode) {
                    callback.onFail(errorCode);
                }
            });
        } else {
            getListWard(districtCode, districtName, chosenWard, callback);
        }
    }

    private static void getListWard(String districtCode, String districtName,
                                    String chosenWard, GetAddressCallback callback) {
        // Same selection rules as the private getListDistrict, one level down, again comparing
        // codes with String.equals.
        for (District tempDistrict : listDistrict) {
            boolean isRightDistrict;
            if (TextUtils.isEmpty(districtCode)) {
                //User change data
                String updateDistrictCode = getDistrictCodeByName(districtName, listDistrict);
                isRightDistrict = tempDistrict.getCode().equals(updateDistrictCode);
            } else {
                //find by old data
                isRightDistrict = tempDistrict.getCode().equals(districtCode);
            }
            if (isRightDistrict) {
                // Replaces the shared ward list that setChosenWard and getListWard() read.
                listWard = tempDistrict.getWard();
                // As with districts, a by-name lookup with an empty chosenWard keeps existing ward
                // flags, while a by-code lookup always re-marks them.
                if (TextUtils.isEmpty(districtCode)) {
                    if (!chosenWard.isEmpty()) //Case exist old data user want to update
                    {
                        setChosenWard(chosenWard);
                    }
                } else {
                    setChosenWard(chosenWard);
                }


                callback.onSuccess(listWard);
                return;
            }
        }
        // Reached when no district matched, including when listDistrict is empty.
        callback.onFail(ERROR_INVALID_DISTRICT);
    }

    private static void setChosenProvince(String chosenProvince) {
        try {
            if (!listProvince.isEmpty()) {
                for (Province province : listProvince) {
                    if (province.getName() == null || chosenProvince == null || !chosenProvince.equalsIgnoreCase(province.getName()))
                        province.setChosen(false);
                    else
                        province.setChosen(true);
                }
            }
        } catch (Exception ignore) {
        }
    }

    /**
     * Every district whose name equals chosenDistrict, ignoring case, is marked, so duplicates are
     * all marked; all others, or all when chosenDistrict is null, are cleared. Any exception is
     * swallowed, leaving earlier entries already updated.
     */
    private static void setChosenDistrict(String chosenDistrict) {
        try {
            if (!listDistrict.isEmpty()) {
                for (District district : listDistrict) {
                    if (district.getName() == null || chosenDistrict == null || !chosenDistrict.equalsIgnoreCase(district.getName()))
                        district.setChosen(false);
                    else
                        district.setChosen(true);
                }
            }
        } catch (Exception ignore) {
        }
    }

    /**
     * Same marking rule as setChosenDistrict, applied to the current ward list.
     */
    private static void setChosenWard(String chosenWard) {
        try {
            if (!listWard.isEmpty()) {
                for (Ward ward : listWard) {
                    if (ward.getName() == null || chosenWard == null || !chosenWard.equalsIgnoreCase(ward.getName()))
                        ward.setChosen(false);
                    else
                        ward.setChosen(true);
                }
            }
        } catch (Exception ignore) {
        }
    }

    /**
     * The first case-insensitive name match wins; an empty list or no match returns "". The
     * parameter shadows the static field, and the caller passes that same field.
     */
    private static String getProvinceCodeByName(String chosenProvince, List<Province> listProvince) {
        if (!listProvince.isEmpty()) {
            for (Province province : listProvince) {
                if (chosenProvince.equalsIgnoreCase(province.getName())) {
                    return province.getCode();
                }
            }
        }
        return "";
    }

    /**
     * Same rule as getProvinceCodeByName, for the list it is given.
     */
    private static String getDistrictCodeByName(String chosenDistrict, List<District> listDistrict) {
        if (!listDistrict.isEmpty()) {
            for (District district : listDistrict) {
                if (chosenDistrict.equalsIgnoreCase(district.getName())) {
                    return district.getCode();
                }
            }
        }
        return "";
    }

    /**
     * Returns the shared reference itself, so changes made through it affect every lookup.
     */
    public static List<Province> getListProvince() {
        return listProvince;
    }

    public static void setListProvince(List<Province> listProvince) {
        AddressUtils.listProvince = listProvince;
    }

    public static List<District> getListDistrict() {
        return listDistrict;
    }

    /**
     * Replacing this changes whether getListWard reloads districts, because it reloads only when
     * this list is empty.
     */
    public static void setListDistrict(List<District> listDistrict) {
        AddressUtils.listDistrict = listDistrict;
    }

    public static List<Ward> getListWard() {
        return listWard;
    }

    public static void setListWard(List<Ward> listWard) {
        AddressUtils.listWard = listWard;
    }
}
