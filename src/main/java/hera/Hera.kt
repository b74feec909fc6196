package hera

import android.app.Activity
import hera.di.RepositoryModule
import hera.manager.MediationManager
import hera.manager.MediationManagerFactory
import hera.models.AdInfo
import hera.models.EventModel
import hera.models.HeraConfigResponse
import hera.models.HeraUserProperties
import hera.models.HeraUserPropertiesRequest
import hera.models.MediationEvent
import hera.repository.HeraRepository
import hera.utils.HeraProvider
import hera.utils.Logger
import hera.utils.TimeCheck
import hera.utils.getDpi
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okhttp3.MediaType
import okhttp3.ResponseBody
import okio.Buffer
import okio.BufferedSource
import retrofit2.Response

object Hera {
   /**
    * A PublishSubject delivers only the events emitted after subscription, so a HERA_READY
    * published before subscribe is never seen by that subscriber.
    */
   private val EVENT_SUBJECT: PublishSubject<EventModel> = PublishSubject.create<EventModel>()

   internal var repository: HeraRepository? = null
   private var apiKey: String? = null
   private var heraUserProperties: HeraUserProperties? = null
   private var heraResponse: HeraConfigResponse? = null
   private var activeProvider: MediationManager<*, *, *>? = null
   private var timeCheck: TimeCheck? = null

   /**
    * Initial SDK with your unique Hera API Key.
    */
   fun init(apiKey: String, debuggable: Boolean) {
      this.apiKey = apiKey

      Logger.setDebuggable(debuggable)

      repository = RepositoryModule.provideHeraRepository(this.apiKey!!, debuggable)
   }

   /**
    * The SDK should get your [heraUserProperties] as much as possible from real users.
    * Then based on these properties it will decide which config to return.
    */
   fun setUserProperties(activity: Activity, heraUserProperties: HeraUserProperties) {
      this.heraUserProperties = heraUserProperties
      // Each call starts a new fetch, and its response replaces the active provider and timer.
      fetchConfig(activity, heraUserProperties)
   }

   fun updateUserProperties(activity: Activity, heraUserProperties: HeraUserProperties) {
      this.heraUserProperties = heraUserProperties
      fetchConfig(activity, heraUserProperties)
   }

   /**
    * The request and handleResponse run on a GlobalScope coroutine, so the provider setup and
    * HERA_READY happen off the caller's thread.
    */
   private fun fetchConfig(activity: Activity, heraUserProperties: HeraUserProperties) =
      GlobalScope.launch {

         val setting = if (repository != null) {
            repository!!.getMediationInfo(
               HeraUserPropertiesRequest(
                  device_id = heraUserProperties.device_id,
                  country = heraUserProperties.country,
                  language = heraUserProperties.language,
                  advertise_attributions = heraUserProperties.advertise_attributions,
                  extra_data = heraUserProperties.extra_data,
                  dpi = activity.getDpi()
               )
            )
         } else {

            Logger.err("HERA", "Call Hera::init first")

            // Empty 400 response so the SDK still falls back to the NONE provider
            Response.error(
               400,
               object : ResponseBody() {
                  override fun contentType(): MediaType? {
                     return null
                  }

                  override fun contentLength(): Long {
                     return 0
                  }

                  override fun source(): BufferedSource {
                     return Buffer()
                  }

               }
            )

         }

         handleResponse(activity, setting)
      }

   internal fun handleResponse(activity: Activity, response: Response<HeraConfigResponse>) {

      val currentValue = response.body()
      //SDK's behaviours are controlled by the config the server returns. It also might get none if you un-setup it.
      //So the SDK must be init one of the Mediation Providers.
      if (response.isSuccessful && currentValue != null) {

         activeProvider =
            MediationManagerFactory
               .provideMediationManager(currentValue.provider)

         // The server values are multiplied by 1000 for the millisecond fields, so firstAdTime 30
         // becomes 30000 ms.
         val tmpTimeCheck = TimeCheck(
            firstTimeUMs = currentValue.firstAdTime * 1000,
            intervalMs = currentValue.adInterval * 1000
         )


         heraResponse = currentValue
         timeCheck = tmpTimeCheck


         activeProvider!!.initMediation(
            activity = activity,
            providerToken = currentValue.providerToken
         ) {
            publish(EventModel(MediationEvent.HERA_READY.value, ""))

         }

         // Currently I just implement just 1 condition (time) but you could replace it with anything.
         activeProvider!!.setOnAdDismissListener {
            // This restarts the TimeCheck created for this config, so the interval counts from the
            // last dismissal.
            tmpTimeCheck.reset()
         }

      } else {
         // A failed or empty response still installs the NONE provider and publishes HERA_READY,
         // so subscribers are not left waiting. heraResponse and timeCheck keep their earlier
         // values.
         activeProvider = MediationManagerFactory
            .provideMediationManager(HeraProvider.NONE.providerType)

         publish(EventModel(MediationEvent.HERA_READY.value, ""))
         Logger.log("ERROR_RESPONSE", response.message().toString())
      }
   }

   private fun findActionAdUnit(action: String): AdInfo? {
      // Returns null when no config has arrived or the action has no entry.
      return heraResponse
         ?.actions
         ?.filter { it.key == action }
         ?.get(action)
   }

   fun loadAd(activity: Activity, action: String) {

      val adUnit: AdInfo? = findActionAdUnit(action)

      val adExisted = activeProvider?.interstitialAds?.containsKey(action)

      // A reload is skipped only when an ad for this action is already held and the interval has
      // not passed. With no timer yet, a held ad is never reloaded.
      if (adExisted == true && timeCheck?.isIntervalPassed() != true) {
         Logger.log("HERA", "Ad loaded before")
         return
      }

      // An action with no configured unit requests nothing.
      adUnit?.unitId?.let { activeProvider?.requestInterstitial(activity, it, action, null) }
   }

   /* - @param action: Identifier to gather info.
   * - @param tag Optional: You can use tag to apply some behaviour after displaying the Ad. For ex: must load Ad after certain activity we must launch new activity after presenting the Ad. so we need the tag to identify which type of ActivityType to launch.
   * - @param afterAd Optional: After the Ad presented. We will fire this function.
   * */
   fun showAd(
      activity: Activity,
      action: String,
      tag: String = "",
      afterAd: () -> Unit = ({})
   ) {

      val adUnit: AdInfo? = findActionAdUnit(action)

      // afterAd runs on every path that shows nothing, so the caller's flow always continues.
      if (adUnit == null) {
         afterAd()
         Logger.log("HERA", "Invalid action")

      } else if (adUnit.ignoreTimer == true || timeCheck?.isIntervalPassed() == true) {
         // ignoreTimer bypasses the interval. Without a timer, only ignoreTimer ads are shown.
         activeProvider?.show(activity, adUnit.unitId ?: "", action, tag, afterAd)
      } else {
         afterAd()
         Logger.log("HERA", "Interval limit")
      }

   }

   fun canShowAd(yes: Boolean) {
      if (activeProvider != null) activeProvider!!.setCanShowAd(yes)
   }


   fun subscribe(action: Consumer<EventModel>): Disposable {
      return EVENT_SUBJECT.subscribe(action)
   }

   internal fun publish(message: EventModel) {
      EVENT_SUBJECT.onNext(message)
   }
}
