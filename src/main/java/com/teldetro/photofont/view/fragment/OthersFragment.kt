package com.teldetro.photofont.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.teldetro.photofont.R
import com.teldetro.photofont.databinding.FragmentOthersBinding
import com.teldetro.photofont.helper.Communication
import com.teldetro.photofont.view.activity.OthersActivityAres

/**
 * The settings list inside OthersActivityAres, bound to the activity's OthersViewModelAres.
 */
class OthersFragment : BaseFragment() {

    private var binding: FragmentOthersBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_others, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val others = activity as OthersActivityAres
        binding!!.othersViewModel = others.vm
    }

    override fun exitAnim(listener: Communication.CountDownTimerListener?) {}
}
