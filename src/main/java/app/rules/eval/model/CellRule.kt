package app.rules.eval.model

/** How a rule node combines its children's results: all must pass, or any one. */
enum class CellRule {
    ALL, ANY;

    companion object Factory {
        @JvmStatic fun create(operator: String): CellRule = if (operator.equals("or", true) || operator == "||") ANY else ALL
        @JvmStatic fun fromOperator(operator: String): CellRule = create(operator)
    }
}
