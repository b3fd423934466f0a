package dev.ohs.fhir.model.r4

import dev.ohs.fhir.model.r4.serializers.AddressSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * An address expressed using postal conventions (as opposed to GPS or other location definition
 * formats). This data type may be used to convey addresses for use in delivering mail as well as for
 * visiting locations which might not be valid for mail delivery. There are a variety of postal
 * address formats defined around the world.
 */
@Serializable(with = AddressSerializer::class)
public data class Address(
  override val id: kotlin.String? = null,
  override val extension: kotlin.collections.List<Extension> = emptyList(),
  /** The purpose of this address. */
  val use: Enumeration<AddressUse>? = null,
  /** Distinguishes between physical addresses (those you can visit) and mailing addresses (e.g. PO Boxes and care-of addresses). Most addresses are both. */
  val type: Enumeration<AddressType>? = null,
  /** Specifies the entire address as it should be displayed e.g. on a postal label. This may be provided instead of or as well as the specific parts. */
  val text: String? = null,
  /** This component contains the house number, apartment number, street name, street direction, P.O. Box number, delivery hints, and similar address information. */
  val line: kotlin.collections.List<String> = emptyList(),
  /** The name of the city, town, suburb, village or other community or delivery center. */
  val city: String? = null,
  /** The name of the administrative area (county). */
  val district: String? = null,
  /** Sub-unit of a country with limited sovereignty in a federally organized country. A code may be used if codes are in common use (e.g. US 2 letter state codes). */
  val state: String? = null,
  /** A postal code designating a region defined by the postal service. */
  val postalCode: String? = null,
  /** Country - a nation as commonly understood or generally accepted. */
  val country: String? = null,
  /** Time period when address was/is in use. */
  val period: Period? = null,
) : Element() {
  /**
   * Produces a builder holding its own builder for every nested element, so editing it leaves this
   * instance unchanged; build() turns it back into an equal Address.
   */
  public fun toBuilder(): Builder {
    val _builder = Builder()
    _builder.id = id
    // Lists are copied element by element, so an empty list gives an empty mutable list, never
    // null.
    _builder.extension = this.extension.map { it.toBuilder() }.toMutableList()
    // The let calls skip nulls, so an absent field stays null in the builder.
    use?.let { _builder.use = it }
    type?.let { _builder.type = it }
    // text and the other address parts are the model's String element, not kotlin.String, so each
    // is turned into its own builder; only id is a plain kotlin.String.
    text?.let { _builder.text = it.toBuilder() }
    _builder.line = this.line.map { it.toBuilder() }.toMutableList()
    city?.let { _builder.city = it.toBuilder() }
    district?.let { _builder.district = it.toBuilder() }
    state?.let { _builder.state = it.toBuilder() }
    postalCode?.let { _builder.postalCode = it.toBuilder() }
    country?.let { _builder.country = it.toBuilder() }
    period?.let { _builder.period = it.toBuilder() }
    return _builder
  }

  /** The use of an address. */
  public enum class AddressUse {
    Home,

    Work,

    Temp,

    Old,

    Billing;

    /**
     * Returns the same value as code, so string interpolation writes the wire code, not the
     * display text.
     */
    override public fun toString(): kotlin.String {
      return when (this) {
        Home -> "home"
        Work -> "work"
        Temp -> "temp"
        Old -> "old"
        Billing -> "billing"
      }
    }

    public val code: kotlin.String
      get() {
        return when (this) {
          Home -> "home"
          Work -> "work"
          Temp -> "temp"
          Old -> "old"
          Billing -> "billing"
        }
      }

    /**
     * Every constant shares one system, so it always returns the same URI.
     */
    public val system: kotlin.String
      get() {
        return when (this) {
          Home -> "http://hl7.org/fhir/address-use"
          Work -> "http://hl7.org/fhir/address-use"
          Temp -> "http://hl7.org/fhir/address-use"
          Old -> "http://hl7.org/fhir/address-use"
          Billing -> "http://hl7.org/fhir/address-use"
        }
      }

    /**
     * Display texts are for people only; fromCode does not accept them.
     */
    public val display: kotlin.String
      get() {
        return when (this) {
          Home -> "Home"
          Work -> "Work"
          Temp -> "Temporary"
          Old -> "Old / Incorrect"
          Billing -> "Billing"
        }
      }

    public companion object {
      /**
       * Inverse of code: matching is exact and case-sensitive, so "Home" or a display text such as
       * "Temporary" throws IllegalArgumentException.
       */
      public fun fromCode(code: kotlin.String): AddressUse {
        return when (code) {
          "home" -> Home
          "work" -> Work
          "temp" -> Temp
          "old" -> Old
          "billing" -> Billing
          else -> throw IllegalArgumentException("Unknown code $code for enum AddressUse")
        }
      }
    }
  }

  /** The type of an address (physical / postal). */
  public enum class AddressType {
    Postal,

    Physical,

    Both;

    override public fun toString(): kotlin.String {
      return when (this) {
        Postal -> "postal"
        Physical -> "physical"
        Both -> "both"
      }
    }

    public val code: kotlin.String
      get() {
        return when (this) {
          Postal -> "postal"
          Physical -> "physical"
          Both -> "both"
        }
      }

    public val system: kotlin.String
      get() {
        return when (this) {
          Postal -> "http://hl7.org/fhir/address-type"
          Physical -> "http://hl7.org/fhir/address-type"
          Both -> "http://hl7.org/fhir/address-type"
        }
      }

    public val display: kotlin.String
      get() {
        return when (this) {
          Postal -> "Postal"
          Physical -> "Physical"
          Both -> "Postal & Physical"
        }
      }

    public companion object {
      /**
       * Case-sensitive; any value other than postal, physical or both throws
       * IllegalArgumentException.
       */
      public fun fromCode(code: kotlin.String): AddressType {
        return when (code) {
          "postal" -> Postal
          "physical" -> Physical
          "both" -> Both
          else -> throw IllegalArgumentException("Unknown code $code for enum AddressType")
        }
      }
    }
  }

  public class Builder {
    public var id: kotlin.String? = null

    public var extension: MutableList<Extension.Builder> = mutableListOf()

    public var use: Enumeration<AddressUse>? = null

    public var type: Enumeration<AddressType>? = null

    public var text: String.Builder? = null

    public var line: MutableList<String.Builder> = mutableListOf()

    public var city: String.Builder? = null

    public var district: String.Builder? = null

    public var state: String.Builder? = null

    public var postalCode: String.Builder? = null

    public var country: String.Builder? = null

    public var period: Period.Builder? = null

    /**
     * A fresh Builder builds an Address with every field null and both lists empty.
     */
    public fun build(): Address = Address(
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
  public companion object
}
