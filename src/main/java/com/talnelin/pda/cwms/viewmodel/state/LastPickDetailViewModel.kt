/*
 * Holds two observable focus flags for the pick-detail inputs, so that the location field starts
 * focusable and the goods field does not.
 */
package com.talnelin.pda.cwms.viewmodel.state

import com.she.framework.core.base.viewmodel.BaseViewModel
import com.she.framework.core.callback.databind.BooleanObservableField

/**
 *@Description:尾拣明细ViewModel
 */
class LastPickDetailViewModel : BaseViewModel() {

    var editTextLocationFocusable = BooleanObservableField(true)
    var editTextGoodsFocusable = BooleanObservableField(false)

}
