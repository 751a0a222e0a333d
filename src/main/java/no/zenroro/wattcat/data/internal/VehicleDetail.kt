/*
 * Icon, label and value row; the extra attribute is excluded from equality.
 */
package no.zenroro.wattcat.data.internal

import android.graphics.drawable.Drawable

data class VehicleDetail(
    val detailIcon: Drawable?,
    val detailLabel: String?,
    val detailValue: String?
) {
    var detailExtraAttribute: String = ""
}
