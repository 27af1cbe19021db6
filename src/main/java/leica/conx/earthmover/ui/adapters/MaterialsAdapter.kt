/*
 * Shows MaterialDo items as single-line rows in a RecyclerView, filling each row's tvName with the
 * item's value. Callers replace the data through refreshList rather than editing rows.
 */
package leica.conx.earthmover.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import leica.conx.earthmover.R
import leica.conx.earthmover.models.MaterialDo

class MaterialsAdapter(val context: Context) : RecyclerView.Adapter<MaterialsAdapter.MyViewHolder>() {
    private var list: List<MaterialDo> = listOf()


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.material_list_item, parent, false)
        return MyViewHolder(view)
    }


    /**
     * Swaps the whole list and redraws every row, with no per-item diffing. An empty list makes
     * getItemCount 0, so no rows show.
     */
    fun refreshList(updatedList: List<MaterialDo>) {
        list = updatedList
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        if (list.isNotEmpty()) {
            val md = list[position]
            holder.tvName.text = md.value
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }


    /**
     * Looks up tvName once per inflated row, so rebinds reuse it.
     */
    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvName: TextView = itemView.findViewById(R.id.tvName)
    }
}
