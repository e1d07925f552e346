package app.pelnodex.di.data

import org.koin.dsl.module

/**
 * The data definitions that no other module holds. There are none left: storage, database,
 * network clients, APIs, repositories and interactors are in AppModules (appModule, networkModule,
 * userModule, versionModule, animeModule) and AppModuleKt, and Koin 2.0 refuses a type registered
 * twice, so this module stays empty. Java reads it as DataModuleKt.getModule().
 */
val module = module { }
