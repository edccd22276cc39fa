/*
 * Maps program type strings to constants, with NONE as the fallback for anything unmatched.
 */
package com.bellavio.aeon.customer.data.helpers.network.type_enum;

public enum ProgramType {
	INSURANCE("Insurance"),
	PROMOTION("Promotion"),
	EVENT("Event"),
	NONE("");


	public String type;

	ProgramType(String value) {
		type = value;
	}

	public static ProgramType find(String value) {
		for (ProgramType i : ProgramType.values()) {
			// Case-sensitive; a null value matches no constant and yields NONE.
			if (i.type.equals(value)) {
				return i;
			}
		}
		return NONE;
	}
}
