package com.talnelin.pda.cwms.data.model.bean

import java.math.BigDecimal

/**
 * Only moveId is set on construction. Every other field starts non-null: strings as "", numbers as
 * BigDecimal zero, deleted as false.
 */
class SubmitInventoryBean(moveId: String) {
    var deleted: Boolean = false // 是否被删除
    var moveId: String = moveId // 单据id
    var toLocationId: String ="" // 移动至的货位
    var locationId: String ="" // 货位id
    var crtUserId: String ="" // 创建人
    var crtUserName: String ="" // 创建人名称
    var crtTime: String ="" // 创建时间
    var updUserId: String ="" // 修改人
    var updUserName: String ="" // 修改人名称
    var updTime: String ="" // 修改时间
    var tenantId: String ="" // 租户ID
    var warehouseId: String ="" // 所属仓
    var warehouseCode: String ="" // 所属仓编码
    var warehouseName: String ="" // 所属仓名称
    var customerId: String ="" // 产权方（商户）
    var customerCode: String ="" // 产权方编码
    var customerName: String ="" // 产权方名称
    var itemId: String ="" // 商品ID
    var itemCode: String ="" // 商品编码
    var barCode: String ="" // 商品条码
    var itemName: String ="" // 商品名称
    var locationName: String ="" // 货位=移动自货位
    var locationNormalFlag: String ="" // 移动自货位是否正常
    var boxQuantity: BigDecimal =BigDecimal(0) // 限制箱数
    var quantity: BigDecimal =BigDecimal(0)// 产品数量
    var usableQuantity: BigDecimal =BigDecimal(0) // 可用数量
    var itemStockId: String ="" // 商品库存id
    /**
     * status, type and isFeedBack hold numeric codes as BigDecimal. Compare them with compareTo,
     * because equals also checks scale, so 0 and 0.0 differ.
     */
    var status: BigDecimal =BigDecimal(0)// 作业行状态
    var type: BigDecimal =BigDecimal(0)// 作业行类型
    var toLocationName: String ="" // 移动至货位
    var itemGroupId: String ="" // 商品分组id
    var itemGroupName: String ="" // 商品分组名称
    var toLocationNormalFlag: String ="" // 移动至商品是否正常（常用、滞销、不动）
    var isFeedBack: BigDecimal =BigDecimal(0) // 是否第一次反馈
}
