/*
 * Models the R5 Identifier data type, with its mutable Builder and the IdentifierUse code enum.
 * Every field is optional. toBuilder converts nested values into builders and build converts them
 * back, while use passes across unchanged as an Enumeration.
 */
package dev.ohs.fhir.model.r5

import dev.ohs.fhir.model.r5.serializers.IdentifierSerializer
import kotlinx.serialization.Serializable
import kotlin.collections.List

@Serializable(with = IdentifierSerializer::class)
data class Identifier(
  override val id: kotlin.String? = null,
  override val extension: List<Extension> = emptyList(),
  val use: Enumeration<Identifier.IdentifierUse>? = null,
  val type: CodeableConcept? = null,
  val system: Uri? = null,
  val value: String? = null,
  val period: Period? = null,
  val assigner: Reference? = null,
) : DataType() {
  /**
   * Null fields stay null through the safe calls. The extension list is rebuilt as a new mutable
   * list of Extension builders, so changes to it do not reach this instance.
   */
  fun toBuilder(): Builder =
    Builder().also {
      it.id = id
      it.extension = extension.map { item -> item.toBuilder() }.toMutableList()
      it.use = use
      it.type = type?.toBuilder()
      it.system = system?.toBuilder()
      it.value = value?.toBuilder()
      it.period = period?.toBuilder()
      it.assigner = assigner?.toBuilder()
    }

  class Builder {
    var id: kotlin.String? = null
    var extension: MutableList<Extension.Builder> = mutableListOf()
    var use: Enumeration<Identifier.IdentifierUse>? = null
    var type: CodeableConcept.Builder? = null
    var system: Uri.Builder? = null
    var value: String.Builder? = null
    var period: Period.Builder? = null
    var assigner: Reference.Builder? = null

    fun build(): Identifier =
      Identifier(
        id = id,
        extension = extension.map { it.build() },
        use = use,
        type = type?.build(),
        system = system?.build(),
        value = value?.build(),
        period = period?.build(),
        assigner = assigner?.build(),
      )
  }

  enum class IdentifierUse(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    Usual("usual", "http://hl7.org/fhir/identifier-use", "Usual"),
    Official("official", "http://hl7.org/fhir/identifier-use", "Official"),
    Temp("temp", "http://hl7.org/fhir/identifier-use", "Temp"),
    Secondary("secondary", "http://hl7.org/fhir/identifier-use", "Secondary"),
    Old("old", "http://hl7.org/fhir/identifier-use", "Old");

    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Looks up by exact code, so fromCode("secondary") gives Secondary and any other spelling,
       * such as "Secondary", throws IllegalArgumentException.
       */
      fun fromCode(code: kotlin.String): IdentifierUse =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum IdentifierUse")
    }
  }
}
