/*
 * Supplies the content of a cast-device picker dialog: it inflates a layout, lists the known cast
 * devices in a RecyclerView with the connected one marked, and selects the device the user taps.
 * While the view exists it observes the player and closes the dialog when an ad loads or when
 * playback finishes or fails. onViewCreated registers the observer, and onDismiss removes it and
 * then runs the optional callback. Every close request goes through option, which the hosting
 * dialog must set, and the companion builds a delegate from a CastIconSizes pair and shows it
 * through PrismDialog.show.
 */
package com.naver.zentemex.ui.component.cast

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.naver.zentemex.player.Player.PlayerState
import com.naver.zentemex.player.PlayerEventListener
import com.naver.zentemex.player.cast.CastOn
import com.naver.zentemex.player.cast.CastProvider.CastDevice
import com.naver.zentemex.ui.PrismUiContext
import com.naver.zentemex.ui.R
import com.naver.zentemex.ui.extensions.compareAndSetText
import com.naver.zentemex.ui.option.OptionDialog
import com.naver.zentemex.ui.option.OptionDisplayName
import com.naver.zentemex.ui.option.OptionItem
import com.naver.zentemex.ui.option.PrismDialog
import com.naver.zentemex.videoadvertise.AdEvent
import com.naver.zentemex.videoadvertise.AdEvent.AdEventType

open class CastDialogDelegate @JvmOverloads constructor(
    val uiContext: PrismUiContext,
    private val layoutId: Int = R.layout.cast_dialog,
    private val itemLayoutId: Int = R.layout.option_item,
    private val onDismiss: (() -> Unit)? = null
) : OptionDialog, PlayerEventListener {
    /**
     * Created once per delegate and empty until onViewCreated assigns its items.
     */
    private val adapter = CastOptionAdapter()
    /**
     * The hosting dialog; while it is null, close requests from this class have no effect.
     */
    override var option: PrismDialog? = null
    override val title: String = "CastDialogDelegate"
    override val listener: PrismUiContext
        get() = uiContext

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(layoutId, group, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Paired with removeObserver in onDismiss; if the player is null, no player or ad events
        // reach this delegate.
        uiContext.player?.addObserver(this)
        view.findViewById<RecyclerView>(R.id.recyclerView)?.adapter = adapter
        view.findViewById<TextView>(R.id.closeButton)?.setOnClickListener { notifyDismissed() }
        // A one-time snapshot of the device list, with no later refresh; a null list gives an
        // empty dialog. Each item is checked from the device's connectedFlag and keeps the device
        // as its tag so a click can recover it.
        adapter.items = CastOn.devices.orEmpty().map {
            OptionItem(OptionDisplayName(it.name.orEmpty()), it.connectedFlag.get(), it)
        }
    }

    override fun onAdEvent(event: AdEvent) {
        // Any other ad event type leaves the dialog open.
        if (event.type == AdEventType.LOADED) {
            notifyDismissed()
        }
    }

    override fun onDismiss() {
        // The parent handling runs first, then the observer is removed, and only then does the
        // caller's callback run.
        super.onDismiss()
        uiContext.player?.removeObserver(this)
        onDismiss?.invoke()
    }

    override fun onStateChanged(state: PlayerState) {
        when (state) {
            PlayerState.FINISHED,
            PlayerState.ERROR -> notifyDismissed()
            else -> Unit
        }
    }

    private inner class CastOptionAdapter : RecyclerView.Adapter<OptionViewHolder>() {
        var items = emptyList<OptionItem>()
            set(value) {
                field = value
                // Reports the whole new list as inserted from position 0; for example, three
                // devices give notifyItemRangeInserted(0, 3).
                notifyItemRangeInserted(0, items.size)
            }

        override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {
            holder.optionText.compareAndSetText(items[position].displayName.text)
            holder.optionText.setTypeface(null, if (items[position].checked) Typeface.BOLD else Typeface.NORMAL)
            // INVISIBLE, unlike GONE, keeps the image's space in the row layout for unchecked
            // items.
            holder.selectedImage.visibility = if (items[position].checked) View.VISIBLE else View.INVISIBLE
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            OptionViewHolder(LayoutInflater.from(parent.context).inflate(itemLayoutId, parent, false)).also { holder ->
                holder.itemView.setOnClickListener {
                    // The position is read when the click happens, not when the row was bound. A
                    // tag that is not a CastDevice is passed on as null.
                    CastOn.selectDevice(items[holder.adapterPosition].tag as? CastDevice)
                    notifyDismissed()
                }
            }

        override fun getItemCount() = items.size
    }

    private inner class OptionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var selectedImage: ImageView = itemView.findViewById(R.id.selectedImage)
        var optionText: TextView = itemView.findViewById(R.id.optionText)
    }

    /**
     * Every close path in this class goes through here.
     */
    private fun notifyDismissed() {
        option?.dismiss()
    }

    companion object {
        @JvmStatic
        @JvmOverloads
        fun create(
            uiContext: PrismUiContext,
            onDismiss: (() -> Unit)? = null,
            style: CastIconSizes = CastIconSizes.LargeCastIconSize.INSTANCE): CastDialogDelegate {
            // The pair's first value becomes the dialog layout and its second value becomes the
            // item layout.
            return CastDialogDelegate(
                uiContext,
                style.first,
                style.second,
                onDismiss
            )
        }

        @JvmStatic
        @JvmOverloads
        fun show(
            fragmentManager: FragmentManager,
            uiContext: PrismUiContext,
            onDismiss: (() -> Unit)? = null,
            style: CastIconSizes = CastIconSizes.LargeCastIconSize.INSTANCE) {
            PrismDialog.show(
                fragmentManager,
                create(
                    uiContext,
                    onDismiss,
                    style))
        }
    }
}
