/*
 * Supplies a Koin definition that fetches the platform DownloadManager system service from the
 * Android application bound to the given scope and casts it.
 */
package app.main.viewmodel

import android.app.DownloadManager
import android.content.Context

import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object DownloadManagerProvider : (Scope, DefinitionParameters) -> DownloadManager {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): DownloadManager {
        return scope.androidApplication().getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
    }
}
