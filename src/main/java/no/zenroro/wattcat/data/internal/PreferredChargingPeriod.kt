package no.zenroro.wattcat.data.internal

/**
 *  A period of time during which it is preferred for the car to charge, represented by the hour
 *  and minute of when the period starts and stops.
 */
data class PreferredChargingPeriod(
    val hourFrom: Int,
    val minuteFrom: Int,
    val hourTo: Int,
    val minuteTo: Int
)
