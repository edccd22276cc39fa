/*
 * Stores one cart product as a Room row in product_in_cart, built from a ProductResponse or filled
 * by Room through the empty constructor and setters. On the way in, the customize list is
 * flattened to one string through LocalAttributeMapping and Converters, and it is parsed back only
 * inside equals. equals treats rows as one cart item when product, unit, resource and attribute
 * set match, ignoring id, qty, unitValue and resourceName. hashCode uses a subset of those same
 * fields, so equal rows share a hash.
 */
package com.bellavio.aeon.customer.data.room.productincart;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.bellavio.aeon.customer.data.helpers.network.response.shopping.AttributeMaping;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.ProductResponse;
import com.bellavio.aeon.customer.data.room.productincart.converter.Converters;
import com.bellavio.aeon.customer.data.room.productincart.converter.LocalAttributeMapping;

import java.util.ArrayList;
import java.util.List;

/**
 * Cart row of a product; its chosen attributes are kept as one JSON string. Rows that differ only
 * in id or qty count as the same item (see equals).
 */
@Entity(tableName = "product_in_cart")
public class ProductInCart {

    /**
     * Room assigns the id on insert when it is 0. It takes no part in equals or hashCode, so rows
     * with different ids can still be equal.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    private int id;

    @ColumnInfo(name = "product_id")
    private int productId;

    @ColumnInfo(name = "uuid")
    private String uuid;

    @ColumnInfo(name = "unit_code")
    private String unitCode;

    @ColumnInfo(name = "unit_value")
    private String unitValue;

    @ColumnInfo(name = "unit_name")
    private String unitName;

    @ColumnInfo(name = "default_value")
    private String defaultValue;

    /**
     * This holds the text from Converters.fromArrayList, or "" when the product had no customize
     * list. equals parses it on every comparison.
     */
    @ColumnInfo(name = "attribute_mappings")
    private String attributeMappings;

    /**
     * qty is not part of equals or hashCode, so a row's count can change without changing its
     * identity.
     */
    @ColumnInfo(name = "qty")
    private int qty;

    @ColumnInfo(name = "resource_id")
    private String resourceId;

    @ColumnInfo(name = "resource_type")
    private int resourceType;

    @ColumnInfo(name = "resource_name")
    private String resourceName;

    public ProductInCart() {
    }

    /**
     * Takes the product's chosen unit, attributes and quantity; id stays 0 so Room assigns one.
     */
    @Ignore
    public ProductInCart(@NonNull ProductResponse productResponse) {
        this.productId = productResponse.getId();
        this.uuid = productResponse.getUuid();
        this.unitCode = productResponse.getUnitCode();
        this.unitValue = productResponse.getUnitValue();
        this.unitName = productResponse.getUnitName();
        this.defaultValue = productResponse.getDefaultValue();
        // A null qty from the response becomes 0 instead of throwing on unboxing.
        this.qty = productResponse.getQty() == null ? 0 : productResponse.getQty();
        // A null customize list is stored as "", which parseStringToAttribute reads back as no
        // attributes.
        this.attributeMappings = parseLocalAttributeMappings(productResponse.getCustomize());
        this.resourceId = productResponse.getResourceId();
        this.resourceType = productResponse.getResourceType();
        this.resourceName = productResponse.getResourceName();
    }

    /**
     * Each AttributeMaping is wrapped in a LocalAttributeMapping before conversion. An empty but
     * non-null list still goes through the converter, so the converter's result is stored rather
     * than "".
     */
    private static String parseLocalAttributeMappings(List<AttributeMaping> customize) {
        if (customize == null) return "";
        List<LocalAttributeMapping> list = new ArrayList<>();
        for (AttributeMaping attributeMaping : customize) {
            list.add(new LocalAttributeMapping(attributeMaping));
        }
        return Converters.fromArrayList(list);
    }

    /**
     * null or "" yields a new empty ArrayList, and any other text goes to Converters.fromString,
     * whose list equals then sorts in place.
     */
    private static List<LocalAttributeMapping> parseStringToAttribute(String attr) {
        if (attr != null && !attr.equals("")) {
            return Converters.fromString(attr);
        }
        return new ArrayList<>();
    }

    private static boolean sameText(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    /**
     * Same product, unit, resource and chosen attributes (in any order); id and qty take no part.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ProductInCart)) return false;
        ProductInCart product = (ProductInCart) other;
        // The cheap primitive and string fields are compared first, so most mismatches return
        // before any attribute text is parsed.
        if (productId != product.productId) return false;
        if (resourceType != product.resourceType) return false;
        if (!sameText(uuid, product.uuid)) return false;
        if (!sameText(unitCode, product.unitCode)) return false;
        if (!sameText(unitName, product.unitName)) return false;
        if (!sameText(defaultValue, product.defaultValue)) return false;
        if ((resourceId == null) != (product.resourceId == null)) return false;
        if (resourceId != null && !resourceId.equals(product.resourceId)) return false;
        List<LocalAttributeMapping> mine = parseStringToAttribute(attributeMappings);
        List<LocalAttributeMapping> others = parseStringToAttribute(product.attributeMappings);
        // For example, a row with 2 attributes against one with 1 returns false here without
        // sorting.
        if (mine.size() != others.size()) return false;
        // Sorting both lists by LocalAttributeMapping's natural order makes the check ignore
        // order: [B, A] and [A, B] both become [A, B] and then match pairwise.
        java.util.Collections.sort(mine);
        java.util.Collections.sort(others);
        // Duplicates count in the pairwise check, so [A, A] does not equal [A, B].
        for (int i = 0; i < mine.size(); i++) {
            if (!mine.get(i).equals(others.get(i))) return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Every field hashed here is also compared by equals with the same null handling, so equal
        // rows hash alike. Rows that differ only in attributes, unit name, default value or
        // resource id may collide, which hashing allows.
        return java.util.Objects.hash(productId, uuid, unitCode, resourceType);
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getUnitCode() {
        return unitCode;
    }

    public void setUnitCode(String unitCode) {
        this.unitCode = unitCode;
    }

    public String getUnitValue() {
        return unitValue;
    }

    public void setUnitValue(String unitValue) {
        this.unitValue = unitValue;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public String getDefaultValue() {
        return defaultValue;
    }

    public void setDefaultValue(String defaultValue) {
        this.defaultValue = defaultValue;
    }

    public String getAttributeMappings() {
        return attributeMappings;
    }

    public void setAttributeMappings(String attributeMappings) {
        this.attributeMappings = attributeMappings;
    }

    public int getQty() {
        return qty;
    }

    public void setQty(int qty) {
        this.qty = qty;
    }

    public String getResourceId() {
        return resourceId;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public int getResourceType() {
        return resourceType;
    }

    public void setResourceType(int resourceType) {
        this.resourceType = resourceType;
    }

    public String getResourceName() {
        return resourceName;
    }

    public void setResourceName(String resourceName) {
        this.resourceName = resourceName;
    }
}
