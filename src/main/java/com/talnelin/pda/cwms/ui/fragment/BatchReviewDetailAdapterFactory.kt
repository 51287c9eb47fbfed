/*
 * Each call yields a new BatchReviewDetailAdapter whose list starts empty.
 */
package com.talnelin.pda.cwms.ui.fragment

import com.talnelin.pda.cwms.ui.adapter.BatchReviewDetailAdapter

internal object BatchReviewDetailAdapterFactory : Function0<BatchReviewDetailAdapter> {
    override fun invoke(): BatchReviewDetailAdapter =
        BatchReviewDetailAdapter(arrayListOf())
}
