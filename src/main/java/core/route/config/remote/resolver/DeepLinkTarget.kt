package core.route.config.remote.resolver

/**
 * The pages a deep link path names by its first segment ([key]). The first commit's entries (their keys are
 * hidden text) are not known, so none is listed: every link goes on to the remote-config route lookup.
 */
enum class DeepLinkTarget(val key: String)
