package unnamed

private class DelimiterSearchFunction(
  private val delimiters: List<String>,
  private val ignoreCase: Boolean
) : (CharSequence, Int) -> Pair<Int, Int>? {
    /**
     * Returns the index and length of the first delimiter found at or after startIndex, or null.
     */
    override fun invoke(text: CharSequence, startIndex: Int): Pair<Int, Int>? {
        val match = text.findAnyOf(delimiters, startIndex, ignoreCase = ignoreCase)
        val delimiterLength = match?.second?.length ?: return null
        return match.first to delimiterLength
    }
}
