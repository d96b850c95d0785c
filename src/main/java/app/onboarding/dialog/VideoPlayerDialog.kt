/*
 * Plays a video from a URL in a full-screen dialog. create stores the URL in the fragment
 * arguments, and videoUrl reads it back. onCreateContentView inflates the layout and wires the
 * VideoView, which starts playing once prepared. The dialog closes on error, on tap or when
 * playback completes. Pausing the fragment pauses playback, and tearing down the view stops it.
 */
package app.onboarding.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.ui.base6.AppDimens
import app.module.onboarding.databinding.VideoPlayerBinding
import app.ui.kit.core.dialog.BaseDialogFragment

// 视频播放器弹窗
class VideoPlayerDialog : BaseDialogFragment() {
    /**
     * With no arguments or no stored URL, this yields an empty string as the video path.
     */
    val videoUrl: String get() = arguments?.getString(ARG_VIDEO_URL).orEmpty()

    private lateinit var binding: VideoPlayerBinding

    override fun getDialogWidth(): Int = AppDimens.getScreenWidth()

    override fun getDialogHeight(): Int = AppDimens.getScreenHeight()

    override fun onShowDialog() {}

    override fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewDataBinding {
        binding = VideoPlayerBinding.inflate(inflater, container, false)

        setupVideoView()

        return binding
    }

    private fun setupVideoView() {
        // 设置视频播放器
        binding.videoView.apply {
            // 设置视频路径
            setVideoPath(videoUrl)

            // 视频准备完成后开始播放
            setOnPreparedListener { mp ->
                start()
            }

            // 错误处理
            setOnErrorListener { mp, what, extra ->
                dismiss()
                // Returning false marks the error as unhandled, so VideoView may also call the
                // completion listener, which suspends and dismisses again.
                false
            }

            // 点击关闭
            setOnClickListener {
                binding.videoView.stopPlayback()
                // Playback is stopped before suspend releases the underlying player.
                binding.videoView.suspend()
                dismiss()
            }

            // 播放完成后关闭
            setOnCompletionListener { mp ->
                binding.videoView.suspend()
                dismiss()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding.videoView.stopPlayback()
        binding.videoView.suspend()
    }

    override fun onPause() {
        super.onPause()
        // pause is called only while the video is playing.
        if (binding.videoView.isPlaying) {
            binding.videoView.pause()
        }
    }

    companion object VideoPlayerFactory {
        /**
         * The same key is written by create and read by videoUrl.
         */
        private const val ARG_VIDEO_URL = "videoUrl"

        fun create(videoUrl: String): VideoPlayerDialog {
            return VideoPlayerDialog().apply {
                arguments = Bundle().apply { putString(ARG_VIDEO_URL, videoUrl) }
            }
        }
    }
}
