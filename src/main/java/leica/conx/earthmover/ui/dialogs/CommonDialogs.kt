/*
 * Builds and shows the app's shared alert dialogs: errors, pairing progress, trip summary, unpair
 * confirmation and map attribution. Each function builds its own dialog from a caller-supplied
 * Context, themed through AssetUtils, and hands button clicks back through the caller's lambdas.
 * Most functions call show() themselves. The exceptions are showTripDetails, which returns the
 * builder unshown so the caller can add buttons before showing it, and showPairCodeDialog, which
 * returns the shown dialog so the caller can dismiss it later. The attribution dialog opens links
 * through the private showWebPage, and trip durations are formatted by the private formatDuration.
 */
package leica.conx.earthmover.ui.dialogs

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface.BUTTON_NEGATIVE
import android.content.DialogInterface.BUTTON_POSITIVE
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.text.format.DateUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.mapbox.maps.plugin.attribution.Attribution
import leica.conx.earthmover.R
import leica.conx.earthmover.models.ErrorDo
import leica.conx.earthmover.models.TripDo
import leica.conx.earthmover.utils.AssetUtils
import java.net.HttpURLConnection.HTTP_NOT_FOUND
import java.util.Locale

object CommonDialogs {

    fun showErrorDialog(
        context: Context,
        errorDo: ErrorDo?,
        onPositiveButtonClickListener: () -> Unit,
    ) {
        // A null errorDo gives a null errorCode, so it falls into the generic branch. Only a 404
        // code can show a server-supplied message.
        val errorMessage = when (errorDo?.errorCode) {
            HTTP_NOT_FOUND -> {
                // For a 404 with no errorMessage, the no-internet text is shown instead.
                errorDo?.errorMessage ?: context.getString(R.string.no_internet)
            }
            else -> {
                context.getString(R.string.something_went_error)
            }
        }
        // Not cancelable, so the only way out is OK, which guarantees the callback runs.
        MaterialAlertDialogBuilder(context, AssetUtils.getDialogTheme())
            .setTitle(context.getString(R.string.error))
            .setMessage(errorMessage)
            .setCancelable(false)
            .setPositiveButton(context.getString(R.string.okay)) { _, _ ->
                onPositiveButtonClickListener()
            }
            .show()
    }

    fun showPairCodeDialog(
        context: Context,
        pairCode: String,
        onPositiveButtonClickListener: () -> Unit,
    ): AlertDialog {
        val alertDialog =
            AlertDialog.Builder(context, AssetUtils.getPairCodeDialogTheme())
                .setTitle(context.getString(R.string.pairing_initiated))
                .setMessage(context.getString(R.string.pairing_initiated_message, pairCode))
                .setCancelable(false)
                .setPositiveButton(context.getString(R.string.cancel)) { _, _ ->
                    onPositiveButtonClickListener()
                }
                .show()
        // Buttons exist only once the dialog is shown, so styling has to come after show(). The
        // positive slot is labelled Cancel here, so its callback is the cancel action.
        val cancelButton = alertDialog.getButton(BUTTON_POSITIVE)
        cancelButton.setTextColor(AssetUtils.getDialogTextColor())
        cancelButton.isAllCaps = false
        // Returned so the caller can dismiss the dialog itself when pairing finishes.
        return alertDialog
    }

    fun showTripDetails(
        context: Context,
        tripDo: TripDo,
    ): MaterialAlertDialogBuilder {
        // Divides distance by 1000 and formats with two decimals, using a fixed English locale so
        // the decimal separator is always a dot. For example, 2500.0 becomes "2.50" and then
        // "2.50km".
        val tripDistance = String.format(Locale.ENGLISH, "%.2f", tripDo.distance / 1000)
        val distance = "${tripDistance}km"
        // A null material is shown as "None". The duration is the difference of the two timestamps
        // divided by 1000, for example 125000 becomes 125 seconds.
        val message =
            context.getString(
                R.string.trip_finish_message,
                tripDo.materialDo?.value ?: "None",
                formatDuration(
                    context,
                    (tripDo.dumpAt - tripDo.loadAt) / 1000,
                ),
                distance,
            )
        // Left unshown and without buttons; the caller must add its own buttons and call show().
        val builder =
            MaterialAlertDialogBuilder(context, AssetUtils.getDialogTheme())
                .setTitle(context.getString(R.string.haul_finished))
                .setMessage(message)
                .setCancelable(false)
        return builder
    }

