package com.dorrerix.wechat.entity

import com.squareup.moshi.JsonClass

/**
 * 支付项目详情
 */
@JsonClass(generateAdapter = true)
data class QRCodePayInfo(
    val price: Double,//支付价格
    val url:String,//qrcode
    var title: String = "扫码支付",//图层标题
    var leaveDialogTitle: String = "支付未完成",//支付页面离开提示文字
    var leaveDialogLeft: String = "放弃支付",//支付离开弹框左按钮文字
    var leaveDialogRight: String = "等待支付完成",//支付离开弹框右按钮文字
    var tips: String = "请打开微信扫一扫"//支付页面提示文字
)
