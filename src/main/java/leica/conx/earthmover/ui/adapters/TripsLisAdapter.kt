/*
 * Lists TripEntity trips as rows showing their load and dump times, with colours and icons taken
 * from AssetUtils, and reports taps to the caller. refreshList swaps the whole list and rebinds
 * every row. Each bind formats loadAt and dumpAt, restyles the row, and points both the row and
 * its details icon at onClickListener with that row's trip.
 */
package leica.conx.earthmover.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import leica.conx.earthmover.R
import leica.conx.earthmover.database.entites.TripEntity
import leica.conx.earthmover.utils.AssetUtils
import leica.conx.earthmover.utils.TimeUtils

/**
 * onClickListener receives the trip of the row that was tapped.
 */
class TripsLisAdapter(val context: Context, private val onClickListener: (TripEntity) -> Unit) : RecyclerView.Adapter<TripsLisAdapter.MyViewHolder>() {
    private var list: List<TripEntity> = listOf()


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.history_list_item, parent, false)
        return MyViewHolder(view)
    }


    /**
     * Replaces all data at once. With an empty list, getItemCount returns 0 and nothing binds.
     */
    fun refreshList(updatedList: List<TripEntity>) {
        list = updatedList
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        if (list.isNotEmpty()) {
            val tripEntity = list[position]
            // The pattern has no date part, so a load at 14:05:09 shows as "14:05:09" whatever the
            // day, and trips on different days can look identical.
            holder.tvStartTime.text = TimeUtils.getTimeFormatFromMilliseconds(
                format = "HH:mm:ss", tripEntity.loadAt)
            holder.tvEndTime.text = TimeUtils.getTimeFormatFromMilliseconds(
                format = "HH:mm:ss", tripEntity.dumpAt)
            // Styling is reapplied on every bind, so a recycled row always shows the current
            // AssetUtils colours and icons.
            holder.clParent.setBackgroundColor(AssetUtils.getHistoryItemBackground())
            holder.tvStartTime.setTextColor(AssetUtils.getHistoryItemTextColor())
            holder.tvEndTime.setTextColor(AssetUtils.getHistoryItemTextColor())
            holder.ivDetails.setImageResource(AssetUtils.getHistoryItemArrowAsset())
            holder.ivArrow.setImageResource(AssetUtils.getHistoryItemNextDetailAsset())
            // Listeners are reset on each bind, so a recycled holder reports the trip now at its
            // position, not the one it showed before.
            holder.clParent.setOnClickListener {
                onClickListener(tripEntity)
            }
            // The icon gets the same callback as the row, so a tap on the icon or anywhere else in
            // the row opens the same trip.
            holder.ivDetails.setOnClickListener {
                onClickListener(tripEntity)
            }
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }


    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvStartTime: TextView = itemView.findViewById(R.id.tvStartTime)
        var tvEndTime: TextView = itemView.findViewById(R.id.tvEndTime)
        var clParent: ConstraintLayout = itemView.findViewById(R.id.clParent)
        var ivDetails: ImageView = itemView.findViewById(R.id.ivDetails)
        var ivArrow: ImageView = itemView.findViewById(R.id.ivArrow)
    }
}
