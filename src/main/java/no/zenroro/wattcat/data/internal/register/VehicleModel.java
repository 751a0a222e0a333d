/*
 * Base type for the vehicle register. Each subclass fixes its type code and introduction year
 * through this constructor and supplies its own optimal battery capacity. The shared Companion
 * instance turns a type code and year into the matching subclass.
 */
package no.zenroro.wattcat.data.internal.register;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class VehicleModel {

    public final String typeCode;

    public final int modelYear;

    public VehicleModel(String typeCode, int modelYear, DefaultConstructorMarker marker) {
        this.typeCode = typeCode;
        this.modelYear = modelYear;
    }

    public final int getModelYearIntroduced() {
        return this.modelYear;
    }

    public abstract float getOptimalBatteryCapacity();

    public final String getVehicleCode() {
        return this.typeCode;
    }

    public static final class Companion {
        public final VehicleModel parseVehicle(String typeCode, int year) {
            // A null type code throws here, before the comparison.
            Intrinsics.checkNotNullParameter(typeCode, "typeCode");
            if (Intrinsics.areEqual(typeCode, "X590")) {
                // The year picks the variant. X590 with 2021 or later gives IPaceMY2021, and 2020
                // or any earlier year gives IPaceMY2019. Any other code, including a different
                // letter case, falls through to UnknownVehicle.
                return year >= 2021 ? new IPaceMY2021() : new IPaceMY2019();
            } else {
                return new UnknownVehicle();
            }
        }

        public Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }

    }

    public static final Companion Companion = new Companion(null);

}
