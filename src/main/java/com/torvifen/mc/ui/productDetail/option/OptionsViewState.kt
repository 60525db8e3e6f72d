package com.torvifen.mc.ui.productDetail.option

import com.torvifen.mc.model.mc.McOptionValueType
import com.torvifen.mc.ui.productDetail.ProductDetailViewState

/**
 * The options of a product as OptionsFragment lists them: grouped by the type of their values
 * (to add, to remove, to choose), each group with the options having values of that type.
 */
data class OptionsViewState(
    val optionTypes: List<OptionType>
) {

    /**
     * The options with values of [type]; each option keeps only its values of that type.
     */
    data class OptionType(
        val type: McOptionValueType,
        val options: List<ProductDetailViewState.Option>
    ) {
        /** How many values of this group are chosen. */
        val selectedCount: Int = options.sumOf { option -> option.values.count { it.selected } }
    }

    /**
     * One row of the list: a group's title, an option's title, or a value to choose.
     */
    sealed class Row {
        /**
         * Carries the count, so toggling a value changes this row and its title is redrawn.
         */
        data class TypeHeader(val type: McOptionValueType, val selectedCount: Int) : Row()
        /**
         * The type keeps apart the titles of an option that is listed under several groups.
         */
        data class OptionHeader(val type: McOptionValueType, val optionId: String, val description: String) : Row()
        /**
         * Compares the whole value, its choice included. A group with two options of 3 and 1
         * values gives 1 + (1 + 3) + (1 + 1) = 7 rows; no types give no rows.
         */
        data class Value(val value: ProductDetailViewState.OptionValue) : Row()
    }

    /**
     * The list's rows in order: each group's title, then for each of its options the option's
     * title and its values.
     */
    val rows: List<Row> = optionTypes.flatMap { optionType ->
        listOf<Row>(Row.TypeHeader(optionType.type, optionType.selectedCount)) +
            optionType.options.flatMap { option ->
                listOf<Row>(Row.OptionHeader(optionType.type, option.optionId, option.optionDescription)) + option.values.map { Row.Value(it) }
            }
    }
}
