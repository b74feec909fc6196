/*
 * Shows a row of art style categories and a row of templates for the chosen category, and loads
 * more template pages as the template row scrolls. getArtsData runs once per binding and ties its
 * observers to the fragment. allData fills the category row and posts its first category to data;
 * that observer and the shared artCategoryClicked observer each build a template adapter with its
 * own paging listener. artStyleModel delivers a chosen template, which after a premium check the
 * host places as a sticker or which opens the landing screen. One progress dialog is shown before
 * loads and dismissed by these observers or by onAction.
 */
package com.teldetro.photofont.view.fragment

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sytafen.design.state.Button
import com.sytafen.design.state.State
import com.sytafen.design.state.StateView
import com.sytafen.design.state.toHexColor
import com.google.android.material.snackbar.Snackbar
import com.teldetro.ares.data.model.BackendSubscriptionResult
import com.teldetro.ares.network.Backend
import com.teldetro.photofont.BaseApplication
import com.teldetro.photofont.R
import com.teldetro.photofont.connection.BaseCallback
import com.teldetro.photofont.connection.RetrofitFactory
import com.teldetro.photofont.databinding.PartArTemplateBinding
import com.teldetro.photofont.helper.AresGenericInterface
import com.teldetro.photofont.helper.Communication
import com.teldetro.photofont.helper.EndlessRecyclerOnScrollListener
import com.teldetro.photofont.helper.FirebaseHelper
import com.teldetro.photofont.helper.Utils
import com.teldetro.photofont.helper.checkPremium
import com.teldetro.photofont.helper.itemAnimationOff
import com.teldetro.photofont.helper.library.DrawableSticker
import com.teldetro.photofont.model.ArtStyleDataModel
import com.teldetro.photofont.model.ArtStyleModel
import com.teldetro.photofont.model.ArtTemplatesDataModel
import com.teldetro.photofont.model.GeneralTemplateModel
import com.teldetro.photofont.model.PhotoFontInitResponse
import com.teldetro.photofont.view.activity.EditActivityAres
import com.teldetro.photofont.view.adapter.ArtCategoryAdapter
import com.teldetro.photofont.view.adapter.ArtTemplateAdapter
import com.teldetro.photofont.viewmodel.ArtTemplateViewModel
import com.teldetro.photofont.viewmodel.EditViewModelAres
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.parametersOf
import retrofit2.Call
import retrofit2.Response

class ARTemplateFragment: BaseFragment(), AresGenericInterface<Any> {

    /**
     * Created on the first onCreateView and kept when the view is destroyed, so later views reuse
     * the same layout and lists. The non-null assertions below depend on onCreateView having run
     * first.
     */
    internal var binding: PartArTemplateBinding? = null
    /**
     * Built once with the binding and handed to every ArtTemplateAdapter. When offline, a tap only
     * shows a snackbar and does not pass the template on.
     */
    internal var recyclerClickListener: ArtTemplateAdapter.ViewAdapterListener? = null
    private var artCategoryClickListener: ArtCategoryAdapter.ViewAdapterListener? = null
    /**
     * Resolved from Koin's root scope on the first getArtTemplateViewModel call, with this
     * fragment as its parameter.
     */
    private val artTemplateViewModelDelegate = lazy { getKoin().rootScope.get<ArtTemplateViewModel>(ArtTemplateViewModel::class, null) { parametersOf(this) } }
    /**
     * Set to true only when onCreateView finds a binding already made, that is, on a recreated
     * view.
     */
    private var isFragmentCreated = false
    /**
     * Reassigned from the host activity at the start of every onCreateView; reading it before that
     * throws.
     */
    lateinit var editViewModel: EditViewModelAres

    /**
     * Becoming premium reloads the art data; the observers getArtsData set up show it.
     */
    override fun listenSubscriptionState(isPremium: Boolean, expire: String, data: BackendSubscriptionResult) {
        super.listenSubscriptionState(isPremium, expire, data)
        if (isPremium) {
            getArtTemplateViewModel().getTemplateGroups()
        }
    }

