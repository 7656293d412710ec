/*
 * Drives a media player's option dialog: it shows a menu of quality, subtitle, speed and scale
 * rows with each row's current value, and swaps that menu for a list of choices when a row is
 * tapped. onViewCreated registers the delegate as a player observer and onDismiss removes it, so
 * the two bracket the dialog's life. Each show…Options method builds OptionItem rows, stores in
 * onItemClick an action that applies the tapped row's tag, and calls refreshOptionList to reveal
 * the list. The adapter's click handler runs that shared action and then closes the dialog, which
 * an ad load or an unprepared or missing player also does.
 */
package com.naver.zentemex.ui.option

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.naver.zentemex.MediaText
import com.naver.zentemex.logger.Logger2
import com.naver.zentemex.player.Player
import com.naver.zentemex.player.PlayerEventListener
import com.naver.zentemex.player.cast.CastOn
import com.naver.zentemex.player.quality.VideoTrack
import com.naver.zentemex.ui.PrismUiContext
import com.naver.zentemex.ui.R
import com.naver.zentemex.videoadvertise.AdEvent

/**
 * Content plugged into a PrismDialog through OptionDialog; menuItems decides which menu rows may
 * appear and their order, nameProvider turns values into display names, and dismissCallback runs
 * on every onDismiss.
 */
