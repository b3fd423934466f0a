/*
 * Converts an Identifier data type between the model and a serializable form. Its primitives (use,
 * system and value) each travel as a raw field plus an underscore Element field, which toModel
 * joins and fromModel splits. extension is null here when empty and an empty list in the model.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Enumeration
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.Identifier
import dev.ohs.fhir.model.r4.Period
import dev.ohs.fhir.model.r4.Reference
import dev.ohs.fhir.model.r4.Uri
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.PeriodSerializer
import dev.ohs.fhir.model.r4.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class IdentifierSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var use: String? = null,
  var _use: Element? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var type: CodeableConcept? = null,
  var system: String? = null,
  var _system: Element? = null,
  var `value`: String? = null,
  var _value: Element? = null,
  @Serializable(with = PeriodSerializer::class)
  var period: Period? = null,
  @Serializable(with = ReferenceSerializer::class)
  var assigner: Reference? = null,
) {
  /**
   * use is built into an Enumeration only when the use code is present, so it stays null whenever
   * the code is absent, whatever _use holds. A present code is resolved through
   * Identifier.IdentifierUse.fromCode.
   */
  fun toModel(): Identifier =
    Identifier(
      id = id,
      extension = extension.orEmpty(),
      use = use?.let { Enumeration.of(Identifier.IdentifierUse.fromCode(it), _use) },
      type = type,
      system = Uri.of(system, _system),
      `value` = dev.ohs.fhir.model.r4.String.of(`value`, _value),
      period = period,
      assigner = assigner,
    )

  companion object {
    // use is written back as its code string and its Element part; a null use leaves both fields
    // null, and the same holds for system and value.
    fun fromModel(model: Identifier): IdentifierSurrogate =
      IdentifierSurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        use = model.use?.value?.code,
        _use = model.use?.toElement(),
        type = model.type,
        system = model.system?.value,
        _system = model.system?.toElement(),
        `value` = model.`value`?.value,
        _value = model.`value`?.toElement(),
        period = model.period,
        assigner = model.assigner,
      )
  }
}
