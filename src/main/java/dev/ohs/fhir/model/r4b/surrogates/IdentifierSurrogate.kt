/*
 * Converts between the Identifier model and a flat serializable form in which each primitive field
 * is split into a plain value and an underscore-prefixed Element holding its metadata. fromModel
 * splits the model's fields into these pairs, and toModel joins each pair back into one model
 * field.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Enumeration
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Identifier
import dev.ohs.fhir.model.r4b.Period
import dev.ohs.fhir.model.r4b.Reference
import dev.ohs.fhir.model.r4b.Uri
import dev.ohs.fhir.model.r4b.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4b.serializers.PeriodSerializer
import dev.ohs.fhir.model.r4b.serializers.ReferenceSerializer

import kotlinx.serialization.Serializable

@Serializable
internal data class IdentifierSurrogate(
    var id: String? = null,
    var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
    var use: String? = null,
    var _use: Element? = null,
    @Serializable(with = CodeableConceptSerializer::class) var type: CodeableConcept? = null,
    var system: String? = null,
    var _system: Element? = null,
    var value: String? = null,
    var _value: Element? = null,
    @Serializable(with = PeriodSerializer::class) var period: Period? = null,
    @Serializable(with = ReferenceSerializer::class) var assigner: Reference? = null,
) {
  companion object {
    fun fromModel(model: Identifier): IdentifierSurrogate {
      with(model) {
        // use becomes its code string, and system and value become their raw values, each with a
        // separate element part; type, period and assigner pass through unchanged.
        return IdentifierSurrogate(
          id = id,
          // An empty extension list is left out of the serialized form
          extension = extension.takeIf { it.isNotEmpty() },
          use = use?.value?.code,
          _use = use?.toElement(),
          type = type,
          system = system?.value,
          _system = system?.toElement(),
          value = value?.value,
          _value = value?.toElement(),
          period = period,
          assigner = assigner,
        )
      }
    }
  }

  fun toModel(): Identifier {
    // A missing extension list becomes empty; use is rebuilt from its code only when a code is
    // present, so a _use without use is not kept.
    return Identifier(
      id = id,
      extension = extension.orEmpty(),
      use = use?.let { Enumeration.of(Identifier.IdentifierUse.fromCode(it), _use) },
      type = type,
      system = Uri.of(system, _system),
      value = dev.ohs.fhir.model.r4b.String.of(value, _value),
      period = period,
      assigner = assigner,
    )
  }
}
