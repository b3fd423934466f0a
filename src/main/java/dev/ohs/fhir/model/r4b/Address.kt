package dev.ohs.fhir.model.r4b

import dev.ohs.fhir.model.r4b.serializers.AddressSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
Address: An address expressed using postal conventions (as opposed to GPS or other location
definition formats).

This data type may be used to convey addresses for use in delivering
mail as well as for visiting locations which might not be valid for mail
delivery.  There are a variety of postal address formats defined around
the world.

If address validation is needed, the extensions may be used to convey
the validation status.

*/
@Serializable(with = AddressSerializer::class)
data class Address(
    /**
     * Unique id for inter-element referencing
     */
    override val id: kotlin.String? = null,
    /**
     * Additional content defined by implementations
     */
    override val extension: kotlin.collections.List<Extension> = listOf(),
    /**
     * The purpose of this address
     */
    val use: Enumeration<AddressUse>? = null,
    /**
     * Distinguishes between physical addresses (those you can visit) and mailing addresses (e.g.
     * PO Boxes and care-of addresses). Most addresses are both.
     */
    val type: Enumeration<AddressType>? = null,
    /**
     * Text representation of the address
     */
    val text: String? = null,
    /**
     * Street name, number, direction & P.O. Box etc.
     */
    val line: kotlin.collections.List<String> = listOf(),
    /**
     * Name of city, town etc.
     */
    val city: String? = null,
    /**
     * District name (aka county)
     */
    val district: String? = null,
    /**
     * Sub-unit of country (abbreviations ok)
     */
    val state: String? = null,
    /**
     * Postal code for area
     */
    val postalCode: String? = null,
    /**
     * Country (e.g. can be ISO 3166 2 or 3 letter code)
     */
    val country: String? = null,
    /**
     * Time period when address was/is in use
     */
    val period: Period? = null,
) : Element() {

    /**
     * Produces a detached builder: each list is rebuilt as a new mutable list of element builders,
     * so adding or removing entries on the builder never changes this Address.
     */
    fun toBuilder(): Address.Builder {
        val builder = Address.Builder()
        builder.id = this.id
        builder.extension = this.extension.map { element -> element.toBuilder() }.toMutableList()
        // use and type are handed over as-is, not turned into builders, so the builder holds the
        // same Enumeration instances.
        builder.use = this.use
        builder.type = this.type
        // String here is the model's own String type, not kotlin.String, which is why it has
        // toBuilder and a Builder.
        builder.text = this.text?.toBuilder()
        builder.line = this.line.map { element -> element.toBuilder() }.toMutableList()
        builder.city = this.city?.toBuilder()
        builder.district = this.district?.toBuilder()
        builder.state = this.state?.toBuilder()
        builder.postalCode = this.postalCode?.toBuilder()
        builder.country = this.country?.toBuilder()
        builder.period = this.period?.toBuilder()
        return builder
    }

    /**
     * The type of an address (physical / postal).
     */
    enum class AddressType(
        val code: kotlin.String,
        val system: kotlin.String,
        val display: kotlin.String,
    ) {
        Postal("postal", "http://hl7.org/fhir/address-type", "Postal"),
        Physical("physical", "http://hl7.org/fhir/address-type", "Physical"),
        Both("both", "http://hl7.org/fhir/address-type", "Postal & Physical"),
        ;

        /**
         * Returning the code means interpolation and printing yield the wire value, e.g. Both
         * prints as "both", not "Postal & Physical".
         */
        override fun toString(): kotlin.String = this.code

        companion object {
            /**
             * Matching is exact and case-sensitive: "postal" maps to Postal, but "Postal" or ""
             * throws IllegalArgumentException.
             */
            fun fromCode(code: kotlin.String): AddressType {
                return when (code) {
                    "physical" -> Physical
                    "postal" -> Postal
                    "both" -> Both
                    else -> throw IllegalArgumentException("Unknown code $code for enum AddressType")
                }
            }
        }
    }

    /**
     * The use of an address.
     */
    enum class AddressUse(
        val code: kotlin.String,
        val system: kotlin.String,
        val display: kotlin.String,
    ) {
        Home("home", "http://hl7.org/fhir/address-use", "Home"),
        Work("work", "http://hl7.org/fhir/address-use", "Work"),
        Temp("temp", "http://hl7.org/fhir/address-use", "Temporary"),
        Old("old", "http://hl7.org/fhir/address-use", "Old / Incorrect"),
        Billing("billing", "http://hl7.org/fhir/address-use", "Billing"),
        ;

        override fun toString(): kotlin.String = this.code

        companion object {
            /**
             * Same rule as AddressType.fromCode: only the five lowercase codes are accepted,
             * anything else throws.
             */
            fun fromCode(code: kotlin.String): AddressUse {
                return when (code) {
                    "billing" -> Billing
                    "old" -> Old
                    "home" -> Home
                    "temp" -> Temp
                    "work" -> Work
                    else -> throw IllegalArgumentException("Unknown code $code for enum AddressUse")
                }
            }
        }
    }

    /**
     * Every field starts empty or null, so an untouched builder builds an Address with all fields
     * null and both lists empty.
     */
    open class Builder() {
        open var id: kotlin.String? = null
        open var extension: kotlin.collections.MutableList<Extension.Builder> = mutableListOf()
        open var use: Enumeration<AddressUse>? = null
        open var type: Enumeration<AddressType>? = null
        open var text: String.Builder? = null
        open var line: kotlin.collections.MutableList<String.Builder> = mutableListOf()
        open var city: String.Builder? = null
        open var district: String.Builder? = null
        open var state: String.Builder? = null
        open var postalCode: String.Builder? = null
        open var country: String.Builder? = null
        open var period: Period.Builder? = null

        /**
         * Each call makes a fresh Address from the current builder state, so one builder can be
         * edited and built again.
         */
        open fun build(): Address {
            return Address(
                id = this.id,
                extension = this.extension.map({ element -> element.build() }),
                use = this.use,
                type = this.type,
                text = this.text?.build(),
                line = this.line.map({ element -> element.build() }),
                city = this.city?.build(),
                district = this.district?.build(),
                state = this.state?.build(),
                postalCode = this.postalCode?.build(),
                country = this.country?.build(),
                period = this.period?.build(),
            )
        }
    }

    companion object {
        // serializer() returning AddressSerializer is synthesized by the serialization plugin from the class annotation.
    }
}
