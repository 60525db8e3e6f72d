package com.torvifen.fidelity.ui.news.detail

/**
 * The news detail in the other menu's graph.
 */
class OtherNewsDetailFragment : NewsDetailFragment()
