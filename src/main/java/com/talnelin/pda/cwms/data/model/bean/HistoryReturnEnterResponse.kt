/*
 * Pairs a total count with a mutable list of ReturnEntryResponse rows.
 */
package com.talnelin.pda.cwms.data.model.bean

data class HistoryReturnEnterResponse(var total : Int = 0,
                                      var rows : MutableList<ReturnEntryResponse> = mutableListOf())
