/*
 * Builds the app's Koin object graph: shared services once, and screen view models on each
 * request. Most factories take parameters that the caller must pass through parametersOf in the
 * listed order and types. The get() calls resolve other definitions in this module by type at
 * creation. PhotosViewModelAres is held as a single, and GiftRateUsViewModel is kept through the
 * viewModel scope.
 */
package com.teldetro.photofont.di

import com.teldetro.ares.helper.CacheManager
import com.teldetro.ares.helper.dialog.ProgressDialogModule
import com.teldetro.ares.landing.AresLanding
import com.teldetro.ares.landing.rate.GiftRateUsViewModel
import com.teldetro.ares.network.NetworkFactory
import com.teldetro.photofont.databinding.ActivityCropBinding
import com.teldetro.photofont.databinding.ActivityFirstNativeAdBinding
import com.teldetro.photofont.databinding.ActivityIntroBinding
import com.teldetro.photofont.databinding.ActivityMainBinding
import com.teldetro.photofont.databinding.ActivityShareBinding
import com.teldetro.photofont.helper.AdManagerModule
import com.teldetro.photofont.helper.AresGenericInterface
import com.teldetro.photofont.helper.GenericActionInterface
import com.teldetro.photofont.view.activity.CropActivityAres
import com.teldetro.photofont.view.activity.EditActivityAres
import com.teldetro.photofont.view.activity.FirstNativeAdActivityAres
import com.teldetro.photofont.view.activity.IntroActivity
import com.teldetro.photofont.view.activity.MainActivityAres
import com.teldetro.photofont.viewmodel.ActivityIntroViewModel
import com.teldetro.photofont.viewmodel.ArtTemplateViewModel
import com.teldetro.photofont.viewmodel.BackgroundCoverViewModel
import com.teldetro.photofont.viewmodel.BackgroundFilterViewModel
import com.teldetro.photofont.viewmodel.CropViewModelAres
import com.teldetro.photofont.viewmodel.EditViewModelAres
import com.teldetro.photofont.viewmodel.FirstNativeAdViewModelAres
import com.teldetro.photofont.viewmodel.MainViewModelAres
import com.teldetro.photofont.viewmodel.OthersViewModelAres
import com.teldetro.photofont.viewmodel.PhotosViewModelAres
import com.teldetro.photofont.viewmodel.RateUsGiftDialogViewModel
import com.teldetro.photofont.viewmodel.RecyclerViewModelAres
import com.teldetro.photofont.viewmodel.ShareViewModel
import com.teldetro.photofont.viewmodel.SplashViewModel
import com.teldetro.photofont.viewmodel.StarsDialogViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * The app's Koin definitions: the shared Ares services as singles, the screens' view models as
 * factories taking the parameters their screens pass.
 */
val appModule = module {
    // androidContext() needs a context given when Koin starts; singles are built lazily on first
    // request, so a missing context only fails then.
    single { CacheManager(androidContext(), "ares") }
    // get() is resolved by the constructor's parameter type when the single is first built; if no
    // definition matches, Koin throws at that point.
    single { NetworkFactory(androidContext(), get()) }
    single { ProgressDialogModule() }
    single { AresLanding(get()) }
    single { AdManagerModule() }

    factory { SplashViewModel() }
    // Destructured parameters are read by position, so parametersOf must pass binding, activity
    // and listener in this order, or the casts fail when the view model is created.
    factory { (binding: ActivityIntroBinding, activity: IntroActivity, listener: GenericActionInterface<Any>) ->
        ActivityIntroViewModel(binding, activity, onActionListener = listener)
    }
    factory { (binding: ActivityFirstNativeAdBinding, activity: FirstNativeAdActivityAres, listener: GenericActionInterface<Any>) ->
        FirstNativeAdViewModelAres(binding, activity, listener)
    }
    factory { (binding: ActivityMainBinding, activity: MainActivityAres, listener: GenericActionInterface<Any?>) ->
        MainViewModelAres(binding, activity, listener)
    }
    // Only the activity is passed, so unlike the other screens no binding or listener reaches this
    // view model.
    factory { (activity: EditActivityAres) -> EditViewModelAres(activity) }
    factory { (binding: ActivityCropBinding, activity: CropActivityAres, listener: GenericActionInterface<Any>) ->
        CropViewModelAres(binding, activity, listener)
    }
    factory { (listener: GenericActionInterface<Any?>) -> OthersViewModelAres(listener) }
    factory { (binding: ActivityShareBinding) -> ShareViewModel(binding) }
    factory { RateUsGiftDialogViewModel() }
    factory { StarsDialogViewModel() }
    // Unlike the other view models, one instance is shared by every requester, so its state
    // outlives any single screen.
    single { PhotosViewModelAres() }
    // Both listeners are nullable, so a caller may pass null for either; the third argument comes
    // from the graph.
    factory { (listener: AresGenericInterface<Boolean>?, actionListener: AresGenericInterface<String>?) ->
        RecyclerViewModelAres(listener, actionListener, get())
    }
    factory { BackgroundFilterViewModel() }
    factory { (listener: AresGenericInterface<Any>) -> BackgroundCoverViewModel(listener, get()) }
    factory { (listener: AresGenericInterface<Any>) -> ArtTemplateViewModel(listener, get()) }
    // Declared with viewModel, so it is kept in the requester's ViewModelStore and survives
    // configuration changes, unlike the factories above.
    viewModel { GiftRateUsViewModel(get()) }
}
