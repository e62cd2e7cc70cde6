/*
 * Plays one tutorial video in a GSY player, chosen by the FROM argument. onViewCreated reads FROM,
 * saves and mutes the music volume, then sets up the player with the URL that the lazy source
 * property finds by name in PrinterDatabase's video list, and starts it. onDestroyView restores
 * the volume, onDestroy releases every GSY player, and pause and resume forward to the player and
 * record analytics per printer family.
 */
package com.lantalix.wonderfulprinter.ui.webview

import android.content.Context
import android.media.AudioManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lantalix.wonderfulprinter.R
import com.lantalix.wonderfulprinter.foundation.utils.PrinterStateManager
import com.lantalix.wonderfulprinter.foundation.utils.trackEvent
import com.lantalix.wonderfulprinter.foundation.utils.trackPageEnd
import com.lantalix.wonderfulprinter.foundation.utils.trackPageStart
import com.lantalix.wonderfulprinter.fragment.BaseFragment
import com.lantalix.wonderfulprinter.repository.legacy.db.PrinterDatabase
import com.shuyu.gsyvideoplayer.utils.OrientationUtils
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import com.shuyu.gsyvideoplayer.GSYVideoManager

class VideoPlayerFragment : BaseFragment() {
    /**
     * Built only on first use, which is the full-screen button's click; it needs the activity and
     * the view, so it cannot be created before onViewCreated.
     */
    private val orientationUtilsLazy = lazy {
        OrientationUtils(requireActivity(), requireView().findViewById<StandardGSYVideoPlayer>(R.id.video_player))
    }
    private val orientationUtils: OrientationUtils by orientationUtilsLazy
    /**
     * Video name from the FROM argument; null until onViewCreated reads it.
     */
    private var from: String? = null
    // Music volume from before adjustVolme muted it, given back in onDestroyView.
    private var musicVolume = 0

    // URL of the last stored video whose name equals [from]
    private val source: String by lazy {
        // The loop doesn't stop at a match, so the last matching entry wins and every match logs
        // its own tracking event; with no match, setUp gets the initial value unchanged. A null
        // from matches only a null name.
        var url = ""
        val database = PrinterDatabase.peekInstance()
        for (videoEntity in database.videoList) {
            if (from.equals(videoEntity.name)) {
                url = videoEntity.url
                trackEvent(
                    requireContext(),
                    "G_视频教程",
                    0.0,
                    mapOf("label" to videoEntity.name)
                )
            }
        }
        url
    }

    override fun immersionBarEnabled() = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(com.lantalix.beautifulprinter.R.layout.fragment_video, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before setUp reads source, because the lazy lookup reads from once and caches
        // its result.
        arguments?.let {
            from = it.getString(FROM)
        }
        // Sets the music stream to volume 0 with no flags, so playback starts muted and no volume
        // UI appears. onDestroyView sets it back.
        adjustVolme()
        view.findViewById<StandardGSYVideoPlayer>(R.id.video_player)!!.apply {
            setUp(
                source,
                true,
                getString(com.lantalix.beautifulprinter.R.string.video_operation_guide)
            )
            titleTextView.visibility = View.VISIBLE
            backButton.visibility = View.VISIBLE
            fullscreenButton.setOnClickListener {
                orientationUtils.resolveByClick()
            }
            setIsTouchWiget(true)
            backButton.setOnClickListener {
                this@VideoPlayerFragment.onBackPressed()
            }
            startPlayLogic()
        }
    }

    fun adjustVolme() {
        val amanager = requireActivity().getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // Saved before muting so onDestroyView can put the previous level back.
        musicVolume = amanager.getStreamVolume(AudioManager.STREAM_MUSIC)
        amanager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
    }

    fun onBackPressed() {
        // Removes all player callbacks first, then lets the activity handle back.
        requireView().findViewById<StandardGSYVideoPlayer>(R.id.video_player)!!.setVideoAllCallBack(null)
        requireActivity().onBackPressed()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        (requireActivity().getSystemService(Context.AUDIO_SERVICE) as AudioManager)
            .setStreamVolume(AudioManager.STREAM_MUSIC, musicVolume, 0)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases every player when the fragment goes away, not only this one. The orientation
        // helper is released only if the full-screen button built it, since the view is gone here.
        GSYVideoManager.releaseAllVideos()
        if (orientationUtilsLazy.isInitialized()) orientationUtils.releaseListener()
    }

    /**
     * The flag is set before super.onPause so the base class sees it: true for L1 printers, false
     * for A4 and FT800, which record their own page event under a series name. If none of the
     * three matches, the flag keeps its last value.
     */
    override fun onPause() {
        if (PrinterStateManager.isL1Printer()) {
            baseFragmentHandleTCAgentEvent = true
        } else if (PrinterStateManager.isA4Printer()) {
            baseFragmentHandleTCAgentEvent = false
            trackPageStart(requireContext(), "G_视频教程_seriesA")
        } else if (PrinterStateManager.isFt800Printer()) {
            baseFragmentHandleTCAgentEvent = false
            trackPageStart(requireContext(), "G_视频教程_seriesHY")
        }
        super.onPause()
        // Pauses the player after the base class runs; the view still exists at this point.
        requireView().findViewById<StandardGSYVideoPlayer>(R.id.video_player)!!.onVideoPause()
    }

    /**
     * Same printer-family split as onPause, but recording the page-end event.
     */
    override fun onResume() {
        if (PrinterStateManager.isL1Printer()) {
            baseFragmentHandleTCAgentEvent = true
        } else if (PrinterStateManager.isA4Printer()) {
            baseFragmentHandleTCAgentEvent = false
            trackPageEnd(requireContext(), "G_视频教程_seriesA")
        } else if (PrinterStateManager.isFt800Printer()) {
            baseFragmentHandleTCAgentEvent = false
            trackPageEnd(requireContext(), "G_视频教程_seriesHY")
        }
        super.onResume()
        requireView().findViewById<StandardGSYVideoPlayer>(R.id.video_player)!!.onVideoResume()
    }

    companion object {
        /**
         * Also the intent-extra key VideoWebViewActivity uses to pass the name through.
         */
        const val FROM = "FROM"

        @JvmStatic
        fun newInstance(from: String) =
            VideoPlayerFragment().apply {
                arguments = Bundle().apply {
                    putString(FROM, from)
                }
            }
    }
}
