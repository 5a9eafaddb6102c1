/*
 * Shows the selectable cup sizes as rows, each with an icon, a capacity label in millilitres or
 * fluid ounces and a radio button for the current choice. setList stores the list and marks the
 * matching cup, binding then draws each row, and taps or long presses report that row's cup
 * through OnClickDrink. A single index, lastSelectedPosition, is shared by setList, binding and
 * the tap handler. Each change to it is followed by a full rebind, so only the row at that index
 * shows as checked.
 */
package com.ab.drinkwaterapp.ui.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ab.drinkwaterapp.R
import com.ab.drinkwaterapp.data.model.Cup
import com.ab.drinkwaterapp.utils.Const
import com.ab.drinkwaterapp.utils.Const.Companion.TYPECUP
import com.ab.drinkwaterapp.utils.Utils

/**
 * unit is read at bind time: Const.METRIC shows millilitres, and any other value shows fluid
 * ounces.
 */
class CupsRecyclerAdapter(private var onClick: OnClickDrink, var unit : Int) :
    RecyclerView.Adapter<CupsRecyclerAdapter.ViewHolder>() {

    private val TYPE_ITEM = 1
    private var listItems = arrayListOf<Cup>()
    /**
     * -1 means no cup is checked, because no row position equals it.
     */
    private var lastSelectedPosition = -1
    private fun getItem(position: Int): Cup {
        return listItems[position]
    }

    override fun getItemCount(): Int {
        return listItems.size
    }

    override fun getItemViewType(position: Int): Int {
        return TYPE_ITEM
    }

    /**
     * Example: capacities [100, 250, 250] with selectedCapacity 250 select index 1, since the loop
     * stops at the first match.
     */
    fun setList(listItems: ArrayList<Cup>, selectedCapacity: Int) {
        this.listItems = listItems
        // Select the first cup whose capacity matches
        for ((index, cup) in listItems.withIndex()) {
            if (cup.capacity != null && cup.capacity == selectedCapacity) {
                lastSelectedPosition = index
                break
            }
        }
        notifyDataSetChanged()
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Maps the cup type to its icon, and an unrecognised type yields 0.
        val resourcePic = when (getItem(position).type_cup) {
            TYPECUP.CAP50.type -> R.drawable.cup_100_white
            TYPECUP.CAP100.type -> R.drawable.cup_200_white
            TYPECUP.CAP200.type -> R.drawable.cup_300_white
            TYPECUP.CAP300.type -> R.drawable.cup_400_white
            TYPECUP.CAPCUSTOM.type -> R.drawable.cup_500_white
            else -> 0
        }
        // Every cup must have a capacity, and a null one throws here.
        val capacity = getItem(position).capacity!!
        holder.total.text =
            if (unit == Const.METRIC) "$capacity ${holder.itemView.context.resources.getString(R.string.ml)}" else
                "${Utils.mlTofl(capacity)} ${holder.itemView.context.resources.getString(R.string.fl)}"

        holder.cupType.setImageDrawable(
            ContextCompat.getDrawable(
                holder.itemView.context,
                resourcePic
            )
        )
        holder.select.isChecked = lastSelectedPosition == position
        holder.itemView.setOnClickListener {
            // position is the value captured when this row was bound; the full rebind below
            // refreshes it for every row.
            lastSelectedPosition = position
            onClick.onSelect(getItem(position))
            // Redrawing every row unchecks the previous choice, because each row's check state
            // comes from lastSelectedPosition.
            notifyDataSetChanged()
        }

        holder.itemView.setOnLongClickListener(object : View.OnLongClickListener {
            override fun onLongClick(v: View?): Boolean {
                // Only custom cups can be deleted. Other types ignore the long press.
                // A long press that offers the delete is consumed, so its release does not also
                // select the cup; any other long press is left unconsumed.
                if (getItem(position).type_cup != null && getItem(position).type_cup == TYPECUP.CAPCUSTOM.type) {
                    onClick.onDelete(getItem(position))
                    return true
                }
                return false
            }

        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.cup_row, parent,
                false
            )
        )
    }

    inner class ViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val cupType: ImageView = itemView.findViewById(R.id.cup_type)
        val total: TextView = itemView.findViewById(R.id.total)
        val fav: RadioButton = itemView.findViewById(R.id.fav)
        val select: RadioButton = itemView.findViewById(R.id.select)
        val selectView: View = itemView.findViewById(R.id.select_view)
    }

    interface OnClickDrink {
        fun onSelect(cup: Cup)
        fun onDelete(cup: Cup)
    }
}
