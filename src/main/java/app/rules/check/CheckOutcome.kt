package app.rules.check

import app.rules.eval.model.CellRule

class CheckOutcome(val check: CellRule, val fallback: Verdict.Attribute? = null)
