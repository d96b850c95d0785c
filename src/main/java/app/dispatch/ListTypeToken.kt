/*
 * Captures the List<Token> generic type for use in JSON type handling.
 */
package app.dispatch

import app.remote.content.mapping.Token
import app.json.reflect.JsonTypeToken

class ListTypeToken : JsonTypeToken<List<Token>>()
