/*
 * A print-settings bottom panel that maps its radio groups and copy buttons onto the density,
 * printMode, printWidth and copies properties, and turns them into a PrintArg when the user
 * confirms. Each property setter re-checks the matching radio, tells its change listener and
 * rebuilds the summary note, and some also rebuild the width/length line. A printer
 * connect/disconnect observer on LiveEventBus shows or hides the grayscale option and the width
 * section and resets printWidth from PrinterManager. The init block must inflate the layout before
 * any lookup, because every member reads its views through findViewById.
 */
package com.lantalix.wonderfulprinter.widget.printsetting

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.StringUtils.getString
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lantalix.printersdk.PrinterManager
import com.lantalix.printersdk.base.Printer
import com.lantalix.wonderfulprinter.R
import com.lantalix.wonderfulprinter.entity.PrintArg
import com.lantalix.wonderfulprinter.entity.PrintMode
import com.lantalix.wonderfulprinter.foundation.utils.PrinterStateManager
import com.lantalix.wonderfulprinter.kotlin.extent.setClickListener
import java.math.BigDecimal
import io.reactivex.Single
import com.gyf.immersionbar.ImmersionBar
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Subclasses can override printMode, registerConnectObserver, onInitialize and findCachedView.
 */
open class PrintSettingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Assigned in registerConnectObserver; onAttachedToWindow and onDetachedFromWindow read it, so
     * an override of that method must still assign it.
     */
    private lateinit var connectObserver: Observer<Printer?>

    /**
     * Set from a layout attribute; when true, updateLengthText shows only the width and leaves out
     * the length.
     */
    private var simpleWidthText = false

    var printEvent: ((PrintArg) -> Unit)? = null

    /**
     * Assigning a new Single refreshes the length text at once; the Single is subscribed again on
     * every later updateBottomLengthText call.
     */
    var calculatePrintLength: Single<Int>? = null
        set(value) {
            field = value
            updateBottomLengthText()
        }

    var printWidthChangeListener: ((Int) -> Unit)? = null

    var printModeChangeListener: ((PrintMode) -> Unit)? = null

    var printDensityChangeListener: ((Int) -> Unit)? = null

    var printCopiesChangeListener: ((Int) -> Unit)? = null

    /**
     * 展示面板事件
     */
    var onShowEvent: (() -> Unit)? = null

    /**
     * Checking the radio can fire the density group listener in bindRadioGroups, which assigns the
     * same value back; that second pass ends because the button is already checked.
     */
    var density: Int = 2
        set(v) {
            field = v
            checkDensityRadio()
            printDensityChangeListener?.invoke(field)
            updateNoteText()
        }

    open var printMode: PrintMode = PrintMode.Text
        set(value) {
            field = value
            checkPrintModeRadio()
            printModeChangeListener?.invoke(field)
            updateNoteText()
        }

    /**
     * The getter reads the number shown in tv_copies, not the backing field. The setter clamps to
     * 1..10, so assigning 0 stores 1 and disables the minus button, and assigning 11 stores 10 and
     * disables the add button.
     */
    var copies: Int = 1
        get() {
            return findViewById<TextView>(R.id.tv_copies)?.text?.toString()?.toInt() ?: 1
        }
        set(value) {
            when {
                value <= 1 -> {
                    field = 1
                    findViewById<ImageView>(R.id.img_minus)!!.isEnabled = false
                }
                value >= 10 -> {
                    field = 10
                    findViewById<ImageView>(R.id.img_add)!!.isEnabled = false
                }
                else -> {
                    field = value
                    findViewById<ImageView>(R.id.img_minus)!!.isEnabled = true
                    findViewById<ImageView>(R.id.img_add)!!.isEnabled = true
                }
            }

            printCopiesChangeListener?.invoke(field)
            findViewById<TextView>(R.id.tv_copies)!!.text = field.toString()

            updateNoteText()
            updateBottomLengthText()
        }

    /**
     * The note is rebuilt on every assignment, but the listener and the length text only run when
     * the width really changes.
     */
    var printWidth: Int = PrinterManager.getPixelWidth()
        set(v) {
            updateNoteText()
            if (field == v) return
            field = v
            notifyPrintWidthChanged()
        }

    /**
     * Built once from the starting values. At that point the layout is not inflated yet, so the
     * copies getter finds no view and falls back to 1. emitPrintEvent later overwrites its fields
     * in place.
     */
    var printArg: PrintArg = PrintArg(copies, density, printMode, printWidth)

    /**
     * Maps density 1, 2 and 3 to the low, mid and deep strings.
     */
    var densityText = getString(R.string.fit_deep)
        get() {
            val resId = when (density) {
                1 -> R.string.fit_low
                2 -> R.string.fit_mid
                3 -> R.string.fit_deep
                else -> -1
            }

            return getString(resId)
        }

    /**
     * Empty when the printer is not an L3 series model, and updateNoteText then drops this tag.
     */
    var l3PaperWidthText = ""
        get() {
            return if (PrinterManager.isL3Serials()) {
                when (printWidth) {
                    648 -> getString(R.string.small)
                    864, 912 -> getString(R.string.middle)
                    else -> getString(R.string.large)
                }
            } else ""
        }

    var printModeText: String = getString(R.string.paper_text)
        get() {
            val resId = when (printMode) {
                PrintMode.Text -> R.string.paper_text
                PrintMode.Grayscale -> R.string.halftone_gray
                else -> R.string.picture
            }
            return getString(resId)
        }

    /**
     * Each lambda is evaluated whenever the note is rebuilt, so the tags always show the current
     * values; assigning a new list rebuilds the note at once.
     */
    var tagTexts: List<() -> String> = arrayListOf(
        { densityText },
        { printModeText },
        { l3PaperWidthText },
        {
            getString(R.string.preview_title, copies)
        }
    )
        set(v) {
            field = v
            updateNoteText()
        }

    /**
     * A non-zero value hides the width picker and forces printWidth to that value; zero leaves
     * both untouched.
     */
    var lastPageSelectedL3PaperWidth: Int = 0
        set(v) {
            field = v
            if (field != 0) {
                findViewById<View>(R.id.layout_print_width)!!.visibility = View.GONE
                printWidth = field
            }
        }

    /**
     * Order matters here: inflate first, then read attributes, whose printMode assignment runs
     * before any radio listener is bound. Binding the radio groups before refreshUi means the
     * radios it checks feed their values back through the setters.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.layout_print_setting, this)
        readAttributes(attrs)

        findViewById<ImageView>(R.id.img_minus)!!.isEnabled = false
        findViewById<ImageView>(R.id.img_minus)!!.setClickListener { copies -= 1 }
        findViewById<ImageView>(R.id.img_add)!!.setClickListener { copies += 1 }
        findViewById<TextView>(R.id.btn_confirm)!!.setClickListener { emitPrintEvent() }
        // Toggles the panel based on whether the dimmed overlay fl is currently invisible.
        findViewById<View>(R.id.rl_bottom)!!.setClickListener {
            if (findViewById<FrameLayout>(R.id.fl)!!.visibility == View.INVISIBLE) {
                showBottomPanel()
            } else {
                hideSettingPanel()
            }
        }
        findViewById<FrameLayout>(R.id.fl)!!.setClickListener { hideSettingPanel() }

        bindRadioGroups()

        refreshUi()

        onInitialize()

        registerConnectObserver()

        setupKeyListener()
    }

    /**
     * A null printer hides the grayscale option and the width section. A ready printer shows the
     * width section only when no L3 page width has been chosen. In every branch printWidth is
     * reset to PrinterManager's pixel width.
     */
    open fun registerConnectObserver() {
        connectObserver = Observer {
            val pixelWidth = PrinterManager.getPixelWidth()
            if (it == null) {
                findViewById<RadioButton>(R.id.rbtn_mode_hd_gary)!!.visibility = View.INVISIBLE
                findViewById<View>(R.id.layout_print_width)!!.visibility = View.GONE
                printWidth = pixelWidth
            } else {
                findViewById<RadioButton>(R.id.rbtn_mode_hd_gary)!!.visibility =
                    if (it.isConnected) View.VISIBLE else View.INVISIBLE
                if (PrinterManager.isCurrentReady()) {
                    if (lastPageSelectedL3PaperWidth == 0) {
                        findViewById<View>(R.id.layout_print_width)!!.visibility = View.VISIBLE
                        printWidth = pixelWidth
                        // Posted so the radio is checked on a later message-loop pass, after the
                        // visibility change.
                        findViewById<RadioGroup>(R.id.rgp_print_width)!!
                            .post { checkWidthRadio() }
                    } else {
                        findViewById<View>(R.id.layout_print_width)!!.visibility =
                            View.GONE
                    }
                } else {
                    printWidth = pixelWidth
                }
            }
        }

        // observeForever is not tied to a lifecycle, so the detach callback has to remove this
        // observer.
        LiveEventBus.get("device_connect_or_disconnect", Printer::class.java)
            .observeForever(connectObserver)
    }

    /**
     * This only ever makes the grayscale option visible; hiding it happens in the connection
     * observer.
     */
    fun refreshUi() {
        val currentConnected = PrinterManager.isCurrentConnected()
        if (currentConnected) {
            findViewById<RadioButton>(R.id.rbtn_mode_hd_gary)!!.visibility = View.VISIBLE
        }

        findViewById<View>(R.id.layout_print_width)!!.visibility =
            if (PrinterManager.isCurrentReady() && lastPageSelectedL3PaperWidth == 0) View.VISIBLE else View.GONE

        checkDensityRadio()
        checkPrintModeRadio()
        checkWidthRadio()
        updateNoteText()
        updateBottomLengthText()
    }

    private fun notifyPrintWidthChanged() {
        printWidthChangeListener?.invoke(printWidth)
        updateNoteText()
        updateBottomLengthText()
    }

    /**
     * The same PrintArg instance is mutated and passed on each time, so a receiver that keeps the
     * reference sees later changes.
     */
    fun emitPrintEvent() {
        printArg.copies = copies
        printArg.density = density
        printArg.printMode = printMode
        printArg.printWidth = printWidth
        printEvent?.invoke(printArg)
    }

    /**
     * Widths outside these values leave the radios unchanged. 912 checks the mid radio, but
     * choosing that radio sets 864.
     */
    fun checkWidthRadio() {
        when (printWidth) {
            648 -> findViewById<RadioButton>(R.id.rbtn_width_small)!!.isChecked =
                true
            864, 912 -> findViewById<RadioButton>(R.id.rbtn_width_mid)!!.isChecked =
                    true
            1248 -> findViewById<RadioButton>(R.id.rbtn_width_large)!!.isChecked =
                    true
        }
    }

    fun checkDensityRadio() {
        when (density) {
            1 -> findViewById<RadioButton>(R.id.rbtn_light)!!.isChecked =
                true
            2 -> findViewById<RadioButton>(R.id.rbtn_moderate)!!.isChecked =
                    true
            3 -> findViewById<RadioButton>(R.id.rbtn_heavy)!!.isChecked =
                    true
        }
    }

    /**
     * Every mode other than Grayscale and Text, including Halftone and the A4 modes, checks the
     * picture radio.
     */
    fun checkPrintModeRadio() {
        when (printMode) {
            PrintMode.Grayscale -> findViewById<RadioButton>(R.id.rbtn_mode_hd_gary)!!.isChecked =
                true
            PrintMode.Text -> findViewById<RadioButton>(R.id.rbtn_mode_text)!!.isChecked =
                true
            else -> findViewById<RadioButton>(R.id.rbtn_mode_picture)!!.isChecked =
                true
        }
    }

    /**
     * The context must be an Activity for the status-bar call. The setting view starts one full
     * height below and slides up over 200 ms. Requesting focus lets the back-key listener receive
     * events.
     */
    fun showBottomPanel() {
        onShowEvent?.invoke()
        ImmersionBar.with(context as Activity).statusBarColor("#60000000").init()
        findViewById<FrameLayout>(R.id.fl)!!.visibility = View.VISIBLE
        findViewById<ImageView>(R.id.iv_bottom_show)!!
            .setImageResource(R.drawable.ic_arrow_down_print_setting)
        findViewById<View>(R.id.setting)!!.apply {
            translationY = 1.0f * height
            animate().translationY(0f)
                .setDuration(200).start()
        }

        this.requestFocus()
    }

    /**
     * The status bar, arrow icon and overlay visibility change only in the end action, so fl stays
     * VISIBLE while the view slides down, and a back press in that time calls this method again.
     */
    fun hideSettingPanel() {
        findViewById<View>(R.id.setting)!!.apply {
            translationY = 0f
            animate().translationY(1.0f * height)
                .setDuration(200)
                .withEndAction {
                    ImmersionBar.with(this@PrintSettingView.context as Activity).statusBarColorInt(Color.WHITE).init()
                    this@PrintSettingView.findViewById<ImageView>(R.id.iv_bottom_show)!!
                        .setImageResource(R.drawable.ic_arrow_up_print_setting)
                    this@PrintSettingView.findViewById<FrameLayout>(R.id.fl)!!.visibility = View.INVISIBLE
                }
        }
    }

    @SuppressLint("SetTextI18n")
    fun updateBottomLengthText() {
        calculatePrintLength?.let { valueProvider ->
            valueProvider.observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    updateLengthText(it)
                }, {
                    // do nothing
                }).isDisposed
        } ?: updateLengthText(0)
    }

    @SuppressLint("SetTextI18n")
    fun updateLengthText(length: Int) {
        // If getBytesPerLine() returns 0 the float becomes Infinity, BigDecimal rejects that
        // string with NumberFormatException, and the text is left as it was.
        try {
            val pixelWidth = printWidth * 1.0f / PrinterManager.getBytesPerLine() / 10
            val w = BigDecimal("$pixelWidth").setScale(1, BigDecimal.ROUND_HALF_UP)
            findViewById<TextView>(R.id.tv_length)!!.text = if (simpleWidthText) {
                getString(R.string.print_paper_width) + "$w" + "cm"
            } else getString(R.string.print_paper_width) + "$w" + "cm, " + getString(R.string.length) + (if (PrinterManager.isLProductLine()) length * copies * 1.0f / 10 else 29) + "cm"

        } catch (e: NumberFormatException) {
        }
    }

    /**
     * Each tag lambda runs twice, once for the empty check and once for appending. With density 2,
     * Text mode, a non-L3 printer and 3 copies, the note becomes mid, text and preview(3), joined
     * by the separator.
     */
    fun updateNoteText() {
        val sb = StringBuilder()

        tagTexts.filterNot { TextUtils.isEmpty(it()) }.let {
            it.forEachIndexed { index, item ->
                sb.append(item())
                if (index != it.size - 1) {
                    sb.append("丨")
                }
            }
        }

        // The safe call means that a call made before the layout exists just skips the update.
        findViewById<TextView>(R.id.tv_tag_note)?.text = sb.toString()
    }

    /**
     * Removing first keeps a re-attach from registering the observer a second time, since init has
     * already registered it.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        LiveEventBus.get("device_connect_or_disconnect", Printer::class.java)
            .removeObserver(connectObserver)
        LiveEventBus.get("device_connect_or_disconnect", Printer::class.java)
            .observeForever(connectObserver)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        LiveEventBus.get("device_connect_or_disconnect", Printer::class.java)
            .removeObserver(connectObserver)
    }

    /**
     * This hook runs during the base constructor, before refreshUi's effects are final for
     * subclasses, and before a subclass's own property initializers have run.
     */
    open fun onInitialize() {}

    /**
     * Looks a view up by id; subclasses may cache the result.
     */
    open fun findCachedView(viewId: Int): View? = findViewById(viewId)

    /**
     * Attributes are read by index from the styleable array: two visibilities, the simple-width
     * flag and a mode code from 0 to 4, with unknown codes falling back to Text.
     */
    private fun readAttributes(attrs: AttributeSet?) {
        val array =
            context.obtainStyledAttributes(attrs, R.styleable.PrintSettingView)

        findViewById<View>(R.id.layout_print_mode)!!.visibility =
            array.getInt(5, 0)
        findViewById<View>(R.id.layout_rip_paper)!!.visibility =
            array.getInt(6, View.GONE)
        simpleWidthText =
            array.getBoolean(1, false)

        val printMode = array.getInt(2, 0)
        this.printMode = when (printMode) {
            1 -> PrintMode.Halftone
            2 -> PrintMode.Grayscale
            3 -> PrintMode.Doc_A4_FT
            4 -> PrintMode.Picture_A4_FT
            else -> PrintMode.Text
        }

        // The TypedArray has to be recycled after the reads above.
        array.recycle()
    }

    /**
     * The view must be focusable to receive key events. Only a back key-down while the overlay is
     * visible is consumed; every other key passes through.
     */
    private fun setupKeyListener() {
        isFocusable = true
        isFocusableInTouchMode = true
        setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK &&
                event.action == KeyEvent.ACTION_DOWN &&
                findViewById<FrameLayout>(R.id.fl)!!.visibility == View.VISIBLE
            ) {
                hideSettingPanel()
                true
            } else false
        }
    }

    /**
     * Inflates the given layout and attaches it to ll_print_container.
     */
    fun addLayout(resId: Int) {
        LayoutInflater.from(context).inflate(resId, findViewById<LinearLayout>(R.id.ll_print_container))
    }

    private fun bindRadioGroups() {
        findViewById<RadioGroup>(R.id.rgp_density)!!.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.rbtn_heavy -> density = 3
                R.id.rbtn_moderate -> density = 2
                R.id.rbtn_light -> density = 1
            }
        }

        findViewById<RadioGroup>(R.id.rgp_print_mode)!!.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.rbtn_mode_text -> printMode = PrintMode.Text
                // The picture radio yields Doc_A4_FT in DocPrintSettingView, Halftone on an L1
                // printer and Picture_A4_FT otherwise.
                R.id.rbtn_mode_picture -> printMode =
                    when {
                        this@PrintSettingView is DocPrintSettingView -> PrintMode.Doc_A4_FT
                        PrinterStateManager.isL1Printer() -> PrintMode.Halftone
                        else -> PrintMode.Picture_A4_FT
                    }
                R.id.rbtn_mode_hd_gary -> printMode = PrintMode.Grayscale
            }
        }

        // An unknown checked id, such as -1 after clearCheck, falls back to 1248.
        findViewById<RadioGroup>(R.id.rgp_print_width)!!.setOnCheckedChangeListener { _, checkedId ->
            val width = when (checkedId) {
                R.id.rbtn_width_large -> 1248
                R.id.rbtn_width_mid -> 864
                R.id.rbtn_width_small -> 648
                else -> 1248
            }
            printWidth = width
        }

        // The rip flag goes straight into printArg rather than through a property, so it stays set
        // across later emits.
        findViewById<RadioGroup>(R.id.rgp_rip)!!.setOnCheckedChangeListener { _, checkedId ->
            printArg.enableRipPaper = checkedId == R.id.rbtn_enable_rip
        }
    }
}
