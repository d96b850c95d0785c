/*
 * Pairs a rule node with an optional attribute verdict, which defaults to none.
 */
package app.rules.check

import app.rules.eval.model.RuleNode

class CheckOutcome(val check: RuleNode, val fallback: Verdict.Attribute? = null)
