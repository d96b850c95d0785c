package app.dispatch

import oO00o0O0.o000O0o.oOO0o0o.oOooOooO.mapping.Token
import app.json.reflect.JsonTypeToken

class ListTypeToken : JsonTypeToken<List<Token>>()
