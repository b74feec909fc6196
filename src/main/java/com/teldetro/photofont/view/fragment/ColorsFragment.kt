/*
 * Shows a three-column grid of preset colors plus a transparent button. Picking either one renders
 * that color into a 1024x1024 image file and opens CropActivityAres with the file's path. The
 * binding, view model, listeners and adapter are created only on the first onCreateView; later
 * calls reuse the saved binding and set isFragmentCreated. After the crop screen starts,
 * photosViewModel.changedOnlyBackground and Utils.isFreeUser decide whether the host activity is
 * finished. onAction, reached through AresGenericInterface, rereads the static keys from the
 * cached PhotoFontInitResponse.
 */
package com.teldetro.photofont.view.fragment

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager

import com.teldetro.photofont.BaseApplication
import com.teldetro.photofont.R
import com.teldetro.photofont.databinding.FragmentColorsBinding
import com.teldetro.photofont.helper.AresGenericInterface
import com.teldetro.photofont.helper.Communication
import com.teldetro.photofont.helper.CustomOnClickListener
import com.teldetro.photofont.helper.FirebaseHelper
import com.teldetro.photofont.helper.Utils
import com.teldetro.photofont.model.PhotoFontInitResponse
import com.teldetro.photofont.view.activity.CropActivityAres
import com.teldetro.photofont.view.adapter.FontColorTemplateViewAdapter
import com.teldetro.photofont.viewmodel.ColorRecyclerViewModelAres
import com.teldetro.photofont.viewmodel.PhotosViewModelAres

import org.greenrobot.eventbus.EventBus
import org.koin.android.ext.android.inject

class ColorsFragment : BaseFragment(), AresGenericInterface<Boolean> {

    private var binding: FragmentColorsBinding? = null
    private var viewModel: ColorRecyclerViewModelAres? = null
    private val photosViewModel: PhotosViewModelAres by inject()

    private var adapter: FontColorTemplateViewAdapter? = null
    private var recyclerClickListener: FontColorTemplateViewAdapter.ViewAdapterListener? = null
    private var isFragmentCreated = false

    /**
     * The value is ignored. The keys become null when no PhotoFontInitResponse is cached or its
     * meta is null. The binding must already exist, so this has to come after onCreateView.
     */
    override fun onAction(value: Boolean?) {
        binding!!.staticKeys = BaseApplication.mInstance.cacheManager.readObject(
                PhotoFontInitResponse::class.java)?.meta?.updated_static_keys
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_colors, container, false)
            Utils.isNetworkAvailable()
            // Passes this fragment as the AresGenericInterface callback, which gives the view
            // model a way to trigger onAction.
            viewModel = ColorRecyclerViewModelAres(this)

            // Adapter color clicks take the same path as the transparent button.
            recyclerClickListener = object : FontColorTemplateViewAdapter.ViewAdapterListener {
                override fun onColorClicked(color: Int) {
                    colorClick(color)
                }
            }

            binding!!.transparentBtn.setOnClickListener(object : CustomOnClickListener() {
                override fun customClick(v: View) {
                    // The flag is written before colorClick, so it is already stored when the crop
                    // activity is started.
                    BaseApplication.mInstance.cacheManager.write("isBackgroundTransparent", true)
                    colorClick(Color.TRANSPARENT)
                }
            })

            binding!!.staticKeys = BaseApplication.mInstance.cacheManager.readObject(
                    PhotoFontInitResponse::class.java)?.meta?.updated_static_keys

            // Three columns per row.
            val layoutManager = GridLayoutManager(activity, 3)

            binding!!.newPhotosRecyclerView.layoutManager = layoutManager

            getColors()
        } else {
            // Set only when onCreateView runs again with an existing binding, for onViewCreated to
            // read.
            isFragmentCreated = true
            if (EventBus.getDefault().isRegistered(this)) {
            }
        }

        return binding!!.root
    }

    /**
     * Throws if called while detached, because of context!!. In the background-only flow, the
     * extra is added, the crop screen starts and the host always finishes. Otherwise, the crop
     * screen starts and the host finishes only for free users.
     */
    private fun colorClick(color: Int) {
        val file = Utils.createColorToImage(1024, 1024, color, context!!)
        val intent = Intent(context, CropActivityAres::class.java)
        intent.putExtra("bitmapImagePath", file.path)
        if(photosViewModel.changedOnlyBackground) {
            intent.putExtra("changeOnlyBackground", true)
            context?.startActivity(intent)
            activity?.finish()
        } else {
            context?.startActivity(intent)
            if(Utils.isFreeUser()) {
                activity?.finish()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (isFragmentCreated) {
        }
    }

    private fun getColors() {
        Utils.getStaticColors()
        // The adapter receives the list MATCH_PARENT, WRAP_CONTENT along with the static colors
        // and the click listener.
        adapter = FontColorTemplateViewAdapter(Utils.getStaticColors(), recyclerClickListener, arrayListOf(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        // Tells the RecyclerView that adapter content changes do not alter its own size, so it can
        // skip a full relayout on item updates.
        binding!!.newPhotosRecyclerView.setHasFixedSize(true)
        binding!!.newPhotosRecyclerView.adapter = adapter
    }

    override fun onResume() {
        super.onResume()
        // The screen is reported under the class's simple name and is skipped when no context is
        // attached.
        context?.let { FirebaseHelper.getInstance()?.setCurrentScreen(this, it,
                ColorsFragment::class.java.simpleName) }
    }

    override fun exitAnim(listener: Communication.CountDownTimerListener?) {}
}
