package unnamed

private class DelimiterSearchFunction(
  private val delimiters: List<String>,
  private val ignoreCase: Boolean
) : (CharSequence, Int) -> Pair<Int, Int>? {
    /**
     * Returns the index and length of the first delimiter found at or after p2, or null.
     */
    override fun invoke(p1: CharSequence, p2: Int): Pair<Int, Int>? {
        val match = p1.findAnyOf(delimiters, p2, ignoreCase = ignoreCase)
        val delimiterLength = match?.second?.length ?: return null
        return match.first to delimiterLength
    }
}
