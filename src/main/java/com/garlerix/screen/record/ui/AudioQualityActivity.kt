/*
 * Lets the user set recording audio options: the audio source type, sample rate, stereo and a gain
 * for each source. Each value is read from the ScrSettingDataHelper singleton and written back
 * both to it and to SharePrefHelper. onCreate binds the views, sets the sliders from the stored
 * values and attaches listeners. Slider moves go through updateMicVolumeDisplay,
 * updateInternalVolumeDisplay and updateSampleRateDisplay, which redraw the labels; the two volume
 * methods also save. Picking a source goes through selectAudioType, which stores it, re-marks the
 * option rows and refreshes the volume rows through updateMicSectionVisibility, and onDestroy
 * posts UpdateCustomParamsEvent once the screen closes.
 */
package com.garlerix.screen.record.ui

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import com.dream.era.common.SharePrefHelper
import com.dream.era.common.base.ConfirmDialog
import com.dream.era.common.listener.ICallback
import com.dream.era.common.utils.AppUtils
import com.dream.era.common.utils.Logger
import com.dream.era.common.utils.UIUtils
import com.dream.era.common.utils.XBToast
import com.dream.era.global.cn.ui.CancelClickListener
import com.dream.era.global.cn.ui.ReceiveClickListener
import com.garlerix.screen.record.BaseActivity
import com.garlerix.screen.record.R
import com.garlerix.screen.record.event.UpdateCustomParamsEvent
import com.garlerix.screen.record.recorder.manager.ScrSettingDataHelper
import com.garlerix.screen.record.recorder.manager.ScrSettingDataUtils
import com.garlerix.screen.record.recorder.model.ItemCore
import com.garlerix.screen.record.settings.UMSettingsManager
import com.garlerix.screen.record.ui.callback.IOptionDialogCallback
import com.garlerix.screen.record.ui.view.SingleChoiceLayout
import com.garlerix.screen.record.utils.AppLogUtils
import com.garlerix.screen.record.utils.ScrUtils
import com.garlerix.screen.record.utils.XBEventUtils
import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import org.json.JSONObject

class AudioQualityActivity : BaseActivity() {
    companion object {
        /**
         * Sample rates in Hz offered by the rate slider. The slider max of 6 maps progress 0..6
         * one to one onto these seven entries, so the order of this array is the slider order.
         */
        @JvmField
        val sampleRates = intArrayOf(
            8000,
            11025,
            16000,
            22050,
            32000,
            44100,
            48000
        )
    }

