/*
 * Holds a mutable list of order items, which starts empty.
 */
package com.talnelin.pda.cwms.data.model.bean

class MultipleReviewSubmitResponse {
    var orderItems: ArrayList<MultipleReviewOrderItems> = arrayListOf()
}
