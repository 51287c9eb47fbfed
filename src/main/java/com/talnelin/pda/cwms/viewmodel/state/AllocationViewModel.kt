/*
 * Holds three integer selections (type, way and mode) for allocation screens; each starts at zero
 * and is overwritten by its own update method.
 */
package com.talnelin.pda.cwms.viewmodel.state

import com.she.framework.core.base.viewmodel.BaseViewModel

class AllocationViewModel : BaseViewModel() {
    var curType: Int = 0
    var allocationWay: Int = 0
    var curMode: Int = 0

    fun updateTypeData(data: Int) {
        curType = data
    }

    fun updateWay(data: Int) {
        allocationWay = data
    }

    fun updateModeData(data: Int){
        curMode = data
    }

}