    override fun onAction(obj: Any?) {
        // Tied to the view's lifecycle, so the work is cancelled if the view is destroyed first.
        // The state page is looked up from the root of the whole view hierarchy, not only from
        // this fragment's layout.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            val pageState = binding?.root?.rootView?.findViewById<StateView>(R.id.state_page)

            // Only this exact value shows the error page. Any other value, null included, hides
            // the page and dismisses the progress dialog.
            if (obj == "NETWORK_ERROR") {

                // The texts come from the view model's state variables. A null button title falls
                // back to RETRY, while a null title or description is passed on as null.
                val errorState: State = let {
                    val icon: Int = R.drawable.ic_server_error
                    val title: String? = getArtTemplateViewModel()?.stateObservableVariables?.getErrorTitle
                    val description: String? = getArtTemplateViewModel()?.stateObservableVariables?.getErrorDescription
                    val buttonTitle: String = getArtTemplateViewModel()?.stateObservableVariables?.getErrorButton ?: "RETRY"
                    val backgroundColor: String = Color.BLACK.toHexColor()
                    val textColor: String = "#FFFFFF"
                    val action = Button.Action("custom", "TRY_AGAIN")
                    val button = Button(buttonTitle, textColor, backgroundColor, action)

                    State("NETWORK_ERROR", icon, title, description, listOf(button))
                }

                pageState?.visibility = View.VISIBLE
                pageState?.let {
                    // A retry acts only while the network is available: it reloads the template
                    // groups, hides the page and dismisses the dialog. Tapped offline, it leaves
                    // the page as it is.
                    it.buttonClickHandler { state, button ->
                        if (Utils.isNetworkAvailable()){
                            getArtTemplateViewModel().getTemplateGroups()
                            it.visibility = View.GONE
                            it.hide()
                            progress.dismiss()
                        }
                    }
                    it.apply(errorState)
                }
            } else {
                pageState?.visibility = View.GONE
                pageState?.hide()
                progress.dismiss()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The cast requires the host to be EditActivityAres; any other activity makes it throw a
        // ClassCastException.
        editViewModel = (activity as EditActivityAres).vm
        // The binding is kept across view recreation. Only the first creation inflates it, builds
        // the listeners and loads data. A later creation reuses the binding and does not reload;
        // getArtsData's observers are tied to the fragment, not to its first view, so they go on
        // serving the views created later.
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.part_ar_template, container, false)
            recyclerClickListener = object : ArtTemplateAdapter.ViewAdapterListener {
                override fun onArtClicked(art: GeneralTemplateModel) {
                    if (Utils.isNetworkAvailable()) {
                        editViewModel.artClicked.value = art
                    } else {
                        view?.let { Snackbar.make(it, Utils.getStaticString("COMMON_INTERNET_CONNECTION_ALERT_MESSAGE_DESCRIPTION"), Snackbar.LENGTH_SHORT).show() }
                    }
                }
            }

            artCategoryClickListener = object : ArtCategoryAdapter.ViewAdapterListener{
                override fun onArtCategoryClicked(category: ArtStyleModel) {
                    // This dialog is dismissed 1500 ms after the category's templates are bound,
                    // by the artCategoryClicked observer in getArtsData.
                    context?.let { progress.show(WeakReference(it)) }
                    editViewModel.artCategoryClicked.value = category
                }
            }

            getArtsData()
        } else {
            isFragmentCreated = true
            EventBus.getDefault().isRegistered(this)
        }
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on each view creation, including one with a reused binding, so both lists get new
        // horizontal layout managers each time. Each list needs its own manager object because one
        // cannot be shared between two lists.
        val dataManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding!!.dataRecyclerView.layoutManager = dataManager
        binding!!.dataRecyclerView.itemAnimationOff()

        val catManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding!!.catRecyclerView.layoutManager = catManager
        binding!!.catRecyclerView.itemAnimationOff()

