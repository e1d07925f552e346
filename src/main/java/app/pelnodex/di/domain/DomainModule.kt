/*
 * Koin module that declares three view models, each built from two get() lookups when a screen
 * first asks for it.
 */
package app.pelnodex.di.domain

import app.launcher.LauncherViewModel
import app.pelnodex.features.login.ui.LoginViewModel
import app.pelnodex.features.settings.ui.SettingsViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * The view models of the screens that DiModule does not register: the launcher (root screen),
 * login and settings. Their dependencies (Router, UserInteractor) come from AppModules'
 * navigationModule and userModule. Java reads it as DomainModuleKt.getModule().
 */
val module = module {
    // Each get() is resolved by the constructor's parameter type, so a missing definition fails
    // only when this view model is first requested.
    viewModel { LauncherViewModel(get(), get()) }
    viewModel { LoginViewModel(get(), get()) }
    viewModel { SettingsViewModel(get(), get()) }
}
