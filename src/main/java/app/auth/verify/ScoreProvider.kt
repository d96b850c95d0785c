package app.auth.verify

/**
 * The loading screen's source: [fetchScore] is awaited before the minimum load time is counted out.
 * Nothing in the tree shows what score it fetches or where from, and its caller uses no result,
 * so it completes at once.
 */
class ScoreProvider {
    suspend fun fetchScore() {}
}
