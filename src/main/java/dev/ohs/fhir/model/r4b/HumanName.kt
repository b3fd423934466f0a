/*
 * Models a person's name as an immutable element with a Builder, covering the use code, full text,
 * family name, given names, prefixes, suffixes and validity period. toBuilder and build convert
 * between the two by building nested values one by one. The NameUse enum lists the allowed use
 * codes and maps them to and from their code strings.
 */
package dev.ohs.fhir.model.r4b

import dev.ohs.fhir.model.r4b.serializers.HumanNameSerializer
import kotlin.collections.List
import kotlinx.serialization.Serializable

/** Name of a human - parts and usage. */
@Serializable(with = HumanNameSerializer::class)
data class HumanName(
  override val id: kotlin.String? = null,
  override val extension: List<Extension> = emptyList(),
  val use: Enumeration<HumanName.NameUse>? = null,
  val text: String? = null,
  val family: String? = null,
  val given: List<String> = emptyList(),
  val prefix: List<String> = emptyList(),
  val suffix: List<String> = emptyList(),
  val period: Period? = null,
) : Element() {
  open fun toBuilder(): Builder = Builder().also { b ->
    b.id = id
    b.extension = extension.map { it.toBuilder() }.toMutableList()
    // use is an Enumeration rather than a builder, so the same instance is shared with the builder
    // instead of being copied.
    b.use = use
    b.text = text?.toBuilder()
    b.family = family?.toBuilder()
    b.given = given.map { it.toBuilder() }.toMutableList()
    b.prefix = prefix.map { it.toBuilder() }.toMutableList()
    b.suffix = suffix.map { it.toBuilder() }.toMutableList()
    b.period = period?.toBuilder()
  }

  open class Builder {
    open var id: kotlin.String? = null
    open var extension: MutableList<Extension.Builder> = mutableListOf()
    open var use: Enumeration<HumanName.NameUse>? = null
    open var text: String.Builder? = null
    open var family: String.Builder? = null
    open var given: MutableList<String.Builder> = mutableListOf()
    open var prefix: MutableList<String.Builder> = mutableListOf()
    open var suffix: MutableList<String.Builder> = mutableListOf()
    open var period: Period.Builder? = null

    /**
     * given, prefix and suffix are mapped in order, so the first given name in the builder stays
     * first in the built name.
     */
    open fun build(): HumanName = HumanName(
      id = id,
      extension = extension.map { it.build() },
      use = use,
      text = text?.build(),
      family = family?.build(),
      given = given.map { it.build() },
      prefix = prefix.map { it.build() },
      suffix = suffix.map { it.build() },
      period = period?.build(),
    )
  }

  enum class NameUse(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String?,
  ) {
    Usual("usual", "http://hl7.org/fhir/name-use", "Usual"),
    Official("official", "http://hl7.org/fhir/name-use", "Official"),
    Temp("temp", "http://hl7.org/fhir/name-use", "Temp"),
    Nickname("nickname", "http://hl7.org/fhir/name-use", "Nickname"),
    Anonymous("anonymous", "http://hl7.org/fhir/name-use", "Anonymous"),
    Old("old", "http://hl7.org/fhir/name-use", "Old"),
    /**
     * Maiden is the only entry whose display text differs from its enum name.
     */
    Maiden("maiden", "http://hl7.org/fhir/name-use", "Name changed for Marriage"),
    ;

    /**
     * Returns the code, so fromCode(x.toString()) gives back x for every entry.
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Case-sensitive lookup by code: "nickname" gives Nickname, while an unknown code such as
       * "Nickname" throws IllegalArgumentException.
       */
      fun fromCode(code: kotlin.String): NameUse =
        when (code) {
          "usual" -> Usual
          "official" -> Official
          "temp" -> Temp
          "nickname" -> Nickname
          "anonymous" -> Anonymous
          "old" -> Old
          "maiden" -> Maiden
          else -> throw IllegalArgumentException("Unknown code $code for enum NameUse")
        }
    }
  }
}
