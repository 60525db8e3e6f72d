/*
 * Lists the customer's points programs. onViewCreated wires the toolbar, the list and
 * pull-to-refresh. Each onResume subscribes to getPointsPrograms, which loads at once and again on
 * every refresh, and also subscribes to the adapter's tap events. The spinner turns on before
 * loading and turns off on each result or error.
 */
package com.torvifen.fidelity.ui.pointsProgram.list

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.torvifen.fidelity.R
import com.torvifen.mc.common.rxjava2.AppScheduler
import com.torvifen.mc.ui.base.BaseFragment
import java.util.concurrent.TimeUnit
import kotlinx.android.synthetic.main.fragment_points_programs.*
import unnamed.SwitchConsumer

/**
 * The customer's points programs, opened from the other menu; a tap opens the program's detail.
 */
class PointProgramsFragment : BaseFragment(R.layout.fragment_points_programs) {

    private lateinit var viewModel: PointProgramsViewModel
    /**
     * A fragment field, so it outlives the view; onViewCreated attaches it to each new
     * RecyclerView.
     */
    private val adapter = PointsProgramsAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = getViewModel(PointProgramsViewModel::class)

        toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        // Pushes into the view model's refresh subject; the reload arrives through the
        // subscription made in onResume, which turns the spinner off.
        refreshSpinner.setOnRefreshListener { viewModel.refresh() }
    }

    override fun onResume() {
        super.onResume()

        // Reloaded on each resume, so points collected meanwhile show on coming back.
        refreshSpinner.isRefreshing = true
        viewModel.getPointsPrograms()
            .observeOn(AppScheduler.main)
            .subscribeResultThenDispose(
                onError = { t ->
                    refreshSpinner.isRefreshing = false
                    onError(t)
                }
            ) { programs ->
                refreshSpinner.isRefreshing = false
                // Replaces the rows; the adapter matches programs by id and rebinds the changed
                // ones.
                adapter.updateItems(programs)
            }

        // SwitchConsumer opens the tapped program's detail.
        adapter.getAdapterEvents()
            .throttleFirst(400, TimeUnit.MILLISECONDS)
            .observeOn(AppScheduler.main)
            .subscribe(SwitchConsumer(this))
            .thenDispose()
    }
}
