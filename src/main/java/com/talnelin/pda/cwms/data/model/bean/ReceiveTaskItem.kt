package com.talnelin.pda.cwms.data.model.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 收货任务-商品明细
 */
@Parcelize
data class ReceiveTaskItem(
    var id: String = "", //收货明细ID
    var customerId: String = "", //货主ID
    var itemId: String = "", //商品ID
    var itemCode: String = "", //商品编码
    var itemName: String = "", //商品名称
    var barCode: String = "", //商品条码
    var skuProperty: String = "", //规格
    var normalFlag: String = "", //ZP-正常品 CC-不良品
    var unnormalReason: String? = "", //不良原因
    var lotNumber: String = "", //批次号
    var productDate: String = "", //生产日期
    var expireDate: String = "", //失效日期
    var shelfLifeMgmtMode: Int = 0, //保质期管理方式 0-按生产日期推算 1-指定到期日
    var shelfLife: Int = 0, //保质期(天)
    var locationName: String? = "", //库位
    var expectedQuantity: Int = 0, //预期数量
    var receivedQuantity: Int = 0, //已收数量
    var start: Int = 0, //加载时的已收数量
    var shelveQuantity: Int = 0, //已上架数量
    var scanQuantity: Int = 0, //本次扫描数量
    var quantity: String? = "", //数量
    var receiptStatus: Int = 0, //收货状态
    var isNoAsn: Boolean = false, //是否采集SN
    var isBatchMgmt: Boolean = false, //是否批次管理
    var isShelfLifeMgmt: Boolean = false, //是否效期管理
    var snCode: String? = "", //已采集SN数量
    var snLists: MutableList<MutableMap<String, String>> = mutableListOf(), //SN列表 [{"snNum":""}]
    var customerItemDTO: CustomerItemDTO = CustomerItemDTO(), //货主商品配置
    var isCopy: Boolean = false, //是否为复制数据
    var selected: Boolean = false //是否选中
) : Parcelable {

    /**
     * Same value as selected, under the name the adapters read.
     */
    val isSelected: Boolean
        get() = selected

    /**
     * 货主商品配置
     */
    @Parcelize
    data class CustomerItemDTO(
        var boxQuantity: Int = 0, //箱规
        var shelfLife: Int = 0, //保质期(天)
        var rejectLifecycle: Int = 0, //拒收期
        var lockupLifecycle: Int = 0 //锁定期
    ) : Parcelable
}
