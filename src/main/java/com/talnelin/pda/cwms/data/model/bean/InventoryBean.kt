/*
 * Carries one inventory record of 29 fields between Android components as a Parcelable.
 * writeToParcel flattens the fields in a fixed order, and CREATOR reads them back in that same
 * order. It then passes the values by position to the all-arguments constructor. Booleans travel
 * as the ints 1 and 0, BigDecimal values as serialized objects, and strings must come back
 * non-null. Any field added, removed or moved has to change all three places together, or every
 * later value is read into the wrong field.
 */
package com.talnelin.pda.cwms.data.model.bean

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

/**
 * Every property has a non-null default, so an instance never holds null in these fields unless a
 * caller passes one in.
 */
class InventoryBean : Parcelable {
    var deleted: Boolean = false
    var crtUserId: String = ""
    var crtUserName: String = ""
    var crtTime: String = ""
    var updUserId: String = ""
    var updUserName: String = ""
    var updTime: String = ""
    var locationId: String = ""
    var locationName: String = ""
    var zoneId: String = ""
    var zoneName: String = ""
    var locationType: Int = 0
    var locationStatus: Int = 0
    var normalFlag: String = ""
    var pickAreaId: String = ""
    var pickAreaName: String = ""
    var warehouseId: String = ""
    var warehouseCode: String = ""
    var warehouseName: String = ""
    var routeOrder: Int = 0
    var itemMixedQuantity: Int = 0
    var isMixedLocationAge: Boolean = false
    var isMixedProduceDate: Boolean = false
    var isMixedLotnumber: Boolean = false
    /**
     * The four BigDecimal totals default to ZERO rather than null, so they can be written with
     * writeSerializable without a null check.
     */
    var loadedQuantity: BigDecimal = BigDecimal.ZERO
    var loadedWeight: BigDecimal = BigDecimal.ZERO
    var loadedContainer: BigDecimal = BigDecimal.ZERO
    var loadedCube: BigDecimal = BigDecimal.ZERO
    var tenantId: String = ""

    /**
     * The parameter order here is the contract for createFromParcel, which passes its reads by
     * position. Swapping two String parameters would still compile but would silently exchange
     * their values after a parcel round trip.
     */
    constructor(
        deleted: Boolean,
        crtUserId: String,
        crtUserName: String,
        crtTime: String,
        updUserId: String,
        updUserName: String,
        updTime: String,
        locationId: String,
        locationName: String,
        zoneId: String,
        zoneName: String,
        locationType: Int,
        locationStatus: Int,
        normalFlag: String,
        pickAreaId: String,
        pickAreaName: String,
        warehouseId: String,
        warehouseCode: String,
        warehouseName: String,
        routeOrder: Int,
        itemMixedQuantity: Int,
        isMixedLocationAge: Boolean,
        isMixedProduceDate: Boolean,
        isMixedLotnumber: Boolean,
        loadedQuantity: BigDecimal,
        loadedWeight: BigDecimal,
        loadedContainer: BigDecimal,
        loadedCube: BigDecimal,
        tenantId: String
    ) {
        this.deleted = deleted
        this.crtUserId = crtUserId
        this.crtUserName = crtUserName
        this.crtTime = crtTime
        this.updUserId = updUserId
        this.updUserName = updUserName
        this.updTime = updTime
        this.locationId = locationId
        this.locationName = locationName
        this.zoneId = zoneId
        this.zoneName = zoneName
        this.locationType = locationType
        this.locationStatus = locationStatus
        this.normalFlag = normalFlag
        this.pickAreaId = pickAreaId
        this.pickAreaName = pickAreaName
        this.warehouseId = warehouseId
        this.warehouseCode = warehouseCode
        this.warehouseName = warehouseName
        this.routeOrder = routeOrder
        this.itemMixedQuantity = itemMixedQuantity
        this.isMixedLocationAge = isMixedLocationAge
        this.isMixedProduceDate = isMixedProduceDate
        this.isMixedLotnumber = isMixedLotnumber
        this.loadedQuantity = loadedQuantity
        this.loadedWeight = loadedWeight
        this.loadedContainer = loadedContainer
        this.loadedCube = loadedCube
        this.tenantId = tenantId
    }

    /**
     * Returns 0 because no field is a file descriptor.
     */
    override fun describeContents(): Int = 0

    /**
     * The write order below is the read order in createFromParcel. For example, deleted = true is
     * written as 1 and read back as 1 != 0, which gives true.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (deleted) 1 else 0)
        dest.writeString(crtUserId)
        dest.writeString(crtUserName)
        dest.writeString(crtTime)
        dest.writeString(updUserId)
        dest.writeString(updUserName)
        dest.writeString(updTime)
        dest.writeString(locationId)
        dest.writeString(locationName)
        dest.writeString(zoneId)
        dest.writeString(zoneName)
        dest.writeInt(locationType)
        dest.writeInt(locationStatus)
        dest.writeString(normalFlag)
        dest.writeString(pickAreaId)
        dest.writeString(pickAreaName)
        dest.writeString(warehouseId)
        dest.writeString(warehouseCode)
        dest.writeString(warehouseName)
        dest.writeInt(routeOrder)
        dest.writeInt(itemMixedQuantity)
        dest.writeInt(if (isMixedLocationAge) 1 else 0)
        dest.writeInt(if (isMixedProduceDate) 1 else 0)
        dest.writeInt(if (isMixedLotnumber) 1 else 0)
        // Java serialization keeps a BigDecimal's unscaled value and scale, so 1.50 comes back as
        // 1.50 and not as 1.5.
        dest.writeSerializable(loadedQuantity)
        dest.writeSerializable(loadedWeight)
        dest.writeSerializable(loadedContainer)
        dest.writeSerializable(loadedCube)
        dest.writeString(tenantId)
    }

    /**
     * Naming the companion object CREATOR makes Kotlin emit a static CREATOR field pointing at it,
     * which is where Android's Parcel looks for the creator.
     */
    companion object CREATOR : Parcelable.Creator<InventoryBean> {
        /**
         * Each read takes the next slot, so the argument list mirrors writeToParcel exactly. The
         * !! throws NullPointerException if a string slot held null, and the cast throws
         * ClassCastException if a slot held anything other than a BigDecimal.
         */
        override fun createFromParcel(parcel: Parcel): InventoryBean =
            InventoryBean(
                parcel.readInt() != 0, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
                parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
                parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readInt(),
                parcel.readInt(), parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
                parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readInt(),
                parcel.readInt(), parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0,
                parcel.readSerializable() as BigDecimal, parcel.readSerializable() as BigDecimal,
                parcel.readSerializable() as BigDecimal, parcel.readSerializable() as BigDecimal,
                parcel.readString()!!
            )

        /**
         * Used by Parcel when it rebuilds arrays of this type; the slots start as null.
         */
        override fun newArray(size: Int): Array<InventoryBean?> = arrayOfNulls(size)
    }
}
