/*
 * Shows a two-column grid of eleven tiles, each with an image and a title, and plays a sound when
 * a tile is tapped. The fragment builds a padded RecyclerView and gives it an adapter. The adapter
 * reads three parallel arrays by the same position. It keeps at most one MediaPlayer, releasing
 * the previous one before creating the next.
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

class GhostGridFragment : Fragment() {

  override fun onCreateView(
      inflater: LayoutInflater?,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View {
    // The !! throws if no inflater is passed, and the cast needs the layout's root to be a
    // RecyclerView.
    val view = inflater!!.inflate(R.layout.recycler_view, container, false) as RecyclerView
    view.adapter = GhostAdapter(context)
    view.setHasFixedSize(true)

    val spacingInPixels = resources.getDimensionPixelSize(R.dimen.tile_padding)
    view.setPadding(spacingInPixels, spacingInPixels, spacingInPixels, spacingInPixels)

    // With a span count of 2, positions 0 and 1 share the first row, 2 and 3 the second, and so
    // on.
    view.layoutManager = GridLayoutManager(activity, 2)
    return view
  }

  class GhostAdapter(
      private val mContext: Context
  ) : RecyclerView.Adapter<TileViewHolder>() {

    private var player: MediaPlayer? = null

    /**
     * Entry i here, in soundIds and in titles describes the same tile. For example, position 1
     * shows es_specter, plays ss_dspecter and is titled "Deep Specter". Each array needs at least
     * tileCount entries, or binding throws.
     */
    private val tileImages = intArrayOf(
        R.drawable.es_specter,
        R.drawable.es_specter,
        R.drawable.es_nobunaga,
        R.drawable.es_tutankhamun,
        R.drawable.eg_edison,
        R.drawable.es_houdini,
        R.drawable.es_pythagoras,
        R.drawable.en_necrom,
        R.drawable.es_double,
        R.drawable.es_ooo,
        R.drawable.es_fourze
    )

    private val soundIds = intArrayOf(
        R.raw.ss_specter,
        R.raw.ss_dspecter,
        R.raw.ss_nobunaga,
        R.raw.ss_tutankhamun,
        R.raw.ss_edison,
        R.raw.ss_houdini,
        R.raw.ss_pythagoras,
        R.raw.ss_necrom,
        R.raw.ss_double,
        R.raw.ss_ooo,
        R.raw.ss_fourze
    )

    override fun getItemCount() = tileCount

    private val titles = arrayOf(
        "Specter",
        "Deep Specter",
        "Nobunaga",
        "Tutankhamun",
        "Edison",
        "Houdini",
        "Pythagoras",
        "Necrom",
        "W",
        "OOO",
        "Fourze"
    )

    override fun onBindViewHolder(
        holder: TileViewHolder,
        position: Int
    ) {
      holder.itemView.setOnClickListener {
        // Stop and free the previous sound before playing the tapped one.
        player?.let {
          if (it.isPlaying) {
            it.stop()
          }
          it.release()
        }
        // The position used here is the one captured when this holder was last bound.
        player = MediaPlayer.create(mContext, soundIds[position])
        player!!.setOnPreparedListener(MediaPreparedListener { mp -> mp.start() })
      }
      holder.image.setImageResource(tileImages[position])
      holder.title.text = titles[position]
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): TileViewHolder {
      val inflater = LayoutInflater.from(parent.context)
      return TileViewHolder(inflater, parent)
    }

    companion object {
      /**
       * getItemCount reads this value, and it is shared by every adapter instance.
       */
      private var tileCount = 11
    }
  }

  class TileViewHolder(
      inflater: LayoutInflater,
      parent: ViewGroup
  ) : RecyclerView.ViewHolder(inflater.inflate(R.layout.fragment_ghost, parent, false)) {
    /**
     * These casts need fragment_ghost to contain views with these ids and of these types.
     */
    val image = itemView.findViewById<View>(R.id.tile_image) as ImageView
    val title = itemView.findViewById<View>(R.id.tile_title) as TextView
  }
}
