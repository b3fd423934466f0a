/*
 * Models the R5 HumanName data type, with a mutable Builder and the NameUse code enum. toBuilder
 * and build convert field by field, turning each String part into a String.Builder and back while
 * keeping list order. The use code is passed across as the same Enumeration value.
 */
package dev.ohs.fhir.model.r5

import dev.ohs.fhir.model.r5.serializers.HumanNameSerializer
import kotlinx.serialization.Serializable
import kotlin.collections.List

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
) : DataType() {
  /**
   * Copies this name into a new Builder. given, prefix and suffix become new lists of builders in
   * the same order. use is carried over unchanged because an Enumeration has no builder here.
   */
  fun toBuilder(): Builder =
    Builder().also {
      it.id = id
      it.extension = extension.map { item -> item.toBuilder() }.toMutableList()
      it.use = use
      it.text = text?.toBuilder()
      it.family = family?.toBuilder()
      it.given = given.map { item -> item.toBuilder() }.toMutableList()
      it.prefix = prefix.map { item -> item.toBuilder() }.toMutableList()
      it.suffix = suffix.map { item -> item.toBuilder() }.toMutableList()
      it.period = period?.toBuilder()
    }

  class Builder {
    var id: kotlin.String? = null
    var extension: MutableList<Extension.Builder> = mutableListOf()
    var use: Enumeration<HumanName.NameUse>? = null
    var text: String.Builder? = null
    var family: String.Builder? = null
    var given: MutableList<String.Builder> = mutableListOf()
    var prefix: MutableList<String.Builder> = mutableListOf()
    var suffix: MutableList<String.Builder> = mutableListOf()
    var period: Period.Builder? = null

    fun build(): HumanName =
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

  enum class NameUse(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    Usual("usual", "http://hl7.org/fhir/name-use", "Usual"),
    Official("official", "http://hl7.org/fhir/name-use", "Official"),
    Temp("temp", "http://hl7.org/fhir/name-use", "Temp"),
    Nickname("nickname", "http://hl7.org/fhir/name-use", "Nickname"),
    Anonymous("anonymous", "http://hl7.org/fhir/name-use", "Anonymous"),
    Old("old", "http://hl7.org/fhir/name-use", "Old"),
    /**
     * Maiden has the code maiden but the display "Name changed for Marriage". fromCode matches
     * only the code, never the display.
     */
    Maiden("maiden", "http://hl7.org/fhir/name-use", "Name changed for Marriage");

    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Exact, case-sensitive match on code. fromCode("nickname") gives Nickname, while
       * fromCode("Nickname") throws IllegalArgumentException.
       */
      fun fromCode(code: kotlin.String): NameUse =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum NameUse")
    }
  }
}
