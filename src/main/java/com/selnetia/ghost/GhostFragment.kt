/*
 * Shows a two-column grid of 23 picture tiles, each with a title, and plays a sound when a tile is
 * tapped. The fragment inflates a RecyclerView, pads it and attaches GhostAdapter. GhostAdapter
 * creates a TileHolder for each visible tile and binds the image, title and click listener by
 * position. The position indexes three parallel arrays of drawables, raw sounds and names, so
 * their order ties each picture to its sound and title. The adapter holds a single MediaPlayer, so
 * a new tap replaces whatever sound the previous tap started.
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

class GhostFragment() : Fragment() {
    /**
     * Each tile view is inflated from the fragment_ghost layout with attachToRoot false, because
     * RecyclerView attaches the view itself; the layout must contain an ImageView tile_image and a
     * TextView tile_title, or the casts fail.
     */
    class TileHolder(inflater: LayoutInflater, parent: ViewGroup) : RecyclerView.ViewHolder(inflater.inflate(R.layout.fragment_ghost, parent, false)) {
        val imageView: ImageView = itemView.findViewById<View>(R.id.tile_image) as ImageView
        val titleView: TextView = itemView.findViewById<View>(R.id.tile_title) as TextView
    }

    class GhostAdapter(private val mContext: Context) : RecyclerView.Adapter<TileHolder>() {
        /**
         * There is one player per adapter instance: every click listener in this adapter reads and
         * replaces this same field, which is null until the first tap.
         */
        private var player: MediaPlayer? = null

        /**
         * The count comes from the companion, not from the arrays, so it must stay equal to their
         * length (23); a larger value would index past the arrays in onBindViewHolder.
         */
        override fun getItemCount(): Int = ghostCount
        /**
         * Entry i here, in soundIds and in names describe the same tile i; inserting or reordering
         * in only one array puts every later tile's picture, sound or title out of step.
         */
        private val drawableIds: IntArray = intArrayOf(
                R.drawable.eg_ore,
                R.drawable.eg_musashi,
                R.drawable.eg_edison,
                R.drawable.eg_robin,
                R.drawable.eg_newton,
                R.drawable.eg_beethoven,
                R.drawable.eg_billy,
                R.drawable.eg_benkei,
                R.drawable.eg_special,
                R.drawable.eg_tboost,
                R.drawable.eg_benkei,
                R.drawable.es_houdini,
                R.drawable.eg_musashi,
                R.drawable.eg_goemon,
                R.drawable.eg_himiko,
                R.drawable.eg_ryoma,
                R.drawable.eg_ikkyu,
                R.drawable.eg_drive,
                R.drawable.eg_gaim,
                R.drawable.eg_wizard,
                R.drawable.eg_heisei,
                R.drawable.eg_ichigo,
                R.drawable.eg_gratefull
        )

        private val soundIds: IntArray = intArrayOf(
                R.raw.sg_ore,
                R.raw.sg_musashi,
                R.raw.sg_edison,
                R.raw.sg_robin,
                R.raw.sg_newton,
                R.raw.sg_beethoven,
                R.raw.sg_billy,
                R.raw.sg_benkei,
                R.raw.sg_special,
                R.raw.sg_tboost,
                R.raw.sg_tbenkei,
                R.raw.sg_thoudini,
                R.raw.sg_tmusashi,
                R.raw.sg_goemon,
                R.raw.sg_himiko,
                R.raw.sg_ryoma,
                R.raw.sg_ikkyu,
                R.raw.sg_drive,
                R.raw.sg_gaim,
                R.raw.sg_wizard,
                R.raw.sg_heisei,
                R.raw.sg_ichigo,
                R.raw.sg_gratefull
        )

        private val names: Array<String> = arrayOf(
                "Ore",
                "Musashi",
                "Edison",
                "Robin",
                "Newton",
                "Beethoven",
                "Billy",
                "Benkei",
                "Special",
                "Toucon Boost",
                "Toucon Benkei",
                "Toucon Houdini",
                "Toucon Musashi",
                "Goemon",
                "Himiko",
                "Ryoma",
                "Ikkyu",
                "Drive",
                "Gaim",
                "Wizard",
                "Heisei",
                "Ichigo",
                "Gratefull"
        )

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TileHolder {
            val inflater = LayoutInflater.from(parent.context)
            return TileHolder(inflater, parent)
        }

        override fun onBindViewHolder(holder: TileHolder, position: Int) {
            // The listener captures the position it was bound with; a recycled holder gets a new
            // listener on its next bind, so a tap plays the sound of the tile currently shown.
            holder.itemView.setOnClickListener {
                // The old player is stopped while it is playing, and released in any case.
                if (player?.isPlaying == true) {
                    player?.stop()
                }
                player?.release()
                // The player is built from the raw resource of the tapped tile; for example, a tap
                // on the tenth tile (position 9) loads soundIds[9].
                player = MediaPlayer.create(mContext, soundIds[position])
                // Playback starts from the prepared callback, which receives the player as it.
                player!!.setOnPreparedListener(MediaPreparedListener {
                    it.start()
                })

            }
            holder.imageView.setImageResource(drawableIds[position])
            holder.titleView.text = names[position]
        }

        companion object GhostCompanion{
            /**
             * Shared by every GhostAdapter through the companion, and it is the only source of
             * getItemCount.
             */
            private var ghostCount = 23
        }
    }

    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The root of the recycler_view layout must be a RecyclerView, since the inflated view is
        // cast to one and returned as the fragment's whole view.
        val rootView = inflater!!.inflate(R.layout.recycler_view, container, false) as RecyclerView
        rootView.adapter = GhostAdapter(context)
        // Fixed size lets RecyclerView skip remeasuring itself when the adapter contents change.
        rootView.setHasFixedSize(true)

        val spacing = resources.getDimensionPixelSize(R.dimen.tile_padding)
        rootView.setPadding(spacing, spacing, spacing, spacing)
        // With two columns, the 23 tiles fill 12 rows, and the last row holds a single tile.
        rootView.layoutManager = GridLayoutManager(activity,2)
        return rootView
    }
}
