/*
 * Holds a vehicle's VIN, name and color, each possibly null.
 */
package no.zenroro.wattcat.data.internal

data class VehiclePickerItem(
    val vin: String?,
    val name: String?,
    val color: String?
)
