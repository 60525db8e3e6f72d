package com.torvifen.fidelity.ui.news.detail

/**
 * The news detail in the bottom navigation's news graph.
 */
class BottomNewsDetailFragment : NewsDetailFragment()
