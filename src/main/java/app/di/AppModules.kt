/*
 * Declares the Koin dependency graph; loading appModule alone registers everything here, since it
 * pulls in the service, repository and view-model modules through includes.
 */
package app.di

import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.channel.ChannelReader
import app.ui2.AppConfig
import channel.ChannelProvider
import app.data.LocalRepository
import app.data.RemoteRepository
import app.data.SettingsRepository
import app.manager.DataManager
import com.jallenia.novel.viewmodel.TabSwitchInsertAdViewModel
import kotlinx.coroutines.CoroutineScope
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import unnamed.AppCache

object AppModules {
    val serviceModule = module {
        // The process-wide lifecycle scope is bound as the one CoroutineScope, so work launched in
        // it is tied to the app process rather than to any screen.
        single<CoroutineScope> { ProcessLifecycleOwner.get().lifecycleScope }
    }

    val repositoryModule = module {
        single { LocalRepository() }
        single { RemoteRepository() }
        single { DataManager() }
        single { SettingsRepository() }
        // Needs androidContext to be set when Koin starts, since the reader is built with it.
        single<ChannelProvider> { ChannelReader(androidContext()) }
    }

    val viewModelModule = module { viewModel { TabSwitchInsertAdViewModel() } }

    val appModule = module {
        single { AppConfig }

        single { AppCache }
        includes(serviceModule, repositoryModule, viewModelModule)
    }
}
