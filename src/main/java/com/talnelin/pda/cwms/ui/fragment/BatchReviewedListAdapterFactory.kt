/*
 * Produces a new ReviewedListAdapter on an empty ArrayList every time it is invoked.
 */
package com.talnelin.pda.cwms.ui.fragment

import com.talnelin.pda.cwms.ui.adapter.ReviewedListAdapter

internal object BatchReviewedListAdapterFactory : Function0<ReviewedListAdapter> {
    override fun invoke(): ReviewedListAdapter =
        ReviewedListAdapter(arrayListOf())
}
