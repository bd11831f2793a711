/*
 * Shows a two-column grid of three picture tiles with titles and plays each tile's sound on tap,
 * the same way as the Ghost tab's grid. NecromAdapter binds the image, title and click listener by
 * position from three parallel arrays. It keeps a MediaPlayer of its own, so a tap here replaces
 * only a sound started in this grid, and sounds from the two grids can overlap.
 */
package com.selnetia.ghost

import android.content.Context
import android.media.MediaPlayer
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

class NecromFragment : Fragment() {
    /**
     * Tiles use the same fragment_ghost layout and view ids as the other grid.
     */
    class NecromHolder(inflater: LayoutInflater, parent: ViewGroup) : RecyclerView.ViewHolder(inflater.inflate(R.layout.fragment_ghost, parent, false)) {
        val imageView: ImageView = itemView.findViewById<View>(R.id.tile_image) as ImageView
        val titleView: TextView = itemView.findViewById<View>(R.id.tile_title) as TextView
    }

    class NecromAdapter(private val mContext: Context) : RecyclerView.Adapter<NecromHolder>() {
        /**
         * Null until the first tap; each tap releases the previous player and stores the new one
         * here.
         */
        private var player: MediaPlayer? = null

        /**
         * Must equal the length of each array below (3), since positions 0 to necromCount - 1
         * index all of them.
         */
        override fun getItemCount(): Int = necromCount
        /**
         * Index i of drawableIds, soundIds and names belongs to the same tile, so the three arrays
         * must keep one order.
         */
        private val drawableIds: IntArray = intArrayOf(
                R.drawable.en_necrom,
                R.drawable.en_grimm,
                R.drawable.en_sanzo
        )

        private val soundIds: IntArray = intArrayOf(
                R.raw.sn_necrom,
                R.raw.sn_grimm,
                R.raw.sn_sanzo
        )
        private val names: Array<String> = arrayOf(
                "Necrom",
                "Grimm",
                "Sanzo"
        )

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NecromHolder {
            val inflater = LayoutInflater.from(parent.context)
            return NecromHolder(inflater, parent)
        }

        override fun onBindViewHolder(holder: NecromHolder, position: Int) {
            holder.itemView.setOnClickListener {
                // A player that has already finished is released too before it is replaced.
                if (player?.isPlaying == true) {
                    player?.stop()
                }
                player?.release()
                // For example, tapping the second tile (position 1) loads soundIds[1] and starts
                // it once it is prepared.
                player = MediaPlayer.create(mContext, soundIds[position])
                player!!.setOnPreparedListener(MediaPreparedListener {
                    it.start()
                })

            }
            holder.imageView.setImageResource(drawableIds[position])
            holder.titleView.text = names[position]
        }

        companion object NecromCompanion {
            private var necromCount = 3

        }
    }


    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rootView = inflater!!.inflate(R.layout.recycler_view, container, false) as RecyclerView
        // Each new view gets a fresh adapter, whose player starts out null.
        rootView.adapter = NecromAdapter(context)
        rootView.setHasFixedSize(true)

        val spacing = resources.getDimensionPixelSize(R.dimen.tile_padding)
        rootView.setPadding(spacing, spacing, spacing, spacing)
        // With two columns, the three tiles take two rows, and the last row has one tile.
        rootView.layoutManager = GridLayoutManager(activity, 2)
        return rootView
    }
}