    /**
     * @param context requires context
     * @param  negativeButtonClickListener will be invoked when user clicks on cancel.
     * @param positiveButtonClickListener will be invoked when user clicks on unpair.
     * */
    fun showUnPairDialog(
        context: Context,
        negativeButtonClickListener: () -> Unit,
        positiveButtonClickListener: () -> Unit,
    ) {
        val alertDialog =
            AlertDialog.Builder(context, AssetUtils.getDialogTheme())
                .setTitle(context.getString(R.string.unpair))
                .setMessage(context.getString(R.string.are_you_sure_want_to_unpair))
                .setCancelable(false)
                .setNegativeButton(context.getString(R.string.cancel)) { dialog, _ ->
                    dialog.dismiss()
                    // The dialog is dismissed before the callback runs, so the callback sees it
                    // already closed.
                    negativeButtonClickListener()
                }
                .setPositiveButton(context.getString(R.string.unpair)) { dialog, _ ->
                    dialog.dismiss()
                    positiveButtonClickListener()
                }
                .show()
        // Both buttons get the themed colour and mixed case, which only works after show() has
        // created them.
        alertDialog.getButton(BUTTON_POSITIVE).setTextColor(AssetUtils.getDialogTextColor())
        alertDialog.getButton(BUTTON_POSITIVE).isAllCaps = false
        alertDialog.getButton(BUTTON_NEGATIVE).setTextColor(AssetUtils.getDialogTextColor())
        alertDialog.getButton(BUTTON_NEGATIVE).isAllCaps = false
    }

    fun showAttributionDialog(context: Context) {
        // A fixed list; its positions match the adapter rows, and the click handler indexes it by
        // the tapped position.
        val attributions =
            listOf(
                Attribution("© Mapbox", "https://www.mapbox.com/about/maps/"),
                Attribution("© OpenStreetMap", "http://www.openstreetmap.org/copyright"),
                Attribution("© Improve this map", "https://www.mapbox.com/map-feedback/"),
            )
        // Uses the framework AlertDialog builder, not the AppCompat one, and the default theme.
        val builder = android.app.AlertDialog.Builder(context)
        builder.setTitle(R.string.mapbox_attributionsDialogTitle)
        builder.setAdapter(
            object :
                ArrayAdapter<Attribution>(
                    context,
                    R.layout.mapbox_attribution_list_item,
                    attributions,
                ) {
                override fun getView(
                    position: Int,
                    convertView: View?,
                    parent: ViewGroup,
                ): View {
                    // The superclass inflates or reuses the row layout. The text and colour are
                    // then overwritten from the same list entry.
                    val root = super.getView(position, convertView, parent)
                    val attribution = attributions[position]
                    val text = root.findViewById<TextView>(android.R.id.text1)
                    text.setTextColor(
                        if (attribution.url.isEmpty()) {
                            Color.GRAY
                        } else {
                            ContextCompat.getColor(
                                context,
                                R.color.mapbox_blue,
                            )
                        },
                    )
                    text.text = attribution.title
                    return root
                }
            },
        ) { _, which ->
            showWebPage(context, attributions[which].url)
        }
        builder.show()
    }

    /**
     * Open a browser to show the url page if any browser installed in device
     *
     * @param context context used to start the browser
     * @param url     given url
     */
    private fun showWebPage(
        context: Context,
        url: String,
    ) {
        try {
            // An implicit VIEW intent, so any installed app that handles the url can open it.
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(url)
            context.startActivity(intent)
        } catch (exception: ActivityNotFoundException) {
            // Reached when no app on the device can handle the url; a long toast is shown instead
            // of crashing.
            Toast.makeText(
                context,
                R.string.mapbox_attributionErrorNoBrowser,
                Toast.LENGTH_LONG,
            ).show()
        }
    }

    /**
     * Format the duration in seconds to a string.
     *
     * @param context         [Context] of the calling activity.
     * @param durationSeconds Duration in seconds
     * @return                The formatted string.
     */
    private fun formatDuration(
        context: Context,
        durationSeconds: Long,
    ): String {
        val formattedDuration: String
        // Values under 60, including zero or negative differences, print as a raw count followed
        // by the localized seconds word, for example "45 seconds".
        if (durationSeconds < 60) {
            formattedDuration =
                durationSeconds.toString() + " " + context.resources.getString(R.string.seconds)
        } else {
            // From 60 up, the value is shown as a clock string, for example 125 gives "02:05" and
            // 3725 gives "1:02:05".
            formattedDuration = DateUtils.formatElapsedTime(durationSeconds)
        }
        return formattedDuration
    }
}