    var closeButton: ImageView? = null
    var helpLink: TextView? = null
    var micSection: LinearLayout? = null
    var audioTypeChoice: SingleChoiceLayout? = null
    var sampleRateSeekBar: SeekBar? = null
    var latencyText: TextView? = null
    var stereoToggle: RelativeLayout? = null
    var stereoCheck: ImageView? = null
    var micHintText: TextView? = null
    var micSummaryText: TextView? = null
    var micVolumeRow: RelativeLayout? = null
    var micVolumeValue: TextView? = null
    var micVolumeSeekBar: SeekBar? = null
    var internalVolumeRow: RelativeLayout? = null
    var internalVolumeValue: TextView? = null
    var internalVolumeSeekBar: SeekBar? = null
    /**
     * Mic gain in dB, held as slider progress minus 30, so a slider max of 60 gives a range of
     * -30..+30.
     */
    var micVolumeDb = 0
    /**
     * Internal-audio gain in dB, kept with the same progress offset of 30 and the same -30..+30
     * range as micVolumeDb.
     */
    var internalVolumeDb = 0
    var micSettingsRow: RelativeLayout? = null
    var internalSettingsRow: RelativeLayout? = null
    var earphoneRow: RelativeLayout? = null
    var sampleRateLayout: LinearLayout? = null
    var channelLayout: LinearLayout? = null

    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.setContentView(R.layout.activity_audio_quality)
        // Every lookup uses a nullable cast, so an id that is missing from the layout leaves its
        // field null and the later ?. calls skip that view.
        this.closeButton = this.findViewById<View>(R.id.close) as ImageView?
        this.helpLink = this.findViewById<View>(R.id.tv_audio_type_help_link) as TextView?
        this.micSection = this.findViewById<View>(R.id.ll_mic_section) as LinearLayout?
        this.audioTypeChoice = this.findViewById<View>(R.id.audio_type_choice) as SingleChoiceLayout?
        val channelChoice = this.findViewById<View>(R.id.channel_choice) as SingleChoiceLayout?
        this.sampleRateSeekBar = this.findViewById<View>(R.id.seekbar_sample_rate) as SeekBar?
        this.latencyText = this.findViewById<View>(R.id.tv_latency_value) as TextView?
        this.stereoToggle = this.findViewById<View>(R.id.rl_stereo_row) as RelativeLayout?
        this.stereoCheck = this.findViewById<View>(R.id.iv_stereo_check) as ImageView?
        val layout = this.findViewById<View>(R.id.mic_volume_section) as LinearLayout?
        this.micHintText = this.findViewById<View>(R.id.mic_volume_hint) as TextView?
        this.micSummaryText = this.findViewById<View>(R.id.mic_volume_summary) as TextView?
        this.micVolumeRow = this.findViewById<View>(R.id.rl_mic_volume_row) as RelativeLayout?
        this.micVolumeValue = this.findViewById<View>(R.id.tv_mic_volume_value) as TextView?
        this.micVolumeSeekBar = this.findViewById<View>(R.id.seekbar_mic_volume) as SeekBar?
        this.internalVolumeRow = this.findViewById<View>(R.id.rl_internal_volume_row) as RelativeLayout?
        this.internalVolumeValue = this.findViewById<View>(R.id.tv_internal_volume_value) as TextView?
        this.internalVolumeSeekBar = this.findViewById<View>(R.id.seekbar_internal_volume) as SeekBar?
        this.micSettingsRow = this.findViewById<View>(R.id.rl_mic_settings_row) as RelativeLayout?
        val micEnterIcon = this.findViewById<View>(R.id.iv_audio_type_mic_enter) as ImageView?
        this.internalSettingsRow =
                this.findViewById<View>(R.id.rl_internal_settings_row) as RelativeLayout?
        val internalEnterIcon = this.findViewById<View>(R.id.iv_audio_type_internal_enter) as ImageView?
        this.earphoneRow = this.findViewById<View>(R.id.rl_earphone_settings_row) as RelativeLayout?
        this.sampleRateLayout = this.findViewById<View>(R.id.ll_sample_rate_content) as
                    LinearLayout?
        val sampleRateNum = this.findViewById<View>(R.id.tv_sample_rate_num) as TextView?
        this.channelLayout = this.findViewById<View>(R.id.ll_channel_content) as LinearLayout?
        val channelNum = this.findViewById<View>(R.id.tv_channel_num) as TextView?
        if (AppUtils.isOverseas()) {
            // The earphone row is hidden only when AppUtils.isOverseas() is true. Its click
            // listener is still attached at the end of onCreate in both cases.
            earphoneRow?.setVisibility(View.GONE)
        } else {
            earphoneRow?.setVisibility(View.VISIBLE)
        }
        // The close button, help link, stereo row and earphone row all share
        // AudioQualityClickListener, told apart by the integer passed along with this activity.
        this.closeButton?.setOnClickListener(AudioQualityClickListener(this, 0))
        this.helpLink?.setOnClickListener(AudioQualityClickListener(this, 1))
        // Both gains are loaded from the stored settings before the sliders are set up, because
        // the sliders are positioned from these fields.
        this.micVolumeDb = ScrSettingDataHelper.getInstance().audioVolumeDb
        this.internalVolumeDb = ScrSettingDataHelper.getInstance().internalAudioVolumeDb
        this.micVolumeSeekBar?.setMax(60)
        // Progress is the stored dB plus 30, so a stored -12 dB puts the thumb at 18. The listener
        // is attached only after this call, so setting progress here does not run
        // onProgressChanged below.
        this.micVolumeSeekBar?.setProgress(this.micVolumeDb + 30)
        this.internalVolumeSeekBar?.setMax(60)
        this.internalVolumeSeekBar?.setProgress(this.internalVolumeDb + 30)
        // These calls draw the labels from the loaded values and also write the same values back
        // to the helper and the preferences, since both display methods save.
        this.updateMicVolumeDisplay()
        this.updateInternalVolumeDisplay()
        this.updateMicSectionVisibility()
        this.micVolumeSeekBar?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                Logger.d(
                    "AudioQualityActivity",
                    "mic onProgressChanged() called;"
                )
                // Each tick converts progress back to dB and saves it at once through
                // updateMicVolumeDisplay, so the stored gain follows the thumb during a drag, not
                // only on release.
                this@AudioQualityActivity.micVolumeDb = progress - 30
                this@AudioQualityActivity.updateMicVolumeDisplay()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                Logger.d(
                    "AudioQualityActivity",
                    "mic onStartTrackingTouch() called;"
                )
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                Logger.d(
                    "AudioQualityActivity",
                    "mic onStopTrackingTouch() called;"
                )
            }
        })
        this.internalVolumeSeekBar?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                Logger.d(
                    "AudioQualityActivity",
                    "Internal onProgressChanged() called;"
                )
                // Same conversion as the mic slider: progress 40 becomes +10 dB, which is drawn
                // and saved under the internal-volume key.
                this@AudioQualityActivity.internalVolumeDb = progress - 30
                this@AudioQualityActivity.updateInternalVolumeDisplay()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                Logger.d(
                    "AudioQualityActivity",
                    "Internal onStartTrackingTouch() called;"
                )
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                Logger.d(
                    "AudioQualityActivity",
                    "Internal onStopTrackingTouch() called;"
                )
            }
        })
        // The audio-type list is built only when the choice layout exists, and the !! uses inside
        // this block rely on that check.
        if (this.audioTypeChoice != null) {
            // The options and the currently selected type both come from the dialog data looked up
            // by "dialog_audio_type".
            val commonData = ScrSettingDataUtils.getDialogData("dialog_audio_type")
            val callback = object :
                IOptionDialogCallback<Any?> {
                override fun onItemSelected(itemCore: ItemCore<*>?) {
                    if (itemCore != null) {
                        val code = itemCore.id
                        // On API levels below 29, picking code 0 or 2 does not change the type. A
                        // compatibility dialog is shown instead, and the early return below leaves
                        // the stored type and the check marks as they were.
                        if ((code == 2 || code == 0) && (Build.VERSION.SDK_INT < 29)) {

                            ConfirmDialog(
                                this@AudioQualityActivity,
                                UIUtils.getString(R.string.rec_audio_source_compatibility_title),
                                UIUtils.getString(R.string.rec_audio_source_compatibility_content),
                                ConfirmDialog.Style.WHITE,
                                object : ICallback {
                                    public override fun onCancel() {
                                    }

                                    // Confirming opens a link with a VIEW intent. onCancel does
                                    // nothing, so cancelling just leaves the previous selection in
                                    // place.
                                    public override fun onConfirm() {
                                        run {
                                            Logger.d(
                                                "AudioQualityActivity",
                                                "AudioTypeCommonOptionDialog() 点击事件"
                                            )
                                            var linkUrl =
                                                "https://item.taobao.com/item.htm?ft=t&id=670942037973"
                                            // The link is read from the JSON string returned by
                                            // UMSettingsManager.loadConfig(). It falls back to the
                                            // built-in default when that string is empty or the
                                            // key is missing, and a malformed string is logged and
                                            // the default kept.
                                            val config = UMSettingsManager.getInstance().loadConfig()
                                            Logger.d(
                                                "SettingsManager",
                                                "isAutoGotoDesktop() called; config : " + config
                                            )
                                            if (!TextUtils.isEmpty(config)) {
                                                try {
                                                    linkUrl = JSONObject(config).optString(
                                                        "earphone_taobao",
                                                        "https://item.taobao.com/item.htm?ft=t&id=670942037973"
                                                    )
                                                } catch (exception: JSONException) {
                                                    Logger.e(
                                                        "SettingsManager",
                                                        exception.getLocalizedMessage(),
                                                        exception
                                                    )
                                                }
                                            }
                                            // optString returns an empty value unchanged when the
                                            // key exists but is blank, so this second check
                                            // restores the default in that case.
                                            if (TextUtils.isEmpty(linkUrl)) {
                                                linkUrl =
                                                    "https://item.taobao.com/item.htm?ft=t&id=670942037973"
                                            }
                                            // The analytics event is logged and reported before
                                            // navigation, so it is recorded even if startActivity
                                            // then throws.
                                            val eventParams = XBEventUtils.createCommonParams()
                                            eventParams.put("action_type", "earPhone_url")
                                            AppLogUtils.logEvent("audio_type_dialog", eventParams)
                                            XBEventUtils.reportEvent(
                                                "audio_type_dialog",
                                                eventParams
                                            )
                                            if (!TextUtils.isEmpty(linkUrl)) {
                                                Logger.d(
                                                    "AudioQualityActivity",
                                                    "url 不为空，进行跳转"
                                                )
                                                // A link that cannot be parsed or opened, for
                                                // example when no app handles the VIEW intent, is
                                                // caught here and only printed.
                                                try {
                                                    val audioSourcePageUrl = Uri.parse(linkUrl)
                                                    val intent = Intent()
                                                    intent.setAction("android.intent.action.VIEW")
                                                    intent.setData(audioSourcePageUrl)
                                                    this@AudioQualityActivity.startActivity(intent)
                                                } catch (e: Throwable) {
                                                    e.printStackTrace()
                                                }
                                            }
                                        }
                                    }
                                }).show()
                            return
                        }
                        // Code 0 is not kept together with stereo. If stereo is on, it is switched
                        // off in the view, the helper and the preferences. The sample-rate text is
                        // then redrawn, because its second figure doubles under stereo, and a
                        // toast explains the change.
                        if (code == 0 && ScrSettingDataHelper.getInstance().audioStereo) {
                            stereoCheck?.setSelected(false)
                            ScrSettingDataHelper.getInstance().audioStereo = false
                            SharePrefHelper.getInstance2().putBoolean("rec_audio_is_stereo", false)
                            updateSampleRateDisplay(ScrSettingDataHelper.getInstance().audioSampleRate)
                            XBToast.makeToast(
                                this@AudioQualityActivity,
                                0,
                                UIUtils.getString(R.string.msg_stereo_tip)
                            ).show()
                        }
                        // Every code not stopped by the API-level check reaches this call,
                        // including 0 after stereo has been turned off.
                        selectAudioType(code)
                    }
                }
            }
            // The data and callback are attached to the layout before the rows are built. Each
            // row's ReceiveClickListener receives the layout and its option.
            this.audioTypeChoice?.commonData = commonData
            this.audioTypeChoice?.callback = callback
            // Clearing the container first keeps rows from being duplicated, since every row is
            // inflated here from commonData.options.
            this.audioTypeChoice!!.container.removeAllViews()
            this.audioTypeChoice!!.title.setText(commonData.title)
            for (dataBean in commonData.options as Set<ItemCore<*>?>) {
                if (dataBean != null) {
                    val code = dataBean.id
                    val optionView = this.audioTypeChoice!!.inflater
                        .inflate(R.layout.item_single_choice_option, null)
                    // The option id is stored as the view tag, and selectAudioType finds rows
                    // again with findViewWithTag on that id. Ids therefore need to be distinct
                    // among options for each row to be updated correctly.
                    optionView.setTag(code)
                    val titleView = optionView.findViewById<View>(R.id.option_title) as TextView
                    val subtitleView = optionView.findViewById<View>(R.id.option_subtitle) as TextView
                    val checkView = optionView.findViewById<View>(R.id.option_check) as ImageView
                    titleView.setText(dataBean.title)
                    subtitleView.setText(dataBean.desc)
                    // The initial check mark goes only on the row whose id equals
                    // commonData.selectedType.
                    checkView.setSelected(commonData.selectedType == code)
                    optionView.setOnClickListener(ReceiveClickListener(this.audioTypeChoice as Any, 5, dataBean as Any))
                    this.audioTypeChoice!!.container.addView(optionView)
                }
            }
        }
        // The stereo check mark starts from the stored flag. The stereo row's click handling is in
        // AudioQualityClickListener with code 2.
        this.stereoCheck?.setSelected(ScrSettingDataHelper.getInstance().audioStereo)
        this.stereoToggle?.setOnClickListener(AudioQualityClickListener(this, 2))
        // A max of 6 is the last index of sampleRates, so every position maps to an entry.
        this.sampleRateSeekBar?.setMax(6)
        // The thumb and text are placed from the stored rate. A stored rate that is not in
        // sampleRates puts the thumb at index 0.
        this.updateSampleRateDisplay(ScrSettingDataHelper.getInstance().audioSampleRate)
        this.sampleRateSeekBar?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                Logger.d(
                    "AudioQualityActivity",
                    "onProgressChanged() called;"
                )
                // During a drag only the label changes. The rate is stored only on release, in
                // onStopTrackingTouch.
                val sampleRate = sampleRates[progress]
                this@AudioQualityActivity.updateSampleRateDisplay(sampleRate)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                Logger.d("AudioQualityActivity", "onProgressChanged() called;")
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                Logger.d(
                    "AudioQualityActivity",
                    "onStopTrackingTouch() called;"
                )
                if (seekBar != null) {
                    // On release the rate at the thumb's index is stored in the helper and in the
                    // preferences under "rec_audio_sample". For example, index 6 stores 48000.
                    val sampleRate = sampleRates[seekBar.getProgress()]
                    this@AudioQualityActivity.updateSampleRateDisplay(sampleRate)
                    val helper = ScrSettingDataHelper.getInstance()
                    if (sampleRate >= 0) {
                        helper.audioSampleRate = sampleRate
                        SharePrefHelper.getInstance2().putInt(helper.audioSampleRate, "rec_audio_sample")
                    }
                }
            }
        })
        // The hint and summary show the mic gain as read at creation time. They are not refreshed
        // when the mic slider moves.
        val vol = ScrSettingDataHelper.getInstance().audioVolumeDb

        // Positive values get an explicit plus sign: 5 becomes "+5", 0 becomes "0" and -7 becomes
        // "-7".
        val volumeText = if (vol > 0) {
            "+${vol}"
        }else{
            if(vol == 0) "0"
            else "-${-vol}"
        }
        this.micHintText?.setText(
            String.format(
                UIUtils.getString(R.string.rec_audio_mic_boost_hint),
                volumeText
            )
        )
        this.micSummaryText?.setText(
            String.format(
                UIUtils.getString(R.string.rec_audio_mic_boost_summary),
                volumeText
            )
        )
        // These rows and the two layouts each get a CancelClickListener with a distinct integer,
        // and their behaviour lives in that class.
        this.micSettingsRow?.setOnClickListener(CancelClickListener(2))
        this.internalSettingsRow?.setOnClickListener(CancelClickListener(3))
        this.sampleRateLayout?.setOnClickListener(CancelClickListener(4))
        this.channelLayout?.setOnClickListener(CancelClickListener(5))
        this.earphoneRow?.setOnClickListener(AudioQualityClickListener(this, 3))
    }

    /**
     * Stores the type, marks it in the choice layout, then walks every option and refreshes the
     * row found by its tag: title, subtitle, and a check mark when the row's id equals
     * commonData.selectedType. Options with no matching row are skipped. Finally it refreshes
     * which volume rows show.
     */
    fun selectAudioType(audioType: Int) {
        ScrSettingDataHelper.getInstance().setAudioType(audioType)
        this.audioTypeChoice!!.setSelectedCode(audioType)

        val choiceLayout = this.audioTypeChoice
        val commonData = choiceLayout!!.commonData
        if (commonData != null) {
            for (dataBean in commonData.options as Set<ItemCore<*>?>) {
                if (dataBean != null) {
                    val code = dataBean.id
                    val optionView = choiceLayout.findViewWithTag<View>(code)
                    if (optionView != null) {
                        val titleView = optionView.findViewById<View>(R.id.option_title) as TextView
                        val subtitleView = optionView.findViewById<View>(R.id.option_subtitle) as TextView
                        val checkView = optionView.findViewById<View>(R.id.option_check) as ImageView
                        titleView.setText(dataBean.title)
                        subtitleView.setText(dataBean.desc)
                        // The check mark compares against selectedType as read after
                        // setSelectedCode, so the marks follow whatever that call left in
                        // commonData.
                        checkView.setSelected(choiceLayout.commonData!!.selectedType == code)
                    }
                }
            }
        }
        this.updateMicSectionVisibility()
    }

    /**
     * Shows or hides the volume rows by the stored type. Type 0 shows both rows, 1 shows only mic,
     * 2 shows only internal, and 100 hides the whole section. Any other value changes nothing.
     * Under 100 the inner rows keep their last visibility, and switching back to 0, 1 or 2 sets
     * them again.
     */
    fun updateMicSectionVisibility() {
        val audioType = ScrSettingDataHelper.getInstance().audioType
        when (audioType) {
            0 -> {
                this.micSection?.visibility = View.VISIBLE
                this.micVolumeRow?.visibility = View.VISIBLE
                this.internalVolumeRow?.visibility = View.VISIBLE
            }

            1 -> {
                this.micSection?.visibility = View.VISIBLE
                this.micVolumeRow?.visibility = View.VISIBLE
                this.internalVolumeRow?.visibility = View.GONE
            }

            2 -> {
                this.micSection?.visibility = View.VISIBLE
                this.micVolumeRow?.visibility = View.GONE
                this.internalVolumeRow?.visibility = View.VISIBLE
            }

            100 -> {
                this.micSection?.visibility = View.GONE
            }
            else -> {}
        }
    }

    /**
     * The colour depends on the absolute gain: above 22 is red, 11..22 is yellow, and the rest is
     * black. So -15 is yellow, 25 is red and 10 is black. The method then formats the label and
     * saves the gain, which makes each call a write as well as a redraw.
     */
    fun updateInternalVolumeDisplay() {
        val color: Int
        if (Math.abs(this.internalVolumeDb) > 22) {
            color = R.color.red
        } else if (Math.abs(this.internalVolumeDb) > 10) {
            color = R.color.yellow
        } else {
            color = R.color.text_black
        }

        this.internalVolumeValue?.setTextColor(UIUtils.getColorRes(color))

        val volume = this.internalVolumeDb
        val volumeText = if (volume > 0) {
            "+${volume}"
        } else {
            if (volume == 0) "0"
            else "-${-volume}"
        }
        this.internalVolumeValue?.setText(
            String.format(
                UIUtils.getString(R.string.rec_audio_mic_boost_vol1),
                volumeText
            )
        )
        val helper = ScrSettingDataHelper.getInstance()
        helper.internalAudioVolumeDb = this.internalVolumeDb
        // As with every putInt call here, the value is passed first and the key second.
        SharePrefHelper.getInstance2().putInt(helper.internalAudioVolumeDb, "key_audio_internal_volume_db")
    }

    /**
     * Mirrors updateInternalVolumeDisplay for the mic gain, with the same colour bands and sign
     * formatting, and saves under "key_audio_volume_db".
     */
    fun updateMicVolumeDisplay() {
        val color = if (Math.abs(this.micVolumeDb) > 22) {
            R.color.red
        } else if (Math.abs(this.micVolumeDb) > 10) {
            R.color.yellow
        } else {
            R.color.text_black
        }
        this.micVolumeValue?.setTextColor(UIUtils.getColorRes(color))
        val volume = this.micVolumeDb
        val volumeText = if (volume > 0) {
            "+${volume}"
        } else {
            if (volume == 0) "0"
            else "-${-volume}"
        }


        this.micVolumeValue?.setText(
            String.format(
                UIUtils.getString(R.string.rec_audio_mic_boost_vol1),
                volumeText
            )
        )
        val helper = ScrSettingDataHelper.getInstance()
        helper.audioVolumeDb = this.micVolumeDb
        SharePrefHelper.getInstance2().putInt(helper.audioVolumeDb, "key_audio_volume_db")
    }

    /**
     * Finds the slider index for the given rate, so 44100 gives 5. A rate not in the list leaves
     * index 0, which puts the thumb at 8000 while the text still shows the given rate.
     */
    fun updateSampleRateDisplay(sampleRate: Int) {
        this.sampleRateSeekBar?.let {
            var index = 0
            if (sampleRates[0] != sampleRate) {
                var k = 0
                while (k < sampleRates.size) {
                    if (sampleRates[k] == sampleRate) {
                        index = k
                        break
                    }
                    k++
                }
            }
            it.progress = index
        }

        // The second figure is sampleRate × 16, doubled when stereo is on. For 44100 that is
        // 705600, or 1411200 in stereo.
        var latency = sampleRate * 2 * 8
        if (ScrSettingDataHelper.getInstance().audioStereo) {
            latency = sampleRate * 2 * 8 * 2
        }

        // Both figures are passed divided by 1000, so 44100 gives 44.1 and 705600 gives 705.6
        // before ScrUtils.formatNumber formats them.
        this.latencyText?.text =
            String.format(
                UIUtils.getString(R.string.rec_audio_sr_summary),
                ScrUtils.formatNumber((sampleRate / 1000.toFloat())), ScrUtils.formatNumber(
                    (latency / 1000.toFloat())
                )
            )
    }

    /**
     * UpdateCustomParamsEvent is posted on the default EventBus after super.onDestroy, once the
     * screen closes, so any subscriber can reload the values edited here.
     */
    protected override fun onDestroy() {
        super.onDestroy()
        Logger.d("AudioQualityActivity", "onDestroy() called;")
        EventBus.getDefault().post(UpdateCustomParamsEvent())
    }
}
