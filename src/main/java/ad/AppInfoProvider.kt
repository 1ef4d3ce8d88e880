/*
 * Reports project id, client and version from AppConfig, while the app name is read from the
 * string resources of the Context passed in.
 */
package ad

import android.content.Context
import app.adapi.AppInfoSource
import app.ui2.AppConfig
import com.qq.e.R

class AppInfoProvider(private val context: Context) : AppInfoSource {
    override fun getProjectId(): String = AppConfig.projectId
    override fun getAppClient(): String = AppConfig.appClient

    override fun getAppName(): String = context.getString(R.string.app_name)

    override fun getVersion(): String = AppConfig.version
}
