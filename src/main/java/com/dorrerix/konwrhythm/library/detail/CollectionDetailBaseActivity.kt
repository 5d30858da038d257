/*
 * Base screen for a collection's or textbook's detail page: it reads the item from the intent,
 * fills the header, asks the view model for its scores and lists them through an adapter. Playing
 * a score downloads its MIDI file first; the player's start and stop callbacks then mark and
 * unmark the row. Subclasses set type and may override collect, and launch picks the screen for a
 * type.
 */
package com.dorrerix.konwrhythm.library.detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.dorrerix.base.utils.setSafeOnClickListener
import com.dorrerix.konwrhythm.R
import com.dorrerix.konwrhythm.base.BaseActivity
import com.dorrerix.konwrhythm.entity.CollectionDetailEntity
import com.dorrerix.konwrhythm.entity.CollectionItemEntity
import com.dorrerix.konwrhythm.business.library.collection.detail.CollectionDetailActivity
import com.dorrerix.konwrhythm.data.entity.CollectionItemEntity as NewCollectionItemEntity
import com.dorrerix.konwrhythm.library.textbook.TextbookDetailActivity
import com.dorrerix.konwrhythm.utils.media.MidiPlayerManager
import com.google.android.material.appbar.AppBarLayout
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import yi.MidiDownloader

/**
 * Detail screen of one collection or textbook: header with cover, background and name, and the
 * list of its scores, each of which can be played (its MIDI preview, cut off after 15 s for a user
 * who is not a VIP, as on the collection page) or opened.
 */
abstract class CollectionDetailBaseActivity(contentLayoutId: Int) : BaseActivity(contentLayoutId) {
    /**
     * Supplies the title, the cover placeholder and the adapter's behaviour.
     */
    abstract val type: CollectionType

    /**
     * Read once from the intent; when null the header stays empty and no data is requested.
     */
    protected val entity: CollectionItemEntity? by lazy {
        intent.getParcelableExtra<CollectionItemEntity>(EXTRA_ENTITY)
    }

    protected val viewModel: CollectionDetailViewModel by viewModel()

    protected val appBarLayout: AppBarLayout by lazy { findViewById<AppBarLayout>(R.id.appBarLayout) }

    /**
     * Lazy, so entity and the subclass's type are read only when initView first uses it.
     */
    private val adapter by lazy { CollectionDetailAdapter(::collect, ::play, ::stop, entity, type) }

    private val midiPlayer by lazy { MidiPlayerManager(lifecycleScope, ::beforePlay, ::afterStop) }

    /**
     * The score handed to the player, kept so beforePlay knows which row to mark; cleared by
     * afterStop.
     */
    private var playing: CollectionDetailEntity? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initView sets up the list and its observer before initData requests data.
        initView()
        initData()
    }

    override fun onPause() {
        super.onPause()
        stop()
    }

    open fun initView() {
        findViewById<ImageView>(R.id.ivBack).setSafeOnClickListener { finish() }
        findViewById<TextView>(R.id.tvTitle).text = type.title
        findViewById<RecyclerView>(R.id.recyclerView).also {
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = adapter
        }
        // A null list is ignored and the adapter keeps its rows.
        viewModel.dataList.observe(this) { it?.let { list -> adapter.setData(list) } }
    }

    open fun initData() {
        entity?.let {
            findViewById<ImageView>(R.id.ivCollectionCover).load(it.coverUrl) {
                placeholder(type.placeHolderImg)
                error(type.placeHolderImg)
            }
            findViewById<ImageView>(R.id.ivTopBg).load(it.virtualBackground)
            findViewById<TextView>(R.id.tvName).text = it.name
            viewModel.getData(it.id)
        }
    }

    /** Adds the library score [id] to the user's folder; only collections offer it. */
    open fun collect(id: String) {}

    private fun play(score: CollectionDetailEntity) {
        lifecycleScope.launch {
            // If the download gives no file, the coroutine ends and nothing changes;
            // lifecycleScope cancels a pending download when the activity is destroyed.
            val midFile = MidiDownloader.download(this@CollectionDetailBaseActivity, score.libScoreId, score.midUrl) ?: return@launch
            // Set before play starts so beforePlay can find this score.
            playing = score
            midiPlayer.play(midFile.absolutePath)
        }
    }

    private fun beforePlay() {
        playing?.let { adapter.startPlay(it.libScoreId) }
    }

    private fun afterStop() {
        playing = null
        adapter.stopPlay()
    }

    private fun stop() {
        midiPlayer.stopPlayback()
    }

    companion object {
        const val EXTRA_ENTITY = "extra_entity"

        /** Collections open the NEW collection page, textbooks this screen's [TextbookDetailActivity]. */
        fun launch(context: Context, entity: CollectionItemEntity, type: CollectionType) {
            when (type) {
                CollectionType.Selected -> CollectionDetailActivity.launch(context, with(entity) {
                    // Fields go by position into the new entity, so their order must match its
                    // constructor; this.type is the entity's own type, because the plain name
                    // would mean the parameter.
                    NewCollectionItemEntity(ai, coverUrl, hasCollect, id, name, scoreCount, this.type, virtualBackground)
                })
                CollectionType.Textbook -> context.startActivity(
                    Intent(context, TextbookDetailActivity::class.java).putExtra(EXTRA_ENTITY, entity))
            }
        }
    }
}
