/*
 * Holds one person's account and contact strings, each starting empty.
 */
package com.talnelin.pda.cwms.data.model.bean

class PackagePersonBean() {
    var id = ""
    var username = ""
    var name = ""
    var mobilePhone = ""
    var telPhone = ""
    var crtUserName = ""
    var crtUserId = ""
}
