package com.torvifen.fidelity.ui.myId

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.torvifen.fidelity.R
import com.torvifen.mc.common.rxjava2.AppScheduler
import com.torvifen.mc.ui.base.BaseFragment
import kotlinx.android.synthetic.main.fragment_my_id.*
import unnamed.PhoneClickListener

/**
 * My ID: the customer's fidelity card code, as a barcode to scan at the till and as text.
 */
class MyIdFragment : BaseFragment(R.layout.fragment_my_id) {

    /**
     * Requested size in pixels. The bitmap takes the size of the matrix the writer returns.
     */
    companion object {
        private const val BARCODE_WIDTH = 800
        private const val BARCODE_HEIGHT = 240
        private const val BARCODE_MARGIN = 10
    }

    private lateinit var viewModel: MyIdViewModel

    /** The code the barcode was drawn for, so an unchanged code is not drawn again. */
    private var barcodeCode: String? = null

    /* -------------------
    Lifecycle methods
    ------------------- */

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = getViewModel(MyIdViewModel::class)
        // A new view has an empty image, so the code must be drawn again even when it has not
        // changed.
        barcodeCode = null

        toolbar.setNavigationOnClickListener(PhoneClickListener(this))
        refreshSpinner.setOnRefreshListener { viewModel.refresh().subscribe().thenDispose() }
        // Stays on until the first code or error arrives in onResume.
        refreshSpinner.isRefreshing = true
    }

    override fun onResume() {
        super.onResume()
        viewModel.getViewState()
            .observeOn(AppScheduler.main)
            .subscribeViewStateThenDispose(onError = ::onCardCodeError) { cardCode ->
                refreshSpinner.isRefreshing = false
                showCardCode(cardCode)
            }
    }

    /* -------------------
    Private methods
    ------------------- */

    private fun showCardCode(cardCode: String) {
        cardLayout.isVisible = true
        cardCodeTextView.text = cardCode
        // Encoding and filling the bitmap are skipped when the same code is shown again, for
        // instance on every resume.
        if (cardCode != barcodeCode) {
            val barcode = cardCode.toBarcode()
            barcodeImageView.setImageBitmap(barcode)
            // A code that can't be encoded hides the image and leaves only the text.
            barcodeImageView.isVisible = barcode != null
            barcodeCode = cardCode
        }
    }

    private fun onCardCodeError(t: Throwable) {
        refreshSpinner.isRefreshing = false
        onError(t)
    }

    /**
     * The code as a Code 128 barcode, black on white; null when the code can't be encoded (Code
     * 128 takes ASCII only), and then the text alone is shown.
     */
    private fun String.toBarcode(): Bitmap? = runCatching {
        // Any exception from encoding or bitmap creation is turned into null by runCatching.
        val matrix = MultiFormatWriter().encode(
            this,
            BarcodeFormat.CODE_128,
            BARCODE_WIDTH,
            BARCODE_HEIGHT,
            mapOf(EncodeHintType.MARGIN to BARCODE_MARGIN)
        )
        val width = matrix.width
        val height = matrix.height
        // One colour per pixel, row after row. With a width of 800, row 2 starts at index 1600.
        val pixels = IntArray(width * height)
        for (y in 0 until height) {
            val offset = y * width
            for (x in 0 until width) {
                pixels[offset + x] = if (matrix.get(x, y)) Color.BLACK else Color.WHITE
            }
        }
        // ARGB_8888 stores the Color ints as they are.
        Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply {
            setPixels(pixels, 0, width, 0, 0, width, height)
        }
    }.getOrNull()
}