        // The static keys come from the cached init response; with no cached response or meta they
        // are set to null.
        binding!!.staticKeys = BaseApplication.mInstance.cacheManager.readObject(clazz = PhotoFontInitResponse::class.java)?.meta?.updated_static_keys
    }

    /**
     * The first call creates the view model through the lazy delegate, and later calls return that
     * same instance.
     */
    fun getArtTemplateViewModel(): ArtTemplateViewModel = artTemplateViewModelDelegate.value

    private fun getArtsData() {
        // Shown before the first data arrives; the data observer dismisses it once the first
        // category's templates are bound.
        context?.let { progress.show(WeakReference(it)) }

        // checkPremium gets the template's is_free flag, with 0 when it is missing, and two
        // actions. contAction records and places the template, and subAction opens the landing
        // screen through the host.
        getArtTemplateViewModel()?.artStyleModel?.observe(this, { generalTemplate ->
            generalTemplate?.let {
                checkPremium(
                    generalTemplate.is_free ?: 0,
                    contAction = {
                        (activity as EditActivityAres).selectedArtModel = generalTemplate
                        if (generalTemplate.addAuto != true) {
                            activity?.let {
                                val mActivity = (activity as EditActivityAres)
                                mActivity.addOrChangeArtSticker(generalTemplate, mActivity.stickerView.currentSticker != null && mActivity.stickerView.currentSticker is DrawableSticker)
                                progress.dismiss()
                            }
                        }
                    },
                    subAction = {
                        if (activity != null) {
                            (activity as EditActivityAres).startLanding()
                        }
                    }
                )
            }
        })
        // Fires for each category that the allData observer posts. The new adapter gets that
        // category's templates and the current background bitmap.
        getArtTemplateViewModel().data.observe(this, {
            it?.let {
                getArtTemplateViewModel().adapter = ArtTemplateAdapter(it, recyclerClickListener, editViewModel.backgroundBitmap.value)
                binding!!.dataRecyclerView.setHasFixedSize(true)

                // The listener reads the category's next link on every scroll and each page response
                // advances it, so a category chosen again goes on after the last page it received.
                // Only the shown category's listener may load its pages, and a page it receives is
                // announced to this category's adapter, not to one shown since.
                val adapter = getArtTemplateViewModel().adapter
                binding!!.dataRecyclerView.clearOnScrollListeners()
                binding!!.dataRecyclerView.addOnScrollListener(object : EndlessRecyclerOnScrollListener() {
                    override fun onLoadMore() {
                        // Skips loading when there is no next link or when the joined URL contains
                        // the text null anywhere.
                        if (it.links.next != null && !(Backend.baseUrl + it.links.next).contains("null")){
                            RetrofitFactory.instance.getHttpService().getArtImagesLoadMore(Backend.baseUrl + it.links.next)
                                .enqueue(object : BaseCallback<ArtTemplatesDataModel>() {
                                    override fun onResponseSuccess(call: Call<ArtTemplatesDataModel>, response: Response<ArtTemplatesDataModel>) {
                                        // A failed response or an empty body leaves the templates
                                        // and the next link unchanged, so a later onLoadMore
                                        // requests the same URL again.
                                        if (response.isSuccessful) {
                                            if (response.body() != null) {
                                                it.templates.addAll(response.body()!!.data)
                                                it.links.next = response.body()!!.links.next
                                                // The new rows are announced after the append,
                                                // starting from the old size. For example, with 20
                                                // templates and a page of 10, the list grows to 30
                                                // and rows 20 to 29 are inserted.
                                                adapter?.notifyItemRangeInserted(it.templates.size - response.body()!!.data.size, response.body()!!.data.size)
                                            }
                                        }
                                    }
                                })
                        }
                    }
                })

                binding!!.dataRecyclerView.adapter = getArtTemplateViewModel()?.adapter
                // After the new adapter is set, the whole list refreshes and the dialog from the
                // first load or a retry is dismissed.
                binding!!.dataRecyclerView.adapter?.notifyDataSetChanged()

                progress.dismiss()
            }
        })

        // Each value is the full category set. It replaces the category adapter and then posts the
        // first category, so after every reload, such as one after becoming premium, the template
        // row shows the first category. If the category list is null, null is posted and the data
        // observer ignores it.
        getArtTemplateViewModel().allData?.observe(this, object : Observer<ArtStyleDataModel?>{
            override fun onChanged(data: ArtStyleDataModel?) {
                data?.let {
                    getArtTemplateViewModel()?.categoryAdapter = ArtCategoryAdapter(it, artCategoryClickListener)
                    binding!!.catRecyclerView.setHasFixedSize(true)

                    binding!!.catRecyclerView.adapter = getArtTemplateViewModel()?.categoryAdapter
                    binding!!.catRecyclerView.adapter?.notifyDataSetChanged()

                    // postValue delivers later on the main thread, so the data observer runs after
                    // this callback has bound the category row.
                    getArtTemplateViewModel().data.postValue(data.data?.get(0))
                }
            }
        })

        // A category click rebuilds the template adapter from the clicked category's model, whose
        // next link its load-more goes on from.
        editViewModel.artCategoryClicked.observe(this, {
            // Repeats the paging setup of the data observer, but for the clicked category model.
            getArtTemplateViewModel()?.adapter = ArtTemplateAdapter(it, recyclerClickListener, editViewModel.backgroundBitmap.value)
            binding!!.dataRecyclerView.setHasFixedSize(true)

            val adapter = getArtTemplateViewModel().adapter
            binding!!.dataRecyclerView.clearOnScrollListeners()
            binding!!.dataRecyclerView.addOnScrollListener(object : EndlessRecyclerOnScrollListener() {
                override fun onLoadMore() {
                    if (it.links.next != null && !(Backend.baseUrl + it.links.next).contains("null")){
                        RetrofitFactory.instance.getHttpService().getArtImagesLoadMore(Backend.baseUrl + it.links.next)
                            .enqueue(object : BaseCallback<ArtTemplatesDataModel>() {
                                override fun onResponseSuccess(call: Call<ArtTemplatesDataModel>, response: Response<ArtTemplatesDataModel>) {
                                    if (response.isSuccessful) {
                                        if (response.body() != null) {
                                            it.templates.addAll(response.body()!!.data)
                                            it.links.next = response.body()!!.links.next
                                            adapter?.notifyItemRangeInserted(it.templates.size - response.body()!!.data.size, response.body()!!.data.size)
                                        }
                                    }
                                }
                            })
                    }
                }
            })

            binding!!.dataRecyclerView.adapter = getArtTemplateViewModel()?.adapter
            binding!!.dataRecyclerView.adapter?.notifyDataSetChanged()

            // Handler() takes the current thread's looper, which is the main one inside a LiveData
            // observer. The delay dismisses the dialog that onArtCategoryClicked showed, whether
            // or not loading has finished.
            Handler().postDelayed(Runnable {
                progress.dismiss()
            }, 1500)
        })
    }

    override fun onResume() {
        super.onResume()
        // Reports the screen under this class's simple name, but only while the fragment has a
        // context.
        context?.let {
            FirebaseHelper.instance?.setCurrentScreen(this, it, ARTemplateFragment::class.java.simpleName)
        }
    }

    /**
     * Does nothing, and the given listener is not called.
     */
    override fun exitAnim(listener: Communication.CountDownTimerListener?) {}
}
