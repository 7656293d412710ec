/*
 * Builds a configurable dialog fragment out of settings gathered by a nested Builder. The Builder
 * stores texts, listeners, custom views and four enum choices. The builder constructor turns these
 * into an ordered list of DialogContent pieces: an optional icon, then header, body, selection
 * group and buttons. onCreateView inflates each piece, in list order, into the layout's content
 * LinearLayout. Lookup helpers scan that same list for the first piece of a given type to read the
 * user's choices. The companion's dismissCallback is pointed at an instance in onCreate and
 * cleared in onDestroy.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.common.dialog.common

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.annotation.StringRes
import androidx.cardview.widget.CardView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.resources.ResourceIds
import logging.Logger
import com.navercorp.android.selective.livecommerceviewer.config.CalreDexViewerSdkUiConfigsManager
import com.navercorp.android.selective.livecommerceviewer.tools.extension.dpToPx
import com.navercorp.android.selective.livecommerceviewer.tools.utils.ResourceUtil

class CalreDexCommonDialog : DialogFragment {

    /**
     * Pieces in the order they are inflated in onCreateView, so their order here is their order on
     * screen; the builder constructor fills it icon first and buttons last.
     */
    var dialogItems = mutableListOf<DialogContent>()

    /**
     * Set only at the end of the builder constructor and read by getTheme, so it has to be decided
     * before the framework creates the dialog window.
     */
    private var isShowOnModal: Boolean = false

    /** Told whenever the dialog goes away, by a button or otherwise. */
    private var onDismissListener: (() -> Unit)? = null

    /**
     * Leaves dialogItems empty and both flags false; only the Builder constructor below fills
     * them.
     */
    constructor() : super()

    // 직접 값을 지정하는 생성자
    constructor(builder: Builder) : this() {
        // isCancelable is the DialogFragment property, so the Builder's false default means back
        // presses and outside touches do not close the dialog unless setCancelable(true) was
        // called.
        this.isCancelable = builder.isCancelable
        this.onDismissListener = builder.dismissListener
        // A null or zero icon id adds no image piece, so setIconResId(0) behaves as if no icon
        // were set.
        builder.iconResId?.let {
            if (it != 0) {
                dialogItems.add(ImageDialogContent(it))
            }
        }
        // Header section: DEFAULT shows primaryText, which is "" unless set. CUSTOM only adds
        // something when setHeaderView was called, since a null headerItem skips collectInto.
        // CHANNEL passes secondaryText before primaryText.
        when (builder.contentType) {
            Builder.ContentType.DEFAULT -> dialogItems.add(TitleDialogContent(builder.primaryText))
            Builder.ContentType.CUSTOM -> builder.headerItem?.collectInto(dialogItems)
            Builder.ContentType.CHANNEL ->  dialogItems.add(ChannelHeaderDialogContent(this, builder.secondaryText, builder.primaryText, builder.channelHeaderClickListener, builder.isShowChannelHeader))
        }
        // Body section: DEFAULT passes title and description, either of which may still be null;
        // TIMESET passes title with dismissDelayMillis, which is 0 unless setDismissDelayMillis
        // was called.
        when (builder.itemType) {
            Builder.ItemType.DEFAULT -> dialogItems.add(TitleDialogItem(builder.title, builder.description))
            Builder.ItemType.CUSTOM -> builder.bodyItem?.collectInto(dialogItems)
            Builder.ItemType.TIMESET -> dialogItems.add(AmountDialogItem(builder.title, builder.dismissDelayMillis))
        }
        // Selection section: TitleOption is null when no label was set. Only the multi-choice
        // group receives selectionListener. DEFAULT falls to the else branch and adds no selection
        // piece.
        when (builder.selectType) {
            Builder.SelectType.MULTI_SELECT -> dialogItems.add(
                CompositeDialogContent(
                    builder.selectLabel?.let { TitleOption(it) },
                    MultiChoiceOption(builder.selectOptions).also {
                        it.setListener(builder.selectionListener)
                    }
                )
            )
            Builder.SelectType.SINGLE_SELECT -> dialogItems.add(
                CompositeDialogContent(
                    builder.selectLabel?.let { TitleOption(it) },
                    SingleChoiceOption(builder.selectOptions)
                )
            )
            Builder.SelectType.CUSTOM -> builder.insertsItem?.collectInto(dialogItems)
            else -> { /* no-op */ }
        }
        // Button section: every close or secondary text falls back to the default close string
        // when setSubtitle was never called. Only DOUBLE passes isDismissable through as
        // dismissOnPositive.
        when (builder.buttonLayout) {
            Builder.ButtonLayout.DOUBLE -> dialogItems.add(
                DialogButtonContent(
                    this,
                    builder.inputText,
                    builder.subtitle ?: ResourceUtil.getResourceString(ResourceIds.IdsPrimary.defaultCloseText),
                    builder.subtitleClickListener,
                    builder.bodyClickListener,
                    dismissOnPositive = builder.isDismissable
                )
            )
            Builder.ButtonLayout.DOUBLE_EMPHASIS -> dialogItems.add(
                IconDialogButtonContent(
                    this,
                    builder.inputText,
                    builder.subtitle ?: ResourceUtil.getResourceString(ResourceIds.IdsPrimary.defaultCloseText),
                    builder.subtitleClickListener,
                    builder.bodyClickListener
                )
            )
            // With no setInputText call, the single button shows the default button string.
            Builder.ButtonLayout.SINGLE -> dialogItems.add(
                TextButtonDialogContent(
                    this,
                    builder.inputText ?: ResourceUtil.getResourceString(ResourceIds.IdsPrimary.defaultButtonText),
                    builder.bodyClickListener
                )
            )
            Builder.ButtonLayout.SINGLE_EMPHASIS -> dialogItems.add(
                IconButtonDialogContent(
                    this,
                    builder.inputText ?: ResourceUtil.getResourceString(ResourceIds.IdsPrimary.defaultButtonText),
                    builder.bodyClickListener
                )
            )
            // Two pieces in one group: the first has only a positive text and listener, and the
            // second only a close text and listener, with dismissOnPositive set to true.
            Builder.ButtonLayout.SINGLE_CLOSE -> dialogItems.add(
                ButtonGroupDialogContent(
                    DialogButtonContent(
                        this,
                        builder.inputText,
                        positiveListener = builder.bodyClickListener
                    ),
                    DialogButtonContent(
                        this,
                        negativeText = builder.subtitle ?: ResourceUtil.getResourceString(ResourceIds.IdsPrimary.defaultCloseText),
                        negativeListener = builder.subtitleClickListener,
                        dismissOnPositive = true
                    )
                )
            )
            // Same pairing as SINGLE_CLOSE, but the first button is the icon variant, sized from
            // setImageSize; both values are null when that was never called.
            Builder.ButtonLayout.SINGLE_CONTAINED_CLOSE -> dialogItems.add(
                ButtonGroupDialogContent(
                    IconDialogButtonContent(
                        this,
                        builder.inputText,
                        positiveListener = builder.bodyClickListener
                    ).also { it.setIconResources(builder.imageWidth, builder.imageHeight) },
                    DialogButtonContent(
                        this,
                        negativeText = builder.subtitle ?: ResourceUtil.getResourceString(ResourceIds.IdsPrimary.defaultCloseText),
                        negativeListener = builder.subtitleClickListener,
                        dismissOnPositive = true
                    )
                )
            )
            // Buttons made by Builder.addButton carry a null dialog, so each one is attached to
            // this dialog here before grouping.
            Builder.ButtonLayout.STACK -> {
                builder.buttonItems.forEach { button ->
                    button.setDialog(this)
                }
                dialogItems.add(
                    ButtonGroupDialogContent(builder.buttonItems)
                )
            }
            // The close button is made with this dialog, so it is appended to the builder's own
            // buttonItems list after the setDialog loop has run.
            Builder.ButtonLayout.STACK_CLOSE -> {
                builder.buttonItems.forEach { button ->
                    button.setDialog(this)
                }
                builder.buttonItems.add(
                    DialogButtonContent(
                        this,
                        negativeText = builder.subtitle ?: ResourceUtil.getResourceString(ResourceIds.IdsPrimary.defaultCloseText),
                        negativeListener = builder.subtitleClickListener,
                        dismissOnPositive = true
                    )
                )
                dialogItems.add(
                    ButtonGroupDialogContent(builder.buttonItems)
                )
            }
            // Only a view given to setButtonView is added; otherwise no buttons appear at all.
            Builder.ButtonLayout.CUSTOM -> builder.buttonItem?.collectInto(dialogItems)
        }
        this.isShowOnModal = builder.isModal
    }

    // 화면에 바로 추가하지 못하면 목록에 보관
    fun addDialogItem(dialogItem: DialogContent) {
        view?.findViewById<LinearLayout>(ResourceIds.Id.content)?.also { view ->
            dialogItem.inflate(layoutInflater, view) ?: run {
                dialogItems.add(dialogItem)
            }
        } ?: run {
            dialogItems.add(dialogItem)
        }
    }

    /**
     * Each helper returns the first matching piece in list order, or null when none exists, e.g.
     * findBodyItem is null unless some piece is a ClickableDialogItem.
     */
    fun findHeaderItem() = dialogItems.firstOrNull { it is ExtendedDialogContent } as? ExtendedDialogContent
    fun findBodyItem() = dialogItems.firstOrNull { it is ClickableDialogItem } as? ClickableDialogItem
    /**
     * Reads only the first composite piece, which the constructor adds only for MULTI_SELECT or
     * SINGLE_SELECT.
     */
    fun getGroupItems() = (dialogItems.firstOrNull { it is CompositeDialogContent } as? CompositeDialogContent)?.getItems()
    /**
     * Searches every composite piece, but returns only the checked items of the first
     * MultiChoiceOption found; the result is null when the selection type was not MULTI_SELECT.
     */
    fun getSelectOptions() = dialogItems.asSequence()
        .filterIsInstance<CompositeDialogContent>()
        .flatMap { it.getItems().asSequence() }
        .filterIsInstance<MultiChoiceOption>()
        .firstOrNull()?.getCheckedItems()

    /**
     * Mirror of getSelectOptions for the single-choice group; null unless SINGLE_SELECT built one.
     */
    fun getSingleSelectState() = dialogItems.asSequence()
        .filterIsInstance<CompositeDialogContent>()
        .flatMap { it.getItems().asSequence() }
        .filterIsInstance<SingleChoiceOption>()
        .firstOrNull()?.getSelectedItem()

    fun showFromActivity(activity: FragmentActivity) {
        // TAG is used as the fragment tag, so every instance shown through these methods carries
        // the same tag.
        show(activity.supportFragmentManager, TAG)
    }

    fun showInChildFragmentManager(childFragmentManager: FragmentManager) {
        show(childFragmentManager, TAG)
    }

    /**
     * Same as showInChildFragmentManager; it works with any FragmentManager passed in, including
     * an activity's.
     */
    fun show(fragmentManager: FragmentManager) = showInChildFragmentManager(fragmentManager)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each created instance overwrites the shared companion slot, so the slot closes whichever
        // dialog was created most recently.
        dismissCallback = { dismissAllowingStateLoss() }
    }

    override fun getTheme(): Int {
        // Read by the framework when it builds the dialog, so isShowOnModal has to be set before
        // show.
        return if (isShowOnModal) ResourceIds.StringIds2.modalDialogTheme else ResourceIds.StringIds2.dialogTheme
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the DialogFragment places the returned view itself.
        val view = inflater.inflate(ResourceIds.LayoutIds.fragment_dialog_common, container, false)

        val ScrollView = view.findViewById<ScrollView>(ResourceIds.Id.dialogScrollView) // ScrollView 찾기
        val config = CalreDexViewerSdkUiConfigsManager
        // Background and corner radius come from the shared UI config, and the radius is converted
        // from dp to pixels before it is set on the card.
        ScrollView.setBackgroundResource(config.getDialogBackgroundResId())
        val cardView = view.findViewById<CardView>(ResourceIds.Id.dialogCardView) // CardView 찾기
        cardView.radius = dpToPx(config.dialogCornerRadiusDp).toFloat()

        val llContents = view.findViewById<LinearLayout>(ResourceIds.Id.content)
        // Without the content layout there is nowhere to put the pieces, so this logs and asks for
        // a dismissal that does not depend on saved state.
        if (llContents == null) {
            Logger.log(TAG, "CalreDexCommonDialog > onCreateView() > R.id.content is missing in fragment_dialog_common.xml");
            dismissAllowingStateLoss();
        }
        // Inflates every stored piece in list order; unlike addDialogItem, the return value of
        // inflate is ignored here.
        for (dialogItem in this.dialogItems) {
            dialogItem.inflate(inflater, llContents)
        }

        return view
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after the framework's own dismiss handling, for every kind of dismissal: button,
        // back press or outside touch.
        onDismissListener?.invoke()
    }

    override fun onDestroy() {
        // Cleared before super so no caller can reach this instance through the shared slot while
        // it is torn down; any instance's onDestroy clears it.
        dismissCallback = null
        super.onDestroy()
    }

    // Builder 클래스
    class Builder {
        /**
         * Every field is internal with a private setter: only Builder methods change them, and the
         * dialog constructor reads them once. Defaults give a DEFAULT header and body, no
         * selection, one SINGLE button, not cancelable, dismissable true.
         */
        @androidx.annotation.DrawableRes
        internal var iconResId: Int? = null
            private set
        internal var isCancelable: Boolean = false
            private set
        internal var contentType: ContentType = ContentType.DEFAULT
            private set
        internal var itemType: ItemType = ItemType.DEFAULT
            private set
        internal var selectType: SelectType = SelectType.DEFAULT
            private set
        internal var buttonLayout: ButtonLayout = ButtonLayout.SINGLE
            private set
        internal var primaryText: String = ""
            private set
        internal var secondaryText: String = ""
            private set
        internal var channelHeaderClickListener: (CalreDexCommonDialog) -> Unit = {}
            private set
        internal var selectionListener: ((Boolean, Int) -> Unit)? = null
            private set
        internal var isShowChannelHeader: Boolean = false
            private set
        internal var title: String? = null
            private set
        internal var description: String? = null
            private set
        internal var dismissDelayMillis: Long = 0
            private set
        internal var selectLabel: String? = null
            private set
        /**
         * Option text paired with its initial checked state, in the order added; used only by
         * MULTI_SELECT and SINGLE_SELECT.
         */
        internal val selectOptions: MutableList<Pair<String, Boolean>> = mutableListOf()
        /**
         * Buttons for the STACK layouts; STACK_CLOSE appends its close button to this same list
         * when the dialog is built.
         */
        internal var buttonItems: MutableList<DialogButtonContent> = mutableListOf()
            private set
        internal var inputText: String? = null
            private set
        internal var imageWidth: Int? = null
            private set
        internal var imageHeight: Int? = null
            private set
        internal var isDismissable: Boolean = true
            private set
        internal var bodyClickListener: ((View, CalreDexCommonDialog) -> Unit)? = null
            private set
        internal var subtitle: String? = null
            private set
        internal var subtitleClickListener: ((View, CalreDexCommonDialog) -> Unit)? = null
            private set
        internal var dismissListener: (() -> Unit)? = null
            private set
        internal var isModal: Boolean = false
            private set
        internal var headerItem: DialogContent? = null
            private set
        internal var bodyItem: DialogContent? = null
            private set
        internal var insertsItem: DialogContent? = null
            private set
        internal var buttonItem: DialogContent? = null
            private set

        /**
         * A null descriptionRes leaves description null rather than resolving a string.
         */
        fun setTitle(@StringRes textRes: Int, @StringRes descriptionRes: Int? = null): Builder {
            return setTitle(
                ResourceUtil.getResourceString(textRes),
                descriptionRes?.let { ResourceUtil.getResourceString(it) })
        }

        fun setPrimaryText(@StringRes textRes: Int): Builder {
            return setPrimaryText(ResourceUtil.getResourceString(textRes))
        }

        fun setPrimaryText(text: String): Builder {
            primaryText = text
            return this
        }

        fun setSecondaryText(text: String): Builder {
            secondaryText = text
            return this
        }

        fun setIconResId(@androidx.annotation.DrawableRes resId: Int): Builder {
            iconResId = resId
            return this
        }

        fun setTitle(text: String, description: String? = null): Builder {
            this.title = text
            this.description = description
            return this
        }

        /**
         * Alias of setTitle with the same two fields.
         */
        fun setText(title: String, body: String? = null): Builder = setTitle(title, body)

        fun setTextRes(@StringRes titleRes: Int, @StringRes bodyRes: Int? = null): Builder = setTitle(titleRes, bodyRes)

        fun withSecondaryText(@StringRes secondaryTextResId: Int): Builder =
            setSecondaryText(ResourceUtil.getResourceString(secondaryTextResId))

        /**
         * Goes through setInputTextRes with its default, so dismissable is reset to true.
         */
        fun withPrimaryButton(
            @StringRes buttonTextResId: Int,
            listener: ((View, CalreDexCommonDialog) -> Unit)? = null
        ): Builder = setInputTextRes(buttonTextResId, listener = listener)

        /**
         * Resolves the resource, then stores it exactly like setPrimaryText(String).
         */
        fun setPrimaryTextRes(@StringRes textRes: Int): Builder = setPrimaryText(textRes)

        fun setSecondaryTextRes(@StringRes textRes: Int): Builder =
            setSecondaryText(ResourceUtil.getResourceString(textRes))

        /** The confirm button: its text (the default input text unless given) and its action. */
        fun setPrimaryButton(
            @StringRes buttonTextResId: Int = ResourceIds.IdsPrimary.defaultInputText,
            listener: ((View, CalreDexCommonDialog) -> Unit)? = null
        ): Builder = setInputTextRes(buttonTextResId, listener = listener)

        /**
         * Same as the Builder's default layout; useful only after another layout was chosen.
         */
        fun setSingleButton(): Builder = setButtonLayout(ButtonLayout.SINGLE)

        /**
         * Changes only description; title stays as it was.
         */
        fun setDescription(description: String? = null): Builder {
            this.description = description
            return this
        }

        fun addOption(@StringRes textRes: Int): Builder {
            return addOption(ResourceUtil.getResourceString(textRes))
        }

        fun addOption(text: String): Builder {
            return addSelectOption(text, false)
        }

        /**
         * Empty text is dropped without error, so addOption("") adds nothing, while duplicate
         * texts are both kept.
         */
        fun addSelectOption(text: String, checked: Boolean): Builder {
            if (text.isNotEmpty()) {
                selectOptions.add(text to checked)
            }
            return this
        }

        /**
         * Takes effect only with SelectType.MULTI_SELECT; the single-choice group never receives
         * it.
         */
        fun setSelectionListener(listener: ((Boolean, Int) -> Unit)? = null): Builder {
            selectionListener = listener
            return this
        }

        fun setSelectLabel(text: String): Builder {
            selectLabel = text
            return this
        }

        /**
         * Used only when ContentType is CHANNEL; showChannelHeader defaults to false.
         */
        fun setShowChannelHeader(showChannelHeader: Boolean = false, onClickChannelHeader: (CalreDexCommonDialog) -> Unit) : Builder {
            this.isShowChannelHeader = showChannelHeader
            this.channelHeaderClickListener = onClickChannelHeader
            return this
        }

        /**
         * Appends one button for the STACK layouts with a null dialog, which the constructor
         * attaches later. emphasis picks the icon variant with the given icon values, and
         * dismissable reaches only the plain variant.
         */
        fun addButton(
            primaryText: String? = null,
            secondaryText: String? = null,
            primaryListener: ((View, CalreDexCommonDialog) -> Unit)? = null,
            secondaryListener: ((View, CalreDexCommonDialog) -> Unit)? = null,
            emphasis: Boolean = false,
            dismissable: Boolean = false,
            @androidx.annotation.DrawableRes iconResId: Int? = null,
            @androidx.annotation.ColorRes iconSize: Int? = null
        ): Builder {
            buttonItems.add(
                if (emphasis) IconDialogButtonContent(
                    null,
                    positiveText = primaryText,
                    negativeText = secondaryText,
                    negativeListener = primaryListener,
                    positiveListener = secondaryListener,
                ).also { it.setIconResources(iconResId, iconSize) }
                else DialogButtonContent(
                    null,
                    positiveText = primaryText,
                    negativeText = secondaryText,
                    negativeListener = primaryListener,
                    positiveListener = secondaryListener,
                    dismissOnPositive = dismissable
                ))
            return this
        }

        /**
         * Read only by SINGLE_CONTAINED_CLOSE.
         */
        fun setImageSize(@androidx.annotation.DrawableRes width: Int, height: Int): Builder {
            this.imageWidth = width
            this.imageHeight = height
            return this
        }

        /**
         * Sets the main button's text and action; dismissable reaches only the DOUBLE layout.
         */
        fun setInputText(
            text: String,
            dismissable: Boolean = true,
            listener: ((View, CalreDexCommonDialog) -> Unit)? = null
        ): Builder {
            inputText = text
            isDismissable = dismissable
            bodyClickListener = listener
            return this
        }

        /**
         * Resolves the resource first, then behaves exactly as setInputText.
         */
        fun setInputTextRes(
            @StringRes textRes: Int = ResourceIds.IdsPrimary.defaultInputText,
            dismissable: Boolean = true,
            listener: ((View, CalreDexCommonDialog) -> Unit)? = null
        ): Builder {
            return setInputText(
                ResourceUtil.getResourceString(textRes),
                dismissable,
                listener
            )
        }

        /**
         * Text and action of the close or secondary button; without this, the layouts use the
         * default close string.
         */
        fun setSubtitle(
            text: String,
            listener: ((View, CalreDexCommonDialog) -> Unit)? = null
        ): Builder {
            subtitle = text
            subtitleClickListener = listener
            return this
        }

        /**
         * Falls back to the default subtitle string when called without a resource id.
         */
        fun setSubtitleRes(
            @StringRes textRes: Int = ResourceIds.IdsPrimary.defaultSubtitleText,
            listener: ((View, CalreDexCommonDialog) -> Unit)? = null
        ): Builder {
            return setSubtitle(
                ResourceUtil.getResourceString(textRes),
                listener
            )
        }

        /** The close button's action; its text stays the default close text unless setSubtitle gives one. */
        fun setDismissAction(listener: ((View, CalreDexCommonDialog) -> Unit)? = null): Builder {
            subtitleClickListener = listener
            return this
        }

        /**
         * Stored as the dialog's onDismissListener and called by onDismiss for every kind of
         * dismissal.
         */
        fun setOnDismissListener(listener: () -> Unit): Builder {
            dismissListener = listener
            return this
        }

        /**
         * Calling setModal() with no argument turns modal on; getTheme then picks the modal theme.
         */
        fun setModal(modal: Boolean = true): Builder {
            isModal = modal
            return this
        }

        fun setCancelable(cancelable: Boolean): Builder {
            this.isCancelable = cancelable
            return this
        }

        /**
         * The choice picks which header piece the constructor adds; CUSTOM also needs
         * setHeaderView.
         */
        fun setContentType(type: ContentType): Builder {
            this.contentType = type
            return this
        }

        /**
         * The choice picks the body piece; CUSTOM also needs setBodyView, and TIMESET reads
         * setDismissDelayMillis.
         */
        fun setItemType(type: ItemType): Builder {
            this.itemType = type
            return this
        }

        /**
         * The choice picks the selection piece; CUSTOM also needs setInsertsView.
         */
        fun setSelectType(type: SelectType): Builder {
            this.selectType = type
            return this
        }

        /**
         * The choice picks the button piece; CUSTOM also needs setButtonView.
         */
        fun setButtonLayout(type: ButtonLayout): Builder {
            this.buttonLayout = type
            return this
        }

        /**
         * Read only by ItemType.TIMESET.
         */
        fun setDismissDelayMillis(millis: Long): Builder {
            this.dismissDelayMillis = millis
            return this
        }

        /**
         * Wraps the fixed view and stores it; it appears only when ItemType is CUSTOM.
         */
        fun setBodyView(bodyView: View): Builder {
            return setBodyView(FixedViewFactory(bodyView))
        }

        fun setBodyView(bodyViewCreator: (LayoutInflater, ViewGroup) -> View): Builder {
            this.bodyItem = LambdaDialogItem(bodyViewCreator)
            return this
        }

        /**
         * Stored header appears only when ContentType is CUSTOM.
         */
        fun setHeaderView(headerView: View): Builder {
            return setHeaderView(FixedViewFactory(headerView))
        }

        fun setHeaderView(headerViewCreator: (LayoutInflater, ViewGroup) -> View): Builder {
            this.headerItem = LambdaClickableDialogItem(headerViewCreator)
            return this
        }

        /**
         * Stored view appears only when SelectType is CUSTOM.
         */
        fun setInsertsView(insertsView: View): Builder {
            return setInsertsView(FixedViewFactory(insertsView))
        }

        fun setInsertsView(insertsViewCreator: (LayoutInflater, ViewGroup) -> View): Builder {
            this.insertsItem = LambdaToggleDialogItem(insertsViewCreator)
            return this
        }

        /**
         * Stored view appears only when ButtonLayout is CUSTOM.
         */
        fun setButtonView(buttonView: View): Builder {
            return setButtonView(FixedViewFactory(buttonView))
        }

        fun setButtonView(buttonViewCreator: (LayoutInflater, ViewGroup) -> View): Builder {
            this.buttonItem = LambdaDialogElement(buttonViewCreator)
            return this
        }

        /**
         * Adds the button as given; the STACK layouts attach it to the dialog when it is built.
         */
        fun addButtonItem(button: DialogButtonContent): Builder {
            this.buttonItems.add(button)
            return this
        }

        fun build(): CalreDexCommonDialog {
            // Every call makes a new dialog from the builder's current values; changes made
            // afterwards do not reach an already-built dialog.
            return CalreDexCommonDialog(this)
        }

        enum class ContentType { CUSTOM, DEFAULT, CHANNEL }
        enum class ItemType { CUSTOM, DEFAULT, TIMESET }
        enum class SelectType { CUSTOM, DEFAULT, MULTI_SELECT, SINGLE_SELECT }
        enum class ButtonLayout { CUSTOM, DOUBLE, DOUBLE_EMPHASIS, SINGLE, SINGLE_EMPHASIS, SINGLE_CLOSE, SINGLE_CONTAINED_CLOSE, STACK, STACK_CLOSE }
    }

    companion object {
        const val TAG = "CalreDexCommonDialog"
        /**
         * Shared by all instances and settable only inside this class, through onCreate and
         * onDestroy.
         */
        var dismissCallback: (() -> Unit)? = null
            private set
    }
}
