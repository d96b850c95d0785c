package ad.cpu.feed

import java.io.Serializable

/** A message of the feed API's message lists. */
class Post : Serializable
