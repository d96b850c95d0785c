/*
 * Shows a five-level font size picker: a seek bar from the inflated layout whose thumb image
 * changes with the selected level. Each progress change, whether from a drag or from setProgress,
 * goes through refreshThumb, which builds or reuses a cached thumb drawable, and is then reported
 * to the optional listener. After the first layout pass the view registers itself with the seek
 * bar's view-tree lifecycle owner, and on destroy it drops the thumb, both maps and that
 * registration.
 */
package com.news.core.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.SeekBar
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import app.binding.selectfont.ViewHelper
import app.font.listener.LevelChangeListener
import app.binding.selectfont.view.SelectFontBindingBase
import com.ginkgo.android.R

class FontSelectView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs), DefaultLifecycleObserver {

    private val binding: SelectFontBindingBase =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.e62, this, true)
    private var progressListener: LevelChangeListener? = null

    /**
     * Both values are passed unchanged to ViewHelper.createScaledDrawable for every thumb.
     */
    private val thumbSize = Pair(69f, 54f)

    /**
     * Levels run from 0 to 4, matching the five keys of drawableResIds.
     */
    private val maxProgress = 4

    private val drawableResIds = hashMapOf(
        0 to R.drawable.v0a,
        1 to R.drawable.c6e,
        2 to R.drawable.wek,
        3 to R.drawable.kl2,
        4 to R.drawable.dki
    )

    /**
     * A null entry counts as missing for the elvis check, so building is tried again on the next
     * refresh.
     */
    private val drawableCache = HashMap<Int, BitmapDrawable?>()

    private fun setupSeekBarListener() {
        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Also reached when setProgress moves the bar to a new value, so the listener
                // hears programmatic changes too.
                refreshThumb(seekBar!!, progress)
                progressListener?.onLevelChanged(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
    }

    // Thumb drawables are built once per level and kept in the cache.
    @SuppressLint("UseCompatLoadingForDrawables")
    private fun refreshThumb(seekBar: SeekBar, progress: Int) {
        val cachedDrawable = drawableCache[progress] ?: run {
            val newDrawable = drawableResIds[progress]?.let {
                ViewHelper.createScaledDrawable(
                    seekBar.context, it, thumbSize.first, thumbSize.second
                )
            }
            drawableCache[progress] = newDrawable
            newDrawable
        }

        // With no drawable for the level, for example after onDestroy cleared drawableResIds,
        // neither the thumb nor the progress changes.
        if (cachedDrawable != null) {
            seekBar.thumb = cachedDrawable
            // From setProgress with a new value this fires onProgressChanged, which runs
            // refreshThumb again with the cached drawable.
            seekBar.progress = progress
            drawableCache[progress] = cachedDrawable
        }
    }

    fun setProgressListener(progressListener: LevelChangeListener): FontSelectView {
        this.progressListener = progressListener
        return this
    }

    fun setProgress(progress: Int): FontSelectView {
        // Out-of-range values such as 5 or -1 are ignored and the bar keeps its level.
        if (progress in 0..maxProgress) {
            with(binding.seekBar) {
                refreshThumb(this, progress)
            }
        }
        return this
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        binding.seekBar.thumb = null
        drawableResIds.clear()
        drawableCache.clear()
        binding.seekBar.findViewTreeLifecycleOwner()?.lifecycle?.removeObserver(this)
    }

    init {
        binding.seekBar.max = maxProgress
        setupSeekBarListener()
        // The lifecycle owner is found through the view tree, so registration waits for a layout
        // pass; the listener then removes itself so the observer is added once.
        binding.seekBar.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                binding.seekBar.findViewTreeLifecycleOwner()?.lifecycle?.addObserver(this@FontSelectView)
                binding.seekBar.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
    }

}
