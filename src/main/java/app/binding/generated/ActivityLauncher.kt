/*
 * Handles a dispatched intent by starting HomeActivity, copying over the incoming intent's data
 * URI when one exists.
 */
package app.binding.generated

import android.content.Context
import android.content.Intent
import app.intent.dispatch.IntentHandler
import com.vbh.g.HomeActivity

class ActivityLauncher : IntentHandler {
    
    override fun handleIntent(context: Context, intent: Intent?): Int {
        val launcherIntent = Intent(context, HomeActivity::class.java)
        intent?.data?.let { launcherIntent.data=it }
        context.startActivity(launcherIntent)
        return 0
    }
    
    /**
     * Reports a fixed priority of 1 regardless of context or intent.
     */
    override fun getPriority(context: Context, intent: Intent?): Int = 1
}
