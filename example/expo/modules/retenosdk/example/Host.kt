/*
 * The example host: it does the Expo runtime's part for ExpoRetenoSdkModule, and no more, under
 * Robolectric. It makes an Activity (its intent carrying the given extras) and the AppContext,
 * initializes the SDK as the app would, reads the module's definition() and, for each line
 * `jsFunctionName [json args]`, calls the function, lets the main looper run and prints
 * `resolved <value>` or `rejected <code> <message>`, plus `event <name> <body>` for each event the
 * module sends. When the module asks the activity for a permission, the host grants it, as a user would.
 */
package expo.modules.retenosdk.example

import android.app.Activity
import android.content.Intent
import android.os.Looper
import com.facebook.react.bridge.plain
import com.google.gson.GsonBuilder
import com.reteno.core.Reteno
import expo.modules.kotlin.AppContext
import expo.modules.kotlin.Promise
import expo.modules.retenosdk.ExpoRetenoSdkModule
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class Host(extras: Map<String, String> = emptyMap()) {
    private val gson = GsonBuilder().serializeNulls().create()
    private val activity: Activity
    private val definition by lazy { module.definition() }
    private var handledPermissionRequest: Any? = null
    val module = ExpoRetenoSdkModule()

    init {
        val intent = Intent(RuntimeEnvironment.getApplication(), Activity::class.java)
        extras.forEach { (key, value) -> intent.putExtra(key, value) }
        activity = Robolectric.buildActivity(Activity::class.java, intent).setup().get()
        Reteno.init(activity.application)
        module.appContext = AppContext(activity.applicationContext, activity) { name, body -> println("event $name ${json(body)}") }
    }

    fun run(line: String) {
        val name = line.trim().substringBefore(' ')
        if (name.isEmpty()) return
        val function = definition.asyncFunctions[name] ?: return println("rejected ERR_FUNCTION_NOT_FOUND No function '$name' in ${definition.name}")
        val args = line.trim().substringAfter(' ', "").takeIf { it.isNotBlank() }?.let { gson.fromJson(it, List::class.java) }
        function.call(args.orEmpty(), object : Promise {
            override fun resolve(value: Any?) = println("resolved ${json(value)}")

            override fun reject(code: String, message: String?, cause: Throwable?) = println("rejected $code $message")
        })
        shadowOf(Looper.getMainLooper()).idle()
        val request = shadowOf(activity).lastRequestedPermission
        if (request != null && request !== handledPermissionRequest) {
            handledPermissionRequest = request
            shadowOf(activity.application).grantPermissions(*request.requestedPermissions)
            println("host: granted ${request.requestedPermissions.joinToString()}")
        }
    }

    private fun json(value: Any?): String = gson.toJson(plain(value))
}
