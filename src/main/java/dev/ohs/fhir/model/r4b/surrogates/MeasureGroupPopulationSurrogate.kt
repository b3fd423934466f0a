/*
 * Maps a measure group population between the model class Measure.Group.Population and a flat
 * serializable shape for JSON. The surrogate holds the description as a plain string plus a
 * separate "_description" element, and keeps empty extension lists as null. toModel builds the
 * model from these fields, and fromModel splits a model back into them.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Expression
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Measure
import dev.ohs.fhir.model.r4b.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4b.serializers.ExpressionSerializer
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only criteria has no default, so it must be present when decoding, while every other field falls
 * back to null.
 */
@Serializable
public data class MeasureGroupPopulationSurrogate(
  public var id: String? = null,
  public var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @SerialName("modifierExtension")
  public var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? =
    null,
  @Serializable(with = CodeableConceptSerializer::class)
  public var code: CodeableConcept? = null,
  public var description: String? = null,
  @SerialName("_description") public var _description: Element? = null,
  @Serializable(with = ExpressionSerializer::class)
  public var criteria: Expression,
) {
  /**
   * Null extension lists become empty lists, and the description value and its "_description"
   * element are recombined by String.of.
   */
  public fun toModel(): Measure.Group.Population =
    Measure.Group.Population(
      id = id,
      extension = extension ?: emptyList<Extension>(),
      modifierExtension = modifierExtension ?: emptyList<Extension>(),
      code = code,
      description = dev.ohs.fhir.model.r4b.String.of(description, _description),
      criteria = criteria,
    )

  public companion object {
    // ifEmpty { null } turns an empty extension list into null, and a null description leaves both
    // description and _description null.
    public fun fromModel(model: Measure.Group.Population): MeasureGroupPopulationSurrogate =
      MeasureGroupPopulationSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        code = model.code,
        description = model.description?.value,
        _description = model.description?.toElement(),
        criteria = model.criteria,
      )
  }
}
