/*
 * Maps a Specimen processing step to and from a serializable shape. The description primitive is
 * flattened into a plain description string plus a _description Element for its extra element
 * data, following the FHIR JSON split of primitive values. toModel rejoins the two halves with
 * String.of and restores null lists as empty. fromModel splits them again and turns empty lists
 * into null.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.Specimen
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import dev.ohs.fhir.model.r5.serializers.SpecimenProcessingTimeSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class SpecimenProcessingSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var description: String? = null,
  var _description: Element? = null,
  @Serializable(with = CodeableConceptSerializer::class) var method: CodeableConcept? = null,
  var additive: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  @Serializable(with = SpecimenProcessingTimeSerializer::class) var time: Specimen.Processing.Time? = null,
) {
  /**
   * String.of is given both the text and the _description Element, so the two decoded halves are
   * merged into one model value.
   */
  fun toModel(): Specimen.Processing =
    Specimen.Processing(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      description = dev.ohs.fhir.model.r5.String.of(description, _description),
      method = method,
      additive = additive.orEmpty(),
      time = time,
    )

  companion object {
    // description?.value and description?.toElement() both stay null when the model has no
    // description, so neither half is written.
    fun fromModel(model: Specimen.Processing): SpecimenProcessingSurrogate =
      SpecimenProcessingSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        description = model.description?.value,
        _description = model.description?.toElement(),
        method = model.method,
        additive = model.additive.ifEmpty { null },
        time = model.time,
      )
  }
}
