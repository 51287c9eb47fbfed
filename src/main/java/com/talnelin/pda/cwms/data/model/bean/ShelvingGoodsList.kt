package com.talnelin.pda.cwms.data.model.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes every constructor property into the parcel, so a field added in the class body
 * would be lost when the item is passed between screens. equals and hashCode cover every field,
 * including isSelected and the mutable lists, so changing them changes the hash of an item kept in
 * a hash-based set or map. copy() shares those lists with the original.
 */
@Parcelize
data class ShelvingGoodsList(
    //收货详情id列表
    var id: MutableList<String> = mutableListOf(),
    //收货单id
    var receiptId: String,
    //下游单号
    var custReffId: String,
    //供应商ID
    var itemSupplierId: String,
    //供应商编码
    var itemSupplierCode: String,
    //供应商名称
    var itemSupplierName: String,
    //收货状态，字典项"cwms_receipt_status"
    var receiptStatus: Int,
    //上架状态
    var shelveStatus: Int,
    //收货单详情id
    var receiptDetailId: String,
    //内单id
    var entryOrderId: String,
    //内单详情id
    var entryOrderDetailId: String,
    //客户ID
    var customerId: String,
    //客户编码
    var customerCode: String,
    //客户名称
    var customerName: String,
    //仓库ID
    var warehouseId: String,
    //仓库编码
    var warehouseCode: String,
    //仓库名称
    var warehouseName: String,
    //商品ID
    var itemId: String,
    //商品编码
    var itemCode: String,
    //商品名称
    var itemName: String,
    //良品/残次品 1-良品   0-残次品
    var normalFlag: String,
    //商品类型，字典项"cwms_item_type"
    var itemType: String,
    //商品组ID
    var itemGroupId: String,
    //商品组编码
    var itemGroupCode: String,
    //商品组名称
    var itemGroupName: String,
    //商品条码
    var barCode: String,
    //箱码
    var containerCode: String,
    //体积
    var cube: Float,
    //重量
    var weight: Float,
    //收货总数量
    var receivedQuantity: Int,
    //上架数量
    var shelveQuantity: Int,
    //订单类型
    var orderType: String,
    //实体类型
    var entityType: Int,
    //库存id
    var itemStockId: String,
    //租户Id
    var tenantId: String,
    //RF接收外部反馈信息的状态1 接收成功，0 接收中，-1 接收失败
    var feedbackStatus: Int,
    //质检状态
    var qcStatus: Int,
    var version: Int,
    //是否选中
    var isSelected: Boolean = false,
    //生产日期
    var productDate: String,
    //失效日期
    var expireDate: String,
    //批号
    var lotNumber: String,
    //实际上架库位
    var locationName: String = "",
    //上架库位数量
    var initNum: Int = 0,
    //推荐上架库位
    var suggestLocation: String,
    var operateStatus: Int = 0,
    //本次扫描的SN列表
    var snLists: MutableList<MutableMap<String?, String?>> = mutableListOf(),
) : Parcelable