open class DefaultDialogDelegate @JvmOverloads constructor(
    private val uiContext: PrismUiContext,
    private val menuItems: List<OptionType> = OptionMenuDialog.defaultMenuItems,
    protected val nameProvider: OptionProvider = DefaultOptionNameFormatter(),
    private val dismissCallback: (() -> Unit)? = null
):  OptionDialog, PlayerEventListener {
    /**
     * Serves both as the dialog title and as the logging tag.
     */
    private val tag = "DefaultDialogDelegate"

    /**
     * Set by the hosting dialog through option; while it is null every dismiss and list refresh
     * does nothing.
     */
    private var prismDialog: PrismDialog? = null

    /**
     * Reading it before onViewCreated throws UninitializedPropertyAccessException, and
     * onViewCreated returns without setting it when there is no player.
     */
    private lateinit var speedList: IntArray

    /**
     * Holds the action for the list currently shown; each show method or updateOptions replaces
     * it, so a click only ever runs the action of the last list built.
     */
    protected var onItemClick: ((View, OptionItem, Int) -> Unit)? = null

    /**
     * One adapter serves every option list and is attached to optionList once in onViewCreated.
     */
    private val optionAdapter = OptionItemAdapter()

    companion object Factory {
        // Builds a delegate without showing it, using the same defaults as the constructor.
        @JvmStatic
        @JvmOverloads
        fun create(
            uiContext: PrismUiContext,
            menuItems: List<OptionType> = OptionMenuDialog.defaultMenuItems,
            nameProvider: OptionProvider = DefaultOptionNameFormatter(),
            dismissCallback: (() -> Unit)? = null
        ): DefaultDialogDelegate {
            return DefaultDialogDelegate(
                uiContext,
                menuItems,
                nameProvider,
                dismissCallback
            )
        }

        // Creates a delegate and hands it to PrismDialog.show on the given fragment manager.
        @JvmStatic
        @JvmOverloads
        fun show(
            fragmentManager: FragmentManager,
            uiContext: PrismUiContext,
            menuItems: List<OptionType> = OptionMenuDialog.defaultMenuItems,
            nameProvider: OptionProvider = DefaultOptionNameFormatter(),
            dismissCallback: (() -> Unit)? = null
        ) {
            PrismDialog.show(
                fragmentManager,
                create(uiContext, menuItems, nameProvider, dismissCallback)
            )
        }
    }

    override var option: PrismDialog?
        get() = prismDialog
        set(value) {
            prismDialog = value
        }

    override val listener: PrismUiContext
        get() = uiContext

    override val title: String
        get() = tag

    /**
     * Inflates option_dialog, which holds both the menu rows and the optionList that
     * refreshOptionList reveals.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(
            R.layout.option_dialog,
            container
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // With no player there is nothing to show, so the dialog closes at once and no observer is
        // registered.
        val player = uiContext.player ?: run {
            dismissPrismDialog()
            return
        }

        // Removed again in onDismiss.
        player.addObserver(this)
        // The list starts hidden so that the menu shows first; refreshOptionList reverses this.
        view.findViewById<RecyclerView>(R.id.optionList)?.apply {
            adapter = optionAdapter
            visibility = View.GONE
        }

        // Resource 준비
        speedList = view.resources.getIntArray(R.array.option_playback_speed)

        // Option 표시
        view.findViewById<TextView>(R.id.qualityOptionCheckedText).apply {
            val name = nameProvider.getQualityName(view.context, player.videoTrack)
            text = name.text
        }
        view.findViewById<TextView>(R.id.subtitleOptionCheckedText)?.apply {
            val name = nameProvider.getSubtitleName(view.context, player.mediaText)
            text = name.text
        }
        view.findViewById<TextView>(R.id.speedOptionCheckedText).apply {
            val name = nameProvider.createPlaybackSpeedOption(view.context, player.playbackSpeed)
            text = name.text
        }
        view.findViewById<TextView>(R.id.scaleOptionCheckedText)?.apply {
            val name = nameProvider.createScaleOption(view.context, uiContext.scaleMode.value)
            text = name.text
        }

        // Option menu 상단 이동
        menuItems.forEach {
            // bringToFront moves a view to the end of its parent's children, so calling it in
            // menuItems order leaves the listed rows in that order; for [SCALE_MODE,
            // VIDEO_QUALITY] the scale row ends up just before the quality row.
            when(it) {
                OptionType.VIDEO_QUALITY -> {
                    view.findViewById<View>(R.id.qualityOption)?.bringToFront()
                }
                OptionType.SCALE_MODE -> {
                    view.findViewById<View>(R.id.scaleOption)?.bringToFront()
                }
                OptionType.TEXT_TRACK -> {
                    view.findViewById<View>(R.id.subtitleOption)?.bringToFront()
                }
                OptionType.PLAYBACK_SPEED -> {
                    view.findViewById<View>(R.id.speedOption)?.bringToFront()
                }
                else -> Unit
            }
        }

        // Option 활성화
        val isCastAvailable = CastOn.isCastAvailable(player)

        view.findViewById<View>(R.id.qualityOption)?.apply {
            // Hidden while cast is available or when not requested, yet the click listener below
            // is still attached and receives the cast flag.
            visibility = if (isCastAvailable || !menuItems.contains(OptionType.VIDEO_QUALITY)){
                View.GONE
            } else {
                View.VISIBLE
            }
            setOnClickListener(VideoQualityClickListener(this, this@DefaultDialogDelegate, isCastAvailable))
        }

        view.findViewById<View>(R.id.speedOption)?.apply {
            // Hidden until the player is prepared; onStateChanged closes the dialog once it stops
            // being prepared.
            visibility = if(!player.isPrepared || !menuItems.contains(OptionType.PLAYBACK_SPEED)) {
                View.GONE
            } else {
                View.VISIBLE
            }
            setOnClickListener(PlaybackSpeedClickListener(this, this@DefaultDialogDelegate, player))
        }

        view.findViewById<View>(R.id.subtitleOption)?.apply {
            // Shown only when the player has at least one text track.
            visibility = if(player.mediaTexts.isEmpty() || !menuItems.contains(OptionType.TEXT_TRACK)) {
                View.GONE
            } else {
                View.VISIBLE
            }
            setOnClickListener(TextTrackClickListener(this, this@DefaultDialogDelegate, player))
        }

        view.findViewById<View>(R.id.scaleOption)?.apply {
            // Scale is hidden while casting is available, while an ad media is playing, or
            // after an ad was skipped.
            visibility = if(
                isCastAvailable || uiContext.isAd.value
                        || uiContext.adSkipped.value || !menuItems.contains(OptionType.SCALE_MODE)) {
                View.GONE
            } else {
                View.VISIBLE
            }
            // Switches to the scale list before notifying listeners of the tap.
            setOnClickListener {
                this@DefaultDialogDelegate.showScaleModeOptions()
                uiContext.uiEventListeners.notifyEvent(it, -4, OptionType.SCALE_MODE)
            }
        }

        // Listeners are notified first, so they see the cancel while the dialog is still showing.
        view.findViewById<View>(R.id.cancelButton)?.apply {
            setOnClickListener {
                uiContext.uiEventListeners.notifyEvent(it, -4, OptionType.CANCEL)
                this@DefaultDialogDelegate.dismissPrismDialog()
            }
        }
    }

    /**
     * Only a LOADED ad event closes the dialog; all other ad events are ignored.
     */
    override fun onAdEvent(event: AdEvent) {
        if (event.type == AdEvent.AdEventType.LOADED) {
            dismissPrismDialog()
        }
    }

    /**
     * Calls super first, then unregisters from the player if one is still present, then runs the
     * caller's callback.
     */
    override fun onDismiss() {
        super.onDismiss()
        uiContext.player?.removeObserver(this)
        dismissCallback?.invoke()
    }

    /**
     * Any state change that leaves no player, or a player that is not prepared, closes the dialog;
     * prepared states leave it open.
     */
    override fun onStateChanged(state: Player.PlayerState) {
        val player = uiContext.player ?: run {
            dismissPrismDialog()
            return
        }

        if (!player.isPrepared) dismissPrismDialog()
    }

    /**
     * Does nothing when the dialog has no activity or there is no player; names are built with the
     * activity's baseContext.
     */
    internal fun showPlaybackSpeedOptions() {
        option?.activity?.run {
            val player = uiContext.player ?: return
            val playbackSpeed = player.playbackSpeed
            // Rows come from the option_playback_speed resource, so speedList must already be
            // filled by onViewCreated before this runs. A row is checked when its value equals the
            // player's current playbackSpeed.
            val optionItems = speedList.mapIndexed { idx, speed ->
                val name = nameProvider.createPlaybackSpeedOption(baseContext, speed)
                // With three resource values and a player holding the second, only the middle row
                // is checked; the raw speed is kept as the row tag for the click action.
                OptionItem(name, speedList[idx] == playbackSpeed, speed)
            }

            // The clicked row's Int tag is written to the player and then reported paired with
            // PLAYBACK_SPEED.
            onItemClick = { v, item, _ ->
                (item.tag as? Int)?.run {
                    uiContext.player?.playbackSpeed = this
                    uiContext.uiEventListeners.notifyEvent(
                        v,
                        -12,
                        OptionType.PLAYBACK_SPEED to this
                    )
                }
            }
            // If the resource array is empty the menu stays as it is.
            if (optionItems.isNotEmpty()) {
                refreshOptionList(optionItems)
            }
        }
    }

    internal fun showScaleModeOptions() {
        option?.activity?.run {
            val currentScaleMode = uiContext.scaleMode.value
            // Only the values 0 and 2 are offered here; the row whose value equals the current
            // scale mode is checked.
            val optionItems = mutableListOf(
                OptionItem (
                    nameProvider.createScaleOption(baseContext, 0),
                    currentScaleMode == 0,
                    0
                ),
                OptionItem (
                    nameProvider.createScaleOption(baseContext, 2),
                    currentScaleMode == 2,
                    2
                )
            )

            // The Int tag becomes the new scale mode value and is reported paired with SCALE_MODE.
            onItemClick = { v, item, _ ->
                if (item.tag is Int) {
                    uiContext.scaleMode.value = item.tag as Int
                    uiContext.uiEventListeners.notifyEvent(
                        v,
                        -12,
                        OptionType.SCALE_MODE to item.tag
                    )
                }
            }
            if (optionItems.isNotEmpty()) {
                refreshOptionList(optionItems)
            }
        }
    }

    internal fun showTextTrackOptions() {
        option?.activity?.run {
            val optionItems = arrayListOf<OptionItem>()
            val texts = uiContext.player?.mediaTexts
            if (texts != null) {
                // The first row has no tag and stands for no subtitle; it is checked when the
                // player has no text selected.
                optionItems.add(OptionItem(
                    nameProvider.getSubtitleName(baseContext, null),
                    uiContext.player?.mediaText == null
                ))

                // Each track row is checked by equality with the player's current mediaText.
                optionItems.addAll(texts.map { text ->
                    OptionItem(
                        nameProvider.getSubtitleName(baseContext, text),
                        text == uiContext.player?.mediaText,
                        text
                    )
                })

                // The untagged first row turns into null here, so picking it clears mediaText and
                // reports a null id.
                onItemClick = { v, item, _ ->
                    (item.tag as? MediaText).run {
                        uiContext.player?.mediaText = this
                        uiContext.uiEventListeners.notifyEvent(
                            v,
                            -12,
                            OptionType.TEXT_TRACK to this?.id
                        )
                    }
                }
                if (optionItems.isNotEmpty()) {
                    refreshOptionList(optionItems)
                }
            } else {
                // When mediaTexts is null only a warning is logged and the menu stays shown.
                Logger2.warn(tag, "onClickSubtitle: media is null")
            }
        }
    }

    /**
     * Lets callers supply their own rows and action; the action replaces onItemClick for every
     * later click until another list is built.
     */
    fun updateOptions(optionItems: List<OptionItem>, onItemClick: (View, OptionItem, Int) -> Unit) {
        this.onItemClick = onItemClick
        refreshOptionList(optionItems)
    }

    /**
     * If the dialog's view is gone, only the adapter data changes and no visibility is touched.
     */
    protected fun refreshOptionList(optionItems: List<OptionItem>) {
        optionAdapter.setItems(optionItems)
        option?.view?.findViewById<View>(R.id.optionMenu)?.visibility = View.GONE
        option?.view?.findViewById<View>(R.id.optionList)?.visibility =
            View.VISIBLE
    }

    /**
     * No-op while option is null.
     */
    internal fun dismissPrismDialog() {
        option?.dismiss()
    }


    /**
     * Rows come only from the first track group, with duplicates by id dropped after the first;
     * ids a, a, b give two rows. A row is checked when its id matches the player's current track,
     * and with no tracks the menu stays.
     */
    internal open fun showVideoQualityOptions() {
        option?.activity?.run {
            var optionItems = uiContext.player
                ?.videoTrackGroup?.firstOrNull()
                ?.tracks
                ?.distinctBy { it.id }
                ?.map { track ->
                    val name = nameProvider.getQualityName(baseContext, track)
                    OptionItem(
                        name,
                        uiContext.player?.videoTrack?.id == track.id,
                        tag = track
                    )
                }
            if (optionItems != null && optionItems.isNotEmpty()) {
                onItemClick = { v, item, _ ->
                    (item.tag as? VideoTrack)?.run {
                        uiContext.player?.videoTrack = this
                        uiContext.uiEventListeners.notifyEvent(
                            v,
                            -12,
                            OptionType.VIDEO_QUALITY to this.id
                        )
                    }
                }
                refreshOptionList(optionItems)
            }
        }
    }

    /**
     * Inner so that its click handler can reach the delegate's onItemClick and dismissPrismDialog.
     */
    inner class OptionItemAdapter : RecyclerView.Adapter<OptionViewHolder>() {
        var items = emptyList<OptionItem>()
            private set

        override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {
            // A checked row gets bold text and a visible check mark; a disabled row is drawn at
            // 0.3 alpha and does not accept clicks.
            items[position].run {
                val name = this.displayName
                holder.optionText.apply {
                    text = name.text
                    setTypeface(null, if (checked) Typeface.BOLD else Typeface.NORMAL)
                }
                holder.label1.text = name.label1
                holder.label2.text = name.label2
                holder.label3.text = name.label3
                // Only label2 collapses when empty; label1 and label3 stay visible.
                holder.label2.visibility = if (name.label2.isEmpty()) View.GONE else View.VISIBLE
                // INVISIBLE rather than GONE keeps the mark's space, so checked and unchecked rows
                // line up.
                holder.selectedImage.visibility = if (checked) View.VISIBLE else View.INVISIBLE
                holder.itemView.alpha = if (this.enabled) 1.0f else 0.3f
                holder.itemView.isEnabled = this.enabled
                // The position is read at click time through bindingAdapterPosition, not from the
                // bound position; after running the current action the dialog is closed for every
                // choice.
                holder.itemView.setOnClickListener {
                    onItemClick?.invoke(holder.itemView, items[holder.bindingAdapterPosition], holder.bindingAdapterPosition)
                    dismissPrismDialog()
                }
            }
        }

        /**
         * attachToRoot is false because the RecyclerView adds the row itself.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionViewHolder {
            return OptionViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.option_dialog_item,
                    parent,
                    false
                )
            )
        }

        override fun getItemCount(): Int = items.size

        /**
         * Replaces the whole list and redraws every row.
         */
        fun setItems(data: List<OptionItem>) {
            items = data
            notifyDataSetChanged()
        }
    }

    /**
     * Each of the five ids must exist in option_dialog_item for the holder to be built.
     */
    class OptionViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        var selectedImage: ImageView = itemView.findViewById(R.id.selectedImage)
        var optionText: TextView = itemView.findViewById(R.id.optionText)
        var label1: TextView = itemView.findViewById(R.id.label1)
        var label2: TextView = itemView.findViewById(R.id.label2)
        var label3: TextView = itemView.findViewById(R.id.label3)
    }
}
