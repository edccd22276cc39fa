/*
 * Fills in a readable location on promotion objects by looking up their store, floor and tenant
 * UUIDs in a tree of branches. Both public entry points hand the lookup to getLocation, which goes
 * from branch to floor to tenant through three linear, case-insensitive searches. It stops at the
 * first level that has no match. Promotions are changed in place and the same object or list is
 * returned, so a caller may ignore the return value.
 */
package com.bellavio.aeon.customer.data.helpers.network.response.branchpromotion;

import com.bellavio.aeon.customer.data.helpers.network.response.map.Branch;
import com.bellavio.aeon.customer.data.helpers.network.response.map.Floor;
import com.bellavio.aeon.customer.data.helpers.network.response.map.Tenant;

import java.util.List;

public class BranchPromotionUtils {

    //region BRANCH PROMOTION
    public static List<BranchPromotion> getListPromotionWithLocation(List<BranchPromotion> listPromotion,
                                                                     List<Branch> listBranch) {
        // A null promotion list gives null. A null or empty branch list, or an empty promotion
        // list, returns the input untouched, and no location is set.
        if (listPromotion == null)
            return null;
        if (listBranch == null)
            return listPromotion;
        if (listBranch.isEmpty() || listPromotion.isEmpty())
            return listPromotion;
        // Every promotion is overwritten, including ones whose lookup fails; those get an empty
        // string rather than keeping an earlier location.
        for (BranchPromotion intensive : listPromotion) {
            String location = getLocation(listBranch, intensive.getStoreUuid(), intensive.getFloorUuid(), intensive.getTenantUuid());
            intensive.setLocation(location);
        }
        return listPromotion;
    }

    //endregion
    //region BRANCH PROMOTION DETAIL

    public static BranchPromotionDetailResponse getPromotionWithLocation(BranchPromotionDetailResponse promotionDetailResponse,
                                                                         List<Branch> listBranch) {
        if (promotionDetailResponse == null)
            return null;
        if (listBranch == null)
            return promotionDetailResponse;
        if (listBranch.isEmpty())
            return promotionDetailResponse;
        String location = getLocation(listBranch, promotionDetailResponse.getStoreUuid(),
                promotionDetailResponse.getFloorUuid(), promotionDetailResponse.getTenantUuid());
        promotionDetailResponse.setLocation(location);
        return promotionDetailResponse;
    }

    /**
     * Returns "floor - tenant" only when all three levels match; for example, floor name B1 and
     * tenant name Shop give "B1 - Shop". The branch name never appears in the result, and a miss
     * at any level gives an empty string.
     */
    private static String getLocation(List<Branch> listBranch, String storeUUID, String floorUUID, String tenantsUUID) {

        Branch branch = getBranch(listBranch, storeUUID);
        if (branch == null) {
            return "";
        }
        Floor floor = getFloor(branch.getFloors(), floorUUID);
        if (floor == null) {
            return "";
        }
        Tenant tenant = getTenant(floor.getTenants(), tenantsUUID);
        if (tenant == null) {
            return "";
        }
        return floor.getName() + " - " + tenant.getName();
    }

    /**
     * Returns the first match. listBranch must not be null, which both public callers ensure
     * before this point. A null UUID argument matches nothing, because equalsIgnoreCase returns
     * false for null.
     */
    private static Branch getBranch(List<Branch> listBranch, String branchUUID) {
        for (Branch branch : listBranch) {
            if (branch.getUuid().equalsIgnoreCase(branchUUID)) {
                return branch;
            }
        }
        return null;
    }

    private static Floor getFloor(List<Floor> listFloor, String floorUUID) {
        if (listFloor == null)
            return null;
        if (listFloor.isEmpty())
            return null;
        // Same first-match, case-insensitive search as for branches, but a null or empty floor
        // list is handled here and gives null.
        for (Floor floor : listFloor) {
            if (floor.getUuid().equalsIgnoreCase(floorUUID)) {
                return floor;
            }
        }
        return null;
    }

    private static Tenant getTenant(List<Tenant> listTenant, String tenantUUID) {
        if (listTenant == null)
            return null;
        if (listTenant.isEmpty())
            return null;
        for (Tenant tenant : listTenant) {
            if (tenant.getUuid().equalsIgnoreCase(tenantUUID)) {
                return tenant;
            }
        }
        return null;
    }


    //endregion

}
