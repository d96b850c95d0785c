package app.navigation

/** The page a router path hands back: a fragment that its host adds to a container. */
typealias PageProvider = androidx.fragment.app.Fragment
