/*
 * Shows one points program, chosen by the id in the navigation arguments. onViewCreated hands that
 * id to the view model, and this has to happen before onResume subscribes to getPointsProgram.
 * Each result goes through bind, which rewrites every view, so nothing from an earlier result
 * stays on screen. The refresh spinner is turned on before the load and turned off on both the
 * success path and the error path.
 */
package com.torvifen.fidelity.ui.pointsProgram.detail

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import androidx.navigation.fragment.navArgs
import com.torvifen.fidelity.R
import com.torvifen.fidelity.ui.pointsProgram.periodString
import com.torvifen.fidelity.ui.pointsProgram.toPointsString
import com.torvifen.mc.common.fromHtml
import com.torvifen.mc.common.rxjava2.AppScheduler
import com.torvifen.mc.model.mc.PointsProgram
import com.torvifen.mc.ui.base.BaseFragment
import kotlinx.android.synthetic.main.fragment_points_program_detail.*
import kotlinx.android.synthetic.main.item_points_program_rule.view.*
import unnamed.BackClickListener3
import unnamed.MultiListener2

/**
 * A points program: image, name, the customer's points, its period, its HTML description and its
 * rules with the points each gives; pull to reload it.
 */
class PointsProgramDetailFragment : BaseFragment(R.layout.fragment_points_program_detail) {

    lateinit var viewModel: PointsProgramDetailViewModel
    /**
     * Read from the fragment's arguments through PointsProgramDetailFragmentArgs.fromBundle, which
     * throws if pointsProgramId is missing.
     */
    private val navArgs: PointsProgramDetailFragmentArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = getViewModel(PointsProgramDetailViewModel::class)
        // Must come before getPointsProgram is subscribed in onResume; otherwise the view model's
        // default id of 0 would be loaded.
        viewModel.init(navArgs.pointsProgramId)

        toolbar.setNavigationOnClickListener(BackClickListener3(this))
        refreshSpinner.setOnRefreshListener(MultiListener2(this))
        // Makes links inside the HTML description tappable.
        descriptionTextView.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun onResume() {
        super.onResume()
        refreshSpinner.isRefreshing = true
        viewModel.getPointsProgram()
            .observeOn(AppScheduler.main)
            .subscribeResultThenDispose(
                onError = { t ->
                    refreshSpinner.isRefreshing = false
                    onError(t)
                }
            ) { program ->
                refreshSpinner.isRefreshing = false
                bind(program)
            }
    }

    private fun bind(program: PointsProgram) {
        toolbar.title = program.name
        // A null image hides the placeholder.
        placeholderImageView.isVisible = program.image != null
        placeholderImageView.loadUrl(program.image)
        nameTextView.text = program.name
        pointsTextView.text = program.points.toPointsString(requireContext())
        val period = program.periodString(requireContext())
        // periodString gives null when the program has neither date, which hides the row; its text
        // is then null too.
        periodTextView.isVisible = period != null
        periodTextView.text = period
        // A description that is blank, or only spaces, is hidden even though its text is still set
        // below.
        descriptionTextView.isVisible = !program.description.isNullOrBlank()
        descriptionTextView.text = program.description?.fromHtml()

        rulesTitleTextView.isVisible = program.rules.isNotEmpty()
        // bind runs on every result, so without this clear each reload would add a second copy of
        // the rules.
        rulesLinearLayout.removeAllViews()
        val inflater = LayoutInflater.from(rulesLinearLayout.context)
        program.rules.forEach { rule ->
            val row = inflater.inflate(R.layout.item_points_program_rule, rulesLinearLayout, false)
            row.ruleDescriptionTextView.text = rule.description
            // A rule without points shows only its description.
            row.rulePointsTextView.isVisible = rule.points != null
            row.rulePointsTextView.text = rule.points?.toPointsString(row.context)
            rulesLinearLayout.addView(row)
        }
    }
}
