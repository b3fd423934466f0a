/*
 * Converts a Specimen.Processing model to and from a flat form that kotlinx.serialization can
 * encode. fromModel splits the description into a plain value and a separate _description element,
 * and toModel joins them back together. Empty lists become null on the way out and come back as
 * empty lists on the way in.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Reference
import dev.ohs.fhir.model.r4b.Specimen
import dev.ohs.fhir.model.r4b.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4b.serializers.ReferenceSerializer
import dev.ohs.fhir.model.r4b.serializers.SpecimenProcessingTimeSerializer
import kotlinx.serialization.Serializable

/**
 * The extensions, procedure, additive references and time each use the custom serializer named on
 * them, not a generated default.
 */
@Serializable
internal data class SpecimenProcessingSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var description: String? = null,
  var _description: Element? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var procedure: CodeableConcept? = null,
  var additive: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  @Serializable(with = SpecimenProcessingTimeSerializer::class)
  var time: Specimen.Processing.Time? = null
) {
  /**
   * Null lists become empty lists, so an empty list survives a round trip through fromModel and
   * back. The description is rebuilt from its value and element by String.of.
   */
  fun toModel() = Specimen.Processing(
    id = id,
    extension = extension ?: emptyList(),
    modifierExtension = modifierExtension ?: emptyList(),
    description = dev.ohs.fhir.model.r4b.String.of(description, _description),
    procedure = procedure,
    additive = additive ?: emptyList(),
    time = time,
  )

  companion object {
    // An empty list maps to null. A null description leaves both description and _description
    // null; otherwise the value and toElement output are stored separately.
    fun fromModel(model: Specimen.Processing) = SpecimenProcessingSurrogate(
      id = model.id,
      extension = model.extension.ifEmpty { null },
      modifierExtension = model.modifierExtension.ifEmpty { null },
      description = model.description?.value,
      _description = model.description?.toElement(),
      procedure = model.procedure,
      additive = model.additive.ifEmpty { null },
      time = model.time,
    )
  }
}
