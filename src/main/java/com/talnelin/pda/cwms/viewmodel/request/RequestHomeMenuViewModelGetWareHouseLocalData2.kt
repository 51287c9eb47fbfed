/*
 * Carries the full generic type ArrayList<WareHouseResponse> for Gson to parse JSON lists.
 */
package com.talnelin.pda.cwms.viewmodel.request

import com.google.gson.reflect.TypeToken
import com.talnelin.pda.cwms.data.model.bean.WareHouseResponse

import java.util.ArrayList

/**
 * Subclassing keeps the type argument readable at runtime despite erasure.
 */
class RequestHomeMenuViewModelGetWareHouseLocalData2 : TypeToken<ArrayList<WareHouseResponse>>()
