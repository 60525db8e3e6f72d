/*
 * Parses a backend Item from a JSON fixture with Gson, maps it into a product detail and checks
 * the mapping's rules: which price wins, how option values are ordered, which skus are kept and
 * how stock is computed. It also checks that a missing required field raises McException.NullField
 * naming that field. The last test covers the helpers that filter and look up lists of Price, and
 * the payment type mapping.
 */
package com.torvifen.mc.model.mapping

import com.google.gson.Gson
import com.torvifen.cassanova.mobile.commerce.entity.enumeration.ExternalOrdersPaymentType
import com.torvifen.cassanova.mobile.commerce.entity.impl.Item
import com.torvifen.cassanova.mobile.commerce.entity.impl.Price
import com.torvifen.mc.model.mc.McOptionValueType
import com.torvifen.mc.model.result.McException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import java.math.BigDecimal

class ItemMappingTest {

    // An item as the backend sends it: two skus, an optional "Extras" option, a sku option "Colour".
    private val json = """
        {"id":"I1","idCategory":"C1","idDepartment":"D1","department":{"idTax":"T1"},"description":"Pizza",
         "itemImages":[{"imageUrl":"http://img/1"},{}],
         "prices":[{"idSalesMode":1,"price":4},{"price":5},{"idSku":"S1","price":6}],
         "optionBindings":[{"idOption":"COL","option":{"description":"Colour"}},
                           {"idOption":"EXTRA","option":{"description":"Extras"},"bindingType":"OPTIONAL","position":1}],
         "optionValueBindings":[
           {"idOptionValue":"V-cheese","optionValue":{"idOption":"EXTRA","value":"Cheese","valueType":"POSITIVE","position":2},"prices":[{"percentagePrice":10}]},
           {"idOptionValue":"V-none","optionValue":{"idOption":"EXTRA","value":"Nothing","valueType":"NEUTRAL"}},
           {"idOptionValue":"V-bacon","optionValue":{"idOption":"EXTRA","value":"Bacon","valueType":"POSITIVE","position":1},"isDefault":true,"prices":[{"price":1.5}]}],
         "sku":[
           {"id":"S1","descriptionLabel":"Red","stockConfigs":[{"stockStatus":{"stockLevel":10,"outgoingQuantity":3}}],
            "skuOptionValues":[{"optionValueBinding":{"idOptionValue":"V-red","optionValue":{"idOption":"COL","value":"Red"}}}]},
           {"id":"S2","descriptionLabel":"Blue","stockConfigs":[{"stockStatus":{"stockLevel":2,"outgoingQuantity":5}}],
            "skuOptionValues":[{"optionValueBinding":{"idOptionValue":"V-blue","optionValue":{"idOption":"COL","value":"Blue"}}}]},
           {"id":"S3"}]}
    """.trimIndent()

    /**
     * Parses the fixture again on each call, so every test starts from the same item.
     */
    private fun item(): Item = Gson().fromJson(json, Item::class.java)

    @Test
    fun itemBecomesProductDetail() {
        val detail = item().toProductDetail()
        assertEquals("Pizza", detail.itemDescription)
        assertEquals("T1", detail.taxId)
        // The second image has no imageUrl and is dropped, which leaves one url.
        assertEquals(listOf("http://img/1"), detail.itemImagesUrls)
        // the item price without sales mode wins over the one with
        assertEquals(BigDecimal(5), detail.itemPrice.price)
        // Only Extras comes out as an item option, because Colour reaches the detail through the
        // skus' option values and appears in skuOptions instead.
        val extras = detail.options.single()
        assertEquals("Extras", extras.optionDescription)
        // values by position, those without one last
        assertEquals(listOf("Bacon", "Cheese", "Nothing"), extras.optionValues.map { it.optionValue })
        // Bacon has position 1, so it comes first, and it keeps the POSITIVE type and the
        // isDefault flag from its binding.
        assertEquals(McOptionValueType.POSITIVE, extras.optionValues[0].optionValueType)
        assertTrue(extras.optionValues[0].isDefault)
        // Cheese is priced in the fixture with percentagePrice 10, so its mapped price is flagged
        // as a percentage.
        assertTrue(extras.optionValues[1].price!!.isPercentage)
        // S3 has no description and is left out; S2 falls back to the item price; stock never below zero
        assertEquals(listOf("S1", "S2"), detail.skus.map { it.skuId })
        // S1 has its own price of 6, bound by idSku. S2 has no price of its own and takes the item
        // price of 5.
        assertEquals(listOf(BigDecimal(6), BigDecimal(5)), detail.skus.map { it.skuPrice.price })
        // Stock is stockLevel less outgoingQuantity. For S1 that is 10 - 3 = 7. For S2 it is 2 - 5
        // = -3, which is floored at zero.
        assertEquals(listOf(BigDecimal(7), BigDecimal.ZERO), detail.skus.map { it.stockLevel })
        val colour = detail.skuOptions.single()
        assertEquals("Colour", colour.skuOptionDescription)
        // The sku option values follow the order of the skus: red, then blue.
        assertEquals(listOf("V-red", "V-blue"), colour.skuOptionValues.map { it.skuOptionValueId })
        assertEquals("V-red", detail.skus[0].skuOptionBindings.single().skuOptionValueId)
    }

    @Test
    fun missingRequiredFieldThrows() {
        // The copy has a null description, so toProductDetail throws, and runCatching keeps the
        // exception so its type and field can be checked.
        val error = runCatching { item().copy(description = null).toProductDetail() }.exceptionOrNull()
        assertEquals("description", (error as McException.NullField).fieldName)
    }

    @Test
    fun pricesFilterAndPreferBySkuAndSalesPoint() {
        // Three prices: one for sales point 2, a general one, and one for sku S1 at sales point 1.
        val prices = listOf(Price(idSalesPoint = 2, price = BigDecimal(9)), Price(price = BigDecimal(8)), Price(idSku = "S1", idSalesPoint = 1, price = BigDecimal(7)))
        // Filtering for sales point 1 keeps the general price and point 1's price (8 and 7) and
        // drops point 2's 9.
        assertEquals(listOf(BigDecimal(8), BigDecimal(7)), prices.filterPriceBySalesPointAndSalesMode(1).map { it.price })
        // Asking for sku S1 finds the price bound to that sku, which is 7.
        assertEquals(BigDecimal(7), prices.getPrice("S1")?.price)
        // without a sku, a sales point's own price comes before the general one
        assertEquals(BigDecimal(9), prices.getPrice(null)?.price)
        // A Price built with defaults maps to null instead of a product price.
        assertNull(Price().toProductPrice())
        // Each ExternalOrdersPaymentType maps to a payment type of the same name, and the order is
        // kept.
        assertEquals(ExternalOrdersPaymentType.values().map { it.name }, ExternalOrdersPaymentType.values().map { it.toMcPaymentType().name })
    }
}
