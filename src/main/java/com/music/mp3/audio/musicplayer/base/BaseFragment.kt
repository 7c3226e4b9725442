/*
 * Base fragment that holds a view binding, registers a back-press callback and wraps navigation
 * with preset slide animations. onViewCreated runs setupViews, then bindViewModel, then adds the
 * callback to the activity's dispatcher. onDestroyView clears the binding and disables and removes
 * the callback. navigateTo turns an animation kind and an optional pop target into NavOptions and
 * logs unknown destinations instead of throwing. popBackStack either pops to a given destination
 * or removes the top entry.
 */
package com.music.mp3.audio.musicplayer.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.NavOptions
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import com.music.mp3.audio.musicplayer.R
import com.music.mp3.audio.musicplayer.presentation.main.MainContainerFragment
import app.logging.AppLog

abstract class BaseFragment<VB : ViewBinding>(private val inflate: (LayoutInflater, ViewGroup?, Boolean) -> VB) : Fragment() {

    enum class NavAnim {
        None,
        Left,
        Right,
        Up
    }

    /**
     * When set, used as the log tag; when null, the runtime class's simple name is used.
     */
    open var trackingClassName: String? = null

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var _binding: VB? = null
    /**
     * While the player panel is open over a screen, the screen hands back on to the panel's pages,
     * whose handlers may have been added before the screen's.
     */
    open var isEnableBackPress = true
        get() = field && generateSequence(parentFragment) { it.parentFragment }
            .none { (it as? MainContainerFragment)?.isPanelExpanded == true }

    private val onBackPressedCallback =
        BackPressCallback(this)

    /**
     * Throws if read while the fragment has no view.
     */
    val binding: VB
        get() {
            return _binding!!
        }

    abstract fun setupViews()

    abstract fun bindViewModel()

    /**
     * If either argument is null, the method pops to the last entry's destination inclusive. For a
     * stack A, B, C this removes C. runCatching swallows any failure, such as a missing
     * NavController.
     */
    fun popBackStack(popUpTo: Int? = null, inclusive: Boolean? = null) {
        runCatching {
            if (popUpTo == null || inclusive == null) {
                val navController = findNavController()
                // An empty back stack makes the call do nothing.
                if (navController.currentBackStack.value.isNotEmpty()) {
                    val destination = navController.currentBackStack.value.lastOrNull()
                    val startDestination = destination?.destination
                    navController.popBackStack(startDestination!!.id, true)
                }
            } else {
                findNavController().popBackStack(popUpTo, inclusive)
            }
        }
    }

    /**
     * Navigate to a destination specified by [dest].
     * [navAnim] the type of animation to use when navigating.
     * [pop] the destination to pop up to.
     * [inclusive] whether to include the destination in the pop.
     * [navHostFragmentId] when set, navigation goes through the activity's home NavHostFragment.
     * [args] the arguments to pass to the destination.
     */
    fun navigateTo(
        dest: Int,
        args: Bundle? = null,
        pop: Int? = null,
        inclusive: Boolean? = null,
        navAnim: NavAnim = NavAnim.Right,
        navHostFragmentId: Int? = null
    ) {
        val optBuilder = NavOptions.Builder()

        // Each animated case gives pop enter and pop exit the reverse of enter and exit. None
        // builds NavOptions with no animations.
        when (navAnim) {
            NavAnim.None -> {
            }

            NavAnim.Left -> {
                optBuilder.apply {
                    setEnterAnim(R.anim.slide_in_left)
                    setExitAnim(R.anim.slide_out_right)
                    setPopEnterAnim(R.anim.slide_in_right)
                    setPopExitAnim(R.anim.slide_out_left)
                }
            }

            NavAnim.Right -> {
                optBuilder.apply {
                    setEnterAnim(R.anim.slide_in_right)
                    setExitAnim(R.anim.slide_out_left)
                    setPopEnterAnim(R.anim.slide_in_left)
                    setPopExitAnim(R.anim.slide_out_right)
                }
            }

            // Up keeps the screen underneath still while the new one moves in, and again while it
            // leaves on pop.
            NavAnim.Up -> {
                optBuilder.apply {
                    setEnterAnim(R.anim.slide_in_up)
                    setExitAnim(R.anim.stationary)
                    setPopEnterAnim(R.anim.stationary)
                    setPopExitAnim(R.anim.slide_in_down)
                }
            }
        }

        // Pop-up is set only when both pop and inclusive are given; if only one is given, it is
        // ignored.
        if (pop != null && inclusive != null) {
            optBuilder.apply {
                setPopUpTo(pop, inclusive)
            }
        }

        // Any non-null navHostFragmentId sends navigation through the activity's
        // homeNavHostFragment; the value itself is not read.
        if (navHostFragmentId != null) {
            activity?.findNavController(R.id.homeNavHostFragment)?.run {
                try {
                    /**
                     * The destination may not be found; the error is caught so the app does not crash.
                     */
                    navigate(dest, args, optBuilder.build())
                } catch (iae: IllegalArgumentException) {
                    AppLog.logger.error(iae, "Handled navigation destination not found issue gracefully.")
                }
            }
        } else {
            findNavController().run {
                try {
                    navigate(dest, args, optBuilder.build())
                } catch (iae: IllegalArgumentException) {
                    AppLog.logger.error(iae, "Handled navigation destination not found issue gracefully.")
                }
            }
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // false leaves attaching the view to the container to the fragment framework.
        _binding = inflate.invoke(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
        // The callback is registered with the activity as owner, so it would outlive this view
        // unless removed here.
        onBackPressedCallback.isEnabled = false
        onBackPressedCallback.remove()
        AppLog.logger.tag(trackingClassName ?: this::class.java.simpleName)
        AppLog.logger.debug("onDestroyView")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        bindViewModel()
        // The callback is added after setupViews and bindViewModel, so back presses reach it only
        // once the view is set up.
        requireActivity().onBackPressedDispatcher.addCallback(
            requireActivity(),
            onBackPressedCallback.apply {
                isEnabled = true
                AppLog.logger.tag(
                    trackingClassName ?: BackPressCallback::class.java.simpleName
                )
                AppLog.logger.debug("onBackPressedCallback")
            }
        )
        AppLog.logger.tag(
            trackingClassName ?: this::class.java.simpleName
        )
        AppLog.logger.debug("onViewCreated")
    }

    open fun onBackPressed() {
    }
}
