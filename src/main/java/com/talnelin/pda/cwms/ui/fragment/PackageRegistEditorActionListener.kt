/*
 * Adapts a text view's editor action to a static handler on PackageRegistFragment, passing along
 * the fragment, four captured holders and the event's arguments unchanged.
 */
package com.talnelin.pda.cwms.ui.fragment

import android.view.KeyEvent
import android.widget.TextView
import kotlin.jvm.internal.Ref

class PackageRegistEditorActionListener(val first: Ref.ObjectRef<*>?, val fragment: PackageRegistFragment, val second: Ref.ObjectRef<*>?, val third: Ref.ObjectRef<*>?, val fourth: Ref.ObjectRef<*>?) : TextView.OnEditorActionListener{
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // The handler's return value decides whether the editor action counts as consumed.
        return PackageRegistFragment.`onInitData$lambda-9$lambda-5$lambda-3`(first,fragment,second,third,fourth,v, actionId, event)
    }
}
