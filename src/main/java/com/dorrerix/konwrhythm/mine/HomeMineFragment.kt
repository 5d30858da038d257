/*
 * Builds the "mine" tab: a profile header, a practice-time summary, and entries that open the
 * recording, about, instrument, account, practice and feedback screens. Click handlers and the
 * practice red dot are wired in onActivityCreated, and LiveData observers on MineViewModel are
 * also set up there. Every onStart then asks the view model to reload, and the observers write the
 * new user and statistics values into the header views.
 */
package com.dorrerix.konwrhythm.mine

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import coil.Coil
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation
import com.dorrerix.base.BaseValue
import com.dorrerix.base.utils.setSafeOnClickListener
import com.dorrerix.konwrhythm.R
import com.dorrerix.konwrhythm.WebViewActivity
import com.dorrerix.konwrhythm.business.account.AccountActivity
import com.dorrerix.konwrhythm.business.mine.AboutActivity
import com.dorrerix.konwrhythm.business.favorite.PracticeActivity
import com.dorrerix.konwrhythm.base.Constants
import com.dorrerix.konwrhythm.manager.RedDotManager
import com.dorrerix.konwrhythm.utils.UMengEvent
import com.dorrerix.konwrhythm.utils.parseSec
import timber.log.Timber

class HomeMineFragment : Fragment(R.layout.fragment_home_mine) {

    /**
     * The view model is scoped to this fragment, so it survives configuration changes and keeps
     * its LiveData values.
     */
    private val mViewModel: MineViewModel by viewModels()

    /**
     * The fragment's view already exists here, so requireView() is valid. Handlers and observers
     * are therefore set up before the first onStart triggers a load.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        Timber.d("FragmentCreate Mine")
        initView()
        initObserver()
    }

    /**
     * The top background is set again after a configuration change so the drawable is resolved for
     * the new configuration, for example after a rotation.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        Timber.d("HomeMineFragment onConfigurationChanged ${newConfig.orientation == Configuration.ORIENTATION_PORTRAIT}")
        requireView().findViewById<ImageView>(R.id.iv_top_bg).setImageResource(R.drawable.mine_top_bg)
    }

    private fun initObserver() {
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so the
        // requireView() calls below are not reached without a view.
        mViewModel.userEntity.observe(viewLifecycleOwner) {
            Timber.d("HomeMineFragmentLog userEntity: $it")
            requireView().findViewById<TextView>(R.id.tv_name).text = it.name
            Timber.d("avatar: ${it.avatar}")
            val ivAvatar = requireView().findViewById<ImageView>(R.id.iv_avatar)
            val imageLoader = Coil.imageLoader(ivAvatar.context)
            // Coil loads the avatar into the image view, cropped to a circle. The same view is
            // reused on every user update.
            val request = ImageRequest.Builder(ivAvatar.context)
                .data(it.avatar)
                .target(ivAvatar)
                .transformations(CircleCropTransformation())
                .build()
            imageLoader.enqueue(request)
            requireView().findViewById<TextView>(R.id.tv_instrument).text =
                "${it.instrumentStr} ${it.levelStr}"
        }

        mViewModel.practiceStatistics.observe(viewLifecycleOwner) {
            // practiceTime is split into a pair. With a standard seconds split, 5400 would show as
            // 1 hour and 30 minutes.
            val (hour, minute) = parseSec(it.practiceTime)
            requireView().findViewById<TextView>(R.id.tv_practice).text =
                "累计  ${hour}小时${minute}分钟"
        }
    }

    private fun initView() {
        requireView().findViewById<View>(R.id.recording_view).setSafeOnClickListener {
            UMengEvent("my-MyVoice")
            requireContext().startActivity(Intent(requireContext(), RecordActivity::class.java))
        }
        requireView().findViewById<View>(R.id.about_view).setSafeOnClickListener {
            requireContext().startActivity(Intent(requireContext(), AboutActivity::class.java))
        }
        requireView().findViewById<View>(R.id.instrument_view).setOnClickListener {
            requireContext().startActivity(Intent(requireContext(), InstrumentActivity::class.java))
        }
        requireView().findViewById<View>(R.id.account_view).setSafeOnClickListener {
            requireContext().startActivity(Intent(requireContext(), AccountActivity::class.java))
        }

        // The dot view is registered under "practice" before the click handler below changes that
        // key's visibility.
        initRedDot()
        requireView().findViewById<View>(R.id.practice_view).setOnClickListener {
            // Opening the practice screen hides the red dot through RedDotManager and saves a flag
            // under "show_practice_red_dot".
            RedDotManager.setVisible("practice", false)
            BaseValue.save("show_practice_red_dot", true)
            requireContext().startActivity(Intent(requireContext(), PracticeActivity::class.java))
        }
        requireView().findViewById<View>(R.id.feedback_view).setSafeOnClickListener {
            requireContext().startActivity(
                Intent(requireContext(), WebViewActivity::class.java).apply {
                    putExtra("extra_web_url", Constants.FEEDBACK_URL)
                }
            )
        }
    }

    private fun initRedDot() {
        RedDotManager.addRedDotView(
            "practice",
            requireView().findViewById<ImageView>(R.id.iv_practice_dot)
        )
    }

    /**
     * getData runs every time the fragment starts, so the header refreshes after the user returns
     * from any of the screens opened here.
     */
    override fun onStart() {
        super.onStart()
        mViewModel.getData()
    }
}
