/*
 * Base activity that inflates a view binding and clears text input when the user taps elsewhere.
 * onCreate gets the binding from the subclass's onInflateView, sets its root as content, then
 * calls setupData, so binding is ready there. A press outside the focused EditText clears its
 * focus and hides the keyboard, and the event is always passed on.
 */
package com.music.mp3.audio.musicplayer.base

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import extensions.hideKeyboard

abstract class BaseActivity : AppCompatActivity() {
    lateinit var binding: ViewBinding

    abstract fun onInflateView(inflater: LayoutInflater): ViewBinding

    open var isEnableAutoHideKeyboard = true

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        event.let {
            if (it.action == MotionEvent.ACTION_DOWN && isEnableAutoHideKeyboard) {
                val v = currentFocus
                if (v is EditText) {
                    val outRect = Rect()
                    v.getGlobalVisibleRect(outRect)
                    // rawX and rawY are screen coordinates, which match the global rect filled
                    // above.
                    if (!outRect.contains(it.rawX.toInt(), it.rawY.toInt())) {
                        v.clearFocus()
                        hideKeyboard(v)
                    }
                }
            }
        }
        return super.dispatchTouchEvent(event)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = onInflateView(layoutInflater)
        setContentView(binding.root)
        setupData(savedInstanceState)
    }

    abstract fun setupData(savedInstanceState: Bundle?)
}
