package app.main.viewmodel

import android.app.DownloadManager
import android.content.Context

import e.z.x

object DownloadManagerProvider : (k.a.b.m.a_2, k.a.b.j.a_2) -> DownloadManager {
    /**
     * Looks up the system download service again on every invocation; nothing is cached.
     */
    override fun invoke(scope: k.a.b.m.a_2, parameters: k.a.b.j.a_2): DownloadManager {
        return x.a(scope).getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
    }
}
