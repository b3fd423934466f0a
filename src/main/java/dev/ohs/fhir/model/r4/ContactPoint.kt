/*
 * Represents one contact channel as an immutable data class, with a mutable Builder for changes.
 * Two nested enums code its kind and its use, and each enum converts to and from its code string:
 * toString gives the code and fromCode maps a code back to a constant. toBuilder turns each nested
 * model value into its builder, but not the two Enumeration fields, which the builder and the
 * rebuilt instance share as they are. build reverses the step.
 */
package dev.ohs.fhir.model.r4

import dev.ohs.fhir.model.r4.serializers.ContactPointSerializer
import kotlin.collections.List
import kotlinx.serialization.Serializable

/**
 * Details for all kinds of technology mediated contact points for a person or organization, including telephone, email, etc.
 */
@Serializable(with = ContactPointSerializer::class)
public data class ContactPoint(
  public override val id: kotlin.String? = null,
  public override val extension: List<Extension> = emptyList(),
  public val system: Enumeration<ContactPoint.ContactPointSystem>? = null,
  public val `value`: String? = null,
  public val use: Enumeration<ContactPoint.ContactPointUse>? = null,
  public val rank: PositiveInt? = null,
  public val period: Period? = null,
) : Element() {
  /**
   * Each constant carries its code, a system string shared by all seven constants, and a display
   * label. Only the code takes part in toString and fromCode.
   */
  public enum class ContactPointSystem(
    public val code: kotlin.String,
    public val system: kotlin.String,
    public val display: kotlin.String?,
  ) {
    Phone("phone", "http://hl7.org/fhir/contact-point-system", "Phone"),
    Fax("fax", "http://hl7.org/fhir/contact-point-system", "Fax"),
    Email("email", "http://hl7.org/fhir/contact-point-system", "Email"),
    Pager("pager", "http://hl7.org/fhir/contact-point-system", "Pager"),
    Url("url", "http://hl7.org/fhir/contact-point-system", "URL"),
    Sms("sms", "http://hl7.org/fhir/contact-point-system", "SMS"),
    Other("other", "http://hl7.org/fhir/contact-point-system", "Other");

    override fun toString(): kotlin.String = code

    public companion object {
      /**
       * Matches the code exactly and with case: "email" gives Email, while "Email" or "e-mail"
       * falls to the else branch and throws an IllegalArgumentException that names the code.
       */
      public fun fromCode(code: kotlin.String): ContactPointSystem =
        when (code) {
          "phone" -> Phone
          "fax" -> Fax
          "email" -> Email
          "pager" -> Pager
          "url" -> Url
          "sms" -> Sms
          "other" -> Other
          else -> throw IllegalArgumentException("Unknown code $code for enum ContactPointSystem")
        }
    }
  }

  public enum class ContactPointUse(
    public val code: kotlin.String,
    public val system: kotlin.String,
    public val display: kotlin.String?,
  ) {
    Home("home", "http://hl7.org/fhir/contact-point-use", "Home"),
    Work("work", "http://hl7.org/fhir/contact-point-use", "Work"),
    Temp("temp", "http://hl7.org/fhir/contact-point-use", "Temp"),
    Old("old", "http://hl7.org/fhir/contact-point-use", "Old"),
    Mobile("mobile", "http://hl7.org/fhir/contact-point-use", "Mobile");

    override fun toString(): kotlin.String = code

    public companion object {
      /**
       * Follows the same rules as ContactPointSystem.fromCode over the five use codes. "mobile"
       * gives Mobile, and any code not listed throws an IllegalArgumentException.
       */
      public fun fromCode(code: kotlin.String): ContactPointUse =
        when (code) {
          "home" -> Home
          "work" -> Work
          "temp" -> Temp
          "old" -> Old
          "mobile" -> Mobile
          else -> throw IllegalArgumentException("Unknown code $code for enum ContactPointUse")
        }
    }
  }

  /**
   * system and use are assigned as the same Enumeration objects and are not rebuilt. value, rank
   * and period go through their own toBuilder, and a null stays null because of the ?. call.
   */
  public fun toBuilder(): Builder =
    Builder().apply {
      id = this@ContactPoint.id
      extension = this@ContactPoint.extension.map { it.toBuilder() }.toMutableList()
      system = this@ContactPoint.system
      `value` = this@ContactPoint.`value`?.toBuilder()
      use = this@ContactPoint.use
      rank = this@ContactPoint.rank?.toBuilder()
      period = this@ContactPoint.period?.toBuilder()
    }

  public class Builder {
    public var id: kotlin.String? = null

    public var extension: MutableList<Extension.Builder> = mutableListOf()

    public var system: Enumeration<ContactPoint.ContactPointSystem>? = null

    public var `value`: String.Builder? = null

    public var use: Enumeration<ContactPoint.ContactPointUse>? = null

    public var rank: PositiveInt.Builder? = null

    public var period: Period.Builder? = null

    /**
     * Each map creates a new list, so adding to this builder's extension list later does not reach
     * a ContactPoint that was already built.
     */
    public fun build(): ContactPoint =
      ContactPoint(
        id = id,
        extension = extension.map { it.build() },
        system = system,
        `value` = `value`?.build(),
        use = use,
        rank = rank?.build(),
        period = period?.build(),
      )
  }
}
