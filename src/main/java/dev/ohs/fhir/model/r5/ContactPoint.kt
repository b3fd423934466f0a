/*
 * Holds one immutable contact point and converts it to and from a mutable Builder. It also defines
 * two code enums that map between enum entries and their code strings. toBuilder and build convert
 * each nested value, except the two enumeration fields, to and from its builder. The enums turn an
 * entry into its code with toString and turn a code back into an entry with fromCode.
 */
package dev.ohs.fhir.model.r5

import dev.ohs.fhir.model.r5.serializers.ContactPointSerializer
import kotlinx.serialization.Serializable
import kotlin.collections.List

@Serializable(with = ContactPointSerializer::class)
data class ContactPoint(
  override val id: kotlin.String? = null,
  override val extension: List<Extension> = emptyList(),
  val system: Enumeration<ContactPoint.ContactPointSystem>? = null,
  val value: String? = null,
  val use: Enumeration<ContactPoint.ContactPointUse>? = null,
  val rank: PositiveInt? = null,
  val period: Period? = null,
) : DataType() {
  fun toBuilder(): Builder =
    Builder().also {
      it.id = id
      it.extension = extension.map { item -> item.toBuilder() }.toMutableList()
      // system and use are Enumeration values with no builder step, so the builder and the source
      // share the same instance.
      it.system = system
      it.value = value?.toBuilder()
      it.use = use
      it.rank = rank?.toBuilder()
      it.period = period?.toBuilder()
    }

  class Builder {
    var id: kotlin.String? = null
    var extension: MutableList<Extension.Builder> = mutableListOf()
    var system: Enumeration<ContactPoint.ContactPointSystem>? = null
    var value: String.Builder? = null
    var use: Enumeration<ContactPoint.ContactPointUse>? = null
    var rank: PositiveInt.Builder? = null
    var period: Period.Builder? = null

    /**
     * Empty builder lists become empty lists and null builders become null, so Builder().build()
     * equals ContactPoint().
     */
    fun build(): ContactPoint =
      ContactPoint(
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
    val display: kotlin.String,
  ) {
    Phone("phone", "http://hl7.org/fhir/contact-point-system", "Phone"),
    Fax("fax", "http://hl7.org/fhir/contact-point-system", "Fax"),
    Email("email", "http://hl7.org/fhir/contact-point-system", "Email"),
    Pager("pager", "http://hl7.org/fhir/contact-point-system", "Pager"),
    Url("url", "http://hl7.org/fhir/contact-point-system", "URL"),
    Sms("sms", "http://hl7.org/fhir/contact-point-system", "SMS"),
    Other("other", "http://hl7.org/fhir/contact-point-system", "Other");

    /**
     * Returning the code makes string templates print "phone" rather than "Phone", and
     * fromCode(x.toString()) gives back x.
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Scans entries in order with an exact, case-sensitive match. fromCode("sms") gives Sms, but
       * fromCode("SMS") throws IllegalArgumentException because "SMS" is only the display.
       */
      fun fromCode(code: kotlin.String): ContactPointSystem =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum ContactPointSystem")
    }
  }

  enum class ContactPointUse(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    Home("home", "http://hl7.org/fhir/contact-point-use", "Home"),
    Work("work", "http://hl7.org/fhir/contact-point-use", "Work"),
    Temp("temp", "http://hl7.org/fhir/contact-point-use", "Temp"),
    Old("old", "http://hl7.org/fhir/contact-point-use", "Old"),
    Mobile("mobile", "http://hl7.org/fhir/contact-point-use", "Mobile");

    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Same lookup as ContactPointSystem: fromCode("mobile") gives Mobile, while an empty or
       * unknown code throws.
       */
      fun fromCode(code: kotlin.String): ContactPointUse =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum ContactPointUse")
    }
  }
}
