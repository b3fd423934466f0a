/*
 * Models a postal or physical address as an immutable data class, serialized by AddressSerializer,
 * with a mutable Builder for stepwise construction. toBuilder turns each nested value into its own
 * builder, callers edit those, and Builder.build converts them back into a new Address. Two nested
 * enums pair each use or type code with its system and display text, and their fromCode functions
 * parse a code string back into a constant.
 */
package dev.ohs.fhir.model.r5

import kotlin.collections.List

import dev.ohs.fhir.model.r5.serializers.AddressSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * Serialization goes through AddressSerializer instead of a generated serializer, so the wire
 * layout of these fields is decided there.
 */
@Serializable(with = AddressSerializer::class)
data class Address(
    override val id: kotlin.String? = null,

    override val extension: List<Extension> = emptyList(),

    val use: Enumeration<AddressUse>? = null,

    val type: Enumeration<AddressType>? = null,

    val text: String? = null,

    val line: List<String> = emptyList(),

    val city: String? = null,

    val district: String? = null,

    val state: String? = null,

    val postalCode: String? = null,

    val country: String? = null,

    val period: Period? = null

) : DataType() {

    /**
     * Holds nested values as builders so a caller can change, for example, just the city before
     * building; lists start empty and other fields null, matching the Address defaults.
     */
    open class Builder {

        open var id: kotlin.String? = null

        open var extension: MutableList<Extension.Builder> = mutableListOf()

        open var use: Enumeration<AddressUse>? = null

        open var type: Enumeration<AddressType>? = null

        /**
         * String here resolves to this package's own String type, not kotlin.String, which is why
         * only id is spelled as kotlin.String.
         */
        open var text: dev.ohs.fhir.model.r5.String.Builder? = null

        open var line: MutableList<dev.ohs.fhir.model.r5.String.Builder> = mutableListOf()

        open var city: dev.ohs.fhir.model.r5.String.Builder? = null

        open var district: dev.ohs.fhir.model.r5.String.Builder? = null

        open var state: dev.ohs.fhir.model.r5.String.Builder? = null

        open var postalCode: dev.ohs.fhir.model.r5.String.Builder? = null

        open var country: dev.ohs.fhir.model.r5.String.Builder? = null

        open var period: Period.Builder? = null

        /**
         * Calls build on every nested builder at each call, so null builders stay null and empty
         * lists give empty lists in the new Address.
         */
        open fun build(): Address =
            Address(
                id = id,
                extension = extension.map { it.build() },
                use = use,
                type = type,
                text = text?.build(),
                line = line.map { it.build() },
                city = city?.build(),
                district = district?.build(),
                state = state?.build(),
                postalCode = postalCode?.build(),
                country = country?.build(),
                period = period?.build(),
            )
    }

    /**
     * map creates fresh lists, and toMutableList copies them again, so adding to the builder's
     * line or extension leaves this Address's lists untouched.
     */
    fun toBuilder(): Builder =
        Builder().also {
            it.id = id
            it.extension = extension.map { it.toBuilder() }.toMutableList()
            it.use = use
            it.type = type
            it.text = text?.toBuilder()
            it.line = line.map { it.toBuilder() }.toMutableList()
            it.city = city?.toBuilder()
            it.district = district?.toBuilder()
            it.state = state?.toBuilder()
            it.postalCode = postalCode?.toBuilder()
            it.country = country?.toBuilder()
            it.period = period?.toBuilder()
        }

    companion object {
    }

    enum class AddressUse(val code: kotlin.String, val system: kotlin.String, val display: kotlin.String) {
        Home(code = "home", system = "http://hl7.org/fhir/address-use", display = "Home"),

        Work(code = "work", system = "http://hl7.org/fhir/address-use", display = "Work"),

        Temp(code = "temp", system = "http://hl7.org/fhir/address-use", display = "Temporary"),

        Old(
            code = "old",
            system = "http://hl7.org/fhir/address-use",
            display = "Old / Incorrect",
        ),

        Billing(code = "billing", system = "http://hl7.org/fhir/address-use", display = "Billing");

        /**
         * Returns the bare code, so Temp prints as temp rather than its display text Temporary.
         */
        override fun toString(): kotlin.String = code

        companion object {

            /**
             * Matching is exact and case-sensitive, the inverse of code for these five constants;
             * fromCode("Home") throws IllegalArgumentException rather than returning Home.
             */
            fun fromCode(code: kotlin.String): AddressUse =
                when (code) {
                    "home" -> Home
                    "work" -> Work
                    "temp" -> Temp
                    "old" -> Old
                    "billing" -> Billing
                    else -> throw IllegalArgumentException("Unknown code $code for enum AddressUse")
                }
        }
    }

    enum class AddressType(val code: kotlin.String, val system: kotlin.String, val display: kotlin.String) {

        /**
         * Mailing addresses - PO Boxes and care-of addresses.
         */
        Postal(code = "postal", system = "http://hl7.org/fhir/address-type", display = "Postal"),

        /**
         * A physical address that can be visited.
         */
        Physical(
            code = "physical",
            system = "http://hl7.org/fhir/address-type",
            display = "Physical",
        ),

        /**
         * An address that is both physical and postal.
         */
        Both(
            code = "both",
            system = "http://hl7.org/fhir/address-type",
            display = "Postal & Physical",
        );

        override fun toString(): kotlin.String = code

        companion object {

            /**
             * Works like AddressUse.fromCode: an unknown code such as "mixed" throws
             * IllegalArgumentException instead of returning null.
             */
            fun fromCode(code: kotlin.String): AddressType =
                when (code) {
                    "postal" -> Postal
                    "physical" -> Physical
                    "both" -> Both
                    else ->
                        throw IllegalArgumentException("Unknown code $code for enum AddressType")
                }
        }
    }
}
