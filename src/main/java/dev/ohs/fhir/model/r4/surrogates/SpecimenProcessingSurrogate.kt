/*
 * Converts a Specimen.Processing model to and from a flat serializable form. In that form the
 * description's string value and its element metadata are held in separate fields. toModel
 * rebuilds the model, and fromModel flattens it again, so the two are meant as inverses.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.Reference
import dev.ohs.fhir.model.r4.Specimen
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.ReferenceSerializer
import dev.ohs.fhir.model.r4.serializers.SpecimenProcessingTimeSerializer
import kotlinx.serialization.Serializable

@Serializable
public data class SpecimenProcessingSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var description: String? = null,
  var _description: Element? = null,
  @Serializable(with = CodeableConceptSerializer::class) var procedure: CodeableConcept? = null,
  var additive: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  @Serializable(with = SpecimenProcessingTimeSerializer::class) var time: Specimen.Processing.Time? = null,
) {
  /**
   * Null lists become empty lists. The description and _description fields are merged back through
   * String.of. A surrogate with absent fields therefore yields a model with empty collections, not
   * nulls.
   */
  public fun toModel(): Specimen.Processing =
    Specimen.Processing(
      id,
      extension ?: emptyList(),
      modifierExtension ?: emptyList(),
      dev.ohs.fhir.model.r4.String.of(description, _description),
      procedure,
      additive ?: emptyList(),
      time,
    )

  public companion object {
    // Empty lists map to null, which toModel turns back into empty lists. A present description is
    // split into its value and its toElement() metadata.
    public fun fromModel(model: Specimen.Processing): SpecimenProcessingSurrogate =
      SpecimenProcessingSurrogate(
        model.id,
        model.extension.ifEmpty { null },
        model.modifierExtension.ifEmpty { null },
        model.description?.value,
        model.description?.toElement(),
        model.procedure,
        model.additive.ifEmpty { null },
        model.time,
      )
  }
}
