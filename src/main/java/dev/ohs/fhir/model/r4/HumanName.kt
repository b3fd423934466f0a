/*
 * Holds a person's name as an immutable element with a mutable Builder, and toBuilder and build
 * convert between the two field by field. NameUse lists the allowed use codes, with fromCode and
 * toString for reading and writing their text.
 */
package dev.ohs.fhir.model.r4

import dev.ohs.fhir.model.r4.serializers.HumanNameSerializer
import kotlin.collections.List
import kotlinx.serialization.Serializable

/**
 * A human's name with the ability to identify parts and usage.
 */
@Serializable(with = HumanNameSerializer::class)
public data class HumanName(
  public override val id: kotlin.String? = null,
  public override val extension: List<Extension> = emptyList(),
  public val use: Enumeration<HumanName.NameUse>? = null,
  public val text: String? = null,
  public val family: String? = null,
  public val given: List<String> = emptyList(),
  public val prefix: List<String> = emptyList(),
  public val suffix: List<String> = emptyList(),
  public val period: Period? = null,
) : Element() {
  /**
   * Maiden is the one constant whose display label is worded differently from its code. All seven
   * constants share one code system text.
   */
  public enum class NameUse(
    public val code: kotlin.String,
    public val system: kotlin.String,
    public val display: kotlin.String?,
  ) {
    Usual("usual", "http://hl7.org/fhir/name-use", "Usual"),
    Official("official", "http://hl7.org/fhir/name-use", "Official"),
    Temp("temp", "http://hl7.org/fhir/name-use", "Temp"),
    Nickname("nickname", "http://hl7.org/fhir/name-use", "Nickname"),
    Anonymous("anonymous", "http://hl7.org/fhir/name-use", "Anonymous"),
    Old("old", "http://hl7.org/fhir/name-use", "Old"),
    Maiden("maiden", "http://hl7.org/fhir/name-use", "Name changed for Marriage");

    override fun toString(): kotlin.String = code

    public companion object {
      /**
       * Uses an exact, case-sensitive match: fromCode("nickname") gives Nickname, and toString
       * gives the code back. Any other text, including "Nickname", throws
       * IllegalArgumentException.
       */
      public fun fromCode(code: kotlin.String): NameUse =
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

  /**
   * use is copied directly because it is an Enumeration rather than a builder. given, prefix and
   * suffix keep their order when mapped, so the first given name stays first.
   */
  public fun toBuilder(): Builder =
    Builder().apply {
      id = this@HumanName.id
      extension = this@HumanName.extension.map { it.toBuilder() }.toMutableList()
      use = this@HumanName.use
      text = this@HumanName.text?.toBuilder()
      family = this@HumanName.family?.toBuilder()
      given = this@HumanName.given.map { it.toBuilder() }.toMutableList()
      prefix = this@HumanName.prefix.map { it.toBuilder() }.toMutableList()
      suffix = this@HumanName.suffix.map { it.toBuilder() }.toMutableList()
      period = this@HumanName.period?.toBuilder()
    }

  /**
   * No property is required, so a fresh Builder builds an empty name. use is held directly and can
   * be set to an Enumeration value or left null.
   */
  public class Builder {
    public var id: kotlin.String? = null

    public var extension: MutableList<Extension.Builder> = mutableListOf()

    public var use: Enumeration<HumanName.NameUse>? = null

    public var text: String.Builder? = null

    public var family: String.Builder? = null

    public var given: MutableList<String.Builder> = mutableListOf()

    public var prefix: MutableList<String.Builder> = mutableListOf()

    public var suffix: MutableList<String.Builder> = mutableListOf()

    public var period: Period.Builder? = null

    /**
     * Builds each name part in list order and leaves unset optional parts null.
     */
    public fun build(): HumanName =
      HumanName(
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
}
