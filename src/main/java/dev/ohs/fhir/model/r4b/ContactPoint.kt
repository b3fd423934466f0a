/*
 * Models one contact point as an immutable value with a mutable Builder twin, plus two enums for
 * its system and use codes. toBuilder converts nested values to builders while the two Enumeration
 * fields pass through unchanged, and build reverses the trip. The id is written as kotlin.String
 * because the package's own String type, used by value, would otherwise shadow it. Each enum maps
 * a lower-case wire code to a constant through fromCode and prints that same code back through
 * toString.
 */
package dev.ohs.fhir.model.r4b

import dev.ohs.fhir.model.r4b.serializers.ContactPointSerializer
import kotlin.collections.List
import kotlinx.serialization.Serializable

/** Details of a Technology mediated contact point (phone, fax, email, etc.). */
@Serializable(with = ContactPointSerializer::class)
data class ContactPoint(
  override val id: kotlin.String? = null,
  override val extension: List<Extension> = emptyList(),
  val system: Enumeration<ContactPoint.ContactPointSystem>? = null,
  val value: String? = null,
  val use: Enumeration<ContactPoint.ContactPointUse>? = null,
  val rank: PositiveInt? = null,
  val period: Period? = null,
) : Element() {
  open fun toBuilder(): Builder = Builder().also { b ->
    b.id = id
    b.extension = extension.map { it.toBuilder() }.toMutableList()
    // Enumeration values have no builder here, so the builder keeps the same object as the source
    // rather than a converted copy; use below is handled the same way.
    b.system = system
    b.value = value?.toBuilder()
    b.use = use
    b.rank = rank?.toBuilder()
    b.period = period?.toBuilder()
  }

  open class Builder {
    open var id: kotlin.String? = null
    open var extension: MutableList<Extension.Builder> = mutableListOf()
    open var system: Enumeration<ContactPoint.ContactPointSystem>? = null
    open var value: String.Builder? = null
    open var use: Enumeration<ContactPoint.ContactPointUse>? = null
    open var rank: PositiveInt.Builder? = null
    open var period: Period.Builder? = null

    open fun build(): ContactPoint = ContactPoint(
      id = id,
      extension = extension.map { it.build() },
      system = system,
      value = value?.build(),
      use = use,
      rank = rank?.build(),
      period = period?.build(),
    )
  }

  enum class ContactPointSystem(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String?,
  ) {
    Phone("phone", "http://hl7.org/fhir/contact-point-system", "Phone"),
    Fax("fax", "http://hl7.org/fhir/contact-point-system", "Fax"),
    Email("email", "http://hl7.org/fhir/contact-point-system", "Email"),
    Pager("pager", "http://hl7.org/fhir/contact-point-system", "Pager"),
    Url("url", "http://hl7.org/fhir/contact-point-system", "URL"),
    Sms("sms", "http://hl7.org/fhir/contact-point-system", "SMS"),
    Other("other", "http://hl7.org/fhir/contact-point-system", "Other"),
    ;

    /**
     * Printing a constant yields its code, not its display, so Url prints as url rather than URL.
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Matches the code exactly and case-sensitively: phone gives Phone, while Phone or any
       * unlisted string throws IllegalArgumentException naming the code.
       */
      fun fromCode(code: kotlin.String): ContactPointSystem =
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

  enum class ContactPointUse(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String?,
  ) {
    Home("home", "http://hl7.org/fhir/contact-point-use", "Home"),
    Work("work", "http://hl7.org/fhir/contact-point-use", "Work"),
    Temp("temp", "http://hl7.org/fhir/contact-point-use", "Temp"),
    Old("old", "http://hl7.org/fhir/contact-point-use", "Old"),
    Mobile("mobile", "http://hl7.org/fhir/contact-point-use", "Mobile"),
    ;

    /**
     * As with the system enum, string templates emit the wire code, such as mobile, not the
     * display label.
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Same exact lookup as ContactPointSystem.fromCode: mobile gives Mobile, while fax throws
       * because that code belongs only to the system enum.
       */
      fun fromCode(code: kotlin.String): ContactPointUse =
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
}
