// Stand-in for unnamed.CustomToastManager, a toast helper whose library is unknown (not served by any registry here).
package unnamed

import android.content.Context
import android.widget.Toast

object CustomToastManager {

    /**
     * 显示一条短提示
     */
    fun show(context: Context, msg: String?) {
        Toast.makeText(context, msg ?: "", Toast.LENGTH_SHORT).show()
    }
}
